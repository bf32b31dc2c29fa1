/*
 * Overrides the handle* query methods of PessoaDAO with plain JDBC SQL over F_PESSOA and the link
 * tables that tie two chave_curriculo values to a shared item. Each method builds one SQL string
 * and runs it on the caller's Statement, or for handleConsultarPessoas on a PreparedStatement from
 * that Statement's connection. handleGetAnoEntradaNaRede returns one Integer; every other method
 * copies each row into a new Pessoa inside an ArrayList. Every query is limited by the text in the
 * shared static Utilitaria.idPessoas, which is spliced after IN and so must already hold a
 * parenthesized SQL list before any call. The relation methods share one pattern: a self-join of a
 * PONTE_* table on its item key finds each other key sharing an item with a given key, optionally
 * cut off by ano.
 */
package prefuse.core.cd.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import prefuse.core.cd.target.PessoaDAO;
import prefuse.core.common.Utilitaria;

public class PessoaDAOImpl extends PessoaDAO
{
	 /**
	  * Returns the earliest ano, not later than the current year, for rows where idPessoa is
	  * pesquisador1 and pesquisador2 is in Utilitaria.idPessoas, across the four VIZINHOS_COMUNS_*
	  * tables; null when nothing matches. Example: matching rows with ano 2005, 2008 and one
	  * beyond the current year give 2005, because the future row is filtered out before MIN is
	  * taken.
	  */
	 @Override
	 public java.lang.Integer handleGetAnoEntradaNaRede (Statement stmt, Integer idPessoa) throws java.sql.SQLException 
	 {
		 // UNION drops duplicate (ano, pesquisador1, pesquisador2) triples across the four tables,
		 // which cannot change the MIN.
		 String query = "select MIN(T.ano) as ano "
	    		      + "from ( "
	    		      + "  (select ano, pesquisador1, pesquisador2 from VIZINHOS_COMUNS_BIBLIOGRAFIA) "
	    		      + "  union (select ano, pesquisador1, pesquisador2 from VIZINHOS_COMUNS_PRODUCAO_TECNICA) "
	    		      + "  union (select ano, pesquisador1, pesquisador2 from VIZINHOS_COMUNS_PROJETO) "
	    		      + "  union (select ano, pesquisador1, pesquisador2 from VIZINHOS_COMUNS_ORIENTACAO_CONCLUIDA) "
	    		      + ") T "
	    		      + "where T.ano <= YEAR(GETDATE()) "
	    		      + " and T.pesquisador1 =  " + idPessoa + " "
	    		      + " and T.pesquisador2 in " + Utilitaria.idPessoas + " ";
	    
		try 
		{
			ResultSet rs = stmt.executeQuery (query);
			// An aggregate without GROUP BY yields one row even when nothing matches, so this
			// check only returns null if no row comes back at all.
			if (!rs.next()) {
				return null;
			}
			
			// getInt returns 0 for SQL NULL, so wasNull must be read right after it, before any
			// other getter, to tell no match from a real ano.
			Integer ano = rs.getInt("ano");
			// sem relacionamentos, o MIN eh NULL
			return rs.wasNull() ? null : ano;
			
		} catch (SQLException ex) {
			// Rethrown as a new SQLException built from the message text alone.
			throw new java.sql.SQLException (ex.getMessage());
		}
	 }
    
