/*
 * Reads katz measures between researcher pairs into Katz objects. handleGetKatz runs one query on
 * the katz table, with optional filters on both researchers, on the second researcher's university
 * and on the year. handleGetKatzComPeso runs the query from getQuery once per relationship type,
 * each against that type's table. It merges rows of the same pair and year, which getKatz matches
 * in either order, by adding their medidaKatz values. Names and university abbreviations come from
 * correlated subqueries on F_PESSOA, PONTE_UNIVERSIDADE and d_universidade.
 */
package prefuse.core.cd.impl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import prefuse.core.cd.target.KatzDAO;
import prefuse.core.eo.TipoRelacionamento;

public class KatzDAOImpl extends KatzDAO {
	
	/**
	 * Builds the WHERE clause step by step, with temWhere recording whether a clause is already
	 * open so later filters can start with ' and '. With zeros false, rows whose medidaKatz is not
	 * greater than 0 are dropped.
	 */
	@Override
	public Collection handleGetKatz(Statement stmt, Integer chaveCurriculo1,
			Integer chaveCurriculo2, Integer chaveUniversidadeIgual,
			Integer chaveUniversidadeDiferente, Integer ano, boolean zeros) throws SQLException{
		boolean temWhere = false;
		
		// desvio subtracts the previous year's value for the same ordered pair, and isnull turns a
		// missing previous row into 0. Example: 0.5 in 2010 and 0.3 in 2009 give 0.2; with no 2009
		// row the result is 0.5.
		String query = "select k1.id id, k1.pesquisador1, (select Nome from F_PESSOA where Chave_Curriculo = k1.pesquisador1) nome1, " +
				"(select u.Sigla from d_universidade u, PONTE_UNIVERSIDADE pu where pu.Chave_Curriculo = k1.pesquisador1 and pu.Chave_Universidade = u.Chave_Universidade) universidade1, " +
				"k1.pesquisador2, (select Nome from F_PESSOA where Chave_Curriculo = k1.pesquisador2) nome2, (select u.Sigla from d_universidade u, PONTE_UNIVERSIDADE pu where pu.Chave_Curriculo = k1.pesquisador2 and pu.Chave_Universidade = u.Chave_Universidade) universidade2, " +
				"k1.medidaKatz medidaKatz, k1.ano ano, (k1.medidaKatz-isnull((select k.medidaKatz from katz k where k.pesquisador1 = k1.pesquisador1 and k.pesquisador2 = k1.pesquisador2 and k.ano = (k1.ano-1) ),0)) desvio " +
				"  from katz k1 ";
				
				
				String where = ""; 
				
				if (chaveCurriculo1 != null){
					where = " where k1.pesquisador1 = "+chaveCurriculo1; 
					temWhere = true;
				}

				if (!zeros){
					if (temWhere){
						where += " and k1.medidaKatz > 0 ";
					}else{
						where += " where k1.medidaKatz > 0 ";					
					}
					temWhere = true;					
				}
				
				if (chaveCurriculo2 != null){
					where += " and k1.pesquisador2 = "+chaveCurriculo2;
				}
				
				// Both university filters test only the university of pesquisador2, through
				// PONTE_UNIVERSIDADE.
				if (chaveUniversidadeIgual != null){
					where += " and (select pu.Chave_Universidade from PONTE_UNIVERSIDADE pu where pu.Chave_Curriculo = k1.pesquisador2) = "+chaveUniversidadeIgual;
				}

				if (chaveUniversidadeDiferente != null){
					where += " and (select pu.Chave_Universidade from PONTE_UNIVERSIDADE pu where pu.Chave_Curriculo = k1.pesquisador2) <> "+chaveUniversidadeDiferente;
				}
				
				// Here ano is an upper bound, so every year up to ano is returned; getQuery
				// matches the year exactly instead. Example with zeros true, no chaveCurriculo1
				// and ano 2010: where is ' and k1.ano <= 2010', and the step below turns it into '
				// where k1.ano <= 2010'.
				if (ano != null){
					where += " and k1.ano <= "+ano;
				}
				
				// sem pesquisador 1 nem o filtro de zeros, o primeiro filtro abre o where
				if (!temWhere)
					where = where.replaceFirst(" and ", " where ");
				where += " order by k1.ano ";
				
				query += where;
				
				Collection<Katz> cllResult = new ArrayList<Katz>();
				
				try{
					// Each row becomes a new Katz. getInt and getDouble return 0 for SQL NULL, so
					// missing ids, years or measures read as 0, while null names and universities
					// stay null.
					ResultSet rs = stmt.executeQuery(query);

					while (rs.next()){
						Katz katz = new Katz();
						String nome1 = rs.getString("nome1");
						katz.setNomePesquisador1(nome1);
						String universidade1 = rs.getString("universidade1");
						katz.setNomeUniversidade1(universidade1);
						String nome2 = rs.getString("nome2");
						katz.setNomePesquisador2(nome2);
						String universidade2 = rs.getString("universidade2");
						katz.setNomeUniversidade2(universidade2);

						Double medidaKatz = rs.getDouble("medidaKatz");						
						katz.setMedidaKatz(medidaKatz);
						
						Integer anoKatz = rs.getInt("ano");
						katz.setAno(anoKatz);
						
						katz.setPesquisador1(rs.getInt("pesquisador1"));
						katz.setPesquisador2(rs.getInt("pesquisador2"));
						
						katz.setDesvioAnual(rs.getDouble("desvio"));
						
						katz.setId(rs.getInt("id"));
						
						cllResult.add(katz);
					}
				}catch(SQLException ex){
					throw new SQLException(ex.getMessage());
				}
				
				return cllResult;
	}
	

