/*
 * Builds SQL query text that ranks other people by how much recorded evidence ties them to a set
 * of competences, plus helper queries on interests and MBTI profiles. No method runs a query; each
 * returns a string for the caller to execute, and the class holds no state. Twelve per-source
 * builders each return a grouped SELECT with the same thirteen columns in the same order.
 * SQL_CONSULTA_BUSCA_DE_COMPETENCIA_OU joins these twelve and one stored-result query with UNION
 * inside an outer sum, giving one total row per person. Caller fragments are spliced in verbatim,
 * so they must already be valid SQL.
 */
package prefuse.demos;

/**
 * <P>
 * Armazena as consultas para a busca personalizada
 * </P>
 */
public class BuscaCompetencia {


	 ////////////////////////////////////////////////////////
	 // Métodos para criação de consultas
	 ////////////////////////////////////////////////////////

	public String SQL_CONSULTA_RELEVANCIA_POR_COMPETENCIA_DECLARADA(String Competencia_Id, String listaNome, String usuarioId) {
		
        // Counts, per user, the declared competence areas that match the predicate in
        // Competencia_Id, which is inserted as a whole condition and may refer to alias ac.
        // listaNome becomes the body of IN (...), so it must be a non-empty comma-separated list;
        // an empty list yields "IN ()", which is invalid SQL. The usuarioId filter leaves the
        // searching user out of the results.
        String sql = "select distinct u.usuario_id, u.clattes_id, " +
	 			     " 		  u.nome, " +
	 			 	 "            count(*) as relevancia, " +
					 "            count(*) as declarada, " +
					 "            0 as projeto, " +
					 "            0 as comunidade, " +
					 "            0 as producao_bibliografica, " +
					 "            0 as producao_tecnica, " +
					 "            0 as orientacoes, " +
					 "            0 as outros, " +
					 "            0 as mineracao, " +
					 "            1 as consulta " +
					 "       from usuario u, usuario_area_competencia uac, area_competencia ac where u.usuario_id = uac.usuario_id " +			 
					 "        and  uac.areacompetencia_id = ac.areacompetencia_id " +
					 "        and " + Competencia_Id  + " AND u.usuario_id IN ("+ listaNome + ") AND u.usuario_id <> " + usuarioId + 
					 "      group by u.usuario_id, u.nome, u.clattes_id";
	
	 // The column order here fixes the names of the union built in the OR search, because UNION
	 // takes its column names from its first branch.
	 return sql;					 
	}
	
	/**
	 * Same shape as the declared query, but counts matches reached through project membership:
	 * usuario to participant to project to project competence to area.
	 */
	public String SQL_CONSULTA_RELEVANCIA_POR_COMPETENCIA_DE_PROJETO(String Competencia_Id, String listaNome, String usuarioId) {
		
        // sum(1) over the group equals count(*), so relevancia and projeto both hold the number of
        // matching project-competence rows for that user.
        String sql = "select distinct u.usuario_id, u.clattes_id, " +
	 			     " 		  u.nome, " +
	 			 	 "            sum(1) as relevancia, " +
					 "            0 as declarada, " +
					 "            sum(1) as projeto, " +
					 "            0 as comunidade, " +
					 "            0 as producao_bibliografica, " +
					 "            0 as producao_tecnica, " +
					 "            0 as orientacoes, " +
					 "            0 as outros, " +
					 "            0 as mineracao, " +
					 "            2 as consulta " +
					 "       from usuario u, projeto_participante pp, projeto pr, projeto_competencia pc, area_competencia ac where u.usuario_id = pp.usuario_id " +		 
					 "        and  pp.projeto_id = pr.projeto_id  " +
					 "        and  pr.projeto_id = pc.projeto_id  " +
					 "        and  pc.areacompetencia_id = ac.areacompetencia_id" +
					 "        and " + Competencia_Id  + " AND u.usuario_id IN ("+ listaNome + ") AND u.usuario_id <> " + usuarioId +
					 "      group by u.usuario_id, u.nome, u.clattes_id ";
		// The constant 2 in consulta keeps this branch's rows distinct from the other branches.
		return sql;					 
	}
	
