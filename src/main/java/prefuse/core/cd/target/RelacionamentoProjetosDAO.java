/*
 * Runs a year-restricted query through a subclass hook: it opens a ConexaoSQL connection and a
 * Statement, gives them with anoRestricao to the hook, closes the Statement, and returns the
 * resulting Collection.
 */
package prefuse.core.cd.target;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;

import prefuse.core.controleConexao.ConexaoSQL;

public abstract class RelacionamentoProjetosDAO
{
	public Collection consultarRelacionamentoProjetos(Integer anoRestricao) throws SQLException 
	{
		ConexaoSQL opCon = new ConexaoSQL();
		try 
		{
			Connection con = opCon.getConnection();
			Statement stmt = con.createStatement();
			Collection collPessoas= handleConsultarRelacionamentoProjetos(stmt, anoRestricao);
			stmt.close();
			return collPessoas;
		} 
		catch (SQLException e)
		{
			// The original failure is kept as the cause of the new SQLException; the connection
			// closes in finally.
			throw new SQLException(e);
		}
		finally
		{
			opCon.closeConnection();
		}
	}

	/**
	 * Implementations use the open Statement only until they return, since the caller closes it
	 * immediately afterwards.
	 */
	public abstract Collection handleConsultarRelacionamentoProjetos(Statement stmt, Integer anoRestricao)
		throws java.sql.SQLException;

}
