package prefuse.demos;

import java.sql.Connection;
import java.sql.SQLException;

import prefuse.core.controleConexao.ConexaoSQL;

public class ConnectionSQLServer
{
	// a conexao com o SQL Server eh a que ConexaoSQL abre
	public static Connection getConnection()
	{
		// SQLException is rethrown as unchecked IllegalStateException, so callers need no throws
		// clause.
		try
		{
			return new ConexaoSQL().getConnection();
		}
		catch (SQLException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