	/**
	 * Lists each person in Utilitaria.idPessoas joined to a university, narrowed by whichever
	 * filters of the given Pessoa are non-null and non-empty; a null pessoa, or one with all three
	 * filters null or empty, gets the unfiltered list. The inner joins leave out a person with no
	 * PONTE_UNIVERSIDADE row and return a person with two such rows twice.
	 */
	@Override
	public Collection handleConsultarPessoas (Statement stmt, Pessoa pessoa) throws java.sql.SQLException 
	{
		String query = "select p.Chave_Curriculo as Chave_Curriculo, p.Nome as Nome, p.Nome_Citacoes as NomeCitacoes, "
				     + "u.Sigla as Nome_Universidade, p.Link_Foto as linkFoto "
				     + " from f_pessoa p, PONTE_UNIVERSIDADE pu, D_UNIVERSIDADE u where p.Chave_Curriculo in  " + Utilitaria.idPessoas 
				     + "  and u.Chave_Universidade = pu.Chave_Universidade "
				     + "  and pu.Chave_Curriculo = p.Chave_Curriculo ";
		// where and parametros grow together: each appended ? has its value added at the same
		// position, so their orders must stay in step if filters are added or reordered.
		String where = "";
		List<String> parametros = new ArrayList<String>();
		
		if (pessoa != null)
		{
			// filter values are bound as statement parameters
			if (pessoa.getNome() != null && !pessoa.getNome().isEmpty())
			{
				where += " and p.Nome like ?";
				// The % signs wrap the value so LIKE matches it anywhere in the column; % or _
				// inside the value itself also act as wildcards. Example: nome Silva binds
				// %Silva%.
				parametros.add("%" + pessoa.getNome() + "%");
			}
			if (pessoa.getChaveUniversidade() != null && !pessoa.getChaveUniversidade().isEmpty()) 
			{
	            where += " and u.Chave_Universidade = ?";
	            // Exact match on the university key, bound as a string.
	            parametros.add(pessoa.getChaveUniversidade());
			}
			if (pessoa.getNomeCitacoes() != null && !pessoa.getNomeCitacoes().isEmpty())
			{
				where += " and p.Nome_Citacoes like ?";
				parametros.add("%" + pessoa.getNomeCitacoes() + "%");
			}
			
			// Reached only when pessoa is non-null; with no filters set, where is empty and the
			// query is unchanged.
			query += where;
		}
		
		Collection<Pessoa> cllResult = new ArrayList<Pessoa>();
		try 
		{
			// The Statement is used only for its Connection. The PreparedStatement is closed in
			// the finally block whether mapping succeeds or throws, and closing it also closes its
			// ResultSet.
			PreparedStatement ps = stmt.getConnection().prepareStatement(query);
			try
			{
			// JDBC parameter indexes start at 1. Example: nome Silva and nomeCitacoes J give where
			// ' and p.Nome like ? and p.Nome_Citacoes like ?' and bind %Silva% to 1 and %J% to 2.
			for (int i = 0; i < parametros.size(); i++)
				ps.setString(i + 1, parametros.get(i));
			ResultSet rs = ps.executeQuery ();
			while (rs.next()) 
			{
				Pessoa pessoaResp = new Pessoa();
				
				int chaveCurriculo = rs.getInt("Chave_Curriculo");
				pessoaResp.setChaveCurriculo(chaveCurriculo);
				
				String nome = rs.getString("Nome");
				pessoaResp.setNome(nome.trim());
				
				String nomeUni = rs.getString("Nome_Universidade");
				// Each text value is trimmed of surrounding whitespace; the null check keeps a
				// missing value as null.
				pessoaResp.setNomeUniversidade(nomeUni == null ? null : nomeUni.trim());
				
				String nomeCitacoes = rs.getString("NomeCitacoes");
				pessoaResp.setNomeCitacoes(nomeCitacoes == null ? null : nomeCitacoes.trim());
				
				String linkFoto = rs.getString("linkFoto");
				pessoaResp.setLinkFoto(linkFoto == null ? null : linkFoto.trim());
				
				cllResult.add(pessoaResp);
			}
			
			// The query has no ORDER BY, so row order is whatever the database returns.
			return cllResult;
			}
			finally
			{
				ps.close();
			}
		} 
		catch (SQLException ex) 
		{
			throw new java.sql.SQLException (ex.getMessage());
		}
	}
	
	/**
	 * Returns, for each person in Utilitaria.idPessoas, Numproducao, Numorientacao and
	 * Numparticipacao min-max scaled against that same set, so each value lies between 0 and 1.
	 * Example: Numproducao values 10, 30 and 50 give 0.0, 0.5 and 1.0, since (30 - 10) / (50 - 10)
	 * = 0.5. Rows come sorted by chave_curriculo.
	 */
	@Override
	public Collection handleConsultarPerfilPessoas(Statement stmt) throws SQLException 
	{ 
		// Each of the three derived tables yields one row with min and max over the set, so the
		// comma join repeats those bounds on every person row. Casting every operand to float(53)
		// makes the division floating point, and nullif turns a zero range into NULL, so when all
		// persons share one count the quotient is NULL instead of a divide-by-zero error.
		// PONTE_UNIVERSIDADE is joined only on the key, which drops persons with no university
		// link and repeats those with several.
		String query = "SELECT F.chave_curriculo, " 
	    	         +  " (cast(f.Numproducao as float(53))-cast(numeroProducao.minNum as float(53)))/nullif(cast(numeroProducao.maxNum as float(53))-cast(numeroProducao.minNum as float(53)), 0) as numProducao, " 
	    	         +  " (cast(f.Numorientacao as float(53))-cast(numeroOrientacao.minNum as float(53)))/nullif(cast(numeroOrientacao.maxNum as float(53))-cast(numeroOrientacao.minNum as float(53)), 0) as numOrientacao, " 
	    	         +  " (cast(f.Numparticipacao as float(53))-cast(numeroParticipacao.minNum as float(53)))/nullif(cast(numeroParticipacao.maxNum as float(53))-cast(numeroParticipacao.minNum as float(53)), 0) as numParticipacao " 
	    	         +  "  FROM F_PESSOA F, PONTE_UNIVERSIDADE PU, " 
	    	         +  " (select min(f.Numproducao) minNum, max(f.Numproducao) maxNum from F_PESSOA F where F.CHAVE_CURRICULO IN " + Utilitaria.idPessoas + " ) numeroProducao, " 
	    	         +  " (select min(f.Numorientacao) minNum, max(f.Numorientacao) maxNum from F_PESSOA F where F.CHAVE_CURRICULO IN " + Utilitaria.idPessoas + " ) numeroOrientacao, " 
	    	         +  " (select min(f.Numparticipacao) minNum, max(f.Numparticipacao) maxNum from F_PESSOA F where F.CHAVE_CURRICULO IN " + Utilitaria.idPessoas + " ) numeroParticipacao " 
	    	         +  "  WHERE PU.CHAVE_CURRICULO = F.CHAVE_CURRICULO  " 
	    	         +  "    AND F.CHAVE_CURRICULO IN " + Utilitaria.idPessoas + " ORDER BY F.chave_curriculo ";
	    
		Collection<Pessoa> cllResult = new ArrayList<Pessoa>();
	    
		try
		{
			ResultSet rs = stmt.executeQuery (query);
			while (rs.next()) 
			{
				
				Pessoa pessoa = new Pessoa ();
				
				Integer chaveCurriculo = rs.getInt ("chave_curriculo");
				pessoa.setChaveCurriculo(chaveCurriculo.intValue());
				
				// getDouble returns 0.0 for a NULL quotient, so a zero range or a NULL count reads
				// the same as the set minimum.
				Double numProducao = rs.getDouble ("numProducao");
				pessoa.setNumeroProducao(numProducao.doubleValue());
				
				Double numOrientacao = rs.getDouble ("numOrientacao");
				pessoa.setNumeroOrientacao(numOrientacao.doubleValue());
				
				Double numParticipacao = rs.getDouble ("numParticipacao");
				pessoa.setNumeroParticipacao(numParticipacao.doubleValue());
				
				cllResult.add(pessoa);
			}
	    
			return cllResult;
	    
		}
		catch (SQLException ex)
		{
			// Same message-only rethrow as the other methods.
			throw new java.sql.SQLException (ex.getMessage());
		}
	}
	
