package prefuse.core.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.sql.Connection;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;

import prefuse.core.cd.impl.Katz;
import prefuse.core.cd.impl.Pessoa;
import prefuse.core.common.Utilitaria;
import prefuse.core.controleConexao.ConexaoSQL;
import prefuse.core.eo.TipoPesoAno;
import prefuse.core.eo.TipoRelacionamento;

/**
 * Os servicos sobre os dados de exemplo (ufrj.sql) do banco que faz as vezes do SQL Server.
 */
public class ServicosHandlerImplTest {

	private ServicosHandlerImpl servicos = new ServicosHandlerImpl();

	/**
	 * Each Pessoa's curriculum key is collected and sorted, so comparisons ignore result order.
	 */
	static List<Integer> chaves(Collection pessoas) {
		List<Integer> chaves = new ArrayList<Integer>();
		for (Object o : pessoas) {
			chaves.add(((Pessoa) o).getChaveCurriculo());
		}
		Collections.sort(chaves);
		return chaves;
	}

	/**
	 * Duplicates are kept, so a pair with rows for two years shows its second researcher twice.
	 */
	static List<Integer> pesquisadores2(Collection collKatz) {
		List<Integer> chaves = new ArrayList<Integer>();
		for (Object o : collKatz) {
			chaves.add(((Katz) o).getPesquisador2());
		}
		Collections.sort(chaves);
		return chaves;
	}

	static Pessoa pessoa(int chave) {
		Pessoa p = new Pessoa();
		p.setChaveCurriculo(chave);
		return p;
	}

	@Test
	public void pesquisadoresSaoOsDaRedeEFiltramPorNomeUniversidadeECitacao() throws Exception {
		// sem foto nem nome de citacao, a pessoa vem assim mesmo
		Connection con = new ConexaoSQL().getConnection();
		// Clearing the photo and citation name of 46 shows the lookup still returns a person whose
		// optional columns are null. The update is committed, so later tests on this database see
		// it.
		con.createStatement().executeUpdate("update F_PESSOA set Link_Foto = null, Nome_Citacoes = null where Chave_Curriculo = 46");
		con.close();
		// Twelve researchers are expected, keys 33 to 46 without 40 and 42.
		assertEquals(Arrays.asList(33, 34, 35, 36, 37, 38, 39, 41, 43, 44, 45, 46), chaves(servicos.consultarPesquisadores()));

		Pessoa filtro = new Pessoa();
		// A lower-case fragment of the name finds only key 33.
		filtro.setNome("souza");
		assertEquals(Arrays.asList(33), chaves(servicos.consultarUsuarios(filtro)));
		filtro = new Pessoa();
		// The university key is passed as a string.
		filtro.setChaveUniversidade("5");
		assertEquals(Arrays.asList(43, 44), chaves(servicos.consultarUsuarios(filtro)));
		filtro = new Pessoa();
		filtro.setNomeCitacoes("LIMA");
		assertEquals(Arrays.asList(34), chaves(servicos.consultarUsuarios(filtro)));
	}

	@Test
	public void anosDaRede() throws Exception {
		assertEquals(Integer.valueOf(2001), servicos.getAnoEntradaRede(33));
		assertEquals(Integer.valueOf(2004), servicos.getAnoEntradaRede(44));
		// sem relacionamentos, sem ano
		assertNull(servicos.getAnoEntradaRede(46));
		// Years come ascending and without repeats, and 2003 does not appear.
		assertEquals(Arrays.asList(2001, 2002, 2004, 2005, 2006, 2007, 2008, 2009, 2010), servicos.consultaAnosDosRelacionamentos());
	}

