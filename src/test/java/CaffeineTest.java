/*
 * Drives the program's Swing windows end to end against a live database. A one-time setup launches
 * the program, clears and seeds the test rows, and keeps the generated keys in static fields. Each
 * test then clicks a menu button, fills a search field, and reads each result window through rows,
 * which also records that table's column names in headers. Helpers find windows by title and
 * components by walking the component tree, and run clicks and text edits on the event thread
 * through invokeAndWait. Every test closes the windows it opens, so frame's title lookup does not
 * pick up leftovers.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Each job run as a user runs it: Caffeine.main opens the menu and connects, a menu button opens
 * a search window, a search opens result windows whose tables are read. Needs MariaDB with
 * src/main/sql/schema.sql loaded and a display (xvfb-run). Test rows are named "UT ...".
 */
class CaffeineTest
{
	/**
	 * Keys generated by the database for the seeded Sale and Vendor rows, filled in by start and
	 * used as expected cell values.
	 */
	static String sale1, sale2, beans, dairy;
	/**
	 * Column names of the table that rows read last, set as a side effect so a test can check them
	 * right after a rows call.
	 */
	static List<String> headers;

	@BeforeAll
	static void start() throws Exception
	{
		// Launching first gives update the program's connection in Interface.dbconn, and the
		// assert stops setup if no connection was made.
		Caffeine.main(new String[0]);
		assertTrue(Interface.connectionEstablished);
		// Rows left by an aborted earlier run are removed first, so the searches see only this
		// run's rows.
		deleteRows();
		// The total of 11.00 equals sale1's line items: 2 at 7.00 (the line total) plus 1 at 4.00.
		sale1 = update("INSERT INTO Sale(DateTime, Total, Employee, Payment_Type) VALUES (?, ?, ?, ?)", "2026-01-02 08:30:00", "11.00", "UT Ann", "Cash");
		sale2 = update("INSERT INTO Sale(DateTime, Total, Employee, Payment_Type) VALUES (?, ?, ?, ?)", "2026-01-05 09:00:00", "3.50", "UT Bob", "Card");
		String item = "INSERT INTO LineItem(TransactionID, Product, Qty, Price) VALUES (?, ?, ?, ?)";
		update(item, sale1, "UT Latte", "2", "7.00");
		update(item, sale1, "UT Mocha", "1", "4.00");
		update(item, sale2, "UT Latte", "1", "3.50");
		String product = "INSERT INTO Product(Name, Price, Fat, Calories, Protein) VALUES (?, ?, ?, ?, ?)";
		update(product, "UT Latte", "3.50", "7.00", "190", "10.00");
		update(product, "UT Mocha", "4.00", "9.00", "290", "10.00");
		update(product, "UT Tea", "2.00", "0.00", "2", "0.00");
		String ingredient = "INSERT INTO Ingredient(Name, Quantity, Fat, Calories, Protein, Price) VALUES (?, ?, ?, ?, ?, ?)";
		update(ingredient, "UT Milk Oat", "10.00", "1.50", "45", "1.00", "0.60");
		update(ingredient, "UT Milk Whole", "20.00", "3.60", "61", "3.20", "0.40");
		update(ingredient, "UT Espresso", "5.00", "0.20", "2", "0.10", "0.30");
		update("INSERT INTO ProductIngredient(Product, Ingredient) VALUES (?, ?)", "UT Latte", "UT Espresso");
		update("INSERT INTO ProductIngredient(Product, Ingredient) VALUES (?, ?)", "UT Latte", "UT Milk Whole");
		update("INSERT INTO ProductIngredient(Product, Ingredient) VALUES (?, ?)", "UT Mocha", "UT Espresso");
		String vendor = "INSERT INTO Vendor(Name, Address, Phone) VALUES (?, ?, ?)";
		// Both names contain an apostrophe, so the vendor search must carry a quote inside its
		// literal; UT Mill Farm exists only so the partial-name search can prove it leaves it out.
		beans = update(vendor, "UT Joe's Beans", "1 Bean St", "555-0101");
		dairy = update(vendor, "UT Joe's Dairy", "2 Farm Rd", "555-0102");
		update(vendor, "UT Mill Farm", "3 Mill Ln", "555-0103");
	}

