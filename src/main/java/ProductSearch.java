import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

/*This window enables the user to do a search on a particular Product Name.
 * The user can enter a Product name or a portion of the name in the
 * text box to search for the matching product(s).*/
public class ProductSearch extends JFrame implements ActionListener
{
   
   private JLabel productName;
   private JLabel ProductTitle;
   private JTextField productName_TF;
   private JButton productName_Button;

   private JButton close_Button;
   
   private Connection dbConnection;

   /**
    * Keeps the caller's connection and passes it to each ProductResult it opens.
    */
   public ProductSearch (Connection dbc)
   {
	  // initial settings
      setLocation(100, 100);
      setSize(640, 150);
      getContentPane().setBackground(Color.white);
      // Null layout: components are visible only through their explicit setBounds.
      getContentPane().setLayout(null);

      //Sets up the stored connection passed from the Interface class
      dbConnection=dbc;

      //Labels and Adds the text field
      productName = new JLabel("Enter Product Name: ");
      getContentPane().add(productName);
      productName.setBounds(40, 30, 120, 30);
      
      ProductTitle = new JLabel("Search for Product(s)");
      getContentPane().add(ProductTitle);
      ProductTitle.setBounds(260, 0, 300, 30);
      
      // Under the null layout the 200-column hint has no effect; setBounds fixes the size.
      productName_TF = new JTextField(200);
      getContentPane().add(productName_TF);
      productName_TF.setBounds(160, 30, 300, 30);
      //Sets the name for the button and then adds an action performer
      //In the event that the button is pressed.
      productName_Button = new JButton("Search");
      getContentPane().add(productName_Button);
      productName_Button.setBounds(460, 30, 80, 30);
      productName_Button.addActionListener(this);
      
      //Sets the name for the button and then adds an action performer
      //In the event that the button is pressed.
      close_Button = new JButton("Close");
      getContentPane().add(close_Button);
      close_Button.setBounds(280, 75, 80, 30);
      close_Button.addActionListener(this);

      setTitle("Product Search Window");
      show();
   }

   public void actionPerformed(ActionEvent p)
   {
	   if(p.getActionCommand().equals("Search"))
	    {
           // Each click opens another result window; empty text is passed on and searched as an
           // empty string.
           new ProductResult(dbConnection, productName_TF.getText());
           System.out.println("Search button pressed in ProductSearch window.");
	    }else if (p.getActionCommand().equals("Close"))
	    {
           System.out.println("ProductSearch window closed.");
           // Closing here leaves any opened result windows on screen.
           dispose();
	    }
   }
}
