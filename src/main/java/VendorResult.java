/*
 * Opens a window listing the rows that QueryTableModel3 returns for one vendor name, with a Close
 * button. The constructor queries first, then builds the JTable, widens four columns to 200
 * pixels, and sizes and shows the frame.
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

public class VendorResult extends JFrame
implements ActionListener
{
	private Connection dbconn;
	private JScrollPane jspane;
	private QueryTableModel3 qtm;
	private JTable jt;
	private JButton close;
	private String vendorName;
	
	public VendorResult(Connection dbc,String vendor)
	{
	    dbconn=dbc; 
	    vendorName=vendor;
		setLocation(75,150);
        getContentPane().setBackground(Color.white);
        getContentPane().setLayout(new FlowLayout());
        qtm= new QueryTableModel3(dbconn);
		// Runs before the JTable is created, so the table is built from the model after the query.
		qtm.query(vendorName);
		jt=new JTable(qtm);
		close=new JButton("Close");
		// Assumes the model has at least four columns, since getColumn throws for an index past
		// the last one.
		for (int i=0;i<4;i++)
		{ 
		 TableColumn   tcol=jt.getColumnModel().getColumn(i);
         tcol.setPreferredWidth(200);
		}
		jspane=new JScrollPane(jt);
		jt.setPreferredScrollableViewportSize(new Dimension(900, 200));
		getContentPane().add(jspane);
		getContentPane().add(close);
		close.addActionListener(this);
		setSize(920,300);
        setTitle("Search Results for Vendor '" + vendorName +"'");
        show();    
	}

	public void actionPerformed(ActionEvent e)
	{
	    // Matches the Close button through its label, which is its default action command.
	    if(e.getActionCommand().equals("Close"))
	    {
          dispose();
		}
	 }
}
