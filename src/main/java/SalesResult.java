/*
 * Opens a window listing the rows that QueryTableModel1 returns for one transaction ID, with a
 * Close button. The query runs in the constructor before the JTable is built over the model, and
 * then the frame is sized and shown.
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

public class SalesResult extends JFrame
implements ActionListener
{
	private Connection dbconn;
	private JScrollPane jspane;
	private QueryTableModel1 qtm;
	private JTable jt;
	private JButton close;
	private String TransactionID;
	
	public SalesResult(Connection dbc,String Transaction)
	{
	    dbconn=dbc; 
	    TransactionID=Transaction;
		// Opens at the same point as SalesSearch, so it covers the search window; SalesLineItem is
		// placed lower.
		setLocation(100,100);
        getContentPane().setBackground(Color.white);
        getContentPane().setLayout(new FlowLayout());
        qtm= new QueryTableModel1(dbconn);
		qtm.query(TransactionID);
		jt=new JTable(qtm);
		close=new JButton("Close");
		// Assumes the model has at least five columns, since getColumn throws for an index beyond
		// the last one.
		for (int i=0;i<5;i++)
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
        setTitle("Search Results for Transaction '" + TransactionID +"'");
        show();    
	}

	public void actionPerformed(ActionEvent e)
	{
	    // Matches the Close button through its label, which serves as its default action command.
	    if(e.getActionCommand().equals("Close"))
	    {
          dispose();
		}
	 }
}