	/**
	 * Counts task-log entries whose workflow element carries a matching competence, and credits
	 * them to the same projeto column as the project query.
	 */
	public String SQL_CONSULTA_RELEVANCIA_POR_COMPETENCIA_DE_ATIVIDADE_NO_PROJETO(String Competencia_Id, String listaNome, String usuarioId) {
		
        // Here alias ac names competencia_mod_inf rather than area_competencia, so the shared
        // predicate must use a column name that exists in both tables.
        String sql = "select distinct u.usuario_id, u.clattes_id, " +
	 			     " 		  u.nome, " +
	 			 	 "            sum(1) as relevancia, " +
					 "            0 as declarada, " +
					 "            sum(1) as projeto, " +
					 "            0 as comunidade, " +
					 "            0 as producao_bibliografica, " +
					 "            0 as producao_tecnica, " +
					 "            0 as orientacoes, " +
					 "            0 as outros, " +
					 "            0 as mineracao, " +
					 "            3 as consulta " +
					 "       from usuario u, tarefa_log tl, tarefa t, inst_elemento ie, competencia_mod_inf ac where u.usuario_id = tl.usuario_id " +		 
					 "        and  tl.tarefa_id = t.tarefa_id  " +
					 "        and  t.instelemento_id = ie.instelemento_id  " +
					 "        and  ie.elementowf_id = ac.elementowf_id" +
					 "        and " + Competencia_Id  + " AND u.usuario_id IN ("+ listaNome + ") AND u.usuario_id <> " + usuarioId +
					 "      group by u.usuario_id, u.nome, u.clattes_id ";
		// The consulta value 3 differs from the project query's 2. Without it, a user with equal
		// counts from both would give two identical rows, and UNION would drop one of them.
		return sql;					 
	}
	
	/**
	 * Counts the competence areas of the communities a user takes part in, reached through
	 * participant to community to community competence to area.
	 */
	public String SQL_CONSULTA_RELEVANCIA_POR_COMPETENCIA_DE_COMUNIDADE(String Competencia_Id, String listaNome, String usuarioId) {
		
        // Only relevancia and comunidade carry the count; every other category column is a literal
        // 0, so the outer sum can add the branches column by column.
        String sql = "select distinct u.usuario_id, u.clattes_id, " +
	 			     " 		  u.nome, " +
	 			 	 "            sum(1) as relevancia, " +
					 "            0 as declarada, " +
					 "            0 as projeto, " +
					 "            sum(1) as comunidade, " +
					 "            0 as producao_bibliografica, " +
					 "            0 as producao_tecnica, " +
					 "            0 as orientacoes, " +
					 "            0 as outros, " +
					 "            0 as mineracao, " +
					 "            4 as consulta " +
					 "       from usuario u, comunidade_participante cp, comunidade c, comunidade_areacompetencia cac, area_competencia ac where u.usuario_id = cp.usuario_id " +		 
					 "        and  cp.comunidade_id = c.comunidade_id  " +
					 "        and  c.comunidade_id = cac.comunidade_id  " +
					 "        and  cac.areacompetencia_id = ac.areacompetencia_id" +
					 "        and " + Competencia_Id  + " AND u.usuario_id IN ("+ listaNome + ") AND u.usuario_id <> " + usuarioId +
					 "      group by u.usuario_id, u.nome, u.clattes_id ";
		// Returns the query unchanged; the consulta code 4 marks community-derived rows.
		return sql;					 
	}
	
	/**
	 * Counts authored texts whose mined competence matches. The result goes into the mineracao
	 * column, not producao_bibliografica.
	 */
	public String SQL_CONSULTA_RELEVANCIA_POR_COMPETENCIA_DE_PUBLICACAO(String Competencia_Id, String listaNome, String usuarioId) {
		
        // Alias ac is tbl_texto_competencia, so the shared predicate is applied to text competence
        // rows joined through the author table.
        String sql = "select distinct u.usuario_id, u.clattes_id, " +
	 			     " 		  u.nome, " +
	 			 	 "            sum(1) as relevancia, " +
					 "            0 as declarada, " +
					 "            0 as projeto, " +
					 "            0 as comunidade, " +
					 "            0 as producao_bibliografica, " +
					 "            0 as producao_tecnica, " +
					 "            0 as orientacoes, " +
					 "            0 as outros, " +
					 "            sum(1) as mineracao, " +
					 "            5 as consulta " +
					 "       from usuario u, tbl_autor a, tbl_texto_competencia ac where u.usuario_id = a.usuario_id " +					 
					 "        and  a.text_id = ac.text_id  " +
					 "        and " + Competencia_Id  + " AND u.usuario_id IN ("+ listaNome + ") AND u.usuario_id <> " + usuarioId +
					 "      group by u.usuario_id, u.nome, u.clattes_id";					 
	   // Consulta code 5 marks text-mining rows.
	   return sql;					 
	}
	
