/*
 * Builds SQL text for a graph of people. getConsultaVert returns a query with one row per person:
 * name, sexo, an id under usuario_id and, for most ids, an edge count in num_arestas.
 * getConsultaAresta returns, for the same numeric id, a query that lists connected pairs as user1
 * and user2. Ids 1 to 10 each pick one activity in the usuario schema, 11 merges those ten, and 12
 * to 17 read f_pessoa through bridge tables keyed by chave_curriculo. The methods only return
 * strings and never run them, so calling both with the same id gives the nodes and edges of one
 * source.
 */
package prefuse.demos;

public class Consulta 
{
	/**
	 * Picks the query through the switch. valor starts null and there is no default branch, so any
	 * id outside 1 to 17 returns null, and callers must check for that before running the text.
	 */
	public String getConsultaVert (int id)
	{
		String valor = null;

		switch (id)
		{
		// Self-joins comunidade_participante on comunidade_id so each member row pairs with every
		// other member of the same community, using only rows with flag_participante 3 on both
		// sides; count(*) per user is the number of such pairs. Example: A, B and C in one
		// community give A two rows (A-B, A-C), and if A and B also share a second community, A's
		// count becomes 3. 'Masculino' is a literal, so every row gets the same sexo.
		case 1: valor = "select u1.nome, 'Masculino' as sexo, u1.usuario_id, count(*) num_arestas " +
				"from comunidade_participante c1, comunidade_participante c2, usuario u1, usuario u2 " + 
				"where c1.comunidade_id = c2.comunidade_id " +
				"and u1.usuario_id = c1.usuario_id " +
				"and u2.usuario_id = c2.usuario_id " +
				"and u1.usuario_id <> u2.usuario_id " +
				"and c1.flag_participante = 3 " +
				"and c2.flag_participante = 3 " +
				"group by u1.nome, u1.usuario_id";
		break;

		// Same pair counting as case 1 over projeto_participante, with no flag filter; a user in
		// one project with four other members gets num_arestas 4.
		case 2: valor = "select u1.nome, 'Masculino' as sexo, u1.usuario_id, count(*) num_arestas " +
				"from projeto_participante c1, projeto_participante c2, usuario u1, usuario u2 " + 
				"where c1.projeto_id = c2.projeto_id " +
				"and u1.usuario_id = c1.usuario_id " +
				"and u2.usuario_id = c2.usuario_id " +
				"and u1.usuario_id <> u2.usuario_id " +
				"group by u1.nome, u1.usuario_id";
		break;

		// Counts co-authors per publication in the same way; a paper with three authors adds 2 to
		// each author's count.
		case 3: valor = "select u1.nome, 'Masculino' as sexo, u1.usuario_id, count(*) num_arestas " +
				"from autor_publicacao c1, autor_publicacao c2, usuario u1, usuario u2 " + 
				"where c1.publicacao_id = c2.publicacao_id " +
				"and u1.usuario_id = c1.usuario_id " +
				"and u2.usuario_id = c2.usuario_id " +
				"and u1.usuario_id <> u2.usuario_id " +
				"group by u1.nome, u1.usuario_id";
		break;

		// Counts fellow participants per reuniao_id; a user who shares two meetings with the same
		// person counts that person twice.
		case 4: valor = "select u1.nome, 'Masculino' as sexo, u1.usuario_id, count(*) num_arestas " +
				"from reuniaoeletronica_participante c1, reuniaoeletronica_participante c2, usuario u1, usuario u2 " + 
				"where c1.reuniao_id = c2.reuniao_id " +
				"and u1.usuario_id = c1.usuario_id " +
				"and u2.usuario_id = c2.usuario_id " +
				"and u1.usuario_id <> u2.usuario_id " +
				"group by u1.nome, u1.usuario_id";
		break;

		// The inner UNION ALL yields two counts per user: recipient rows of emails the user sent,
		// and rows where the user is a recipient. The outer group by adds them, so sending one
		// email to three recipients and receiving two emails gives 3 + 2 = 5. UNION ALL is needed
		// here, because a plain UNION would merge the two halves when both counts are equal,
		// leaving 2 instead of 4 for a user with 2 and 2.
		case 5: valor = "select a.nome, 'Masculino' as sexo, a.usuario_id, sum(num_arestas) num_arestas " + 
						"from( " + 
						"select u1.nome, u1.usuario_id, count(*) num_arestas from EMAIL em, EMAIL_DESTINATARIO ed , USUARIO u1 " + 
						"where em.email_id = ed.email_id " +  
						"and u1.usuario_id = em.remetente_id group by u1.nome, u1.usuario_id "+ 
						"UNION ALL " + 
						"select u1.nome, u1.usuario_id, count(*) num_arestas from EMAIL em, EMAIL_DESTINATARIO ed , USUARIO u1 " + 
						"where em.email_id = ed.email_id " +  
						"and u1.usuario_id = ed.destinatario_id group by u1.nome, u1.usuario_id"+ 
						")A group by a.nome, a.usuario_id";
		break;

		// Joins each reply to its topic and matches the user as either creator or replier, so each
		// reply row counts once for the topic creator and once for the replier. Example: A's topic
		// with one reply each from B and C gives A 2, B 1 and C 1. A reply by A on A's own topic
		// matches only once because of the OR.
		case 6: valor = "select u1.nome, 'Masculino' as sexo, u1.usuario_id, count(*) num_arestas " +
				"from TOPICO t, RESPOSTA_TOPICO rt, USUARIO u1 " +
				"where t.topico_id = rt.topico_id " +
				"and (u1.usuario_id = t.criador or u1.usuario_id = rt.usuario_id) group by u1.nome, u1.usuario_id";
		break;

		// Works like case 6 for polls, but answers by the poll creator are dropped first, so a
		// creator whose poll got four answers from others counts 4 and each answerer counts 1.
		case 7: valor = "select u1.nome, 'Masculino' as sexo, u1.usuario_id, count(*) num_arestas " +
				"from ENQUETE e, RESPOSTA_ENQUETE re, USUARIO u1 " + 
				"where e.enquete_id = re.enquete_id " +
				"and e.criador <> re.usuario_id " +
				"and (e.criador = u1.usuario_id or re.usuario_id = u1.usuario_id) group by u1.nome, u1.usuario_id";
		break;

		// Each appointment counts once for its dono_id user and once for its requisitante_id user;
		// when both are the same user, the OR matches the row only once.
		case 8: valor = "select u1.nome, 'Masculino' as sexo, u1.usuario_id, count(*) num_arestas " +
				"from AGENDA_COMPROMISSO ac, USUARIO u1 " +
				"where ac.dono_id = u1.usuario_id OR ac.requisitante_id = u1.usuario_id group by u1.nome, u1.usuario_id";
		break;

		// The condition i1.usuario_id < i2.usuario_id keeps each unordered pair of users on an
		// element once, and the OR then credits that pair to both users. Example: three users on
		// one element form 3 pairs, and each user gets 2.
		case 9: valor = "Select u1.nome, 'Masculino' as sexo, u1.usuario_id, count(*) num_arestas " + 
				"from InstElemento_Usuario i1, InstElemento_Usuario i2, USUARIO u1 " + 
				"where i1.instelemento_id = i2.instelemento_id " +
				"and i1.usuario_id <> i2.usuario_id " +
				"and i1.usuario_id < i2.usuario_id " + 
				"and (u1.usuario_id = i1.usuario_id OR u1.usuario_id = i2.usuario_id) group by u1.nome, u1.usuario_id";
		break;

		// Each task row counts once for its creator and once for its executor.
		case 10: valor = "select u1.nome, 'Masculino' as sexo, u1.usuario_id, count(*) num_arestas " +
				"from TAREFA t, USUARIO u1 " +
				"where u1.usuario_id = t.criador_id OR u1.usuario_id = t.executor_id group by u1.nome, u1.usuario_id";
		break;

		// Repeats the ten queries above inside one UNION ALL and sums per user, so num_arestas is
		// the total over all activities. UNION ALL keeps identical rows from different sources: a
		// user with count 2 in both communities and projects adds up to 4 rather than collapsing
		// to 2. The email block nests its own sum as in case 5. Any change to a single case above
		// must be copied here to keep the totals consistent.
		case 11: valor = 
		"select a.nome, 'Masculino' as sexo, a.usuario_id, sum(num_arestas) num_arestas "+
		"from( " +
		// 1 - PARTICIPANTE DE COMUNIDADE
		"select u1.nome, 'Masculino' as sexo, u1.usuario_id, count(*) num_arestas " +
		"from comunidade_participante c1, comunidade_participante c2, usuario u1, usuario u2 " + 
		"where c1.comunidade_id = c2.comunidade_id " +
		"and u1.usuario_id = c1.usuario_id " +
		"and u2.usuario_id = c2.usuario_id " +
		"and u1.usuario_id <> u2.usuario_id " +
		"and c1.flag_participante = 3 " +
		"and c2.flag_participante = 3 " +
		"group by u1.nome, u1.usuario_id "+ 
		"UNION ALL " +
		// 2 - PARTICIPANTE DE PROJETOS DE GRUPOS DE PESQUISA
		"select u1.nome, 'Masculino' as sexo, u1.usuario_id, count(*) num_arestas " +
		"from projeto_participante c1, projeto_participante c2, usuario u1, usuario u2 " + 
		"where c1.projeto_id = c2.projeto_id " +
		"and u1.usuario_id = c1.usuario_id " +
		"and u2.usuario_id = c2.usuario_id " +
		"and u1.usuario_id <> u2.usuario_id " +
		"group by u1.nome, u1.usuario_id "+
		"UNION ALL " +
		// 3 - AUTORES DE PUBLICAÇÕES
		"select u1.nome, 'Masculino' as sexo, u1.usuario_id, count(*) num_arestas " + 
		"from autor_publicacao c1, autor_publicacao c2, usuario u1, usuario u2 " + 
		"where c1.publicacao_id = c2.publicacao_id " +
		"and u1.usuario_id = c1.usuario_id " +
		"and u2.usuario_id = c2.usuario_id " +
		"and u1.usuario_id <> u2.usuario_id " +
		"group by u1.nome, u1.usuario_id " +
		"UNION ALL " +
		// 4 - PARTICIPANTES DE REUNIÕES ELETRÔNICAS
		"select u1.nome, 'Masculino' as sexo, u1.usuario_id, count(*) num_arestas " + 
		"from reuniaoeletronica_participante c1, reuniaoeletronica_participante c2, usuario u1, usuario u2 " + 
		"where c1.reuniao_id = c2.reuniao_id " +
		"and u1.usuario_id = c1.usuario_id " +
		"and u2.usuario_id = c2.usuario_id " +
		"and u1.usuario_id <> u2.usuario_id " +
		"group by u1.nome, u1.usuario_id " +
		"UNION ALL " +
		// 5 - TROCA DE EMAIL
		"select a.nome, 'Masculino' as sexo, a.usuario_id, sum(num_arestas) num_arestas " +
		"from( " + 
			"select u1.nome, 'Masculino' as sexo, u1.usuario_id, count(*) num_arestas from EMAIL em, EMAIL_DESTINATARIO ed , USUARIO u1 " + 
			"where em.email_id = ed.email_id " + 
			"and u1.usuario_id = em.remetente_id group by u1.nome, u1.usuario_id "+ 
			"UNION ALL " + 
			"select u1.nome, 'Masculino' as sexo, u1.usuario_id, count(*) num_arestas from EMAIL em, EMAIL_DESTINATARIO ed , USUARIO u1 " + 
			"where em.email_id = ed.email_id " +  
			"and u1.usuario_id = ed.destinatario_id group by u1.nome, u1.usuario_id"+ 
		")A group by a.nome, a.usuario_id " +
		"UNION ALL " +
		// 6 - TÓPICOS DE DISCUSSÃO
		"select u1.nome, 'Masculino' as sexo, u1.usuario_id, count(*) num_arestas " +
		"from TOPICO t, RESPOSTA_TOPICO rt, USUARIO u1 " +
		"where t.topico_id = rt.topico_id " +
		"and (u1.usuario_id = t.criador or u1.usuario_id = rt.usuario_id) group by u1.nome, u1.usuario_id " +
		"UNION ALL " +
		// 7 - ENQUETE
		"select u1.nome, 'Masculino' as sexo, u1.usuario_id, count(*) num_arestas " +
		"from ENQUETE e, RESPOSTA_ENQUETE re, USUARIO u1 " + 
		"where e.enquete_id = re.enquete_id " +
		"and e.criador <> re.usuario_id " +
		"and (e.criador = u1.usuario_id or re.usuario_id = u1.usuario_id) group by u1.nome, u1.usuario_id " +
		"UNION ALL " +
		// 8 - AGENDA DE COMPROMISSOS
		"select u1.nome, 'Masculino' as sexo, u1.usuario_id, count(*) num_arestas " +
		"from AGENDA_COMPROMISSO ac, USUARIO u1 " +
		"where ac.dono_id = u1.usuario_id OR ac.requisitante_id = u1.usuario_id group by u1.nome, u1.usuario_id " +
		"UNION ALL " +
		// 9 - AULA VIRTUAL
		"Select u1.nome, 'Masculino' as sexo, u1.usuario_id, count(*) num_arestas " + 
		"from InstElemento_Usuario i1, InstElemento_Usuario i2, USUARIO u1 " + 
		"where i1.instelemento_id = i2.instelemento_id " +
		"and i1.usuario_id <> i2.usuario_id " +
		"and i1.usuario_id < i2.usuario_id " + 
		"and (u1.usuario_id = i1.usuario_id OR u1.usuario_id = i2.usuario_id) group by u1.nome, u1.usuario_id " +
		"UNION ALL " +
		// 10 - QUADRO DE TAREFAS
		"select u1.nome, 'Masculino' as sexo, u1.usuario_id, count(*) num_arestas " +
		"from TAREFA t, USUARIO u1 " +
		"where u1.usuario_id = t.criador_id OR u1.usuario_id = t.executor_id group by u1.nome, u1.usuario_id" + 
		")A group by a.nome, a.usuario_id";
		break;
		
		// Reads people from f_pessoa through ponte_producao_bibliografica and pairs co-authors of
		// the same production by chave_curriculo. The key is aliased usuario_id and sexo comes
		// from the table, so the columns line up with cases 1 to 11. Counting follows case 1: a
		// production with four authors adds 3 to each of them.
		case 12: valor = "select distinct u1.nome, u1.sexo, u1.chave_curriculo usuario_id, count(*) num_arestas " + 
						 "from ponte_producao_bibliografica p1, ponte_producao_bibliografica p2, f_pessoa u1, f_pessoa u2 " + 
						 "where p1.chave_producao_bibliografica = p2.chave_producao_bibliografica " + 
						 "and u1.chave_curriculo = p1.chave_curriculo " + 
						 "and u2.chave_curriculo = p2.chave_curriculo " + 
						 "and p1.chave_curriculo <> p2.chave_curriculo " + 
						 "group by u1.nome, u1.sexo, u1.chave_curriculo";	
		break;
		
		case 13: valor = "select u1.chave_curriculo, u2.chave_orientacao_concluida " + 
						 "from f_pessoa u1, d_orientacao_concluida u2, ponte_orientacao_concluida p1 " + 
						 "where u1.chave_curriculo = p1.chave_curriculo " + 
						 "and p1.chave_orientacao_concluida = u2.chave_orientacao_concluida";
						 return null;
		
		// Same shape as case 12 over ponte_projetos, pairing people who share a chave_projeto.
		case 14: valor = "select distinct u1.nome, u1.sexo, u1.chave_curriculo usuario_id, count(*) num_arestas " +
						 "from ponte_projetos p1, ponte_projetos p2, f_pessoa u1, f_pessoa u2 " + 
						 "where p1.chave_projeto = p2.chave_projeto " + 
						 "and u1.chave_curriculo = p1.chave_curriculo " + 
						 "and u2.chave_curriculo = p2.chave_curriculo " + 
						 "and p1.chave_curriculo <> p2.chave_curriculo " + 
						 "group by u1.nome, u1.sexo, u1.chave_curriculo";
		break;
						 
		// Same shape as case 12 over ponte_producao_tecnica, pairing people who share a
		// chave_producao_tecnica.
		case 15: valor = "select distinct u1.nome, u1.sexo, u1.chave_curriculo usuario_id, count(*) num_arestas "+
						 "from ponte_producao_tecnica p1, ponte_producao_tecnica p2, f_pessoa u1, f_pessoa u2 " + 
						 "where p1.chave_producao_tecnica = p2.chave_producao_tecnica " + 
						 "and u1.chave_curriculo = p1.chave_curriculo " + 
						 "and u2.chave_curriculo = p2.chave_curriculo " + 
						 "and p1.chave_curriculo <> p2.chave_curriculo " + 
						 "group by u1.nome, u1.sexo, u1.chave_curriculo";
		break;
		
		// Pairs people who share a chave_participacao_banca but selects only name, sexo and
		// usuario_id; the group by leaves one row per person who shares at least one banca with
		// someone else.
		case 16: valor = "select distinct u1.nome, u1.sexo, u1.chave_curriculo usuario_id "
						 +"from ponte_participacao_banca p1, ponte_participacao_banca p2, f_pessoa u1, f_pessoa u2 " +
						 "where p1.chave_participacao_banca = p2.chave_participacao_banca " +
						 "and u1.chave_curriculo = p1.chave_curriculo "+
						 "and u2.chave_curriculo = p2.chave_curriculo "+ 
						 "and p1.chave_curriculo <> p2.chave_curriculo "+ 
						 "group by u1.nome, u1.sexo, u1.chave_curriculo";
		break;
		
		// Same as case 16 over ponte_comissao_julgadora, pairing people by chave_comissao.
		case 17: valor = "select distinct u1.nome, u1.sexo, u1.chave_curriculo usuario_id "
			 +"from ponte_comissao_julgadora p1, ponte_comissao_julgadora p2, f_pessoa u1, f_pessoa u2 " + 
			 "where p1.chave_comissao = p2.chave_comissao " + 
			 "and u1.chave_curriculo = p1.chave_curriculo "+
			 "and u2.chave_curriculo = p2.chave_curriculo "+
			 "and p1.chave_curriculo <> p2.chave_curriculo "+
			 "group by u1.nome, u1.sexo, u1.chave_curriculo";
		break;
		
		}
		return valor;
	}

