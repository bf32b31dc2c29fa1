/*
 * Implements both CaminhosKatzDAO read hooks with one query builder, getCaminhos. The two hooks
 * differ only in the path table, the parent table and the foreign-key column they join on. Both
 * return CaminhosKatz objects ordered by the parent row's ano.
 */
package prefuse.core.cd.impl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;

public class CaminhosKatzDAOImpl extends CaminhosKatzDAO {

	@Override
	public Collection handleGetCaminhosKatz(Statement stmt,
												Integer idKatz,
												Integer chaveCurriculo1,
												Integer chaveCurriculo2, Integer ano) throws SQLException {		
		return getCaminhos("caminhosKatz", "katz", "id_katz_fk", stmt, idKatz,
				chaveCurriculo1, chaveCurriculo2, ano); 
	}
	
	@Override
	public Collection handleGetCaminhosKatzComPeso(Statement stmt,
			Integer idKatz,
			Integer chaveCurriculo1,
			Integer chaveCurriculo2, Integer ano) throws SQLException {		
		return getCaminhos("caminhosKatzComPeso", "katzComPeso", "id_katzComPeso_fk", stmt, idKatz,
				chaveCurriculo1, chaveCurriculo2, ano); 
	}
	
	/**
	 * The base query already joins c to k on c.fk = k.id, so each filter is appended with ' and ',
	 * and a null argument adds no filter. Example: idKatz 7 and ano 2010 for caminhosKatz give
	 * '... where c.id_katz_fk = k.id and k.id = 7 and k.ano = 2010 order by k.ano'.
	 */
	private Collection getCaminhos(String from1, String from2, String fk, Statement stmt,
			Integer idKatz, Integer chaveCurriculo1,
			Integer chaveCurriculo2, Integer ano) throws SQLException {
		
		String query = "select c.id id, c.caminho caminho, c.tamanho_caminho tamanhoCaminho, " +
				"c."+fk+" katz_fk " +
				" "
				+" from "+from1+" c, "+from2+" k "+
				" where c."+fk+" = k.id ";
		
		String where = ""; 
		
		if (idKatz != null){
			where += " and k.id = "+idKatz;
		}
		
		if (chaveCurriculo1 != null){
			where += " and k.pesquisador1 = "+chaveCurriculo1;
		}
		
		if (chaveCurriculo2 != null){
			where += " and k.pesquisador2 = "+chaveCurriculo2;
		}

		if (ano != null){
			where += " and k.ano = "+ano;
		}
		where += " order by k.ano";
		
		query += where;
		
		Collection<CaminhosKatz> cllResult = new ArrayList<CaminhosKatz>();
		
		try{
			ResultSet rs = stmt.executeQuery(query);

			while (rs.next()){
				CaminhosKatz caminhosKatz = new CaminhosKatz();
				// getInt returns 0 for an SQL NULL, so a missing id or tamanho reads as 0, while a
				// null caminho stays null.
				caminhosKatz.setId(rs.getInt("id"));
				caminhosKatz.setIdKatzFK(rs.getInt("katz_fk"));
				caminhosKatz.setCaminho(rs.getString("caminho"));
				caminhosKatz.setTamanho(rs.getInt("tamanhoCaminho"));
				cllResult.add(caminhosKatz);
			}
		}catch(SQLException ex){
			// Rethrown as a new SQLException that carries only the message text of the original.
			throw new SQLException(ex.getMessage());
		}
		
		return cllResult;
	}

}