	/**
	 * Reads person and technical-production tables keyed by curriculum rather than the usuario
	 * table. Every row therefore carries usuario_id 0 and groups only by Lattes id and name.
	 */
	public String SQL_CONSULTA_RELEVANCIA_POR_COMPETENCIA_DE_PRODUCAOTECNICA(String Competencia_Id, String listaNome, String usuarioId) {
		
        // Only the six listed production types count, and the comparison is exact text, so a type
        // spelled any other way is left out. The caller must pass a predicate on PC columns, which
        // is why the OR search rewrites ac.competencia_id beforehand.
        String sql = " SELECT 0 AS usuario_id, " +
           		"        P.Idlattes AS clattes_id, " +
           		"        P.nome AS PESQUISADOR_NOME, " +
           		"        SUM(1) AS RELEVANCIA, " +
           		"        0 AS DECLARADA, " +
           		"        0 AS PROJETO, " +
           		"        0 AS COMUNIDADE, " +
           		"        0 AS PRODUCAO_BIBLIOGRAFICA, " +
           		"        sum(1) AS PRODUCAO_TECNICA, " +
           		"        0 AS ORIENTACOES, " +
           		"        0 AS OUTROS, " +
           		"        0 AS MINERACAO, " +
				"			 6 as consulta " +
           		" FROM    PONTE_COMPETENCIA PC, " +
           		"        D_PRODUCAO_TECNICA DPT, " +
           		"        PONTE_PRODUCAO_TECNICA PT, " +
           		"        F_PESSOA P " +
           		" WHERE  PC.chave_producao_tecnica = PT.chave_producao_tecnica " +
           		" AND P.chave_curriculo = PC.chave_curriculo " +
           		" AND DPT.chave_producao_tecnica = PT.chave_producao_tecnica " +
           		" AND (DPT.tipo = 'Trabalhos técnicos' OR  " +
           		"      DPT.tipo = 'Softwares sem registro de patente' OR  " +
           		"      DPT.tipo = 'Produtos tecnológicos' OR  " +
           		"      DPT.tipo = 'Demais tipos de produção técnica' OR  " +
           		"      DPT.tipo = 'Processos ou técnicas' OR  " +
           		"      DPT.tipo = 'Softwares com registro de patente') " +
           		" AND " + Competencia_Id  + " AND P.chave_curriculo IN ("+ listaNome + ") AND P.chave_curriculo <> " + usuarioId + 
                " GROUP BY P.Idlattes, P.nome ";
		// The alias PESQUISADOR_NOME is ignored inside the union; the column still lines up by
		// position with nome from the first branch.
		return sql;					 
	}
	
	
	/**
	 * Counts bibliographic productions of the nine listed types that link to a matching
	 * competence.
	 */
	public String SQL_CONSULTA_RELEVANCIA_POR_COMPETENCIA_DE_PRODUCAOBIBLIOGRAFICA(String Competencia_Id, String listaNome, String usuarioId) {
		
        // Unlike the technical query, the person is joined through PB.chave_curriculo, the
        // production bridge, and not through the competence bridge.
        String sql = " SELECT 0 AS usuario_id, " +
                "         P.Idlattes AS clattes_id, " +
                "         P.nome AS PESQUISADOR_NOME, " +
                "         SUM(1) AS RELEVANCIA, " +
                "         0 AS DECLARADA, " +
                "         0 AS PROJETO, " +
                "         0 AS COMUNIDADE, " +
                "         sum(1) AS PRODUCAO_BIBLIOGRAFICA, " +
                "         0 AS PRODUCAO_TECNICA, " +
                "         0 AS ORIENTACOES, " +
                "         0 AS OUTROS, " +
                "         0 AS MINERACAO, " +
			 	"			 7 as consulta " +
                " FROM    PONTE_COMPETENCIA PC, " +
                "         D_PRODUCAO_BIBLIOGRAFICA DPB, " +
                "         PONTE_PRODUCAO_BIBLIOGRAFICA PB, " +
                "         F_PESSOA P " +
                " WHERE  PC.chave_producao_bibliografica = PB.chave_producao_bibliografica  " +
                " AND P.chave_curriculo = PB.chave_curriculo " +
                " AND PB.chave_producao_bibliografica = DPB.chave_producao_bibliografica " +
                " AND (DPB.tipo = 'Textos em jornais de notícias/revistas' OR  " +
                "      DPB.tipo = 'Demais tipos de produção bibliográfica' OR  " +
                "      DPB.tipo = 'Trabalhos em eventos (Resumo)' OR  " +
                "      DPB.tipo = 'Trabalhos em eventos (Resumo Expandido)' OR  " +
                "      DPB.tipo = 'Trabalhos em eventos (Completo)' OR  " +
                "      DPB.tipo = 'Artigos publicados em periódicos (Resumo)' OR  " +
                "      DPB.tipo = 'Artigos publicados em periódicos (Completo)' OR  " +
                "      DPB.tipo = 'Capítulos de livros publicados' OR  " +
                "      DPB.tipo = 'Livros publicados/organizados ou edições') " +
                " AND " + Competencia_Id  + " AND P.chave_curriculo IN ("+ listaNome + ") AND P.chave_curriculo <> " + usuarioId + 
                " GROUP BY P.Idlattes, P.nome ";

	    // Consulta code 7 marks bibliographic rows.
	    return sql;					 
	}
	

