import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

/*This window enables the user to do a search on a particular Ingredient (s). The user can
 * enter an Ingredient or a portion of an Ingredient in the text box to search for its
 * nutritional values. The user also has the option of entering a Product
 * Name to find the list of Ingredients of that Product.*/

public class IngredientSearch extends JFrame implements ActionListener
{
   private JLabel IngredientName;
   private JLabel IngredientTitle2;
   private JLabel IngredientTitle;
   private JTextField IngredientName_TF;
   private JButton IngredientName_Button;
   
   private JLabel ProductName;
   private JTextField ProductName_TF;
   private JButton ProductName_Button;

   private JButton close_Button;
   
   private Connection dbConnection;

   /**
    * Keeps the caller's connection and hands it unchanged to every result window it opens.
    */
   public IngredientSearch(Connection dbc)
   {
	  //Initial settings
      setLocation(100, 100);
      setSize(640, 240);
      getContentPane().setBackground(Color.white);
      // Null layout: every component below relies on its setBounds call to be visible.
      getContentPane().setLayout(null);

      //Sets up the stored connection passed from the Interface class
      dbConnection = dbc;
      
      //Labels and Adds the text field for Section One
      IngredientName = new JLabel("Enter Ingredient Name: ");
      getContentPane().add(IngredientName);
      IngredientName.setBounds(20, 30, 160, 30);
      
      IngredientTitle = new JLabel("Search for a Ingredient(s) with its nutritional value");
      getContentPane().add(IngredientTitle);
      IngredientTitle.setBounds(200, 0, 300, 30);
      IngredientTitle2 = new JLabel("Search for a Product's Ingredient(s)");
      getContentPane().add(IngredientTitle2);
      IngredientTitle2.setBounds(220, 60, 300, 30);
      
      // The 200-column hint has no effect on size here; setBounds under the null layout fixes it.
      IngredientName_TF = new JTextField(200);
      getContentPane().add(IngredientName_TF);
      IngredientName_TF.setBounds(180, 30, 300, 30);
      //Sets the name for the button and then adds an action performer
      //In the event that the button is pressed.
      IngredientName_Button = new JButton("Search");
      getContentPane().add(IngredientName_Button);
      IngredientName_Button.setBounds(480, 30, 80, 30);
      IngredientName_Button.addActionListener(this);
      
      //Labels and Adds the text field for Section Two
      ProductName = new JLabel("Enter Product Name: ");
      getContentPane().add(ProductName);
      ProductName.setBounds(20, 90, 160, 30);
      
      ProductName_TF = new JTextField(200);
      getContentPane().add(ProductName_TF);
      ProductName_TF.setBounds(180, 90, 300, 30);
      //Sets the name for the button and then adds an action performer
      //In the event that the button is pressed.
      ProductName_Button = new JButton("Search.");
      getContentPane().add(ProductName_Button);
      ProductName_Button.setBounds(480, 90, 80, 30);
      ProductName_Button.addActionListener(this);

      //Sets the name for the button and then adds an action performer
      //In the event that the button is pressed.
      close_Button = new JButton("Close");
      getContentPane().add(close_Button);
      close_Button.setBounds(280, 135, 80, 30);
      close_Button.addActionListener(this);

      setTitle("Ingredient Search Window");
      show();
   }

   public void actionPerformed(ActionEvent e)
   {
	   // Each click opens a new result window, so repeated searches leave several open.
	   if(e.getActionCommand().equals("Search"))
	    {
           // Empty text is sent as is; the table model then searches with an empty string.
           new IngredientResult(dbConnection, IngredientName_TF.getText());
           System.out.println("Ingredient Search button pressed in IngredientSearch window.");
	    }else if(e.getActionCommand().equals("Search."))
	    {
		   // A product name here lists that product's ingredients, using its own result window.
		   new IngredientByProductResult(dbConnection, ProductName_TF.getText());
		   System.out.println("Product Search button pressed in IngredientSearch window.");
	    }else if (e.getActionCommand().equals("Close"))
	    {
           System.out.println("IngredientSearch window closed.");
           // Only this window closes; result windows it opened stay up.
           dispose();
	    }
   }
}