	/**
	 * Returns the persons of Utilitaria.idPessoas, other than chaveCurriculo, who share no item
	 * with chaveCurriculo in any of the four link tables below, counting only items up to ano;
	 * with ano null every year counts. Example: with ano 2010, a person whose only shared item
	 * dates from 2012 is still returned.
	 */
	@Override
	public Collection<Pessoa> handleConsultarPessoasNaoDiretamenteRelacionadas(Statement stmt,  
	    		                                                                 Integer chaveCurriculo, Integer ano) 
	    		                                                                 throws SQLException
	{
		// Both restrictions are spliced into the subqueries: items are dated by Ano, while
		// D_PROJETOS rows are dated by Anoinicio, so a project counts from its start year. Both
		// stay empty when ano is null, which removes the date cut-off.
		String restricaoAno = "";
		String restricaoAnoProjeto = "";
		if (ano != null) {
			restricaoAno = " and prod.Ano <= " +  ano;
			restricaoAnoProjeto = " and prod.Anoinicio <= " +  ano;
		}
		// Each union branch self-joins a link table on its item key: p2 pins chaveCurriculo and p1
		// yields every other key on the same item, and NOT IN keeps only persons absent from that
		// union. chaveCurriculo and ano are written into the text as numbers.
		String query = "select p.Chave_Curriculo, p.Numorientacao, p.Numparticipacao, p.Numproducao, p.Nome, "
				     + "(select u.Sigla from d_universidade u, PONTE_UNIVERSIDADE pu where pu.Chave_Curriculo = p.Chave_Curriculo "
				     + "and pu.Chave_Universidade = u.Chave_Universidade) nomeUniversidade from F_PESSOA p "
				     + " where p.Chave_Curriculo <> " + chaveCurriculo
				     + " and p.Chave_Curriculo in " + Utilitaria.idPessoas
				     + " and p.Chave_Curriculo not in ( "
				     + " ( "
				     + " ( "
				     + " select p1.chave_curriculo "
				     + " from ponte_producao_bibliografica p1, ponte_producao_bibliografica p2, D_PRODUCAO_BIBLIOGRAFICA prod "
				     + " where p1.chave_producao_bibliografica = p2.chave_producao_bibliografica "
				     + " and p1.Chave_Producao_Bibliografica = prod.Chave_Producao_Bibliografica "
				     + restricaoAno
				     + " and p1.chave_curriculo <> " + chaveCurriculo
				     + " and p2.chave_curriculo = " + chaveCurriculo
				     + " ) union "
				     + " ( "
				     + " select p1.chave_curriculo "
				     + " from PONTE_ORIENTACAO_CONCLUIDA p1, PONTE_ORIENTACAO_CONCLUIDA p2, D_ORIENTACAO_CONCLUIDA prod "
				     + " where p1.Chave_Orientacao_Concluida = p2.Chave_Orientacao_Concluida "
				     + " 	   and prod.Chave_Orientacao_Concluida = p1.Chave_Orientacao_Concluida "
				     + restricaoAno 
				     + " 	   and p1.chave_curriculo <> " + chaveCurriculo
				     + " 	   and p2.chave_curriculo = " + chaveCurriculo
				     + " ) union "
				     + " ( "
				     + " select p1.chave_curriculo "
				     + " 	  from PONTE_PROJETOS  p1, PONTE_PROJETOS p2, D_PROJETOS prod " 
				     + "		 where p1.Chave_Projeto = p2.Chave_Projeto "
				     + "		   and p1.Chave_Projeto = prod.Chave_Projeto "
				     + restricaoAnoProjeto 
				     + "		   and p1.chave_curriculo <> " + chaveCurriculo	 				     
				     + "		   and p2.chave_curriculo = " + chaveCurriculo
				     + " ) union "
				     + " ( "
				     + " select p1.chave_curriculo "
				     + " 	  from PONTE_PRODUCAO_TECNICA  p1, PONTE_PRODUCAO_TECNICA p2, D_PRODUCAO_TECNICA prod "
				     + " 	 where p1.Chave_Producao_Tecnica = p2.Chave_Producao_Tecnica "
				     + " 	   and p1.Chave_Producao_Tecnica = prod.Chave_Producao_Tecnica "
				     + restricaoAno 
				     + " 	   and p1.chave_curriculo <> " + chaveCurriculo
				     + " 	   and p2.chave_curriculo = " + chaveCurriculo
				     + " ) "
				     + " )); ";
		    
		Collection<Pessoa> cllResult = new ArrayList<Pessoa>();
		    
		try{
			
			ResultSet rs = stmt.executeQuery (query);
			while (rs.next()) 
			{
				Pessoa pessoa = new Pessoa ();
				
				Integer chave = rs.getInt ("chave_curriculo");
				pessoa.setChaveCurriculo(chave.intValue());
				
				// These are the raw counts, not the scaled values of handleConsultarPerfilPessoas;
				// getDouble maps NULL to 0.0.
				Double numProducao = rs.getDouble ("Numproducao");
				pessoa.setNumeroProducao(numProducao);
				
				Double numOrientacao = rs.getDouble ("Numorientacao");
				pessoa.setNumeroOrientacao(numOrientacao);
				
				Double numParticipacao = rs.getDouble ("Numparticipacao");
				pessoa.setNumeroParticipacao(numParticipacao);
				
				String nome = rs.getString ("Nome");
				pessoa.setNome(nome);
				
				// Taken from the scalar subquery on d_universidade; null when the person has no
				// university link.
				String nomeUniversidade = rs.getString ("nomeUniversidade");    
				pessoa.setNomeUniversidade(nomeUniversidade);
				
				cllResult.add(pessoa);
			}
			    
			return cllResult;
		}
		catch (SQLException ex) 
		{
			throw new java.sql.SQLException (ex.getMessage());
		}
	}
	 
