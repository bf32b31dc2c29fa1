/*
 * Checks the data-access layer against the sample database: lookups of universities and people,
 * Katz and relationship queries, and insertions that are read back. Most calls go through static
 * DAO methods or fresh DAO instances that get their own connections, and a session count taken
 * from the information schema checks that they release them. The insertion test instead hands a
 * caller-owned connection to the insert methods. It wraps that connection in a dynamic proxy to
 * capture the statements it creates, then closes it before the paths are read back. Expected
 * counts and keys come from the sample data.
 */
package prefuse.core.cd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.lang.reflect.Proxy;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.Test;

import prefuse.core.cd.impl.CaminhosKatz;
import prefuse.core.cd.impl.CaminhosKatzComPeso;
import prefuse.core.cd.impl.CaminhosKatzDAO;
import prefuse.core.cd.impl.CaminhosKatzDAOImpl;
import prefuse.core.cd.impl.Katz;
import prefuse.core.cd.impl.KatzDAOImpl;
import prefuse.core.cd.impl.RelacionamentoDAOImpl;
import prefuse.core.cd.impl.RelacionamentoProjetos;
import prefuse.core.cd.impl.Universidade;
import prefuse.core.cd.target.KatzDAO;
import prefuse.core.cd.target.PessoaDAO;
import prefuse.core.cd.target.UniversidadeDAO;
import prefuse.core.controleConexao.ConexaoSQL;
import prefuse.core.eo.TipoRelacionamento;
import prefuse.demos.ConnectionFactory;

public class DAOTest {

	@Test
	public void universidadesPorChaveSiglaEDaRede() throws Exception {
		// A sigla lookup fills in both the key and the full name. An unknown sigla still returns
		// an object, only with a null key, so callers must test the key and not the reference.
		assertEquals("UFMG", UniversidadeDAO.getUniversidadeByChave(3).getSigla());
		Universidade ufrgs = UniversidadeDAO.getUniversidadeBySigla("UFRGS");
		assertEquals(Integer.valueOf(5), ufrgs.getChaveUniversidade());
		assertEquals("Universidade Federal do Rio Grande do Sul", ufrgs.getNome());
		assertNull(UniversidadeDAO.getUniversidadeBySigla("UNICAMP").getChaveUniversidade());

		List<String> siglas = new ArrayList<String>();
		for (Object u : UniversidadeDAO.getUniversidadeList()) {
			siglas.add(((Universidade) u).getSigla());
		}
		// The list holds only the five universities of the network, so a sigla outside it is
		// absent.
		assertEquals(5, siglas.size());
		assertEquals(false, siglas.contains("USP"));
	}

	/**
	 * The count runs on the factory connection, which another test shows is one shared instance.
	 * That connection is therefore already open and counted when the baseline is taken.
	 */
	private static int sessoes() throws Exception {
		ResultSet rs = ConnectionFactory.getConnection().createStatement().executeQuery("select count(*) from information_schema.sessions");
		rs.next();
		return rs.getInt(1);
	}

	@Test
	public void consultasFechamAConexaoQueAbrem() throws Exception {
		// Every lookup below, including a name that matches nobody, must leave the session count
		// where it was. A DAO that opened a connection without closing it would raise the second
		// count.
		int antes = sessoes();
		UniversidadeDAO.getUniversidadeByChave(3);
		UniversidadeDAO.getUniversidadeBySigla("UFRGS");
		UniversidadeDAO.getUniversidadeList();
		PessoaDAO.getPessoaByChave(33);
		PessoaDAO.getPessoaByNome("Ana");
		PessoaDAO.getPessoaByNome("Zacarias");
		assertEquals(antes, sessoes());
	}

	@Test
	public void katzSemOPrimeiroPesquisadorEComZeros() throws Exception {
		// Unlike the service, which rejects a null first researcher, the DAO accepts it and
		// filters by the second only. The trailing true also asks for rows whose measure is zero.
		assertEquals(2, new KatzDAOImpl().getKatz(null, 34, null, null, null, true).size());
		assertEquals(1, new KatzDAOImpl().getKatzComPeso(null, 34, null, null, 2009, true, TipoRelacionamento.VAZIO, false, 5).size());
	}

	@Test
	public void relacionamentoDeCadaTipoTemOSeuAno() throws Exception {
		RelacionamentoDAOImpl dao = new RelacionamentoDAOImpl();
		// Each relationship type is mapped into RelacionamentoProjetos. Bibliographic, technical
		// and supervision rows carry a single year, while a project carries a start and an end
		// year.
		assertEquals(Integer.valueOf(2002), ((RelacionamentoProjetos) dao.consultarRelacionamento(16, TipoRelacionamento.PRODUCAO_BIBLIOGRAFICA).iterator().next()).getAno());
		assertEquals(Integer.valueOf(2009), ((RelacionamentoProjetos) dao.consultarRelacionamento(3, TipoRelacionamento.PRODUCAO_TECNICA).iterator().next()).getAno());
		assertEquals(Integer.valueOf(2004), ((RelacionamentoProjetos) dao.consultarRelacionamento(4, TipoRelacionamento.ORIENTACAO_CONCLUIDA).iterator().next()).getAno());
		RelacionamentoProjetos projeto = (RelacionamentoProjetos) dao.consultarRelacionamento(2, TipoRelacionamento.PROJETO).iterator().next();
		assertEquals(Integer.valueOf(2007), projeto.getAnoInicio());
		assertEquals(Integer.valueOf(2009), projeto.getAnoFim());
		// A key with no relationship gives an empty collection, not null.
		assertEquals(0, dao.consultarRelacionamento(99, TipoRelacionamento.PROJETO).size());
	}

