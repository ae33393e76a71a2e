/**
 * Shows the main menu first, then attempts the shared database connection.
 */
public class Caffeine {

	public static void main(String[] args)
	{		
		
		new Interface();
		Interface.setConnection();
	}

}
