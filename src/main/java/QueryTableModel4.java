import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

/**
 * Table model for product search results; rows are String arrays as wide as its six headers.
 */
class QueryTableModel4 extends AbstractTableModel 
{
    
	//Contains the connection passed in from the Interface class
    Connection dbconn;
    /*Vector to hold each record which contains a String array object
     which sores each attribute of a record*/ 
    Vector totalrows;

    //Contains the columnHeaders
    String[] colheads = {"Product", "Price", "Fat", "Calories", "Protein", "Last Time Purchased"};

    public QueryTableModel4(Connection dbc)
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
        // Throws if a stored row is narrower than the column count.
        return ((String [])totalrows.elementAt(row))[col];
    }

    public boolean isCellEditable(int row, int col)
    {
        return false; 
    }// prevents the user from editing a cell
    
    public void fire()
    {
        // query() does not call this; views see new rows only through fire().
        fireTableChanged(null);// notify everyone that we have a new table.                
    }

    /**
     * Input must not be null. Non-empty text is matched as a substring, e.g. latte is sent as
     * '%latte%'; empty text sends ''.
     */
    public void query(String productName)
    {
    	//Creates a statement; the try closes it, and its result set, however the search ends
    	try (Statement s = dbconn.createStatement()) {
            String query;
            //If the user enters an input String, the search will look for
            //similar results with the search parameters.
            if(productName.length()>0)
            {
            	//Quotes are doubled so the input stays inside the SQL string literal
            	query = "exec Product_Search '%"+productName.replace("'", "''")+"%'";
            }
            //In the case that the user enters nothing in the search text box,
            //an empty string is passed to the search.
            else{
            	query = "exec Product_Search ''";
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
                // Six values per row, read in result-set order, so the procedure's column order
                // must match colheads.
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