	@Test
	public void conexaoDaFabricaEhAMesmaEConsulta() throws Exception {
		Connection con = ConnectionFactory.getConnection();
		// assertSame pins that the factory hands out one cached connection and does not open a new
		// one per call.
		assertSame(con, ConnectionFactory.getConnection());
		ResultSet rs = con.createStatement().executeQuery("select count(*) from F_PESSOA");
		rs.next();
		// F_PESSOA holds 13 rows, one more than the twelve researchers the services list.
		assertEquals(13, rs.getInt(1));
	}

	/**
	 * Only the pair, measure and year vary; degrees, common neighbours and path length are fixed.
	 * The composed measure is a quarter of the measure, so 0.4 gives 0.1.
	 */
	private static Katz katz(int p1, int p2, double medida, int ano) {
		Katz katz = new Katz();
		katz.setPesquisador1(p1);
		katz.setPesquisador2(p2);
		katz.setMedidaKatz(medida);
		katz.setAno(ano);
		katz.setGrauPesq1(1);
		katz.setGrauPesq2(2);
		katz.setVizinhosComuns(0);
		katz.setMedidaKatzComposta(medida / 4);
		katz.setTamanhoCaminho(3);
		katz.setSaoVizinhos("NÃO");
		return katz;
	}

	@Test
	public void insercoesDeKatzECaminhosSaoLidasDeVolta() throws Exception {
		// This connection belongs to the test. It stays usable after each insert and is closed by
		// hand only once all writes are done.
		Connection con = new ConexaoSQL().getConnection();
		// as insercoes fecham as instrucoes que abrem na conexao de quem chama
		List<Statement> instrucoes = new ArrayList<Statement>();
		// Every call is forwarded to con, and any Statement it returns is recorded. This lets the
		// test check afterwards what the insert closed.
		Connection registra = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class[] { Connection.class }, (proxy, metodo, args) -> {
			Object criado = metodo.invoke(con, args);
			if (criado instanceof Statement) {
				instrucoes.add((Statement) criado);
			}
			return criado;
		});
		// The PROJETO type sends the row to katzProjeto, where it is read back by pair and year.
		KatzDAO.insertKatz(katz(39, 43, 0.4, 2007), TipoRelacionamento.PROJETO, con);
		ResultSet rs = con.createStatement().executeQuery("select medidaKatz from katzProjeto where pesquisador1 = 39 and ano = 2007");
		rs.next();
		assertEquals(0.4, rs.getDouble(1), 1e-9);

		// sem tipo vai para katzComPeso; a consulta de todos os tipos soma as medidas do mesmo par e ano
		KatzDAO.insertKatzComPeso(katz(39, 43, 0.25, 2007), null, registra);
		// The first statement the insert opened through the proxy must already be closed when the
		// call returns.
		assertTrue(instrucoes.get(0).isClosed());
		KatzDAO.insertKatzComPeso(katz(39, 43, 0.5, 2007), TipoRelacionamento.PRODUCAO_TECNICA, con);
		Collection lidos = new KatzDAOImpl().getKatzComPeso(39, 43, null, null, 2007, false, null, false, 3);
		assertEquals(1, lidos.size());
		Katz lido = (Katz) lidos.iterator().next();
		// 0.25 from the untyped row plus 0.5 from the technical-production row gives the single
		// row of 0.75. The value with a non-ASCII letter must also survive the round trip
		// unchanged.
		assertEquals(0.75, lido.getMedidaKatz(), 1e-9);
		assertEquals("NÃO", lido.getSaoVizinhos());

		CaminhosKatz caminho = new CaminhosKatz();
		caminho.setCaminho("33;34;");
		caminho.setTamanho(1);
		// The path is tied to katz id 1, the row the reader later finds with id 1 for the pair
		// 33-34 in 2001.
		caminho.setIdKatzFK(1);
		CaminhosKatzDAO.insertCaminhoKatz(caminho, con);
		CaminhosKatzComPeso caminhoComPeso = new CaminhosKatzComPeso();
		caminhoComPeso.setCaminho("39;41;43;");
		caminhoComPeso.setTamanho(2);
		// The katz helper sets no id, so the id of the stored untyped row is read back and used as
		// the foreign key of the weighted path.
		caminhoComPeso.setIdKatzComPesoFK(((Katz) new KatzDAOImpl().getKatzComPeso(39, 43, null, null, 2007, false, TipoRelacionamento.VAZIO, false, 3).iterator().next()).getId());
		CaminhosKatzDAO.insertCaminhoKatzComPeso(caminhoComPeso, con);
		// The caller's connection is closed before the reads, so the path readers must open their
		// own.
		con.close();

		CaminhosKatz lidoKatz = (CaminhosKatz) new CaminhosKatzDAOImpl().getCaminhosKatz(1, 33, 34, 2001).iterator().next();
		assertEquals("33;34;", lidoKatz.getCaminho());
		assertEquals(Integer.valueOf(1), lidoKatz.getTamanho());
		// Weighted paths come back as the same CaminhosKatz type, here found by pair and year with
		// a null id.
		CaminhosKatz lidoComPeso = (CaminhosKatz) new CaminhosKatzDAOImpl().getCaminhosKatzComPeso(null, 39, 43, 2007).iterator().next();
		assertEquals("39;41;43;", lidoComPeso.getCaminho());
		assertEquals(Integer.valueOf(2), lidoComPeso.getTamanho());
	}
}
