import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

class QueryTableModel6 extends AbstractTableModel
{
       Connection dbconn;
       Vector     totalrows; 
	   String[]   colheads ={"Ingredient(s)"};

	 public QueryTableModel6(Connection dbc)
	   {
          dbconn=dbc;
          totalrows=new Vector();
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
        // Each row is a one-element String[], so col must be 0.
        return ((String[]) totalrows.elementAt(row))[col];
      }

       public boolean isCellEditable(int row, int col)
    { 
      return false;
    }

      /**
       * Listeners get a null event. query never calls this, so a caller must call fire()
       * afterwards for an existing table to show the new rows.
       */
      public void fire()
       {
         fireTableChanged(null);
       }

       public void query(String ProductName)
      {  
       // The try closes the statement, and its result set, however the search ends
       try (Statement statement=dbconn.createStatement())
        {
			 // Rows are replaced only after executeQuery returns; on a failure the catch clears
			 // them.
			 String query;
			  if(ProductName.length()>0)
		      {
		       // Double embedded quotes so the name stays a single string literal
		       query=("exec Ingredient_Search_By_Product ") + ("'")+ProductName.replace("'", "''")+("'"); 
			  }
			  else
			  {
				   // An empty name is sent as an empty string literal rather than with no
				   // argument.
				   query=("exec Ingredient_Search_By_Product ") + ("''"); 
              }
              System.out.println("\nSending query: " + dbconn.nativeSQL(query) + "\n");		
              ResultSet rs= statement.executeQuery(query);
			  totalrows=new Vector();

              while(rs.next())
		   {
                 String[] record=new String[colheads.length];
                   for (int i=0; i<record.length;i++)
                    {
                     // JDBC columns are 1-based. A SQL NULL becomes a null cell.
                     record[i]=rs.getString(i+1);
                     }
                  totalrows.addElement(record);
		   }
                 System.out.println("\nQuery successful\n");		
			   
		   }
		   catch (SQLException sqlex)
		    {
                       // A failure drops any rows read and is shown to the user, so that it is
                       // not taken for an empty result.
                       totalrows=new Vector();
                       System.out.println( sqlex.toString());
                       JOptionPane.showMessageDialog(null, sqlex.toString(), "Error in Search", JOptionPane.ERROR_MESSAGE);
		    } 
    }
}
