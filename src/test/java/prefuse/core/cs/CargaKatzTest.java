package prefuse.core.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Test;

import prefuse.core.cd.impl.CaminhosKatz;
import prefuse.core.controleConexao.ConexaoSQL;
import prefuse.core.data.Index;

/**
 * As cargas gravam no banco: cada uma sobre um banco novo (uma JVM por classe de teste).
 */
public class CargaKatzTest {

	/**
	 * JUnit builds a new instance for each test, so this is never shared between tests.
	 */
	private ServicosHandlerImpl servicos = new ServicosHandlerImpl();

	private static List<String> linhas(String consulta) throws Exception {
		// Opens and closes its own connection on each call.
		Connection con = new ConexaoSQL().getConnection();
		ResultSet rs = con.createStatement().executeQuery(consulta);
		List<String> linhas = new ArrayList<String>();
		while (rs.next()) {
			StringBuilder linha = new StringBuilder();
			for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
				// Columns are joined by spaces and the trailing one is trimmed, e.g. "2008 3 66".
				linha.append(rs.getString(i)).append(' ');
			}
			linhas.add(linha.toString().trim());
		}
		con.close();
		return linhas;
	}

	private static List<String> caminhos(Collection collCaminhos) {
		List<String> caminhos = new ArrayList<String>();
		for (Object o : collCaminhos) {
			caminhos.add(((CaminhosKatz) o).getCaminho() + " " + ((CaminhosKatz) o).getTamanho());
		}
		return caminhos;
	}

	@Test
	public void cargaKatzPreencheOsAnosDesde2008Menos2010ComCaminhosDe3A6() throws Exception {
		assertTrue(servicos.cargaKatz(new Index()));
		List<String> contagem = linhas("select ano, tamanhoCaminho, count(*) from katzComPeso where ano >= 2008 group by ano, tamanhoCaminho order by 1, 2");
		// 66 pares de 12 pesquisadores; os de 2009 e tamanho 5 ja estavam nos dados de exemplo
		List<String> esperado = new ArrayList<String>();
		for (int ano : new int[] { 2008, 2009 }) {
			for (int tamanho = 3; tamanho <= 6; tamanho++) {
				// 12 researchers give 12*11/2 = 66 pairs. The pairs for 2009 and size 5 appear
				// twice, 132 rows, because the load adds its own rows beside the sample ones.
				esperado.add(ano + " " + tamanho + " " + (ano == 2009 && tamanho == 5 ? 132 : 66));
			}
		}
		assertEquals(esperado, contagem);

		// o que a carga calcula para 2009 e tamanho 5 eh o que os dados de exemplo trazem
		assertEquals(new ArrayList<String>(),
				linhas("select pesquisador1, pesquisador2, medidaKatz, grauPesq1, grauPesq2, vizinhosComuns, medidaKatzComposta, saoVizinhos, count(*) from katzComPeso "
						+ "where ano = 2009 and tamanhoCaminho = 5 group by pesquisador1, pesquisador2, medidaKatz, grauPesq1, grauPesq2, vizinhosComuns, medidaKatzComposta, saoVizinhos having count(*) <> 2"));

		// caminhos mais longos so somam
		assertEquals(new ArrayList<String>(), linhas("select k1.id from katzComPeso k1, katzComPeso k2 where k1.pesquisador1 = k2.pesquisador1 and k1.pesquisador2 = k2.pesquisador2 "
				+ "and k1.ano = k2.ano and k1.ano >= 2008 and k2.tamanhoCaminho = k1.tamanhoCaminho + 1 and k2.medidaKatz < k1.medidaKatz"));
		// A zero measure must come with degree 0 for the first researcher and "NÃO" as the
		// neighbour flag.
		assertEquals(new ArrayList<String>(), linhas("select id from katzComPeso where ano >= 2008 and medidaKatz = 0 and (grauPesq1 <> 0 or saoVizinhos <> 'NÃO')"));
		// 34 so chega a 36 em 2009 por 34-45-37-38-36
		assertEquals(Arrays.asList("4", "5", "5", "6"), linhas("select tamanhoCaminho from katzComPeso where pesquisador1 = 34 and pesquisador2 = 36 and ano = 2009 and medidaKatz > 0 order by 1"));
	}

	@Test
	public void cargaCaminhosKatzGuardaOsCaminhosDosKatzAte2003() throws Exception {
		assertTrue(servicos.cargaCaminhosKatz(new Index()));
		// os quatro Katz positivos ate 2003, nos grafos do seu ano de cada tipo de relacionamento:
		// so o da producao bibliografica liga 33 a 34, em 2001 e em 2002, e os outros pares nao se ligam
		assertEquals(2, linhas("select id from caminhosKatz").size());
		// The weighted table also gets exactly two paths.
		assertEquals(2, linhas("select id from caminhosKatzComPeso").size());

		assertEquals(Arrays.asList("33;34; 1"), caminhos(servicos.getCaminhosKatz(null, 33, 34, 2001)));
		assertEquals(Arrays.asList("33;34; 1"), caminhos(servicos.getCaminhosKatzComPeso(null, 33, 34, 2002)));
		assertTrue(servicos.getCaminhosKatz(null, 33, 36, 2002).isEmpty());
		// Key 1 selects the same paths in both tables.
		assertEquals(caminhos(servicos.getCaminhosKatz(1, null, null, null)), caminhos(servicos.getCaminhosKatzComPeso(1, null, null, null)));
	}
}
