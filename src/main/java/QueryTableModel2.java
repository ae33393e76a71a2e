import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

/*This class is used by the IngredientResult class by the IngredientWindow to make the Ingredient Query
for the Ingredient section*/
class QueryTableModel2 extends AbstractTableModel 
{
    
	//Contains the connection passed in from the Interface class
    Connection dbconn;
    /*Vector to hold each record which contains a String array object
     which sores each attribute of a record*/ 
    Vector totalrows;

    //Contains the columnHeaders
    String[] colheads = {"IngredientID", "Quantity", "Fat", "Calories", "Protein", "Price"};

    public QueryTableModel2(Connection dbc)
    {
        //Stores the connection in a storage value
    	dbconn = dbc;
        totalrows = new Vector();
    }

    public String getColumnName(int i)
    {
        return colheads[i];
    }

    public int getColumnCount()
    {
        return colheads.length;
    }

    public int getRowCount()
    {
        return totalrows.size();
    }

    public Object getValueAt(int row, int col)
    {
        // Rows are String arrays of colheads width; a shorter row would throw here.
        return ((String [])totalrows.elementAt(row))[col];
    }

    public boolean isCellEditable(int row, int col)
    {
        return false; 
    }// prevents the user from editing a cell
    
    public void fire()
    {
        // query() does not call this; open views see new rows only through fire().
        fireTableChanged(null);// notify everyone that we have a new table.                
    }

    /**
     * Input must not be null. Non-empty input is wrapped in % wildcards, e.g. milk becomes
     * '%milk%' and ab'c becomes '%ab''c%'. Empty input sends '' rather than '%%'.
     */
    public void query(String IngredientName)
    {
    	//Creates a statement; the try closes it, and its result set, however the search ends
    	try (Statement s = dbconn.createStatement()) {
            String query;
            //If the user enters an input String, the search will look for
            //similar results with the search parameters.
            if(IngredientName.length()>0)
            {
            	//Quotes are doubled so the input stays inside the SQL string literal
            	query = "exec Ingredient_Search '%"+IngredientName.replace("'", "''")+"%'";
            }
            //In the case that the user enters nothing in the search text box,
            //an empty string is passed to the search.
            else{
            	query = "exec Ingredient_Search ''";
            }
            //Outputs the query in SQL command form in the console
            System.out.println("\nSending query: " + dbconn.nativeSQL(query) + "\n");
            //Executes the query and retrieves the result
            ResultSet rs = s.executeQuery(query);
            //Resets the values of the vector to a new vector
            totalrows = new Vector();
            //Check to see if there is a next record and adds the record's attributes
            //To the record.
            while (rs.next()) {
                // One entry per header.
                String[] record = new String[colheads.length];
                for (int i = 0; i < record.length; i++) {
                    record[i] = rs.getString(i + 1);    // get a record's attribute 
                }
                totalrows.addElement(record);   // store a record
            }

            System.out.println("\nQuery successful\n");
        } catch (SQLException sqlex) {      // in case something went wrong
            // A failure drops any rows read and is shown to the user, so that it is not taken
            // for an empty result.
            totalrows = new Vector();
            System.out.println(sqlex.toString());
            JOptionPane.showMessageDialog(null, sqlex.toString(), "Error in Search", JOptionPane.ERROR_MESSAGE);
        }

    }

}