	/**
	 * A null tipoRelacionamento means each value of TipoRelacionamento.values() is queried in
	 * turn; otherwise only the given one is queried. Results from all types collect in one list,
	 * so the same pair and year across several tables yield a single entry.
	 */
	@Override
	public Collection handleGetKatzComPeso(Statement stmt, Integer chaveCurriculo1,
				Integer chaveCurriculo2, Integer chaveUniversidadeIgual,
				Integer chaveUniversidadeDiferente, Integer ano, boolean zeros,
				TipoRelacionamento tipoRelacionamento, boolean calcDesvios, Integer tamanhoCaminho) throws SQLException {
		
		Collection<Katz> cllResult = new ArrayList<Katz>();
	
		try{
			
			TipoRelacionamento tipoRelacionamentos[] = null;
			if (tipoRelacionamento == null){
				tipoRelacionamentos = TipoRelacionamento.values();
			}else{
				tipoRelacionamentos = new TipoRelacionamento[1];
				tipoRelacionamentos[0] = tipoRelacionamento;
			}

			for (int intTipoRel = 0; intTipoRel < tipoRelacionamentos.length; intTipoRel++) {
				TipoRelacionamento tipoRel =  tipoRelacionamentos[intTipoRel];
				
				String tabela = "";
				
				// ORIENTACAO_CONCLUIDA, PRODUCAO_BIBLIOGRAFICA, PRODUCAO_TECNICA and PROJETO each
				// have their own table, and any other value reads katzComPeso.
				if (tipoRel.equals(TipoRelacionamento.ORIENTACAO_CONCLUIDA)){
					tabela = "katzOrientacaoConcluidaComPeso";
				}else if (tipoRel.equals(TipoRelacionamento.PRODUCAO_BIBLIOGRAFICA)){
					tabela = "katzProducaoBibliograficaComPeso";
				}else if (tipoRel.equals(TipoRelacionamento.PRODUCAO_TECNICA)){
					tabela = "katzProducaoTecnicaComPeso";
				}else if (tipoRel.equals(TipoRelacionamento.PROJETO)){
					tabela = "katzProjetoComPeso";
				}else{
					tabela = "katzComPeso";
				}

				String query = getQuery(chaveCurriculo1, chaveCurriculo2, chaveUniversidadeIgual, chaveUniversidadeDiferente, 
						ano, zeros, tabela, calcDesvios, tamanhoCaminho);
				
				// The same Statement is reused for every type. JDBC closes a statement's open
				// ResultSet when that statement runs a new query, so each result set is read to
				// the end before the next loop pass.
				ResultSet rs = stmt.executeQuery(query);

				while (rs.next()){
					
					Integer pesq1 = rs.getInt("pesquisador1");
					Integer pesq2 = rs.getInt("pesquisador2");
					Integer anoKatz = rs.getInt("ano");
					
					Double medidaKatz = rs.getDouble("medidaKatz");						
					Double medidaKatzComposta = rs.getDouble("medidaKatzComposta");
					
					Integer grauPesq1 = rs.getInt("grauPesq1");
					Integer grauPesq2 = rs.getInt("grauPesq2");
					Integer vizComuns = rs.getInt("vizinhosComuns");
					
					String saoVizinhos = rs.getString("saoVizinhos");
					
					// Example: row (A, B, 2010) with 0.2 from one table and row (B, A, 2010) with
					// 0.3 from a later table give one Katz with medidaKatz 0.5. Its names, grau
					// values, saoVizinhos, desvio and tipoRelacionamento stay as they were read
					// from the first row.
					Katz katz = getKatz(cllResult, pesq1, pesq2, anoKatz);
				
					if (katz == null){
					
						katz = new Katz();	
						String nome1 = rs.getString("nome1");					
						katz.setNomePesquisador1(nome1);
						
						String universidade1 = rs.getString("universidade1");
						katz.setNomeUniversidade1(universidade1);
						
						String nome2 = rs.getString("nome2");
						katz.setNomePesquisador2(nome2);

						String universidade2 = rs.getString("universidade2");
						katz.setNomeUniversidade2(universidade2);
						
						katz.setMedidaKatz(medidaKatz);
						
						katz.setAno(anoKatz);
						
						katz.setPesquisador1(pesq1);
						katz.setPesquisador2(pesq2);
						
						// a coluna "desvio" só existe na consulta quando calcDesvios é verdadeiro
						if (calcDesvios){
							katz.setDesvioAnual(rs.getDouble("desvio"));
						}

						katz.setId(rs.getInt("id"));
						
						katz.setTipoRelacionamento(tipoRel.name());
						katz.setVizinhosComuns(vizComuns);
						katz.setGrauPesq1(grauPesq1);
						katz.setGrauPesq2(grauPesq2);
						katz.setMedidaKatzComposta(medidaKatzComposta);
						katz.setSaoVizinhos(saoVizinhos);
						
						cllResult.add(katz);
					}else{
						// Only medidaKatz is summed; medidaKatzComposta and the other columns of
						// the later row are dropped.
						Double medidaKatzSoma = katz.getMedidaKatz() + medidaKatz; 
						katz.setMedidaKatz(medidaKatzSoma);
					}
				}				
			}
		
		}catch(SQLException ex){
			throw new SQLException(ex.getMessage());
		}
		
		return cllResult;
	}

	
	/**
	 * Searches the results gathered so far, one by one, for an entry with the same year and the
	 * same two keys in either order, and returns null when none matches. Stored years and keys are
	 * never null, because they come from getInt.
	 */
	private Katz getKatz(Collection cllResult, Integer pesq1,
			Integer pesq2, Integer ano) {
		Iterator it = cllResult.iterator();
		
		while (it.hasNext()) {
			Katz k = (Katz) it.next();
			
			if ((k.getAno().equals(ano)) && 
				 ((k.getPesquisador1().equals(pesq1) && 
				   k.getPesquisador2().equals(pesq2)) || 
				  (k.getPesquisador2().equals(pesq1) && 
				   k.getPesquisador1().equals(pesq2)))){
				return k;
			}
		}
		return null;
	}

