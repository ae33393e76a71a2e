/*
 * Opens a window listing the rows that QueryTableModel5 returns for one transaction ID, with a
 * Close button. The constructor runs the query before it builds the JTable, then sets column
 * widths and shows the frame.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class SalesLineItem extends JFrame
implements ActionListener
{
	private Connection dbconn;
	private JScrollPane jspane;
	private QueryTableModel5 qtm;
	private JTable jt;
	private JButton close;
	private String TransactionID;
	
	public SalesLineItem(Connection dbc,String Transaction)
	{
	    dbconn=dbc; 
	    TransactionID=Transaction;
		// Placed at y 400 so that it sits below SalesResult, which SalesSearch opens at the same
		// moment at y 100.
		setLocation(100,400);
        getContentPane().setBackground(Color.white);
        getContentPane().setLayout(new FlowLayout());
        qtm= new QueryTableModel5(dbconn);
		qtm.query(TransactionID);
		jt=new JTable(qtm);
		close=new JButton("Close");
		// Assumes the model has at least three columns, since getColumn throws for an index past
		// the last one.
		for (int i=0;i<3;i++)
		{ 
		 TableColumn   tcol=jt.getColumnModel().getColumn(i);
         tcol.setPreferredWidth(100);
		}
		jspane=new JScrollPane(jt);
		jt.setPreferredScrollableViewportSize(new Dimension(800, 200));
		getContentPane().add(jspane);
		getContentPane().add(close);
		close.addActionListener(this);
		setSize(820,300);
        setTitle("Search Results for each Line Item of Transaction '" + TransactionID +"'");
        show();    
	}

	public void actionPerformed(ActionEvent e)
	{
	    // A button's action command defaults to its label, so this matches the Close button, the
	    // only source this listener is added to.
	    if(e.getActionCommand().equals("Close"))
	    {
          dispose();
		}
	 }
}