	/**
	 * Builds the same query as handleConsultarPessoasNaoDiretamenteRelacionadas but uses the union
	 * with IN, returning the persons of Utilitaria.idPessoas who share at least one item with
	 * chaveCurriculo dated up to ano, or of any date when ano is null. Example: with ano 2010, a
	 * person whose only shared project started in 2009 is returned; one whose only shared item is
	 * from 2012 is not.
	 */
	@Override
	public Collection<Pessoa> handleConsultarPessoasDiretamenteRelacionadas(Statement stmt, 
	    		                                                                 Integer chaveCurriculo, Integer ano) 
	    		                                                                 throws SQLException 
	{
		String restricaoAno = "";
		String restricaoAnoProjeto = "";
		// Projects are cut by Anoinicio and every other item by Ano, so a project started before
		// ano but ended after it still counts.
		if (ano != null) {
			restricaoAno = " and prod.Ano <= " +  ano;
			restricaoAnoProjeto = " and prod.Anoinicio <= " +  ano;
		}
		// p1 and p2 can match the same link row, so the inner p1 <> chaveCurriculo is what keeps
		// chaveCurriculo out of its own neighbour set.
		String query = "select p.Chave_Curriculo, p.Numorientacao, p.Numparticipacao, p.Numproducao, p.Nome, "
				     + "(select u.Sigla from d_universidade u, PONTE_UNIVERSIDADE pu where pu.Chave_Curriculo = p.Chave_Curriculo "
				     + "and pu.Chave_Universidade = u.Chave_Universidade) nomeUniversidade from F_PESSOA p "
				     + " where p.Chave_Curriculo <> " + chaveCurriculo
				     + " and p.Chave_Curriculo in " + Utilitaria.idPessoas
				     + " and p.Chave_Curriculo in ( "
				     + " ( "
				     + " ( "
				     + " select p1.chave_curriculo "
				     + " from ponte_producao_bibliografica p1, ponte_producao_bibliografica p2, D_PRODUCAO_BIBLIOGRAFICA prod "
				     + " where p1.chave_producao_bibliografica = p2.chave_producao_bibliografica "
				     + " and p1.Chave_Producao_Bibliografica = prod.Chave_Producao_Bibliografica "
				     + restricaoAno
				     + " and p1.chave_curriculo <> " + chaveCurriculo
				     + " and p2.chave_curriculo = " + chaveCurriculo
				     +	" ) union "
				     + " ( "
				     + " select p1.chave_curriculo "
				     + " from PONTE_ORIENTACAO_CONCLUIDA p1, PONTE_ORIENTACAO_CONCLUIDA p2, D_ORIENTACAO_CONCLUIDA prod "
				     + " where p1.Chave_Orientacao_Concluida = p2.Chave_Orientacao_Concluida "
				     + " 	   and prod.Chave_Orientacao_Concluida = p1.Chave_Orientacao_Concluida "
				     + restricaoAno 
				     + " 	   and p1.chave_curriculo <> " + chaveCurriculo
				     + " 	   and p2.chave_curriculo = " + chaveCurriculo
				     + " ) union "
				     + " ( "
				     + " select p1.chave_curriculo "
				     + " 	  from PONTE_PROJETOS  p1, PONTE_PROJETOS p2, D_PROJETOS prod " 
				     + "		 where p1.Chave_Projeto = p2.Chave_Projeto "
				     + "		   and p1.Chave_Projeto = prod.Chave_Projeto "
				     + restricaoAnoProjeto
				     + "		   and p1.chave_curriculo <> " + chaveCurriculo	 				     
				     + "		   and p2.chave_curriculo = " + chaveCurriculo
				     + " ) union "
				     + " ( "
				     + " select p1.chave_curriculo "
				     + " 	  from PONTE_PRODUCAO_TECNICA  p1, PONTE_PRODUCAO_TECNICA p2, D_PRODUCAO_TECNICA prod "
				     + " 	 where p1.Chave_Producao_Tecnica = p2.Chave_Producao_Tecnica "
				     + " 	   and p1.Chave_Producao_Tecnica = prod.Chave_Producao_Tecnica "
				     + restricaoAno 
				     + " 	   and p1.chave_curriculo <> " + chaveCurriculo
				     + " 	   and p2.chave_curriculo = " + chaveCurriculo
				     + " ) "
				     + " )); ";
		    
		Collection<Pessoa> cllResult = new ArrayList<Pessoa> ();
		    
		try
		{
			ResultSet rs = stmt.executeQuery (query);
			while (rs.next()) 
			{
				Pessoa pessoa = new Pessoa ();
				
				Integer chave = rs.getInt ("chave_curriculo");
				pessoa.setChaveCurriculo(chave.intValue());
				
				// Rows map as in handleConsultarPessoasNaoDiretamenteRelacionadas: raw counts with
				// NULL read as 0.0, and Nome and nomeUniversidade untrimmed.
				Double numProducao = rs.getDouble ("Numproducao");
				pessoa.setNumeroProducao(numProducao);
				
				Double numOrientacao = rs.getDouble ("Numorientacao");
				pessoa.setNumeroOrientacao(numOrientacao);
				
				Double numParticipacao = rs.getDouble ("Numparticipacao");
				pessoa.setNumeroParticipacao(numParticipacao);
				
				String nome = rs.getString ("Nome");
				pessoa.setNome(nome);
				
				String nomeUniversidade = rs.getString ("nomeUniversidade");    
				pessoa.setNomeUniversidade(nomeUniversidade);
				
				cllResult.add(pessoa);
			}
			
			return cllResult;
		}
		catch (SQLException ex) 
		{
			throw new java.sql.SQLException (ex.getMessage());
		}
	}
	 
