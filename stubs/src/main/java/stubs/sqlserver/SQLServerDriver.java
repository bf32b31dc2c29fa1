/*
 * Stand-in for Microsoft SQL Server, which no machine here runs: a JDBC driver for the
 * "jdbc:sqlserver:" URLs that ConexaoSQL opens, handing on to H2 in its SQL Server mode,
 * case-insensitive like SQL Server's default collation. Each DatabaseName is one in-memory
 * database per JVM, created on its first connection from the script of that name on the
 * classpath (ufrj.sql: the schema and the sample data).
 */
package stubs.sqlserver;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

public class SQLServerDriver implements Driver
{
    private static final String PREFIX = "jdbc:sqlserver:";

    private static final Set<String> created = new HashSet<String>();

    static
    {
        try
        {
            DriverManager.registerDriver(new SQLServerDriver());
        }
        catch (SQLException exception)
        {
            throw new ExceptionInInitializerError(exception);
        }
    }

    public boolean acceptsURL(String url)
    {
        return url != null && url.startsWith(PREFIX);
    }

    private static String databaseName(String url) throws SQLException
    {
        for (String property : url.split(";"))
        {
            if (property.toLowerCase().startsWith("databasename="))
            {
                return property.substring("databasename=".length());
            }
        }
        throw new SQLException("no DatabaseName in " + url);
    }

    public Connection connect(String url, Properties info) throws SQLException
    {
        if (!acceptsURL(url))
        {
            return null;
        }
        String database = databaseName(url);
        Connection connection = DriverManager.getConnection("jdbc:h2:mem:" + database + ";MODE=MSSQLServer;IGNORECASE=TRUE;DB_CLOSE_DELAY=-1");
        synchronized (created)
        {
            if (!created.contains(database))
            {
                Statement statement = connection.createStatement();
                statement.execute("RUNSCRIPT FROM 'classpath:/" + database + ".sql' CHARSET 'UTF-8'");
                statement.close();
                created.add(database);
            }
        }
        return connection;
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
