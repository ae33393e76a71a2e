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
To the Ingredient Section*/
public class IngredientResult extends JFrame implements ActionListener{

	private Connection dbconn;
	private JScrollPane jspane;
	private QueryTableModel2 qtm;
	private JTable jt;
	private JButton close;
	private String IngredientName;
	
	public IngredientResult(Connection dbc, String Ingredient)
	{
		//Initial setup
		dbconn=dbc;
		IngredientName=Ingredient;
		setLocation(100, 150);
		getContentPane().setBackground(Color.white);
		getContentPane().setLayout(new FlowLayout());
		
		//Setting up the table model
		qtm=new QueryTableModel2(dbconn);
		// Query errors are shown in a dialog, not thrown, so the window still opens, with no rows.
		qtm.query(IngredientName);
		jt=new JTable(qtm);
		close=new JButton("Close");
		
		// Bound 6 equals QueryTableModel2's column count; a larger bound makes getColumn throw.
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
		// The raw search text, even when empty, appears between the quotes.
		setTitle("Search Results for Ingredient '"+IngredientName+"'");
		show();
	}
	public void actionPerformed(ActionEvent f)
	{
		// Matched by the button label only.
		if (f.getActionCommand().equals("Close")) 
		{
			dispose();
		}
	}
}