	/**
	 * Counts completed supervisions whose nature is an undergraduate final project, a master's
	 * dissertation or a doctoral thesis.
	 */
	public String SQL_CONSULTA_RELEVANCIA_POR_COMPETENCIA_DE_ORIENTACOES(String Competencia_Id, String listaNome, String usuarioId) {
		
        // listaNome and usuarioId are compared here with chave_curriculo, so the same values given
        // to the usuario-based branches must also be valid curriculum keys.
        String sql = " SELECT 0 AS usuario_id, " +
		        "        P.Idlattes AS clattes_id, " +
		        "        P.nome AS PESQUISADOR_NOME, " +
		        "        SUM(1) AS RELEVANCIA, " +
		        "        0 AS DECLARADA, " +
		        "        0 AS PROJETO, " +
		        "        0 AS COMUNIDADE, " +
		        "        0 AS PRODUCAO_BIBLIOGRAFICA, " +
		        "        0 AS PRODUCAO_TECNICA, " +
		        "        sum(1) AS ORIENTACOES, " +
		        "        0 AS OUTROS, " +
		        "        0 AS MINERACAO, " +
			 	"			 8 as consulta " +
		        " FROM    PONTE_COMPETENCIA PC, " +
		        "         D_ORIENTACAO_CONCLUIDA DOC, " +
		        "         PONTE_ORIENTACAO_CONCLUIDA POC, " +
		        "         F_PESSOA P " +
		        " WHERE  PC.chave_orientacao_concluida = POC.chave_orientacao_concluida " +     
		        " AND P.chave_curriculo = POC.chave_curriculo " +
		        " AND DOC.chave_orientacao_concluida = POC.chave_orientacao_concluida " +
		        " AND (DOC.natureza = 'Trabalho de conclusão de curso' OR  " +
		        "      DOC.natureza = 'Dissertação de Mestrado' OR  " +
		        "      DOC.natureza = 'Tese de doutorado')" +
		        " AND " + Competencia_Id  + " AND P.chave_curriculo IN ("+ listaNome + ") AND P.chave_curriculo <> " + usuarioId +
		        " GROUP BY P.Idlattes, P.nome ";

		// Consulta code 8 marks supervision rows.
		return sql;					 
		}	
	