	@Test
	public void katzTemDesvioAnualEPedeOPrimeiroPesquisador() throws Exception {
		List<Katz> collKatz = new ArrayList<Katz>(servicos.getKatz(33, 34, null, null, null, false));
		// The pair has rows for two years, earliest first. The later row carries a yearly
		// deviation of 1.5.
		assertEquals(2, collKatz.size());
		assertEquals(Integer.valueOf(2001), collKatz.get(0).getAno());
		assertEquals(1.5, collKatz.get(1).getDesvioAnual(), 1e-9);
		// Passing the year narrows the result to the 2001 row.
		assertEquals(1, servicos.getKatz(33, 34, null, null, 2001, false).size());

		// A collection as the second argument selects several partners. 34 appears twice because
		// it has two years.
		assertEquals(Arrays.asList(34, 34, 36), pesquisadores2(servicos.getKatz(33, Arrays.asList(34, 36), null, null, null, false)));
		// A null collection means every partner of 33.
		assertEquals(Arrays.asList(34, 34, 35, 36), pesquisadores2(servicos.getKatz(33, (Collection) null, null, null, null, false)));
		// a medida zero so vem quando pedida
		assertTrue(servicos.getKatz(34, (Collection) null, null, null, null, false).isEmpty());
		assertEquals(Arrays.asList(35), pesquisadores2(servicos.getKatz(34, (Collection) null, null, null, null, true)));
		try {
			// The service refuses a null first researcher with this message, though the DAO
			// accepts it.
			servicos.getKatz(null, 34, null, null, null, false);
			fail();
		} catch (Exception e) {
			assertEquals("Pesquisador 1 é obrigatório!", e.getMessage());
		}
	}

	@Test
	public void sugestoesVemDoKatzComPesoOuDoKatz() throws Exception {
		List ana = Arrays.asList(pessoa(33));
		// Asking with weight for 2009 gives one row per partner of 33. The third argument narrows
		// the result to 34 and 45, and a candidate list with only 41 narrows it to 41.
		Collection<Katz> comPeso = servicos.getSugestaoRelacionamentos(ana, null, null, null, 2009, false, true, TipoRelacionamento.VAZIO, false, 5);
		assertEquals(Arrays.asList(34, 36, 37, 38, 39, 41, 43, 45), pesquisadores2(comPeso));
		assertEquals(Arrays.asList(34, 45), pesquisadores2(servicos.getSugestaoRelacionamentos(ana, null, "UFRJ", null, 2009, false, true, TipoRelacionamento.VAZIO, false, 5)));
		assertEquals(Arrays.asList(41), pesquisadores2(servicos.getSugestaoRelacionamentos(ana, Arrays.asList(pessoa(41)), null, null, 2009, false, true, TipoRelacionamento.VAZIO, false, 5)));
		// With the weighted flag false and no year, the result matches the plain Katz query for 33
		// and all partners, with 34 twice.
		assertEquals(Arrays.asList(34, 34, 35, 36), pesquisadores2(servicos.getSugestaoRelacionamentos(ana, null, null, null, null, false, false, null, false, null)));

		assertEquals(Arrays.asList(34, 36, 45), pesquisadores2(servicos.getSugestaoRelacionamentosDiretamenteRelacionados(ana, null, null, null, 2009, false, true, 5)));
		// The two variants split the eight weighted suggestions: 34, 36 and 45 plus 37, 38, 39, 41
		// and 43 give back the full list.
		assertEquals(Arrays.asList(37, 38, 39, 41, 43), pesquisadores2(servicos.getSugestaoRelacionamentosNaoDiretamenteRelacionados(ana, null, null, null, 2009, false, true, 5)));
		try {
			// An empty list of researchers is refused with this message.
			servicos.getSugestaoRelacionamentos(new ArrayList(), null, null, null, 2009, false, true, null, false, 5);
			fail();
		} catch (Exception e) {
			assertEquals("A coleção de pesquisadores não pode estar vazia!", e.getMessage());
		}
	}

