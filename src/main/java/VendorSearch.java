/*
 * Opens a vendor search form whose Search button opens a new VendorResult window for the typed
 * name and whose Close button disposes only this form. Every result window gets the same
 * connection that was passed into this form, and each one runs its own query.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class VendorSearch extends JFrame implements ActionListener
{
    private JLabel vendorName;
	private JLabel VendorTitle;
    private JTextField  vendorName_TF;
	private JButton vendorName_Button;
	private JButton close_Button;
    private Connection dbConnection;	

    public VendorSearch(Connection dbc)
    {
	 setLocation(100,100);
	 setSize(640,150);
	 getContentPane().setBackground(Color.white);
	 // With a null layout, each component below appears only at the bounds given to it by
	 // setBounds.
	 getContentPane().setLayout(null);
	 dbConnection=dbc;


	 vendorName = new JLabel("Enter Vendor Name: ");
	 getContentPane().add(vendorName);
	 vendorName.setBounds(40,30,120,30);

	 VendorTitle = new JLabel("Search for Vendor(s)");
	 getContentPane().add(VendorTitle);
	 VendorTitle.setBounds(260,0,300,30);

	 // The column count is overridden by setBounds, which fixes the field at 300 pixels wide.
	 vendorName_TF= new JTextField(200);
	 getContentPane().add(vendorName_TF);
	 vendorName_TF.setBounds(160,30,300,30);

     vendorName_Button=new JButton("Search");
	 getContentPane().add(vendorName_Button);
	 vendorName_Button.setBounds(460,30,80,30);
     vendorName_Button.addActionListener(this);

     close_Button=new JButton("Close");
	 getContentPane().add(close_Button);
	 close_Button.setBounds(280,75,80,30);
     close_Button.addActionListener(this);

     setTitle("Vendor Search Window");
     show();

    }

	public void actionPerformed(ActionEvent e)
	{

	 // Both buttons share this listener. They are told apart by their labels, which serve as their
	 // default action commands.
	 if(e.getActionCommand().equals("Search"))
	 {
	  // The field text is passed on as it stands, so empty input still opens a window. Each press
	  // opens a new window, and this form keeps no reference to it.
	  new VendorResult(dbConnection,vendorName_TF.getText());
	  System.out.println("Search button pressed in VendorSearch window.");
	 }
	 else
	  if(e.getActionCommand().equals("Close"))
	  {
       System.out.println("VendorSearch window closed.");
	   dispose();
	  }
	}

}