	/**
	 * Counts academic degrees linked to a matching competence, keeping only master's level or any
	 * level whose text contains Doutorado.
	 */
	public String SQL_CONSULTA_RELEVANCIA_POR_COMPETENCIA_POR_FORMACAO(String Competencia_Id, String listaNome, String usuarioId) {

		// The LIKE '%Doutorado%' test also matches longer level names that contain the word, while
		// Mestrado must match exactly.
		String sql = " SELECT 0 AS usuario_id, " +		
		 "        P.Idlattes AS clattes_id, " +
		 "        P.nome AS PESQUISADOR_NOME, " +
		 "        SUM(1) AS RELEVANCIA, " +
		 "        0 AS DECLARADA, " +
		 "        0 AS PROJETO, " +
		 "        0 AS COMUNIDADE, " +
		 "        0 AS PRODUCAO_BIBLIOGRAFICA, " +
		 "        0 AS PRODUCAO_TECNICA, " +
		 "        0 AS ORIENTACOES, " +
		 "        sum(1) AS OUTROS, " +
		 "        0 AS MINERACAO, " +
		 "			 9 as consulta " +
		 " FROM    PONTE_COMPETENCIA PC, " +
		 "         PONTE_FORMACAO_ACADEMICA PFA, " +
		 "         F_PESSOA P, " +
		 "         D_FORMACAO_ACADEMICA DFA " +
		 " WHERE  PC.chave_formacao_academica = PFA.chave_formacao_academica " +
		 " AND P.chave_curriculo = PFA.chave_curriculo " +
		 " AND DFA.chave_formacao_academica = PFA.chave_formacao_academica " +
		 " AND (DFA.nivel = 'Mestrado' OR  DFA.nivel like '%Doutorado%' ) " + 
		 " AND "+ Competencia_Id  + " AND P.chave_curriculo IN ("+ listaNome + ") AND P.chave_curriculo <> " + usuarioId +
         " GROUP BY P.Idlattes, P.nome  ";

	// The count lands in OUTROS, which this query shares with the research-line, project and
	// committee queries.
	return sql;			 
	}	
	
	
	/**
	 * Counts research lines in the person's curriculum that link to a matching competence.
	 */
	public String SQL_CONSULTA_RELEVANCIA_POR_COMPETENCIA_PELA_LINHADEPESQUISA(String Competencia_Id, String listaNome, String usuarioId) {
		
		// Joins only the competence bridge, the research-line bridge and the person table; no
		// detail table restricts the kind of line.
		String sql = " SELECT 0 AS usuario_id, " +		
		 "        P.Idlattes AS clattes_id, " +
		 "        P.nome AS PESQUISADOR_NOME, " +
		 "        SUM(1) AS RELEVANCIA, " +
		 "        0 AS DECLARADA, " +
		 "        0 AS PROJETO, " +
		 "        0 AS COMUNIDADE, " +
		 "        0 AS PRODUCAO_BIBLIOGRAFICA, " +
		 "        0 AS PRODUCAO_TECNICA, " +
		 "        0 AS ORIENTACOES, " +
		 "        sum(1) AS OUTROS, " +
		 "        0 AS MINERACAO, " +
		 "			 10 as consulta " +
		 " FROM    PONTE_COMPETENCIA PC, " +
		 "         PONTE_LINHA_PESQUISA PLP, " +
		 "         F_PESSOA P " +
		 " WHERE  PC.chave_linha_pesquisa = PLP.chave_linha_pesquisa " +
		 " AND P.chave_curriculo = PLP.chave_curriculo " +
		 " AND " + Competencia_Id  + " AND P.chave_curriculo IN ("+ listaNome + ") AND P.chave_curriculo <> " + usuarioId +
		 " GROUP BY P.Idlattes, P.nome ";				

		// Consulta code 10 separates these rows from the other OUTROS branches. For example, two
		// matching degrees and two matching research lines would otherwise both give OUTROS 2 and
		// be merged by UNION.
		return sql;			 
	}	
	
	
	/**
	 * Counts curriculum projects linked to a matching competence. This is separate from the
	 * usuario-based project query, and its count goes into OUTROS rather than PROJETO.
	 */
	public String SQL_CONSULTA_RELEVANCIA_POR_COMPETENCIA_POR_PARTICIPACAO_PROJETO(String Competencia_Id, String listaNome, String usuarioId) {

		// The join goes through PONTE_PROJETOS on chave_projeto and chave_curriculo, with no
		// filter on the project's type.
		String sql = " SELECT 0 AS usuario_id, " +		
		 "        P.Idlattes AS clattes_id, " +
		 "        P.nome AS PESQUISADOR_NOME, " +
		 "        SUM(1) AS RELEVANCIA, " +
		 "        0 AS DECLARADA, " +
		 "        0 AS PROJETO, " +
		 "        0 AS COMUNIDADE, " +
		 "        0 AS PRODUCAO_BIBLIOGRAFICA, " +
		 "        0 AS PRODUCAO_TECNICA, " +
		 "        0 AS ORIENTACOES, " +
		 "        sum(1) AS OUTROS, " +
		 "        0 AS MINERACAO, " +
		 "			 11 as consulta " +
		 " FROM    PONTE_COMPETENCIA PC, " +
		 "         PONTE_PROJETOS PP, " +
		 "         F_PESSOA P " +
		 " WHERE  PC.chave_projeto = PP.chave_projeto " +
		 " AND P.chave_curriculo = PP.chave_curriculo " +
		 " AND " + Competencia_Id  + " AND P.chave_curriculo IN ("+ listaNome + ") AND P.chave_curriculo <> " + usuarioId +
		 " GROUP BY P.Idlattes, P.nome ";				

		// Consulta code 11 marks curriculum-project rows.
		return sql;			 
	}	
	
	
	
