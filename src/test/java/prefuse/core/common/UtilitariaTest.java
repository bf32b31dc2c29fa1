/*
 * Checks the helpers in Utilitaria and the comparator of SugestaoRelacionamentoVO. The helpers
 * cover accent stripping, colour and shape lookup by index, year extraction, and sorting a list of
 * value objects by named properties with a tie-break on a second one.
 */
package prefuse.core.common;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

import prefuse.core.vo.GrupoVO;
import prefuse.core.vo.SugestaoRelacionamentoVO;

public class UtilitariaTest {

	@Test
	public void textoCoresFormasEAno() {
		// Accented letters of either case become their base letter, and spaces and commas are
		// kept.
		assertEquals("Producao Tecnica, Orientacao, Uber, Ines", Utilitaria.removeAcento("Produção Técnica, Orientação, Über, Inês"));
		assertEquals("192;192;192", Utilitaria.getColor(0));
		assertEquals("128;0;0", Utilitaria.getColor(56));
		assertEquals("Square", Utilitaria.getShape(3));
		assertEquals("Solid Triangle", Utilitaria.getShape(8));
		// Past the named shapes the result is a plain number string: 10 gives "2".
		assertEquals("2", Utilitaria.getShape(10));
		// GregorianCalendar months start at zero, so 4 is May; only the year is returned.
		assertEquals(2009, Utilitaria.getAno(new GregorianCalendar(2009, 4, 1).getTime()));
	}

	private static GrupoVO grupo(Integer numero, boolean medoid, String nome) {
		GrupoVO grupo = new GrupoVO();
		grupo.setNumDoGrupo(numero);
		grupo.setIsMedoidGrupo(medoid);
		grupo.setNomePesquisador(nome);
		return grupo;
	}

	@Test
	public void ordenaPeloPrimeiroAtributoEDesempataPeloSegundo() {
		// Sorting by group number puts the null group first, and within a group false comes before
		// true on the medoid flag. That gives a, then e and b of group 1, then c and d of group 2.
		List<GrupoVO> grupos = new ArrayList<GrupoVO>(Arrays.asList(grupo(2, true, "d"), grupo(1, true, "b"), grupo(2, false, "c"), grupo(null, false, "a"), grupo(1, false, "e")));
		Utilitaria.ordena(grupos, "numDoGrupo", "isMedoidGrupo");
		List<String> nomes = new ArrayList<String>();
		for (GrupoVO grupo : grupos) {
			nomes.add(grupo.getNomePesquisador());
		}
		assertEquals(Arrays.asList("a", "e", "b", "c", "d"), nomes);
	}

	private static SugestaoRelacionamentoVO sugestao(double katz, int ano) {
		SugestaoRelacionamentoVO sugestao = new SugestaoRelacionamentoVO();
		sugestao.setMedidaKatz(katz);
		sugestao.setAno(ano);
		return sugestao;
	}

	@Test
	public void sugestoesDaMaiorMedidaEDoAnoMaisRecente() {
		// b has the largest measure and leads. a and c tie at 0.5, and the later year 2009 puts c
		// before a, so both keys sort from high to low.
		SugestaoRelacionamentoVO a = sugestao(0.5, 2008), b = sugestao(0.9, 2001), c = sugestao(0.5, 2009);
		List<SugestaoRelacionamentoVO> sugestoes = new ArrayList<SugestaoRelacionamentoVO>(Arrays.asList(a, b, c));
		Collections.sort(sugestoes, SugestaoRelacionamentoVO.getComparator(SugestaoRelacionamentoVO.SortParameter.MEDIDA_KATZ, SugestaoRelacionamentoVO.SortParameter.ANO));
		assertEquals(Arrays.asList(b, c, a), sugestoes);

		// pelo primeiro pesquisador, e pelo segundo do maior para o menor; nenhuma tem endereco
		a.setPesquisador1(34);
		a.setPesquisador2(41);
		b.setPesquisador1(33);
		b.setPesquisador2(36);
		c.setPesquisador1(34);
		c.setPesquisador2(45);
		sugestoes = new ArrayList<SugestaoRelacionamentoVO>(Arrays.asList(a, b, c));
		// No element has an address, so the first key ties for all three. ID_PESQ1 then puts 33
		// first, and between the two 34s the second researcher 45 precedes 41.
		Collections.sort(sugestoes, SugestaoRelacionamentoVO.getComparator(SugestaoRelacionamentoVO.SortParameter.ADDRESS_DESCENDING,
				SugestaoRelacionamentoVO.SortParameter.ID_PESQ1, SugestaoRelacionamentoVO.SortParameter.ID_PESQ2));
		assertEquals(Arrays.asList(b, c, a), sugestoes);
	}
}
