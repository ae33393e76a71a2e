/*
 * Opens a transaction search form with a text field, a Search button and a Close button. Each
 * Search press opens two new result windows for the typed text, one from SalesResult and one from
 * SalesLineItem. Each window runs its own query on the shared connection. Close disposes only this
 * form, and any result windows stay open.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class SalesSearch extends JFrame implements ActionListener
{
    private JLabel TransactionID;
	private JLabel SalesTitle;
    private JTextField  TransactionID_TF;
	private JButton TransactionID_Button;
	private JButton close_Button;
    private Connection dbConnection;	

    public SalesSearch(Connection dbc)
    {
	 setLocation(100,100);
	 setSize(640,150);
	 getContentPane().setBackground(Color.white);
	 // With no layout manager, each component shows only at the bounds set on it below.
	 getContentPane().setLayout(null);
	 dbConnection=dbc;


	 TransactionID = new JLabel("Enter TransactionID: ");
	 getContentPane().add(TransactionID);
	 TransactionID.setBounds(40,30,120,30);

	 SalesTitle = new JLabel("Search for Transaction(s)");
	 getContentPane().add(SalesTitle);
	 SalesTitle.setBounds(260,0,300,30);

	 // The 200-column width has no visible effect, because setBounds fixes the field at 300
	 // pixels.
	 TransactionID_TF= new JTextField(200);
	 getContentPane().add(TransactionID_TF);
	 TransactionID_TF.setBounds(160,30,300,30);

     TransactionID_Button=new JButton("Search");
	 getContentPane().add(TransactionID_Button);
	 TransactionID_Button.setBounds(460,30,80,30);
     TransactionID_Button.addActionListener(this);

     close_Button=new JButton("Close");
	 getContentPane().add(close_Button);
	 close_Button.setBounds(280,75,80,30);
     close_Button.addActionListener(this);

     setTitle("Transaction Search Window");
     show();

    }

	public void actionPerformed(ActionEvent e)
	{

	 // Both buttons use this listener, and they are told apart by their labels, which serve as the
	 // default action commands.
	 if(e.getActionCommand().equals("Search"))
	 {
	  // The text is read twice and passed on unchanged, so an empty field still runs both
	  // searches. Every press opens a fresh pair of windows, and nothing here keeps a reference to
	  // them.
	  new SalesResult(dbConnection,TransactionID_TF.getText());
	  new SalesLineItem(dbConnection,TransactionID_TF.getText());
	  System.out.println("Search button pressed in SalesSearch window.");
	 }
	 else
	  if(e.getActionCommand().equals("Close"))
	  {
       System.out.println("SalesSearch window closed.");
	   dispose();
	  }
	}

}