	/**
	 * Returns the SQL text for one weighted table: the selected columns, the optional desvio
	 * column, then filters built as in handleGetKatz. Unlike there, ano must match exactly, and
	 * tamanhoCaminho can also be filtered.
	 */
	private String getQuery(Integer chaveCurriculo1, Integer chaveCurriculo2,
			Integer chaveUniversidadeIgual, Integer chaveUniversidadeDiferente, Integer ano,
			boolean zeros, String tabela, boolean calcDesvios, Integer tamanhoCaminho) {
		
		String query = "select k1.id id, k1.pesquisador1, " +
						"(select Nome from F_PESSOA where Chave_Curriculo = k1.pesquisador1) nome1, " +
						"(select u.Sigla from d_universidade u, PONTE_UNIVERSIDADE pu where " +
						"pu.Chave_Curriculo = k1.pesquisador1 and pu.Chave_Universidade = u.Chave_Universidade) universidade1, " +
						"k1.pesquisador2, (select Nome from F_PESSOA where Chave_Curriculo = pesquisador2) nome2, " +
						"(select u.Sigla from d_universidade u, PONTE_UNIVERSIDADE pu where pu.Chave_Curriculo = k1.pesquisador2 and pu.Chave_Universidade = u.Chave_Universidade) universidade2, " +
						"k1.medidaKatz medidaKatz, k1.medidaKatzComposta medidaKatzComposta, " +
						"k1.grauPesq1 grauPesq1, k1.grauPesq2 grauPesq2, k1.vizinhosComuns vizinhosComuns, " +
						"k1.tamanhoCaminho tamanhoCaminho, k1.saoVizinhos saoVizinhos,k1.ano ano ";
		// The previous-year lookup reads the same table, so each type's desvio compares values of
		// that type only.
		if (calcDesvios){
			query+=", (k1.medidaKatz-isnull((select k.medidaKatz from "+tabela+" k where " +
					"k.pesquisador1 = k1.pesquisador1 and k.pesquisador2 = k1.pesquisador2 and " +
					"k.ano = (k1.ano-1) ),0)) desvio ";
		}
		query += "  from "+tabela+" k1 ";
		
		boolean temWhere = false;
		
		String where = ""; 
		
		if (chaveCurriculo1 != null){
			where = " where k1.pesquisador1 = "+chaveCurriculo1; 
			temWhere = true;
		}

		if (!zeros){
			if (temWhere){
				where += " and k1.medidaKatz > 0 ";
			}else{
				where += " where k1.medidaKatz > 0 ";					
			}
			temWhere = true;					
		}
		
		if (chaveCurriculo2 != null){
			where += " and k1.pesquisador2 = "+chaveCurriculo2;
		}
		
		if (chaveUniversidadeIgual != null){
			where += " and (select pu.Chave_Universidade from PONTE_UNIVERSIDADE pu where pu.Chave_Curriculo = k1.pesquisador2) = "+chaveUniversidadeIgual;
		}

		if (chaveUniversidadeDiferente != null){
			where += " and (select pu.Chave_Universidade from PONTE_UNIVERSIDADE pu where pu.Chave_Curriculo = k1.pesquisador2) <> "+chaveUniversidadeDiferente;
		}
		
		if (ano != null){
			where += " and k1.ano = "+ano;
		}
		
		// Example: with zeros true and only ano 2010 and tamanhoCaminho 2 set, where is ' and
		// k1.ano = 2010 and k1.tamanhoCaminho = 2', and its first ' and ' then becomes ' where '.
		if (tamanhoCaminho != null){
			where += " and k1.tamanhoCaminho = "+tamanhoCaminho;
		}
		
		// sem pesquisador 1 nem o filtro de zeros, o primeiro filtro abre o where
		if (!temWhere)
			where = where.replaceFirst(" and ", " where ");
		where += " order by universidade2, k1.pesquisador2, k1.ano ";
		
		// The ORDER BY on universidade2, pesquisador2 and ano sets the order in which new entries
		// join the caller's list, and within one table which row of a pair is read first.
		query += where;
		return query;
	}
}