	/**
	 * Returns the persons directly linked, up to ano, to both chaveCurriculo1 and chaveCurriculo2,
	 * by building the neighbour query of handleConsultarPessoasDiretamenteRelacionadas once for
	 * each key and intersecting the two. Example: if 3 shares items with both 1 and 2, and 1 and 2
	 * share an item with each other, only 3 of those keys comes back, because 2 appears in the
	 * first half but the second half excludes key 2 itself.
	 */
	@Override
	public Collection<Pessoa> handleGetVizinhosComuns(Statement stmt, 
	    		                                            Integer chaveCurriculo1, Integer chaveCurriculo2, Integer ano) 
	    		                                            throws SQLException 
	{
		String restricaoAno = "";
		String restricaoAnoProjeto = "";
		if (ano != null) {
			restricaoAno = " and prod.Ano <= " +  ano;
			restricaoAnoProjeto = " and prod.Anoinicio <= " +  ano;
		}
		// Neither half ends with ';', unlike the other methods' queries, because the two are
		// joined into one statement.
		String query = "select p.Chave_Curriculo, p.Numorientacao, p.Numparticipacao, p.Numproducao, p.Nome, "
					 + "(select u.Sigla from d_universidade u, PONTE_UNIVERSIDADE pu where pu.Chave_Curriculo = p.Chave_Curriculo "
					 + "and pu.Chave_Universidade = u.Chave_Universidade) nomeUniversidade from F_PESSOA p "
					 + " where p.Chave_Curriculo <> " + chaveCurriculo1
					 + " and p.Chave_Curriculo in " + Utilitaria.idPessoas
					 + " and p.Chave_Curriculo in ( "
					 + " ( "
					 + " ( "
					 + " select p1.chave_curriculo "
					 + " from ponte_producao_bibliografica p1, ponte_producao_bibliografica p2, D_PRODUCAO_BIBLIOGRAFICA prod "
					 + " where p1.chave_producao_bibliografica = p2.chave_producao_bibliografica "
					 + " and p1.Chave_Producao_Bibliografica = prod.Chave_Producao_Bibliografica "
					 + restricaoAno
					 + " and p1.chave_curriculo <> " + chaveCurriculo1
					 + " and p2.chave_curriculo = " + chaveCurriculo1
					 +	" ) union "
					 + " ( "
					 + " select p1.chave_curriculo "
					 + " from PONTE_ORIENTACAO_CONCLUIDA p1, PONTE_ORIENTACAO_CONCLUIDA p2, D_ORIENTACAO_CONCLUIDA prod "
					 + " where p1.Chave_Orientacao_Concluida = p2.Chave_Orientacao_Concluida "
					 + " 	   and prod.Chave_Orientacao_Concluida = p1.Chave_Orientacao_Concluida "
					 + restricaoAno 
					 + " 	   and p1.chave_curriculo <> " + chaveCurriculo1
					 + " 	   and p2.chave_curriculo = " + chaveCurriculo1
					 + " ) union "
					 + " ( "
					 + " select p1.chave_curriculo "
					 + " 	  from PONTE_PROJETOS  p1, PONTE_PROJETOS p2, D_PROJETOS prod " 
					 + "		 where p1.Chave_Projeto = p2.Chave_Projeto "
					 + "		   and p1.Chave_Projeto = prod.Chave_Projeto "
					 + restricaoAnoProjeto 
					 + "		   and p1.chave_curriculo <> " + chaveCurriculo1	 				     
					 + "		   and p2.chave_curriculo = " + chaveCurriculo1
					 + " ) union "
					 + " ( "
					 + " select p1.chave_curriculo "
					 + " 	  from PONTE_PRODUCAO_TECNICA  p1, PONTE_PRODUCAO_TECNICA p2, D_PRODUCAO_TECNICA prod "
					 + " 	 where p1.Chave_Producao_Tecnica = p2.Chave_Producao_Tecnica "
					 + " 	   and p1.Chave_Producao_Tecnica = prod.Chave_Producao_Tecnica "
					 + restricaoAno 
					 + " 	   and p1.chave_curriculo <> " + chaveCurriculo1
					 + " 	   and p2.chave_curriculo = " + chaveCurriculo1
					 + " ) "
					 + " )) ";
		// INTERSECT compares whole rows and drops duplicates; both halves select the same F_PESSOA
		// columns and subquery, so a person's row from one half equals its row from the other.
		query +=  " intersect ";
		query += "select p.Chave_Curriculo, p.Numorientacao, p.Numparticipacao, p.Numproducao, p.Nome, "
		         + "(select u.Sigla from d_universidade u, PONTE_UNIVERSIDADE pu where pu.Chave_Curriculo = p.Chave_Curriculo "
		         + "and pu.Chave_Universidade = u.Chave_Universidade) nomeUniversidade from F_PESSOA p "
		         + " where p.Chave_Curriculo <> " + chaveCurriculo2 
		         + " and p.Chave_Curriculo in " + Utilitaria.idPessoas
		         + " and p.Chave_Curriculo in ( "
		         + " ( "
		         + " ( "
		         + " select p1.chave_curriculo "
		         + " from ponte_producao_bibliografica p1, ponte_producao_bibliografica p2, D_PRODUCAO_BIBLIOGRAFICA prod "
		         + " where p1.chave_producao_bibliografica = p2.chave_producao_bibliografica "
		         + " and p1.Chave_Producao_Bibliografica = prod.Chave_Producao_Bibliografica "
		         + restricaoAno
		         + " and p1.chave_curriculo <> " + chaveCurriculo2
		         + " and p2.chave_curriculo = " + chaveCurriculo2
		         + " ) union "
		         + " ( "
		         + " select p1.chave_curriculo "
		         + " from PONTE_ORIENTACAO_CONCLUIDA p1, PONTE_ORIENTACAO_CONCLUIDA p2, D_ORIENTACAO_CONCLUIDA prod "
		         + " where p1.Chave_Orientacao_Concluida = p2.Chave_Orientacao_Concluida "
		         + " 	   and prod.Chave_Orientacao_Concluida = p1.Chave_Orientacao_Concluida "
		         + restricaoAno 
		         + " 	   and p1.chave_curriculo <> " + chaveCurriculo2
		         + " 	   and p2.chave_curriculo = " + chaveCurriculo2
		         + " ) union "
		         + " ( "
		         + " select p1.chave_curriculo "
		         + " 	  from PONTE_PROJETOS  p1, PONTE_PROJETOS p2, D_PROJETOS prod " 
		         + "		 where p1.Chave_Projeto = p2.Chave_Projeto "
		         + "		   and p1.Chave_Projeto = prod.Chave_Projeto "
		         + restricaoAnoProjeto 
		         + "		   and p1.chave_curriculo <> " + chaveCurriculo2	 				     
		         + "		   and p2.chave_curriculo = " + chaveCurriculo2
		         + " ) union "
		         + " ( "
		         + " select p1.chave_curriculo "
		         + " 	  from PONTE_PRODUCAO_TECNICA  p1, PONTE_PRODUCAO_TECNICA p2, D_PRODUCAO_TECNICA prod "
		         + " 	 where p1.Chave_Producao_Tecnica = p2.Chave_Producao_Tecnica "
		         + " 	   and p1.Chave_Producao_Tecnica = prod.Chave_Producao_Tecnica "
		         + restricaoAno 
		         + " 	   and p1.chave_curriculo <> " + chaveCurriculo2
		         + " 	   and p2.chave_curriculo = " + chaveCurriculo2
		         + " ) "
		         + " )) ";
		    
		Collection<Pessoa> cllResult = new ArrayList<Pessoa> ();
		    
		try
		{
			ResultSet rs = stmt.executeQuery (query);
			while (rs.next()) 
			{
				Pessoa pessoa = new Pessoa ();
				
				Integer chave = rs.getInt ("chave_curriculo");
				pessoa.setChaveCurriculo(chave.intValue());
				
				// Row mapping matches the other relation methods; NULL counts read as 0.0.
				Double numProducao = rs.getDouble ("Numproducao");
				pessoa.setNumeroProducao(numProducao);
				
				Double numOrientacao = rs.getDouble ("Numorientacao");
				pessoa.setNumeroOrientacao(numOrientacao);
				
				Double numParticipacao = rs.getDouble ("Numparticipacao");
				pessoa.setNumeroParticipacao(numParticipacao);
				
				String nome = rs.getString ("Nome");
				pessoa.setNome(nome);
				
				String nomeUniversidade = rs.getString ("nomeUniversidade");    
				pessoa.setNomeUniversidade(nomeUniversidade);
				
				cllResult.add(pessoa);
			}
			
			return cllResult;
		}
		catch (SQLException ex) 
		{
			throw new java.sql.SQLException (ex.getMessage());
		}
	}
	 
