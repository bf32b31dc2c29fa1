/*
 * Runs a year-filtered query through a subclass hook: it opens a ConexaoSQL connection and a
 * Statement, passes the Statement and year to the hook, closes the Statement, and returns the
 * hook's Collection.
 */
package prefuse.core.cd.target;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;

import prefuse.core.controleConexao.ConexaoSQL;

public abstract class RelacionamentoOrientacaoDAO
{
	public Collection consultarRelacionamentoOrientacao(Integer ano)
		throws SQLException {
		ConexaoSQL opCon = new ConexaoSQL();
		try {
			Connection con = opCon.getConnection();
			Statement stmt = con.createStatement();
			Collection collPessoas= handleConsultarRelacionamentoOrientacao(stmt, ano);
			stmt.close();
			return collPessoas;
		} catch (SQLException e)
		{
			// Any failure is rethrown as the cause of a new SQLException; the finally block still
			// closes the connection.
			throw new SQLException(e);
		} finally {
			opCon.closeConnection();
		}
	}

	/**
	 * Implementations run their query on the given open Statement, which is closed as soon as they
	 * return.
	 */
	public abstract Collection handleConsultarRelacionamentoOrientacao(Statement stmt, Integer ano)
		throws java.sql.SQLException;

}
