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

/*This window appears when the user clicks the "Search" button next 
To the Product Section*/
public class ProductResult extends JFrame implements ActionListener{

	private Connection dbconn;
	private JScrollPane jspane;
	private QueryTableModel4 qtm;
	private JTable jt;
	private JButton close;
	private String productName;
	
	public ProductResult(Connection dbc, String product)
	{
		//Initial setup
		dbconn=dbc;
		productName=product;
		setLocation(100, 150);
		getContentPane().setBackground(Color.white);
		getContentPane().setLayout(new FlowLayout());
		
		//Setting up the table model
		qtm=new QueryTableModel4(dbconn);
		// Rows load before the JTable is built; query errors are shown in a dialog, so the window
		// opens regardless.
		qtm.query(productName);
		jt=new JTable(qtm);
		close=new JButton("Close");
		
		// Bound 6 equals QueryTableModel4's column count; exceeding it makes getColumn throw.
		for(int i=0; i<6;i++){
		TableColumn tcol=jt.getColumnModel().getColumn(i);
		tcol.setPreferredWidth(200);
		}
		//Laying out the objects
		jspane=new JScrollPane(jt);
		jt.setPreferredScrollableViewportSize(new Dimension(800, 200));
		getContentPane().add(jspane);
		getContentPane().add(close);
		//Checks for an action by the user
		close.addActionListener(this);
		
		setSize(820, 300);
		setTitle("Search Results for Product '"+productName+"'");
		show();
	}
	public void actionPerformed(ActionEvent q)
	{
		// Only the Close button is registered; it is matched by its label.
		if (q.getActionCommand().equals("Close")) 
		{
			dispose();
		}
	}
}