	/**
	 * Counts examining-committee participations linked to a matching competence, added into
	 * OUTROS.
	 */
	public String SQL_CONSULTA_RELEVANCIA_POR_COMPETENCIA_POR_PARTICIPACAO_BANCA(String Competencia_Id, String listaNome, String usuarioId) {

		// Same structure as the research-line and project bridges, joined through
		// PONTE_PARTICIPACAO_BANCA.
		String sql = " SELECT 0 AS usuario_id, " +		
				 "        P.Idlattes AS clattes_id, " +
				 "        P.nome AS PESQUISADOR_NOME, " +
				 "        SUM(1) AS RELEVANCIA, " +
				 "        0 AS DECLARADA, " +
		         "        0 AS PROJETO, " +
				 "        0 AS COMUNIDADE, " +
				 "        0 AS PRODUCAO_BIBLIOGRAFICA, " +
				 "        0 AS PRODUCAO_TECNICA, " +
				 "        0 AS ORIENTACOES, " +
				 "        sum(1) AS OUTROS, " +
				 "        0 AS MINERACAO, " +
				 "			 12 as consulta " +
				 " FROM    PONTE_COMPETENCIA PC, " +
				 "         PONTE_PARTICIPACAO_BANCA PPB, " +
				 "         F_PESSOA P " +
				 " WHERE  PC.chave_participacao_banca = PPB.chave_participacao_banca " +
				 " AND P.chave_curriculo = PPB.chave_curriculo " +
				 " AND " + Competencia_Id  + " AND P.chave_curriculo IN ("+ listaNome + ") AND P.chave_curriculo <> " + usuarioId +
				 " GROUP BY P.Idlattes, P.nome ";				

		// Consulta code 12 marks committee rows.
		return sql;			 
	}	
	
	
	/**
	 * Reads rows already stored for the consulting user instead of computing them. It applies no
	 * competence or name filter, so every stored row for that user joins the union.
	 */
	public String SQL_CONSULTA_RELEVANCIA_POR_COMPETENCIA_DA_BUSCA_E(String Usuario_Id) {

		// The column names already match the union's layout, so the stored rows are added into the
		// same outer sums.
		String sql = " SELECT usuario_id, " +		
				 "        clattes_id, " +
				 "        nome, " +
				 "        RELEVANCIA, " +
				 "        DECLARADA, " +
		         "        PROJETO, " +
				 "        COMUNIDADE, " +
				 "        PRODUCAO_BIBLIOGRAFICA, " +
				 "        PRODUCAO_TECNICA, " +
				 "        ORIENTACOES, " +
				 "        OUTROS, " +
				 "        MINERACAO, " +
				 "			 '15' as consulta " +
				 " from ponte_busca_competencia where usuario_consultante_id = " + Usuario_Id;


		// This is the only branch that takes just the user id.
		return sql;			 
	}	
	
	
	/**
	 * Combines every evidence source into one ranked list. Each branch returns per-person counts,
	 * UNION stacks them, and the outer query sums each category per Lattes id and name. Because
	 * grouping ignores usuario_id, rows from usuario tables and curriculum tables for the same
	 * person merge when both Lattes id and name agree. For example, 3 declared and 2 bibliographic
	 * matches give RELEVANCIA 5.
	 */
	public String SQL_CONSULTA_BUSCA_DE_COMPETENCIA_OU(String ListaCompetencia, String usuarioId, String listaNome) {
		
		// The outer select outputs a constant 0 USUARIO_ID and renames two sums to
		// PRODUCAOBIBLIOGRAFICA and PRODUCAOTECNICA without the underscore.
		String consulta = " SELECT 0 as USUARIO_ID, " +
				"        CLATTES_ID, " +
				" 		 NOME, " +
				" 		 SUM(RELEVANCIA) RELEVANCIA, " +
				" 		 SUM(DECLARADA) AS DECLARADA, " +
				" 		 SUM(PROJETO) AS PROJETO, " +
				" 		 SUM(COMUNIDADE) AS COMUNIDADE, " +
				" 		 SUM(PRODUCAO_BIBLIOGRAFICA) AS PRODUCAOBIBLIOGRAFICA, " +
				" 		 SUM(PRODUCAO_TECNICA) AS PRODUCAOTECNICA, " +
				" 		 SUM(ORIENTACOES) AS ORIENTACOES, " +
				" 		 SUM(OUTROS) AS OUTROS, " +
				" 		 SUM(MINERACAO) AS MINERACAO " +
				" FROM ( ";

		// The first five branches query usuario-based tables that use alias ac, so the competence
		// predicate is passed unchanged.
		consulta += SQL_CONSULTA_RELEVANCIA_POR_COMPETENCIA_DECLARADA(ListaCompetencia,listaNome, usuarioId); 
		consulta += " union ";
		consulta += SQL_CONSULTA_RELEVANCIA_POR_COMPETENCIA_DE_PROJETO(ListaCompetencia,listaNome, usuarioId);
		consulta += " union ";
		consulta += SQL_CONSULTA_RELEVANCIA_POR_COMPETENCIA_DE_ATIVIDADE_NO_PROJETO(ListaCompetencia,listaNome, usuarioId);
		consulta += " union ";
		consulta += SQL_CONSULTA_RELEVANCIA_POR_COMPETENCIA_DE_COMUNIDADE(ListaCompetencia,listaNome, usuarioId); 
		consulta += " union ";
		consulta += SQL_CONSULTA_RELEVANCIA_POR_COMPETENCIA_DE_PUBLICACAO(ListaCompetencia,listaNome, usuarioId);
		consulta += " union ";
		// The curriculum branches have no alias ac, so the predicate is rewritten to the bridge
		// column. For example, "ac.competencia_id IN (4,7)" becomes "PC.chave_competencia IN
		// (4,7)"; text written any other way is not rewritten.
		consulta += SQL_CONSULTA_RELEVANCIA_POR_COMPETENCIA_DE_PRODUCAOTECNICA(ListaCompetencia.replace("ac.competencia_id", "PC.chave_competencia"),listaNome, usuarioId);
		consulta += " union ";
		consulta += SQL_CONSULTA_RELEVANCIA_POR_COMPETENCIA_DE_PRODUCAOBIBLIOGRAFICA(ListaCompetencia.replace("ac.competencia_id", "PC.chave_competencia"),listaNome, usuarioId);
		consulta += " union ";
		consulta += SQL_CONSULTA_RELEVANCIA_POR_COMPETENCIA_DE_ORIENTACOES(ListaCompetencia.replace("ac.competencia_id", "PC.chave_competencia"),listaNome, usuarioId);
		consulta += " union ";
		consulta += SQL_CONSULTA_RELEVANCIA_POR_COMPETENCIA_POR_FORMACAO(ListaCompetencia.replace("ac.competencia_id", "PC.chave_competencia"),listaNome, usuarioId);
		consulta += " union ";
		consulta += SQL_CONSULTA_RELEVANCIA_POR_COMPETENCIA_PELA_LINHADEPESQUISA(ListaCompetencia.replace("ac.competencia_id", "PC.chave_competencia"),listaNome, usuarioId);
		consulta += " union ";
		consulta += SQL_CONSULTA_RELEVANCIA_POR_COMPETENCIA_POR_PARTICIPACAO_PROJETO(ListaCompetencia.replace("ac.competencia_id", "PC.chave_competencia"),listaNome, usuarioId);
		consulta += " union ";
		consulta += SQL_CONSULTA_RELEVANCIA_POR_COMPETENCIA_POR_PARTICIPACAO_BANCA(ListaCompetencia.replace("ac.competencia_id", "PC.chave_competencia"),listaNome, usuarioId);
		consulta += " union ";		
		// The stored-result branch is appended last. It takes only usuarioId, so its rows do not
		// depend on ListaCompetencia or listaNome.
		consulta += SQL_CONSULTA_RELEVANCIA_POR_COMPETENCIA_DA_BUSCA_E(usuarioId);

		// The derived table must be given an alias, here A. Ordering by the summed RELEVANCIA puts
		// the strongest matches first.
		consulta += " )A GROUP BY CLATTES_ID, NOME ORDER BY RELEVANCIA DESC";
		
		return consulta;
	} 
	 

