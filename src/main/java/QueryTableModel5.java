import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

//This Class is used to set values of a table in the SalesResult Window (for the LineItems)
class QueryTableModel5 extends AbstractTableModel 
{
    
	//Contains the connection passed in from the Interface class
    Connection dbconn;
    /*Vector to hold each record which contains a String array object
     which sores each attribute of a record*/ 
    Vector totalrows;

    //Contains the columnHeaders
    String[] colheads = {"Product","Qty","Price"};

    /**
     * Starts with no rows, so a view shows an empty table until query runs.
     */
    public QueryTableModel5(Connection dbc)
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
        // Rows are String arrays of colheads width; a narrower row would throw here.
        return ((String [])totalrows.elementAt(row))[col];
    }

    public boolean isCellEditable(int row, int col)
    {
        return false; 
    }// prevents the user from editing a cell
    
    public void fire()
    {
        // query() never calls this; views learn of new rows only through fire().
        fireTableChanged(null);// notify everyone that we have a new table.                
    }

    /**
     * Input must not be null. Non-empty text is sent as an exact value without wildcards, e.g. 12
     * becomes '12' and ab'c becomes 'ab''c'.
     */
    public void query(String TransactionID)
    {
    	//Creates a statement; the try closes it, and its result set, however the search ends
    	try (Statement s = dbconn.createStatement()) {
            String query;
            //If the user enters an input String, the search will look for
            //results matching the search parameters.
            if(TransactionID.length()>0)
            {
            	//Quotes are doubled so the input stays inside the SQL string literal
            	query = "exec LineItem_Search_By_Transaction '"+TransactionID.replace("'", "''")+"'";
            }
            //In the case that the user enters nothing in the search text box,
            //an empty string is passed to the search.
            else{
            	query = "exec LineItem_Search_By_Transaction ''";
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
                // Three values per row, in result-set order, matching Product, Qty and Price.
                String[] record = new String[colheads.length];
                for (int i = 0; i < record.length; i++) {
                    // Result-set columns are numbered from 1.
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
