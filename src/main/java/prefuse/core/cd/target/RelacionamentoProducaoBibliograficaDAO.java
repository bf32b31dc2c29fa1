/*
 * Runs a year-filtered query through a subclass hook: it opens a ConexaoSQL connection and a
 * Statement, hands both Statement and year to the hook, closes the Statement, and returns the
 * hook's Collection.
 */
package prefuse.core.cd.target;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;

import prefuse.core.controleConexao.ConexaoSQL;

public abstract class RelacionamentoProducaoBibliograficaDAO
{
	public Collection consultarRelacionamentoProducaoBibliografica(Integer ano)
		throws SQLException 
	{
		ConexaoSQL opCon = new ConexaoSQL();
		try 
		{
			Connection con = opCon.getConnection();
			Statement stmt = con.createStatement();
			Collection collPessoas= handleConsultarRelacionamentoProducaoBibliografica(stmt, ano);
			stmt.close();
			return collPessoas;
		} 
		catch (SQLException e)
		{
			// The failure becomes the cause of a new SQLException, and the connection is still
			// closed in finally.
			throw new SQLException(e);
		}
		finally
		{
			opCon.closeConnection();
		}
	}

	/**
	 * Implementations must finish reading their results before returning, because the Statement is
	 * closed right afterwards.
	 */
	public abstract Collection handleConsultarRelacionamentoProducaoBibliografica(Statement stmt,Integer ano)
		throws java.sql.SQLException;
}