	@AfterAll
	static void stop() throws Exception
	{
		deleteRows();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	void salesShowsOneTransactionAndOnlyItsLineItems() throws Exception
	{
		JFrame search = open("Sales", "Transaction Search Window");
		search(search, 0, sale1, "Search");
		assertEquals(List.of(List.of(sale1, "2026-01-02 08:30:00", "11.00", "UT Ann", "Cash")),
				rows("Search Results for Transaction '" + sale1 + "'"));
		assertEquals(List.of("TransactionID", "Date/Time", "Total", "Employee", "Payment_Type"), headers);
		assertEquals(List.of(List.of("UT Latte", "2", "7.00"), List.of("UT Mocha", "1", "4.00")),
				rows("Search Results for each Line Item of Transaction '" + sale1 + "'"));
		emptySearchThenClose(search, 0, "Search", "Search Results for Transaction ''",
				"Search Results for each Line Item of Transaction ''");
	}

	@Test
	void vendorsByPartOfNameWithQuote() throws Exception
	{
		JFrame search = open("Vendor", "Vendor Search Window");
		search(search, 0, "UT Joe's", "Search");
		assertEquals(List.of(List.of(beans, "UT Joe's Beans", "1 Bean St", "555-0101"),
				List.of(dairy, "UT Joe's Dairy", "2 Farm Rd", "555-0102")),
				rows("Search Results for Vendor 'UT Joe's'"));
		emptySearchThenClose(search, 0, "Search", "Search Results for Vendor ''");
	}

	@Test
	void ingredientsByPartOfName() throws Exception
	{
		JFrame search = open("Ingredient", "Ingredient Search Window");
		search(search, 0, "UT Milk", "Search");
		assertEquals(List.of(List.of("UT Milk Oat", "10.00", "1.50", "45", "1.00", "0.60"),
				List.of("UT Milk Whole", "20.00", "3.60", "61", "3.20", "0.40")),
				rows("Search Results for Ingredient 'UT Milk'"));
		emptySearchThenClose(search, 0, "Search", "Search Results for Ingredient ''");
	}

	@Test
	void ingredientsOfAProductByExactName() throws Exception
	{
		JFrame search = open("Ingredient", "Ingredient Search Window");
		// Field 1 and the button labelled "Search." select the window's second search, by exact
		// product name; the title has no space after Product, as the window shows it.
		search(search, 1, "UT Latte", "Search.");
		assertEquals(List.of(List.of("UT Espresso"), List.of("UT Milk Whole")), rows("Ingredients for Product'UT Latte'"));
		emptySearchThenClose(search, 1, "Search.", "Ingredients for Product''");
	}

	@Test
	void productsWithTheirLatestSale() throws Exception
	{
		JFrame search = open("Product", "Product Search Window");
		// "UT " matches all three products, and the last column is the latest sale: UT Latte sold
		// on both days, so 2026-01-05 09:00:00; UT Tea never sold, so null, which needs
		// Arrays.asList because List.of rejects nulls.
		search(search, 0, "UT ", "Search");
		assertEquals(List.of(List.of("UT Latte", "3.50", "7.00", "190", "10.00", "2026-01-05 09:00:00"),
				List.of("UT Mocha", "4.00", "9.00", "290", "10.00", "2026-01-02 08:30:00"),
				Arrays.asList("UT Tea", "2.00", "0.00", "2", "0.00", null)),
				rows("Search Results for Product 'UT '"));
		emptySearchThenClose(search, 0, "Search", "Search Results for Product ''");
	}

	@Test
	void refusedSearchWithoutConnectionThenQuit() throws Exception
	{
		// The URL is saved so the finally block can restore it and reconnect, leaving Interface
		// connected for any test that runs after.
		String url = Interface.url;
		Interface.url = "jdbc:odbc:no_such_database";
		Interface.connectionEstablished = false;
		try {
			// A second main call opens a second menu, and frame returns the last matching window,
			// so the clicks reach this one.
			Caffeine.main(new String[0]);
			assertFalse(Interface.connectionEstablished);
			JFrame menu = frame("Coffee House");
			click(menu, "Sales");
			// Without a connection, a menu button shows this error window instead of a search
			// window.
			JFrame error = frame("Error in Connection");
			click(error, "Accept");
			assertFalse(error.isDisplayable());
			click(menu, "Quit Program");
			assertFalse(menu.isDisplayable());
		} finally {
			Interface.url = url;
			Interface.setConnection();
		}
	}

	// Presses a menu button on the newest menu, which opens the search window of that title.
	static JFrame open(String button, String title) throws Exception
	{
		click(frame("Coffee House"), button);
		return frame(title);
	}

	static void search(JFrame f, int field, String text, String button) throws Exception
	{
		// invokeAndWait returns only after setText has run on the event thread, so the click that
		// follows sees the new text.
		SwingUtilities.invokeAndWait(() -> find(f, JTextField.class).get(field).setText(text));
		click(f, button);
	}

	// An empty field sends '' and shows an empty table in each result window; then the search
	// window is closed.
	static void emptySearchThenClose(JFrame search, int field, String button, String... titles) throws Exception
	{
		search(search, field, "", button);
		for (String title : titles)
			assertEquals(List.of(), rows(title));
		close(search);
	}

	// Reads the table of the result window of that title, headers aside, then closes it with its
	// Close button.
	static List<List<String>> rows(String title) throws Exception
	{
		JFrame f = frame(title);
		JTable t = find(f, JTable.class).get(0);
		headers = new ArrayList<>();
		for (int c = 0; c < t.getColumnCount(); c++)
			headers.add(t.getColumnName(c));
		List<List<String>> rows = new ArrayList<>();
		for (int r = 0; r < t.getRowCount(); r++) {
			List<String> row = new ArrayList<>();
			for (int c = 0; c < t.getColumnCount(); c++)
				row.add((String) t.getValueAt(r, c));
			rows.add(row);
		}
		close(f);
		return rows;
	}

	static void close(JFrame f) throws Exception
	{
		click(f, "Close");
		assertFalse(f.isDisplayable());
	}

	static void click(JFrame f, String label) throws Exception
	{
		// Picks the first button in component order with exactly that label; get throws if none
		// matches, failing the test.
		AbstractButton b = find(f, AbstractButton.class).stream().filter(x -> x.getText().equals(label)).findFirst().get();
		// doClick runs the listeners on the event thread and invokeAndWait waits for them, so any
		// window they open already exists for the next frame call.
		SwingUtilities.invokeAndWait(b::doClick);
	}

	// The newest open window with that title.
	static JFrame frame(String title)
	{
		JFrame found = null;
		// The last match in getWindows order is kept, and isDisplayable skips disposed windows
		// that getWindows still lists.
		for (Window w : Window.getWindows())
			if (w instanceof JFrame && w.isDisplayable() && ((JFrame) w).getTitle().equals(title))
				found = (JFrame) w;
		assertTrue(found != null, "no window " + title);
		return found;
	}

	static <T> List<T> find(Container c, Class<T> type)
	{
		List<T> found = new ArrayList<>();
		// A JFrame's controls sit inside nested containers such as its root pane, so the search
		// recurses depth first, parents before their children.
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				found.addAll(find((Container) child, type));
		}
		return found;
	}

	// Runs an insert or delete through the program's own connection; returns the generated key, if
	// any.
	static String update(String sql, String... values) throws SQLException
	{
		// Asking for generated keys lets one helper serve inserts, which return the new key, and
		// deletes, whose key set has no row and so return null.
		try (PreparedStatement p = Interface.dbconn.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
			for (int i = 0; i < values.length; i++)
				p.setString(i + 1, values[i]);
			p.executeUpdate();
			ResultSet keys = p.getGeneratedKeys();
			return keys.next() ? keys.getString(1) : null;
		}
	}

	static void deleteRows() throws SQLException
	{
		// Each entry is completed to, for example, DELETE FROM Vendor WHERE Name LIKE 'UT %',
		// which removes only rows whose name starts with "UT ".
		for (String table : new String[] { "LineItem WHERE Product", "Sale WHERE Employee", "Product WHERE Name",
				"Ingredient WHERE Name", "ProductIngredient WHERE Product", "Vendor WHERE Name" })
			update("DELETE FROM " + table + " LIKE ?", "UT %");
	}
}