	/**
	 * Lists the competences the user marked with interest level 3, giving each one's name, id and
	 * level.
	 */
	public String SQL_CONSULTA_INTERESSE(String usuario_id) {
		
	 String str;
	 
	 // The join matches the interest's areacompetencia_id with COMPETENCIA.competencia_id, so both
	 // columns must hold values from the same id space.
	 str = "SELECT c.nome, c.competencia_id, nivel FROM INTERESSE_AREA_COMPETENCIA i, COMPETENCIA c" +
	       " where i.areacompetencia_id = c.competencia_id AND nivel = 3 AND i.usuario_id = " + usuario_id + " order by nivel desc" ;
	 
	 return (str);
	}
	
	/**
	 * Ranks other users by how many of the given competences they share at interest level 3. For
	 * example, with listaInteresse "4,7,9", a user interested in 4 and 9 gets relevancia 2.
	 */
	public String SQL_CONSULTA_INTERESSE_CRUZADO(String listaInteresse, String usuario_id, String listaNome) {
		
		 String str;
		 
		 // The inner query yields one row per matching interest, and the outer COUNT groups those
		 // rows per user. Users with no match do not appear, rather than showing a count of 0.
		 str = "SELECT usuario_id, COUNT(*) AS relevancia FROM " +
		       "(SELECT i.usuario_id, c.nome AS nome_comp, c.competencia_id FROM INTERESSE_AREA_COMPETENCIA i, COMPETENCIA c " +
		       "where i.areacompetencia_id = c.competencia_id AND nivel = 3 AND i.usuario_id IN ("+ listaNome + ") " +
		       "AND c.competencia_id IN ("+ listaInteresse + ") " +
		       "AND i.usuario_id <> " + usuario_id + ") A " +		       
		       "GROUP BY usuario_id " +
		       "ORDER BY relevancia DESC";
		 
		 // listaInteresse and listaNome are both placed inside IN (...) and must be non-empty
		 // comma-separated lists.
		 return (str);
	}
	
