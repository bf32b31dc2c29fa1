/*
 * Writes and reads caminho rows that belong to katz and katzComPeso records. The two static insert
 * methods write one row each through a Connection the caller supplies, and they leave that
 * connection open. The two read methods open their own connection and create a Statement, then
 * pass it to an abstract handle method that a subclass implements. They call closeConnection in
 * finally, so the subclass must read all its results into the returned Collection before it
 * returns.
 */
package prefuse.core.cd.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;

import prefuse.core.controleConexao.ConexaoSQL;

public abstract class CaminhosKatzDAO {
	
	/**
	 * Writes one caminhosKatz row with bound parameters. setInt unboxes getTamanho and
	 * getIdKatzFK, so both must be non-null. Returns true whenever no exception is raised; any
	 * SQLException is wrapped in a new one that keeps it as the cause.
	 */
	public static boolean insertCaminhoKatz(CaminhosKatz caminhosKatz, Connection con) throws SQLException{
		try
		{
			String query = "insert into caminhosKatz(caminho, tamanho_caminho, id_katz_fk) values (?,?,?)";
		
			PreparedStatement stmt = con.prepareStatement(query);
			try
			{
			stmt.setString(1, caminhosKatz.getCaminho());
			stmt.setInt(2, caminhosKatz.getTamanho());
			stmt.setInt(3, caminhosKatz.getIdKatzFK());
			
			stmt.executeUpdate();
			}
			finally
			{
			// Closing in finally releases the statement even when executeUpdate fails; the
			// Connection is not closed here.
			stmt.close();
			}
		}
		catch(SQLException e)
		{
			throw new SQLException(e);
		}

		return true;
	}
	
	/**
	 * Same steps as insertCaminhoKatz, but for caminhosKatzComPeso and its id_katzComPeso_fk
	 * column.
	 */
	public static boolean insertCaminhoKatzComPeso(CaminhosKatzComPeso caminhosKatzComPeso, Connection con) throws SQLException{
		try
		{
			String query = "insert into caminhosKatzComPeso(caminho, tamanho_caminho, id_katzComPeso_fk) values (?,?,?)";
		
			PreparedStatement stmt = con.prepareStatement(query);
			try
			{
			stmt.setString(1, caminhosKatzComPeso.getCaminho());
			stmt.setInt(2, caminhosKatzComPeso.getTamanho());
			stmt.setInt(3, caminhosKatzComPeso.getIdKatzComPesoFK());
		
			stmt.executeUpdate();
			}
			finally
			{
			stmt.close();
			}
		}
		catch(SQLException e)
		{
			throw new SQLException(e);
		}

		return true;
	}
	
	/**
	 * The subclass builds and runs the query on the Statement created here; null arguments are
	 * passed through unchanged.
	 */
	public Collection getCaminhosKatz(Integer idKatz, Integer chaveCurriculo1, Integer chaveCurriculo2, Integer ano) throws SQLException {
		ConexaoSQL opCon = new ConexaoSQL();
		try
		{
			Connection con = opCon.getConnection();
			Statement stmt = con.createStatement();
	
			Collection collCaminhosKatz = handleGetCaminhosKatz(stmt, idKatz, 
																chaveCurriculo1, 
																chaveCurriculo2, ano);			
	
			stmt.close();
			return collCaminhosKatz;
		}
		catch(SQLException e)
		{
			throw new SQLException(e);
		}
		finally
		{
			// Runs after success and failure alike, once the Collection has already been built.
			opCon.closeConnection();
		}
	}
	
	public abstract Collection handleGetCaminhosKatz(Statement stmt,
														Integer idKatz, 
														Integer chaveCurriculo1, 
														Integer chaveCurriculo2, Integer ano) throws SQLException;
	
	public Collection getCaminhosKatzComPeso(Integer idKatz, Integer chaveCurriculo1, Integer chaveCurriculo2, Integer ano) throws SQLException {
		ConexaoSQL opCon = new ConexaoSQL();
		try
		{
			Connection con = opCon.getConnection();
			Statement stmt = con.createStatement();
	
			Collection collCaminhosKatz = handleGetCaminhosKatzComPeso(stmt, idKatz, 
					chaveCurriculo1, 
					chaveCurriculo2, ano);			
					
			stmt.close();
			return collCaminhosKatz;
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
	
	public abstract Collection handleGetCaminhosKatzComPeso(Statement stmt,
			Integer idKatz, 
			Integer chaveCurriculo1, 
			Integer chaveCurriculo2, Integer ano) throws SQLException;

}