	/**
	 * Returns persons of Utilitaria.idPessoas first linked to chaveCurriculo in year ano: they
	 * share an item dated in ano and none dated earlier. Example with ano 2010: a co-author only
	 * in 2010 is returned, while one with shared items in 2008 and 2010 is not. With ano null all
	 * four restrictions stay empty, the IN and NOT IN subqueries become identical, and the result
	 * is always empty.
	 */
	@Override
	public Collection<Pessoa> handleConsultarPessoasDiretamenteRelacionadasNoAno(Statement stmt, 
	    	                                                                              Integer chaveCurriculo, Integer ano) 
	    	                                                                              throws SQLException 
	{
		String restricaoAno = "";
		String restricaoAnoProjeto = "";
		String restricaoMenorAno = "";
		String restricaoMenorAnoProjeto = "";
		if (ano != null) {
			// Projects match ano when it is their start or end year, but the earlier-year check
			// uses only Anoinicio. Example: a project running 2007 to 2010 matches ano 2010
			// through Anofim, yet Anoinicio 2007 < 2010 excludes that person.
			restricaoAno = " and prod.Ano = " +  ano;
			restricaoAnoProjeto = " and (prod.Anoinicio = " +  ano + " or prod.Anofim = " + ano + ")";
			restricaoMenorAno = " and prod.Ano < " +  ano;
			restricaoMenorAnoProjeto = " and prod.Anoinicio < " +  ano;
		}
		// The first block is IN the union of persons sharing an item in ano. The second block,
		// after the closing '))', is NOT IN the same union built with the strictly earlier
		// restrictions. Both blocks pin chaveCurriculo through p2.
		String query = "select p.Chave_Curriculo, p.Numorientacao, p.Numparticipacao, p.Numproducao, p.Nome, "
				     + "(select u.Sigla from d_universidade u, PONTE_UNIVERSIDADE pu where pu.Chave_Curriculo = p.Chave_Curriculo "
				     + "and pu.Chave_Universidade = u.Chave_Universidade) nomeUniversidade from F_PESSOA p "
				     + " where p.Chave_Curriculo <> " + chaveCurriculo
				     + " and p.Chave_Curriculo in " + Utilitaria.idPessoas
				     + " and p.Chave_Curriculo in ( "
				     + " ( "
				     + " ( "
				     + " select p1.chave_curriculo "
				     + " from ponte_producao_bibliografica p1, ponte_producao_bibliografica p2, D_PRODUCAO_BIBLIOGRAFICA prod "
				     + " where p1.chave_producao_bibliografica = p2.chave_producao_bibliografica "
				     + " and p1.Chave_Producao_Bibliografica = prod.Chave_Producao_Bibliografica "
				     + restricaoAno
				     + " and p1.chave_curriculo <> " + chaveCurriculo
				     + " and p2.chave_curriculo = " + chaveCurriculo
				     +	" ) union "
				     + " ( "
				     + " select p1.chave_curriculo "
				     + " from PONTE_ORIENTACAO_CONCLUIDA p1, PONTE_ORIENTACAO_CONCLUIDA p2, D_ORIENTACAO_CONCLUIDA prod "
				     + " where p1.Chave_Orientacao_Concluida = p2.Chave_Orientacao_Concluida "
				     + " 	   and prod.Chave_Orientacao_Concluida = p1.Chave_Orientacao_Concluida "
				     + restricaoAno 
				     + " 	   and p1.chave_curriculo <> " + chaveCurriculo
				     + " 	   and p2.chave_curriculo = " + chaveCurriculo
				     + " ) union "
				     + " ( "
				     + " select p1.chave_curriculo "
				     + " 	  from PONTE_PROJETOS  p1, PONTE_PROJETOS p2, D_PROJETOS prod " 
				     + "		 where p1.Chave_Projeto = p2.Chave_Projeto "
				     + "		   and p1.Chave_Projeto = prod.Chave_Projeto "
				     + restricaoAnoProjeto 
				     + "		   and p1.chave_curriculo <> " + chaveCurriculo	 				     
				     + "		   and p2.chave_curriculo = " + chaveCurriculo
				     + " ) union "
				     + " ( "
				     + " select p1.chave_curriculo "
				     + " 	  from PONTE_PRODUCAO_TECNICA  p1, PONTE_PRODUCAO_TECNICA p2, D_PRODUCAO_TECNICA prod "
				     + " 	 where p1.Chave_Producao_Tecnica = p2.Chave_Producao_Tecnica "
				     + " 	   and p1.Chave_Producao_Tecnica = prod.Chave_Producao_Tecnica "
				     + restricaoAno 
				     + " 	   and p1.chave_curriculo <> " + chaveCurriculo
				     + " 	   and p2.chave_curriculo = " + chaveCurriculo
				     + " ) "
				     + " )) "
				     + " and p.Chave_Curriculo not in ( "
				     + " ( "
				     + " ( "
				     + " select p1.chave_curriculo "
				     + " from ponte_producao_bibliografica p1, ponte_producao_bibliografica p2, D_PRODUCAO_BIBLIOGRAFICA prod "
				     + " where p1.chave_producao_bibliografica = p2.chave_producao_bibliografica "
				     + " and p1.Chave_Producao_Bibliografica = prod.Chave_Producao_Bibliografica "
				     + restricaoMenorAno
				     + " and p1.chave_curriculo <> " + chaveCurriculo
				     + " and p2.chave_curriculo = " + chaveCurriculo
				     +	" ) union "
				     + " ( "
				     + " select p1.chave_curriculo "
				     + " from PONTE_ORIENTACAO_CONCLUIDA p1, PONTE_ORIENTACAO_CONCLUIDA p2, D_ORIENTACAO_CONCLUIDA prod "
				     + " where p1.Chave_Orientacao_Concluida = p2.Chave_Orientacao_Concluida "
				     + " 	   and prod.Chave_Orientacao_Concluida = p1.Chave_Orientacao_Concluida "
				     + restricaoMenorAno 
				     + " 	   and p1.chave_curriculo <> " + chaveCurriculo
				     + " 	   and p2.chave_curriculo = " + chaveCurriculo
				     + " ) union "
				     + " ( "
				     + " select p1.chave_curriculo "
				     + " 	  from PONTE_PROJETOS  p1, PONTE_PROJETOS p2, D_PROJETOS prod " 
				     + "		 where p1.Chave_Projeto = p2.Chave_Projeto "
				     + "		   and p1.Chave_Projeto = prod.Chave_Projeto "
				     + restricaoMenorAnoProjeto 
				     + "		   and p1.chave_curriculo <> " + chaveCurriculo	 				     
				     + "		   and p2.chave_curriculo = " + chaveCurriculo
				     + " ) union "
				     + " ( "
				     + " select p1.chave_curriculo "
				     + " 	  from PONTE_PRODUCAO_TECNICA  p1, PONTE_PRODUCAO_TECNICA p2, D_PRODUCAO_TECNICA prod "
				     + " 	 where p1.Chave_Producao_Tecnica = p2.Chave_Producao_Tecnica "
				     + " 	   and p1.Chave_Producao_Tecnica = prod.Chave_Producao_Tecnica "
				     + restricaoMenorAno 
				     + " 	   and p1.chave_curriculo <> " + chaveCurriculo
				     + " 	   and p2.chave_curriculo = " + chaveCurriculo
				     + " ) "
				     + " )); ";
		    
		Collection<Pessoa> cllResult = new ArrayList<Pessoa> ();
		    
		try
		{
			ResultSet rs = stmt.executeQuery (query);
			while (rs.next()) 
			{
				Pessoa pessoa = new Pessoa ();
				
				Integer chave = rs.getInt ("chave_curriculo");
				pessoa.setChaveCurriculo(chave.intValue());
				
				// Raw counts again, with NULL read as 0.0.
				Double numProducao = rs.getDouble ("Numproducao");
				pessoa.setNumeroProducao(numProducao);
				
				Double numOrientacao = rs.getDouble ("Numorientacao");
				pessoa.setNumeroOrientacao(numOrientacao);
				
				Double numParticipacao = rs.getDouble ("Numparticipacao");
				pessoa.setNumeroParticipacao(numParticipacao);
				
				String nome = rs.getString ("Nome");
				pessoa.setNome(nome);
				
				String nomeUniversidade = rs.getString ("nomeUniversidade");    
				pessoa.setNomeUniversidade(nomeUniversidade);
				
				cllResult.add(pessoa);
			}
			
			return cllResult;
		}
		catch (SQLException ex) 
		{
			throw new java.sql.SQLException (ex.getMessage());
		}
	}
}