	@Test
	public void vizinhosNaoVizinhosEComuns() throws Exception {
		// Neighbours depend on the year: 35 and 45 are neighbours of 33 in 2009 but not in 2001.
		assertEquals(Arrays.asList(34, 35, 36, 45), chaves(servicos.getVizinhos(33, 2009)));
		assertEquals(Arrays.asList(34, 36), chaves(servicos.getVizinhos(33, 2001)));
		// The result is every network member except 33 and its 2009 neighbours 34, 35, 36 and 45.
		assertEquals(Arrays.asList(37, 38, 39, 41, 43, 44, 46), chaves(servicos.getPessoasNaoDiretamenteRelacionadas(Arrays.asList(pessoa(33)), 2009)));
		// For two people the sets intersect, and 37 and 41 drop out as well.
		assertEquals(Arrays.asList(38, 39, 43, 44, 46), chaves(servicos.getPessoasNaoDiretamenteRelacionadas(Arrays.asList(pessoa(33), pessoa(34)), 2009)));
		// a intersecao esvazia em 43, e segue vazia
		assertTrue(servicos.getPessoasNaoDiretamenteRelacionadas(Arrays.asList(pessoa(46), pessoa(34), pessoa(39), pessoa(43), pessoa(33)), 2009).isEmpty());

		// os que se relacionaram com ela em 2009 pela primeira vez
		assertEquals(Arrays.asList(34, 38, 41), chaves(servicos.getPessoasRelacionadasNoAno(45, 2009)));
		// The variant for earlier researchers gives the same three here.
		assertEquals(Arrays.asList(34, 38, 41), chaves(servicos.getPessoasRelacionadasNoAnoPesquisadoresAntigos(45, 2009)));
		// 33 gained no new partner in 2009.
		assertTrue(servicos.getPessoasRelacionadasNoAno(33, 2009).isEmpty());

		assertTrue(servicos.saoVizinhos(33, 34, 2001));
		assertFalse(servicos.saoVizinhos(33, 38, 2009));
		// Common neighbours are asked for by name and returned as people.
		assertEquals(Arrays.asList(34, 35), chaves(servicos.getVizinhosComuns("Ana Beatriz Souza", "Karina Lopes Queiroz", 2009)));
	}

	@Test
	public void perfisERelacionamentosNormalizados() throws Exception {
		// Production counts are scaled into 0 to 1 across the network; 38 sits at 1 and 46 at 0.
		Collection perfis = servicos.consultarPesquisadoresNormalizado();
		assertEquals(12, perfis.size());
		for (Object o : perfis) {
			Pessoa p = (Pessoa) o;
			assertTrue(p.getNumeroProducao() >= 0 && p.getNumeroProducao() <= 1);
			if (p.getChaveCurriculo() == 38) {
				assertEquals(1.0, p.getNumeroProducao(), 1e-9);
			}
			if (p.getChaveCurriculo() == 46) {
				assertEquals(0.0, p.getNumeroProducao(), 1e-9);
			}
		}

		// Weights across all types are scaled so the largest is 1 and the smallest 0. Each pair is
		// stored under both key orders with the same value.
		TreeMap<String, Double> todos = servicos.consultarRelacionamentosNormalizado();
		assertEquals(1.0, Collections.max(todos.values()), 1e-9);
		assertEquals(0.0, Collections.min(todos.values()), 1e-9);
		assertEquals(todos.get("33;34"), todos.get("34;33"));
		// One line per map entry goes to saidaTotalRelacionamentos.txt, and saidaProjetos.txt is
		// written too.
		assertEquals(todos.size(), Files.readAllLines(new File("saidaTotalRelacionamentos.txt").toPath()).size());
		assertTrue(new File("saidaProjetos.txt").exists());

		// Restricting to one type and year changes both the map and its file: 12 keys and 12 lines
		// of bibliographic production for 2009.
		TreeMap<String, Double> bibliografia2009 = servicos.consultarRelacionamentosNormalizado(2009, TipoRelacionamento.PRODUCAO_BIBLIOGRAFICA, false, TipoPesoAno.VAZIO);
		assertEquals(12, bibliografia2009.size());
		assertTrue(bibliografia2009.containsKey("45;38"));
		assertFalse(bibliografia2009.containsKey("41;43"));
		assertEquals(12, Files.readAllLines(new File("saidaProducaoBibliografica.txt").toPath()).size());

		// um pesquisador so: o maximo eh o minimo
		String rede = Utilitaria.idPessoas;
		// Narrowing idPessoas to one key makes the maximum equal the minimum, and the normalised
		// value comes out 0.
		Utilitaria.idPessoas = " (33) ";
		try {
			assertEquals(0.0, ((Pessoa) servicos.consultarPesquisadoresNormalizado().iterator().next()).getNumeroProducao(), 1e-9);
		} finally {
			Utilitaria.idPessoas = rede;
		}
	}

