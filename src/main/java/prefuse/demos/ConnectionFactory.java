/*
 * Creates one Connection from ConnectionSQLServer on the first call, keeps it in a static field
 * and returns that same object on later calls.
 */
package prefuse.demos;

import java.sql.Connection;

public class ConnectionFactory 
{

	private static Connection conn = null;

	private ConnectionFactory()
	{

	}

	public static Connection getConnection ()
	{

		if (conn == null)
		{
			conn = ConnectionSQLServer.getConnection();
		}

		return conn;
	}
}
