/*
 * Runs a year-restricted query through a subclass hook: it opens a ConexaoSQL connection and a
 * Statement, passes them with anoRestricao to the hook, closes the Statement, and returns the
 * hook's Collection.
 */
package prefuse.core.cd.target;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;

import prefuse.core.controleConexao.ConexaoSQL;

public abstract class RelacionamentoProducaoTecnicaDAO
{
	public Collection consultarRelacionamentoProducaoTecnica(Integer anoRestricao)	throws SQLException 
	{
		ConexaoSQL opCon = new ConexaoSQL();
		try 
		{
			Connection con = opCon.getConnection();
			Statement stmt = con.createStatement();
			Collection collPessoas= handleConsultarRelacionamentoProducaoTecnica(stmt, anoRestricao);
			stmt.close();
			return collPessoas;
		} 
		catch (SQLException e)
		{
			// Wrapping keeps the original exception as the cause; closeConnection in finally runs
			// either way.
			throw new SQLException(e);
		}
		finally
		{
			opCon.closeConnection();
		}
	}

	/**
	 * anoRestricao arrives unchanged from the caller; implementations must finish with the
	 * Statement before returning, as it is closed next.
	 */
	public abstract Collection handleConsultarRelacionamentoProducaoTecnica(Statement stmt, Integer anoRestricao)
		throws java.sql.SQLException;

}
