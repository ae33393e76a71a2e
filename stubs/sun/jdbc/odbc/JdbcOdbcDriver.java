/*
 * Stand-in for the JDBC-ODBC bridge driver, which left Java in version 8, and for the ODBC data
 * source behind it. A jdbc:odbc:<DSN> URL is handed on to the MariaDB database named <DSN> on
 * this machine through MariaDB's own JDBC driver, with the caller's user and password. The
 * connection is wrapped so that nativeSQL and Statement.executeQuery turn the T-SQL call
 * "exec Name 'arg'" into "CALL Name('arg')"; everything else passes straight through.
 */
package sun.jdbc.odbc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JdbcOdbcDriver implements Driver
{
	private static final String PREFIX = "jdbc:odbc:";
	private static final Pattern EXEC = Pattern.compile("\\s*exec\\s+(\\w+)\\s*(.*)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	// Loading the class, as Class.forName does, registers the driver.
	static
	{
		try {
			DriverManager.registerDriver(new JdbcOdbcDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public Connection connect(String url, Properties info) throws SQLException
	{
		if (!acceptsURL(url))
			return null;
		Connection c = DriverManager.getConnection("jdbc:mariadb://localhost/" + url.substring(PREFIX.length()), info);
		return (Connection) wrap(c, Connection.class);
	}

	// Statements made by a wrapped connection are wrapped too.
	private static Object wrap(Object target, Class<?> type)
	{
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, m, args) -> {
			String name = m.getName();
			if (name.equals("nativeSQL") || name.equals("executeQuery"))
				args[0] = toCall((String) args[0]);
			try {
				Object result = m.invoke(target, args);
				return name.equals("createStatement") ? wrap(result, Statement.class) : result;
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		});
	}

	// A T-SQL string literal has no backslash escapes; MariaDB's does, so backslashes are doubled.
	private static String toCall(String sql)
	{
		Matcher m = EXEC.matcher(sql);
		return m.matches() ? "CALL " + m.group(1) + "(" + m.group(2).replace("\\", "\\\\") + ")" : sql;
	}

	public boolean acceptsURL(String url)
	{
		return url != null && url.startsWith(PREFIX);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
	{
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion()
	{
		return 1;
	}

	public int getMinorVersion()
	{
		return 0;
	}

	public boolean jdbcCompliant()
	{
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException
	{
		throw new SQLFeatureNotSupportedException();
	}
}
