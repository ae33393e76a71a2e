/*
 * Opens a window that shows the rows QueryTableModel6 returns for the given product name, using
 * the passed connection. The rows appear in a scrolling table, and a Close button disposes only
 * this window.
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

public class IngredientByProductResult extends JFrame implements ActionListener{

	private Connection dbconn;
	private JScrollPane jspane;
	private QueryTableModel6 qtm;
	private JTable jt;
	private JButton close;
	private String ProductName;
	
	public IngredientByProductResult(Connection dbc, String Product)
	{
		//Initial setup
		dbconn=dbc;
		ProductName=Product;
		setLocation(100, 150);
		getContentPane().setBackground(Color.white);
		getContentPane().setLayout(new FlowLayout());
		
		//Setting up the table model
		qtm=new QueryTableModel6(dbconn);
		qtm.query(Product);
		jt=new JTable(qtm);
		close=new JButton("Close");
		
		// Only the first column gets a 200-pixel preferred width. The loop bound must not exceed
		// the model's column count, or getColumn fails.
		for(int i=0; i<1;i++){
		TableColumn tcol=jt.getColumnModel().getColumn(i);
		tcol.setPreferredWidth(200);
		}
		//Laying out the objects
		jspane=new JScrollPane(jt);
		jt.setPreferredScrollableViewportSize(new Dimension(380, 200));
		getContentPane().add(jspane);
		getContentPane().add(close);
		//Checks for an action by the user
		close.addActionListener(this);
		
		setSize(400, 320);
		setTitle("Ingredients for Product'"+ProductName+"'");
		show();
	}
	public void actionPerformed(ActionEvent f)
	{
		// Compares the event's command with the button label, so the two must change together.
		if (f.getActionCommand().equals("Close")) 
		{
			dispose();
		}
	}
}//end class IngredientByProductResult