	/**
	 * Expected relationship weights are written as base-2 logarithms.
	 */
	private static double log2(double x) {
		return Math.log(x) / Math.log(2);
	}

	@Test
	public void pesosDoAnoDoTipoEDosCoautores() throws Exception {
		// 33 e 34 escreveram juntos em 2001, 2002 e 2009: o peso do ano de cada producao entra
		servicos.consultarRelacionamentosNormalizado(null, TipoRelacionamento.PRODUCAO_BIBLIOGRAFICA, false, TipoPesoAno.VAZIO);
		// Read now, before the next call replaces the static map.
		double semPesoAno = ServicosHandlerImpl.todosRelacionamentos.get("33;34");
		servicos.consultarRelacionamentosNormalizado(null, TipoRelacionamento.PRODUCAO_BIBLIOGRAFICA, true, TipoPesoAno.POTENCIA);
		int ano = Calendar.getInstance().get(Calendar.YEAR);
		double soma = Math.pow(0.7, ano - 2001) + Math.pow(0.7, ano - 2002) + Math.pow(0.7, ano - 2009);
		// With POTENCIA each production year weighs 0.7 to the power of its age from the current
		// calendar year. The weighted result differs from the unweighted one by log2 of the mean
		// of those three factors.
		assertEquals(log2(soma / 3), ServicosHandlerImpl.todosRelacionamentos.get("33;34") - semPesoAno, 1e-9);
		// na reta, a producao do proprio ano pesa 3
		servicos.consultarRelacionamentosNormalizado(2009, TipoRelacionamento.PRODUCAO_BIBLIOGRAFICA, false, TipoPesoAno.VAZIO);
		semPesoAno = ServicosHandlerImpl.todosRelacionamentos.get("37;38");
		servicos.consultarRelacionamentosNormalizado(2009, TipoRelacionamento.PRODUCAO_BIBLIOGRAFICA, true, TipoPesoAno.FUNCAO_RETA);
		// The single 2009 production weighs 3 instead of 1, so the weight rises by log2(3).
		assertEquals(log2(3), ServicosHandlerImpl.todosRelacionamentos.get("37;38") - semPesoAno, 1e-9);

		// o projeto pesa 2 a cada ano, e conta uma vez no total de cada participante: 37 e 45 no
		// projeto 2 (3 anos), 45 tambem no 3 (2 anos) com 34 e 41
		servicos.consultarRelacionamentosNormalizado(null, TipoRelacionamento.PROJETO, false, TipoPesoAno.VAZIO);
		// 37 and 45 share 3 project years at 2 each, which is 6. The pair's totals are 6 for 37
		// and 10 for 45, so the weight is log2(6/16).
		assertEquals(log2(6.0 / (6 + 10)), ServicosHandlerImpl.todosRelacionamentos.get("37;45"), 1e-9);
		// 34 and 41 share 2 years, 4 each, and their totals are 4 apiece, giving log2(4/8) = -1.
		assertEquals(log2(4.0 / (4 + 4)), ServicosHandlerImpl.todosRelacionamentos.get("34;41"), 1e-9);
	}
}