	/**
	 * Looks up the user's MBTI type id and its sigla. The result has no rows if the user has no
	 * profile.
	 */
	public String SQL_CONSULTA_MBTI(String usuario_id) {
		
	 String str;
	 
	 // The inner join on Mbtitipo_id returns nothing when the profile's type is null or missing
	 // from MBTI_TIPO.
	 str = "SELECT m.mbtitipo_id as mbti_Id, sigla FROM USUARIO_PERFIL u, MBTI_TIPO m WHERE u.Mbtitipo_id = m.Mbtitipo_id AND u.Usuario_id = " + usuario_id;
	 
	 return (str);
	}
	
	// Retorna todos os alunos com o mesmo MBTI
	public String SQL_CONSULTA_MBTI_SUGESTAO_IGUAL(String mbti, String usuario_id, String listaNome) {
		
	  String str;
	 
	  // The sigla is wrapped in single quotes here, so the caller passes the bare code.
	  str = "SELECT u.usuario_id FROM USUARIO_PERFIL u, MBTI_TIPO m WHERE u.mbtitipo_id = m.mbtitipo_id " +
	        "AND m.sigla = '" + mbti + "' " + 
			"AND u.usuario_id IN ("+ listaNome + ") " +	
			"AND u.usuario_id <> " + usuario_id;

	  return (str);
	}
	
	// Retorna todos os alunos com os MBTI compativeis
	public String SQL_CONSULTA_MBTI_SUGESTAO_COMPATIVEL(String listaMBTI, String mbtiOriginal, String usuario_id, String listaNome) {
		
	  String str;
	 
	  // listaMBTI goes straight into IN (...), so each code in it must already be quoted. The
	  // original type is excluded even if it appears in the list, so these results never overlap
	  // with the same-type query.
	  str = "SELECT u.usuario_id FROM USUARIO_PERFIL u, MBTI_TIPO m WHERE u.mbtitipo_id = m.mbtitipo_id AND m.sigla IN (" + listaMBTI +") " +
	        "AND m.sigla <> '" + mbtiOriginal + "' " + 
			"AND u.usuario_id IN ("+ listaNome + ") " +	
			"AND u.usuario_id <> " + usuario_id;

	  return (str);
	}

}
