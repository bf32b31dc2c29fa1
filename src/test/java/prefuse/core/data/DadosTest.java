/*
 * Checks the data classes of this package: the person index with the instance data and profiles
 * that follow it, the weighted neighbourhood matrix per year, the writing of a Pajek graph file
 * from a profile file and a weighted relationship file, and shortest paths over a graph read from
 * such a file. The no-argument constructors load their data on their own, so the asserted counts
 * (12 people, 22 relationships) and ids hold only for that data set. The two file tests work in
 * the TemporaryFolder, which is new for each test and removed after it.
 */
package prefuse.core.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import edu.uci.ics.jung.graph.Edge;
import edu.uci.ics.jung.graph.Graph;
import edu.uci.ics.jung.graph.Vertex;
import edu.uci.ics.jung.graph.decorators.NumberEdgeValue;
import edu.uci.ics.jung.graph.decorators.StringLabeller;
import edu.uci.ics.jung.graph.decorators.UserDatumNumberEdgeValue;
import edu.uci.ics.jung.io.PajekNetReader;
import prefuse.core.cs.ServicosHandlerImpl;
import prefuse.core.eo.TipoPesoAno;

public class DadosTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Test
	public void indicePerfisEPessoasSeguemAMesmaOrdem() throws Exception {
		Index indice = new Index();
		assertEquals(12, indice.getNumPessoas());
		// Index maps person ids to positions and back: id 33 sits at position 0, and position 11,
		// the last of 12, holds id 46; an unknown id gives -1 instead of failing.
		assertEquals(0, indice.getIndice(33));
		assertEquals(46, indice.getPessoa(11));
		assertEquals(-1, indice.getIndice(1000));

		InstanceData dados = new InstanceData();
		assertEquals(12, dados.getData().size());
		// InstanceData rows are fetched by Index position, so this row is person 38's only if both
		// classes use the same order, which is what the test name claims.
		double[] fernando = (double[]) dados.getData().get(indice.getIndice(38));
		assertEquals(3, fernando.length);
		assertEquals(1.0, fernando[0], 1e-9);
		assertEquals(1.0, fernando[1], 1e-9);

		Pessoas pessoas = new Pessoas(new ServicosHandlerImpl().consultarPesquisadores());
		assertEquals(12, pessoas.getNumPessoas());
		// Pessoas, unlike the matrices, is looked up by person id, and it gives null for an id it
		// lacks.
		assertEquals("Carla Mendes Rocha", pessoas.getPerfilPessoa(35).getNomePessoa());
		assertEquals("PUC-RJ", pessoas.getPerfilPessoa(35).getInstituicao());
		assertNull(pessoas.getPerfilPessoa(1000));
	}

	@Test
	public void vizinhancaDoAnoTemOsRelacionamentosDele() throws Exception {
		Index indice = new Index();
		// Matrix cells are indexed by Index positions: a related pair has a positive weight (1.0
		// for 34 and 41), an unrelated pair holds -1.0, and the matrix is symmetric, as the 37/45
		// pair checks.
		NeighborhoodData vizinhanca = new NeighborhoodData(2009, null, true, TipoPesoAno.EXPONENCIAL);
		double[][] pesos = vizinhanca.getNeighborhoodMatrix();
		assertEquals(12, vizinhanca.getNumElementos());
		assertEquals(22, vizinhanca.getNumRelacionamentos());
		assertEquals(1.0, pesos[indice.getIndice(34)][indice.getIndice(41)], 1e-9);
		assertEquals(-1.0, pesos[indice.getIndice(33)][indice.getIndice(38)], 1e-9);
		assertEquals(pesos[indice.getIndice(37)][indice.getIndice(45)], pesos[indice.getIndice(45)][indice.getIndice(37)], 1e-9);
		assertTrue(vizinhanca.getNeighbors().getNeighborById(indice.getIndice(33)).getChildren().contains(indice.getIndice(34)));
		// Person 46 has no relationship in 2009, so there is no neighbour entry for it at all,
		// rather than an entry with no children.
		assertNull(vizinhanca.getNeighbors().getNeighborById(indice.getIndice(46)));

		// sem ano, todos os relacionamentos; 46 nao tem nenhum
		double[][] todos = new NeighborhoodData().getNeighborhoodMatrix();
		assertTrue(todos[indice.getIndice(33)][indice.getIndice(36)] > 0);
		// The whole row of 46 is -1.0, its own diagonal cell included, since it has no
		// relationship in any year.
		for (double peso : todos[indice.getIndice(46)]) {
			assertEquals(-1.0, peso, 1e-9);
		}
	}

	@Test
	public void arquivoPajekDaCaminhosMinimosEntre4E90() throws Exception {
		File dir = pasta.getRoot();
		// Profiles are id TAB name and relationships are id;id;weight. The expected file numbers
		// the vertices 1 to 4 in profile order, labels each with its quoted id, drops the names
		// and rewrites each edge with those numbers, so 7;90;0.25 becomes 2 4 0.25.
		Files.write(new File(dir, "perfil_normal.txt").toPath(), Arrays.asList("4\tAna", "7\tBruno", "12\tCarla", "90\tDaniel"));
		Files.write(new File(dir, "relacionamento_com_peso.txt").toPath(), Arrays.asList("4;7;0.5", "7;90;0.25", "4;12;0.5", "12;90;1.0"));
		new CriaArquivoFormatoGrafo(dir.getPath() + File.separator);
		assertEquals(Arrays.asList("*vertices 4", "1 \"4\"", "2 \"7\"", "3 \"12\"", "4 \"90\"", "*edges", "1 2 0.5", "2 4 0.25", "1 3 0.5", "3 4 1.0"),
				Files.readAllLines(new File(dir, "dados_formato_grafo.txt").toPath()));

		// GrafoCaminhoMinimo prints its result, so System.out is swapped for a UTF-8 buffer, which
		// keeps the accented text comparable, and is put back in finally even when the constructor
		// throws.
		PrintStream saida = System.out;
		ByteArrayOutputStream impresso = new ByteArrayOutputStream();
		System.setOut(new PrintStream(impresso, true, "UTF-8"));
		try {
			new GrafoCaminhoMinimo(new File(dir, "dados_formato_grafo.txt").getPath());
		} finally {
			System.setOut(saida);
		}
		String texto = impresso.toString("UTF-8");
		// Via 7 the path costs 0.5 + 0.25 = 0.75, while via 12 it costs 0.5 + 1.0 = 1.5, so the
		// route through 7 is the one expected.
		assertTrue(texto.contains("Caminho mínimo entre 4 e 90 tem distância = 0.75"));
		assertTrue(texto.contains("Caminho mínimo entre 4 e 90 = 4-7 7-90"));
	}

	@Test
	public void dijkstraDaOMenorPesoEmCadaBusca() throws Exception {
		// 4-90 direto pesa 2; por 7 pesa 0,75, com uma aresta a mais
		File arquivo = pasta.newFile("grafo.net");
		Files.write(arquivo.toPath(), Arrays.asList("*vertices 4", "1 \"4\"", "2 \"7\"", "3 \"12\"", "4 \"90\"", "*edges", "1 2 0.5", "2 4 0.25", "1 3 0.5", "3 4 1.0", "1 4 2.0"));
		// The reader stores each edge weight under the key peso, and the same nev reads it back,
		// both for Dijkstra and for the sum below.
		NumberEdgeValue nev = new UserDatumNumberEdgeValue("peso");
		Graph g = new PajekNetReader(true).load(arquivo.getPath(), nev);
		// Vertices are found by their quoted label, so "4" is vertex 1 of the file and "90" is
		// vertex 4.
		StringLabeller sl = StringLabeller.getLabeller(g, "jung.io.PajekNetReader.LABEL");
		Vertex v4 = sl.getVertex("4");
		Vertex v90 = sl.getVertex("90");
		assertEquals(0.75, new CaminhoMinimoDijkistra(g, nev).getDistance(v4, v90).doubleValue(), 1e-9);

		// a segunda busca da mesma origem, a outro destino
		CaminhoMinimoDijkistra dsp = new CaminhoMinimoDijkistra(g, nev);
		// A search from 4 to 7 runs first on this instance; the next search from 4 must still give
		// edges whose weights sum to 0.75, not the one-edge route of weight 2.
		assertEquals(1, dsp.getPath(v4, sl.getVertex("7")).size());
		double peso = 0;
		for (Edge e : dsp.getPath(v4, v90)) {
			peso += nev.getNumber(e).doubleValue();
		}
		assertEquals(0.75, peso, 1e-9);

		// as distancias a todos
		assertEquals(0.75, ((Number) new CaminhoMinimoDijkistra(g, nev).getDistanceMap(v4).get(v90)).doubleValue(), 1e-9);
	}
}
