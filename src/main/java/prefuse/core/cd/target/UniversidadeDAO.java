/*
 * Reads university rows from the D_UNIVERSIDADE table into Universidade objects, looking them up
 * by key, by acronym, or for a fixed set of acronyms. Each static method opens its own ConexaoSQL
 * connection, runs a PreparedStatement, and copies the nome, sigla, abrev and chave_universidade
 * columns from each row. Each method closes the connection in a finally block. An SQLException is
 * rethrown wrapped in a new SQLException.
 */
package prefuse.core.cd.target;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import prefuse.core.cd.impl.Universidade;
import prefuse.core.cd.impl.UniversidadeDAOImpl;
import prefuse.core.common.Utilitaria;
import prefuse.core.controleConexao.ConexaoSQL;

public abstract class UniversidadeDAO extends UniversidadeDAOImpl
{
	public static Universidade getUniversidadeByChave(Integer chaveUniversidade) throws SQLException
	{
		ConexaoSQL opCon = new ConexaoSQL();
		try 
		{
			String query = "select nome, sigla, abrev, chave_universidade from D_UNIVERSIDADE " +
				"where Chave_Universidade = ?";
			Connection con = opCon.getConnection();
			PreparedStatement stmt = con.prepareStatement(query);
			// setInt unboxes the Integer, so a null key throws NullPointerException before the
			// query runs.
			stmt.setInt(1, chaveUniversidade);
			ResultSet rs = stmt.executeQuery();
			// The object is created before any row is read, so a key with no match yields an empty
			// Universidade rather than null, and if several rows match, the last row's values are
			// kept.
			Universidade u = new Universidade();
			while(rs.next())
			{
				u.setNome(rs.getString("nome"));
				u.setSigla(rs.getString("sigla"));
				u.setAbreviatura(rs.getString("abrev"));
				u.setChaveUniversidade(rs.getInt("chave_universidade"));
			}
			stmt.close();
			return u;
		}
		catch(SQLException e)
		{
			throw new SQLException(e);
		}
		finally
		{
			opCon.closeConnection();
		}
	}

	public static Universidade getUniversidadeBySigla(String siglaUniversidade) throws SQLException
	{
		ConexaoSQL opCon = new ConexaoSQL();
		try 
		{
			String query = "select Nome, Sigla, Abrev, Chave_Universidade from D_UNIVERSIDADE " + 
				"where sigla = ?";
			Connection con = opCon.getConnection();
			PreparedStatement stmt = con.prepareStatement(query);
			stmt.setString(1, siglaUniversidade);
			ResultSet rs = stmt.executeQuery();
			// As with the lookup by key, an unknown acronym yields an empty Universidade, and
			// duplicate acronyms leave the last row's values.
			Universidade u = new Universidade();
			while(rs.next())
			{
				u.setNome(rs.getString("nome"));
				u.setSigla(rs.getString("sigla"));
				u.setAbreviatura(rs.getString("abrev"));
				u.setChaveUniversidade(rs.getInt("chave_universidade"));
			}
			stmt.close();
			return u;
		}
		catch(SQLException e)
		{
			throw new SQLException(e);
		}
		finally
		{
			opCon.closeConnection();
		}
	}

	public static Collection getUniversidadeList() throws SQLException 
	{
		ConexaoSQL opCon = new ConexaoSQL();
		try 
		{
			Collection coll = new ArrayList();
			String query = "select Nome, Sigla, Abrev, Chave_Universidade from D_UNIVERSIDADE " + 
				"where sigla in " + Utilitaria.universidadesIn;
			Connection con = opCon.getConnection();
			PreparedStatement stmt = con.prepareStatement(query);
			ResultSet rs = stmt.executeQuery();
			while(rs.next())
			{
				Universidade u = new Universidade();
				u.setNome(rs.getString("nome"));
				u.setSigla(rs.getString("sigla"));
				u.setAbreviatura(rs.getString("abrev"));
				u.setChaveUniversidade(rs.getInt("chave_universidade"));
				coll.add(u);
			}
			stmt.close();
			return coll;
		}
		catch(SQLException e)
		{
			throw new SQLException(e);
		}
		finally
		{
			opCon.closeConnection();
		}
	}
}