	/**
	 * Returns the edge query for the same ids as getConsultaVert, and ids with no case give null.
	 * Symmetric relations filter u2 > u1 so each unordered pair appears once per shared group.
	 * Directed sources such as email, polls, agenda and tasks keep each row's own orientation.
	 */
	public String getConsultaAresta (int id)
	{
		String valor = null;

		switch (id)
		{
		// Also returns the comunidade_id, so two users who share two communities produce two rows.
		// Example: members 1, 2 and 3 in one community give (1,2), (1,3) and (2,3); the >
		// condition drops (2,1) and the self-pairs.
		case 1: valor = "select c2.comunidade_id, u1.usuario_id user1, u2.usuario_id user2 " +
				"from comunidade_participante c1, comunidade_participante c2, usuario u1, usuario u2 " + 
				"where c1.comunidade_id = c2.comunidade_id " +
				"and u1.usuario_id = c1.usuario_id " +
				"and u2.usuario_id = c2.usuario_id " +
				"and u1.usuario_id <> u2.usuario_id and u2.usuario_id > u1.usuario_id";
		break;

		// Same pairing as case 1, done per projeto_id.
		case 2: valor = "select c2.projeto_id, u1.usuario_id user1, u2.usuario_id user2 " +
				"from projeto_participante c1, projeto_participante c2, usuario u1, usuario u2 " + 
				"where c1.projeto_id = c2.projeto_id " +
				"and u1.usuario_id = c1.usuario_id " +
				"and u2.usuario_id = c2.usuario_id " +
				"and u1.usuario_id <> u2.usuario_id and u2.usuario_id > u1.usuario_id";
		break;

		// Same pairing as case 1, done per publicacao_id.
		case 3: valor = "select c2.publicacao_id, u1.usuario_id user1, u2.usuario_id user2 " +
				"from autor_publicacao c1, autor_publicacao c2, usuario u1, usuario u2 " + 
				"where c1.publicacao_id = c2.publicacao_id " +
				"and u1.usuario_id = c1.usuario_id " +
				"and u2.usuario_id = c2.usuario_id " +
				"and u1.usuario_id <> u2.usuario_id and u2.usuario_id > u1.usuario_id";
		break;

		// Same pairing as case 1, done per reuniao_id.
		case 4: valor = "select c2.reuniao_id, u1.usuario_id user1, u2.usuario_id user2 " +
				"from reuniaoeletronica_participante c1, reuniaoeletronica_participante c2, usuario u1, usuario u2 " + 
				"where c1.reuniao_id = c2.reuniao_id " +
				"and u1.usuario_id = c1.usuario_id " +
				"and u2.usuario_id = c2.usuario_id " +
				"and u1.usuario_id <> u2.usuario_id and u2.usuario_id > u1.usuario_id";
		break;

		// Gives one row per recipient row, oriented from sender to recipient, with no ordering
		// filter. So A writing to B and B writing to A give both (A,B) and (B,A), and repeated
		// emails repeat the row. Rows where the sender is also the recipient are dropped.
		case 5: valor = "select  remetente_id user1, destinatario_id user2 " +
				"from EMAIL em, EMAIL_DESTINATARIO ed " +
				"where em.email_id = ed.email_id " +  
				"and em.remetente_id <> ed.destinatario_id";
		break;

		// The first branch links a topic creator to every replier. The second links repliers of
		// the same topic to each other, once per pair with r2 > r1. The plain union drops
		// duplicate rows, so several replies by B to A's topic yield (A,B) only once.
		case 6: valor = "select criador user1, usuario_id user2 from TOPICO t, RESPOSTA_TOPICO rt " +
				"where t.topico_id = rt.topico_id union " +
				"select distinct  r1.usuario_id user1, r2.usuario_id user2 from resposta_topico r1, resposta_topico r2 " +
				"where r1.topico_id = r2.topico_id and r1.usuario_id  <> r2.usuario_id and r2.usuario_id > r1.usuario_id";
		break;

		// Links a poll creator to each answerer other than the creator, with one row per answer.
		case 7: valor = "select e.criador user1, re.usuario_id user2 from ENQUETE e, RESPOSTA_ENQUETE re " + 
				"where e.enquete_id = re.enquete_id " +
				"and e.criador <> re.usuario_id";
		break;

		// Gives one row per appointment, from owner to requester, with no filtering.
		case 8: valor = "select ac.dono_id user1, ac.requisitante_id user2 from AGENDA_COMPROMISSO ac";
		break;

		// Pairs users who share an instelemento_id; the < condition keeps each unordered pair once
		// per element.
		case 9: valor = "Select i1.usuario_id user1, i2.usuario_id user2 " + 
				"from InstElemento_Usuario i1, InstElemento_Usuario i2 " + 
				"where i1.instelemento_id = i2.instelemento_id " +
				"and i1.usuario_id <> i2.usuario_id " +
				"and i1.usuario_id < i2.usuario_id";
		break;

		// Gives one row per task, from creator to executor.
		case 10: valor = "select Criador_id user1, Executor_id user2 from TAREFA";
		break;

		// Unions the ten edge sources. Cases 1 to 4 appear here without their group id column, so
		// every branch has the two columns that UNION requires. Because UNION removes duplicate
		// rows, a pair linked by several sources or groups appears once per orientation, and (A,B)
		// and (B,A) from different sources both remain.
		case 11: valor = "select u1.usuario_id user1, u2.usuario_id user2 " + 
							 "from comunidade_participante c1, comunidade_participante c2, usuario u1, usuario u2 " + 
							 "where c1.comunidade_id = c2.comunidade_id " + 
							 "and u1.usuario_id = c1.usuario_id " + 
							 "and u2.usuario_id = c2.usuario_id " +
							 "and u1.usuario_id <> u2.usuario_id and u2.usuario_id > u1.usuario_id " +
							 "UNION " + 
							 "select u1.usuario_id user1, u2.usuario_id user2 " + 
								 "from projeto_participante c1, projeto_participante c2, usuario u1, usuario u2 " +
								 "where c1.projeto_id = c2.projeto_id " +
								 "and u1.usuario_id = c1.usuario_id " +
								 "and u2.usuario_id = c2.usuario_id " +
								 "and u1.usuario_id <> u2.usuario_id and u2.usuario_id > u1.usuario_id " +
								 "UNION " +
							 "select u1.usuario_id user1, u2.usuario_id user2 " + 
										 "from autor_publicacao c1, autor_publicacao c2, usuario u1, usuario u2 " +
										 "where c1.publicacao_id = c2.publicacao_id " +
										 "and u1.usuario_id = c1.usuario_id " +
										 "and u2.usuario_id = c2.usuario_id " +
										 "and u1.usuario_id <> u2.usuario_id and u2.usuario_id > u1.usuario_id " +
										 "UNION " +
							 "select u1.usuario_id user1, u2.usuario_id user2 " + 
									 "from reuniaoeletronica_participante c1, reuniaoeletronica_participante c2, usuario u1, usuario u2 " +
									 "where c1.reuniao_id = c2.reuniao_id " +
									 "and u1.usuario_id = c1.usuario_id " +
									 "and u2.usuario_id = c2.usuario_id " +
									 "and u1.usuario_id <> u2.usuario_id and u2.usuario_id > u1.usuario_id " +
									 "UNION " +
							 "select remetente_id user1, destinatario_id user2 " + 
											 "from EMAIL em, EMAIL_DESTINATARIO ed " +
											 "where em.email_id = ed.email_id and em.remetente_id <> ed.destinatario_id " +
											 "UNION " +
							 "select criador user1, usuario_id user2 from TOPICO t, RESPOSTA_TOPICO rt " +
												 "where t.topico_id = rt.topico_id union " +
												 "select distinct  r1.usuario_id user1, r2.usuario_id user2 from resposta_topico r1, resposta_topico r2 " +
												 "where r1.topico_id = r2.topico_id and r1.usuario_id  <> r2.usuario_id and r2.usuario_id > r1.usuario_id " +
												 "UNION " +
							 "select e.criador user1, re.usuario_id user2 from ENQUETE e, RESPOSTA_ENQUETE re " + 
														 "where e.enquete_id = re.enquete_id " +
														 "and e.criador <> re.usuario_id " +
														 "UNION " +
							 "select ac.dono_id user1, ac.requisitante_id user2 from AGENDA_COMPROMISSO ac " +
															 "UNION " +
							 "Select i1.usuario_id user1, i2.usuario_id user2 " + 
																 "from InstElemento_Usuario i1, InstElemento_Usuario i2 " + 
																 "where i1.instelemento_id = i2.instelemento_id " +
																 "and i1.usuario_id <> i2.usuario_id "+
																 "and i1.usuario_id < i2.usuario_id " +
																 "UNION " +
							 "select Criador_id user1, Executor_id user2 from TAREFA";
		break;
		
		// Pairs f_pessoa keys that share a chave_producao_bibliografica, keeping only rows with u2
		// > u1. A shared production with three authors yields three rows, and two people who share
		// two productions get their row twice.
		case 12: valor = "select u1.chave_curriculo user1, u2.chave_curriculo user2 " +
						 "from ponte_producao_bibliografica p1, ponte_producao_bibliografica p2, f_pessoa u1, f_pessoa u2 " +
						 "where p1.chave_producao_bibliografica = p2.chave_producao_bibliografica " +
						 "and u1.chave_curriculo = p1.chave_curriculo " +
						 "and u2.chave_curriculo = p2.chave_curriculo " +
						 "and p1.chave_curriculo <> p2.chave_curriculo " +
						 "and u2.chave_curriculo > u1.chave_curriculo ";
		break;
		
		case 13: valor =  "select u1.chave_curriculo, u2.chave_orientacao_concluida " +
						  "from f_pessoa u1, d_orientacao_concluida u2, ponte_orientacao_concluida p1 " +
						  "where u1.chave_curriculo = p1.chave_curriculo " +
						  "and p1.chave_orientacao_concluida = u2.chave_orientacao_concluida" ;
						  return null;
		
		// Same pairing as case 12 through ponte_projetos on chave_projeto.
		case 14: valor = "select u1.chave_curriculo user1, u2.chave_curriculo user2 " +
						 "from ponte_projetos p1, ponte_projetos p2, f_pessoa u1, f_pessoa u2 " +
						 "where p1.chave_projeto = p2.chave_projeto " +
						 "and u1.chave_curriculo = p1.chave_curriculo " + 
						 "and u2.chave_curriculo = p2.chave_curriculo " + 
						 "and p1.chave_curriculo <> p2.chave_curriculo " + 
						 "and u2.chave_curriculo > u1.chave_curriculo";
		
		break;
		
		// Same pairing as case 12 through ponte_producao_tecnica on chave_producao_tecnica.
		case 15: valor = "select u1.chave_curriculo user1, u2.chave_curriculo user2 " +
				 "from ponte_producao_tecnica p1, ponte_producao_tecnica p2, f_pessoa u1, f_pessoa u2 " +
				 "where p1.chave_producao_tecnica = p2.chave_producao_tecnica " +
				 "and u1.chave_curriculo = p1.chave_curriculo " + 
				 "and u2.chave_curriculo = p2.chave_curriculo " + 
				 "and p1.chave_curriculo <> p2.chave_curriculo " + 
				 "and u2.chave_curriculo > u1.chave_curriculo";
		
		break;
		
		// Same pairing as case 12 through ponte_participacao_banca on chave_participacao_banca.
		case 16: valor = "select u1.chave_curriculo user1, u2.chave_curriculo user2 " +
		 			 "from ponte_participacao_banca p1, ponte_participacao_banca p2, f_pessoa u1, f_pessoa u2 " + 
					 "where p1.chave_participacao_banca = p2.chave_participacao_banca " + 
					 "and u1.chave_curriculo = p1.chave_curriculo " + 
					 "and u2.chave_curriculo = p2.chave_curriculo " + 
					 "and p1.chave_curriculo <> p2.chave_curriculo " +
					 "and u2.chave_curriculo > u1.chave_curriculo";
		
		break;
		
		// Same pairing as case 12 through ponte_comissao_julgadora on chave_comissao.
		case 17: valor = "select u1.chave_curriculo user1, u2.chave_curriculo user2 " +
						 "from ponte_comissao_julgadora p1, ponte_comissao_julgadora p2, f_pessoa u1, f_pessoa u2 " +  
						 "where p1.chave_comissao = p2.chave_comissao " +  
						 "and u1.chave_curriculo = p1.chave_curriculo " +  
						 "and u2.chave_curriculo = p2.chave_curriculo " +  
						 "and p1.chave_curriculo <> p2.chave_curriculo " +  
						 "and u2.chave_curriculo > u1.chave_curriculo";
		
		break;
		
		
		}
		
		return valor;
	}

}
