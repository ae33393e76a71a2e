import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Main menu; its static fields hold the one connection shared by every search window.
 */
class Interface extends JFrame implements ActionListener{

	
	public static String user = "DB_USER";
	public static String password = "DB_PASSWORD";
	public static String url = "jdbc:odbc:sample";
	public static Connection dbconn;
	/**
	 * Becomes true only after getConnection returns; every menu button checks it first.
	 */
	public static boolean connectionEstablished=false;
	
	// Sets up references for the buttons and labels void
	// and connection to be used in all the classes and methods.
	private JButton Sales;
	private JButton Ingredient;
	private JButton Vendor;
	private JButton Product;
	private JLabel Menu;
	private JButton Quit;
	
	public Interface()
	{
		setSize(300, 300);
		
		getContentPane().setBackground(Color.white);
		getContentPane().setLayout(null);
		//declaring the interface's objects
		Menu = new JLabel("Main Menu");
		getContentPane().add(Menu);
		Menu.setBounds(125, 0, 200, 40);
		
		Sales = new JButton("Sales");
		getContentPane().add(Sales);
		Sales.setBounds(50, 35, 200, 40);
		Sales.addActionListener(this);
		
		Vendor = new JButton("Vendor");
		getContentPane().add(Vendor);
		Vendor.setBounds(50, 75, 200, 40);
		Vendor.addActionListener(this);
		
		Ingredient = new JButton("Ingredient");
		getContentPane().add(Ingredient);
		Ingredient.setBounds(50, 115, 200, 40);
		Ingredient.addActionListener(this);
		
		Product = new JButton("Product");
		getContentPane().add(Product);
		Product.setBounds(50, 155, 200, 40);
		Product.addActionListener(this);
		
		Quit = new JButton("Quit Program");
		getContentPane().add(Quit);
		Quit.setBounds(50, 195, 200, 40);
		Quit.addActionListener(this);
		
		// The default close is disabled so the listener below can end the whole process with
		// System.exit.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // called when the user clicks the windows top close (X) button
                System.exit(0);
            }});
		setTitle("Coffee House");
		setVisible(true);
	}
	
	public void actionPerformed(ActionEvent f)
	{
		//checks for a button pressed perform the corresponding actions is it's actionlistener
		if (f.getActionCommand().equals("Sales")) {
			System.out.println("Opening Sales Window");
			if(connectionEstablished)
			{
				new SalesSearch(dbconn);
			}
			else{
			displayErrorMessage();}
		}
		else if (f.getActionCommand().equals("Vendor")) {
			System.out.println("Opening Vendor Window");
			if(connectionEstablished)
			{
				new VendorSearch(dbconn);
			}
			else{
			displayErrorMessage();}
		}
		else if (f.getActionCommand().equals("Product")) {
			System.out.println("Opening Product Window");
			if(connectionEstablished)
			{
				new ProductSearch(dbconn);
			}else{
			 displayErrorMessage();}
		}
		else if (f.getActionCommand().equals("Ingredient")) {
			System.out.println("Opening Ingredient window");
			if(connectionEstablished)
			{
			new IngredientSearch(dbconn);
			}else{
		displayErrorMessage();}
		}
		else{
			// Any other command, in practice Quit Program, lands here; unlike the X button this
			// does not call System.exit, so open search windows stay up.
			dispose();
			System.out.println("Exiting Program");
		}
	}
	
	
	/*This method attempts to establish a connection with the
	database When called. It does the connection for all the searches
	In this interface.*/
	public static void setConnection()
	{
		// A missing driver is only reported; getConnection below still runs and then fails with an
		// SQLException.
		try {
			// Load the ODBC-JDBC Bridge driver
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
		} catch (ClassNotFoundException e) {
			// Could not find the database driver
			System.err.println( "ClassNotFoundException: " );
			System.err.println (e.getMessage() );
		}
		try {
			// Create the database connection
			dbconn = DriverManager.getConnection(url, user, password);
			System.out.println("Connection established\n");
			// Set only after dbconn is assigned.
			connectionEstablished=true;
		} catch (SQLException ex) {
			// There was a problem with the connection
			System.err.println( "SQL exception: ");
			// On failure dbconn stays null and the flag stays false, so menu buttons open the
			// error window instead.
			System.err.println( ex.getMessage() );
		}

	}
	//Displays an error message when an action is not valid
	public void displayErrorMessage() {
		// Opens a fresh error window on every refused click.
		new ConnectionErrorWindow();
	}
	
}
