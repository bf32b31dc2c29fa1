/*
 * Checks the demo classes: the bridge finder AchaPonte, both through its main and through
 * reflection on its private nested graph class, and the SQL text built by Consulta and
 * BuscaCompetencia. That SQL is checked first by substring, then by running Consulta's vertex
 * queries against an in-memory H2 database. imprimeDurante captures what an action prints, which
 * is how both bridge tests read their results, and graus turns a query result into a degree per
 * user. The H2 test creates every table the queries read and fills only a few.
 */
package prefuse.demos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class DemosTest {

	/**
	 * System.out is swapped for a buffer while the action runs and restored in finally, so a
	 * failing action does not leave later tests printing into it.
	 */
	private static List<String> imprimeDurante(Runnable acao) {
		PrintStream saida = System.out;
		ByteArrayOutputStream impresso = new ByteArrayOutputStream();
		System.setOut(new PrintStream(impresso));
		try {
			acao.run();
		} finally {
			System.setOut(saida);
		}
		// Both the PrintStream and toString use the platform charset, so the text comes back as
		// written. The \R pattern matches any line break, so the result is the same with \n or
		// \r\n, and split drops the empty piece after the last newline.
		return Arrays.asList(impresso.toString().split("\\R"));
	}

	@Test
	public void todasAsArestasDaArvoreDeExemploSaoPontes() {
		List<String> linhas = imprimeDurante(() -> AchaPonte.main(new String[0]));
		// Every edge of the example tree is expected as a bridge, since removing any tree edge
		// disconnects it; each edge is listed after the edges below it, with 0 1 last.
		assertEquals(Arrays.asList("TESTE", "Pontes", "1 2", "1 3", "1 4", "5 6", "5 7", "5 8", "1 5", "0 1"), linhas);
	}

	@Test
	public void arestasDeUmCicloNaoSaoPontes() throws Exception {
		// Grafo is private and nested, so it is reached by its binary name with $, and each
		// constructor and method is opened with setAccessible before use.
		Class<?> classe = Class.forName("prefuse.demos.AchaPonte$Grafo");
		Constructor<?> construtor = classe.getDeclaredConstructor(int.class);
		construtor.setAccessible(true);
		Object grafo = construtor.newInstance(5);
		Method aresta = classe.getDeclaredMethod("addBothEdges", int.class, int.class);
		aresta.setAccessible(true);
		// o triangulo 1-2-3 pendurado abaixo da raiz 0, e a cauda 3-4
		int[][] arestas = { { 0, 1 }, { 1, 2 }, { 2, 3 }, { 3, 1 }, { 3, 4 } };
		// Edges 1-2, 2-3 and 3-1 form a cycle, so none of them is a bridge; only the tail 3-4 and
		// the edge 0-1 from the root are bridges, listed deepest first.
		for (int[] a : arestas) {
			aresta.invoke(grafo, a[0], a[1]);
		}
		Method dfs = classe.getDeclaredMethod("DFS");
		dfs.setAccessible(true);
		// Reflective calls throw checked exceptions that a Runnable cannot, so they are wrapped in
		// an unchecked one, which fails the test.
		assertEquals(Arrays.asList("3 4", "0 1"), imprimeDurante(() -> {
			try {
				dfs.invoke(grafo);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}));
	}

	@Test
	public void consultasMontamOSqlDoTipoPedido() {
		Consulta consulta = new Consulta();
		// The argument selects a relationship type: vertex type 3 self-joins autor_publicacao, and
		// numbers with no type, such as 99 or 0, give null.
		assertTrue(consulta.getConsultaVert(3).contains("from autor_publicacao c1, autor_publicacao c2"));
		assertTrue(consulta.getConsultaAresta(2).startsWith("select c2.projeto_id, u1.usuario_id user1"));
		assertNull(consulta.getConsultaVert(99));
		assertNull(consulta.getConsultaAresta(0));

		BuscaCompetencia busca = new BuscaCompetencia();
		// The arguments are pasted into the text as given: the user id bare, the id list inside IN
		// ( ), and the MBTI code inside quotes.
		assertTrue(busca.SQL_CONSULTA_INTERESSE("7").contains("AND i.usuario_id = 7 order by nivel desc"));
		assertTrue(busca.SQL_CONSULTA_MBTI_SUGESTAO_IGUAL("INTJ", "7", "1, 2").contains("AND m.sigla = 'INTJ' AND u.usuario_id IN (1, 2) AND u.usuario_id <> 7"));
		String ou = busca.SQL_CONSULTA_BUSCA_DE_COMPETENCIA_OU("ac.competencia_id = 5", "7", "1, 2");
		// The condition passed in on ac.competencia_id comes out rewritten on
		// PC.chave_competencia.
		assertTrue(ou.contains("PC.chave_competencia = 5"));
		assertTrue(ou.contains("from ponte_busca_competencia where usuario_consultante_id = 7"));
		assertTrue(ou.endsWith(" )A GROUP BY CLATTES_ID, NOME ORDER BY RELEVANCIA DESC"));
	}

	// o grau (num_arestas, quando a consulta o traz) de cada usuario_id
	private static Map<Integer, Integer> graus(Statement st, String consulta) throws Exception {
		// num_arestas is read only when the result has more than three columns, and 0 is used
		// otherwise, so queries returning only ids (type 17) fit too. The TreeMap keeps the keys
		// sorted for the keySet check, and a repeated usuario_id keeps its last row.
		ResultSet rs = st.executeQuery(consulta);
		Map<Integer, Integer> graus = new TreeMap<Integer, Integer>();
		while (rs.next()) {
			graus.put(rs.getInt("usuario_id"), rs.getMetaData().getColumnCount() > 3 ? rs.getInt("num_arestas") : 0);
		}
		return graus;
	}

	@Test
	public void grausDosVerticesSomamCadaAresta() throws Exception {
		// The named in-memory database lives while a connection to it is open. All tables are
		// created because a query naming a missing table fails, even when it would find no rows.
		Statement st = DriverManager.getConnection("jdbc:h2:mem:consulta").createStatement();
		for (String tabela : new String[] { "usuario (usuario_id int, nome varchar(20))", "email (email_id int, remetente_id int)",
				"email_destinatario (email_id int, destinatario_id int)", "comunidade_participante (comunidade_id int, usuario_id int, flag_participante int)",
				"projeto_participante (projeto_id int, usuario_id int)", "autor_publicacao (publicacao_id int, usuario_id int)",
				"reuniaoeletronica_participante (reuniao_id int, usuario_id int)", "topico (topico_id int, criador int)",
				"resposta_topico (topico_id int, usuario_id int)", "enquete (enquete_id int, criador int)", "resposta_enquete (enquete_id int, usuario_id int)",
				"agenda_compromisso (dono_id int, requisitante_id int)", "instelemento_usuario (instelemento_id int, usuario_id int)",
				"tarefa (criador_id int, executor_id int)", "f_pessoa (chave_curriculo int, nome varchar(20), sexo char(1))",
				"ponte_comissao_julgadora (chave_comissao int, chave_curriculo int)" }) {
			st.execute("create table " + tabela);
		}
		// Ana (1) and Bia (2) each sent the other one email and share project 1 and publication 1;
		// Caio (10) and Davi (20) sit on committee 1.
		st.execute("insert into usuario values (1, 'Ana'), (2, 'Bia')");
		st.execute("insert into email values (1, 1), (2, 2)");
		st.execute("insert into email_destinatario values (1, 2), (2, 1)");
		st.execute("insert into projeto_participante values (1, 1), (1, 2)");
		st.execute("insert into autor_publicacao values (1, 1), (1, 2)");
		st.execute("insert into f_pessoa values (10, 'Caio', 'M'), (20, 'Davi', 'M')");
		st.execute("insert into ponte_comissao_julgadora values (1, 10), (1, 20)");

		// Ana mandou um email a Bia e recebeu outro; e tem com ela um projeto e uma publicacao
		Consulta consulta = new Consulta();
		// Type 5 counts Ana's two emails, one sent and one received; type 11 is expected to add
		// the shared project and publication, giving 4.
		assertEquals(Integer.valueOf(2), graus(st, consulta.getConsultaVert(5)).get(1));
		assertEquals(Integer.valueOf(4), graus(st, consulta.getConsultaVert(11)).get(1));
		// os dois membros da comissao
		assertEquals(Arrays.asList(10, 20), new ArrayList<Integer>(graus(st, consulta.getConsultaVert(17)).keySet()));
	}
}
