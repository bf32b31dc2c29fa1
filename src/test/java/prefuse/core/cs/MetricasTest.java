/*
 * Exercises the graph metrics and clustering of ServicosHandlerImpl, on small graphs whose values
 * can be worked out by hand and on the sample data. A graph is passed as an n-by-n 0/1 adjacency
 * matrix from vizinhos, plus a symmetric weight matrix from pesos in which -1 means no edge. Some
 * services leave their result in static fields such as clusters, or write text files to the
 * working directory or under Utilitaria.pathfile. The tests read those back after the call.
 */
package prefuse.core.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import prefuse.core.cd.impl.Katz;
import prefuse.core.common.Utilitaria;
import prefuse.core.data.Index;
import prefuse.core.data.InstanceData;
import prefuse.core.data.NeighborhoodData;
import prefuse.core.eo.TipoPesoAno;
import prefuse.core.vo.AgrupamentosVO;
import prefuse.core.vo.GrupoVO;
import prefuse.core.vo.ParametrosAgrupamentoVO;

/**
 * Katz, fluxo maximo, arvore geradora e agrupamento: em grafos montados a mao e nos dados de exemplo.
 */
public class MetricasTest {

	/**
	 * A fresh folder per test makes the checked graph file come only from the Walrus export.
	 */
	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private ServicosHandlerImpl servicos = new ServicosHandlerImpl();

	/**
	 * Each {a, b} pair sets both cells, so the matrix is symmetric; a repeated edge just sets the
	 * same cells again.
	 */
	private static int[][] vizinhos(int n, int[][] arestas) {
		int[][] vizinhos = new int[n][n];
		for (int[] a : arestas) {
			vizinhos[a[0]][a[1]] = 1;
			vizinhos[a[1]][a[0]] = 1;
		}
		return vizinhos;
	}

	/**
	 * Every cell, the diagonal included, starts at -1. Each {i, j, w} triple then sets w in both
	 * directions, and the indices are cast from double.
	 */
	private static double[][] pesos(int n, double[][] arestas) {
		double[][] pesos = new double[n][n];
		for (double[] linha : pesos) {
			Arrays.fill(linha, -1);
		}
		for (double[] a : arestas) {
			pesos[(int) a[0]][(int) a[1]] = a[2];
			pesos[(int) a[1]][(int) a[0]] = a[2];
		}
		return pesos;
	}

	// um quadrado 0-1-2-3 com a diagonal 0-2, e 4 pendurado em 3
	private static final int[][] QUADRADO = { { 0, 1 }, { 1, 2 }, { 2, 3 }, { 3, 0 }, { 0, 2 }, { 3, 4 } };

	@Test
	public void katzSomaOsCaminhosAteOTamanho() throws Exception {
		int[][] v = vizinhos(5, QUADRADO);
		// de 0 a 2: 0-2, 0-1-2 e 0-3-2 com ate duas arestas
		assertEquals(3.0, servicos.metricaKatz(0, 2, v, null, 2, null), 1e-9);
		// A limit of 1 keeps only the direct edge 0-2.
		assertEquals(1.0, servicos.metricaKatz(0, 2, v, null, 1, null), 1e-9);
		// The array gives one factor per path length. Index 1 (50) weighs the direct edge and
		// index 2 (20) each of the two 2-edge paths, totalling 90; indices 0 and 3 are not reached
		// with a limit of 2.
		assertEquals(50.0 + 20.0 + 20.0, servicos.metricaKatz(0, 2, v, null, 2, new Double[] { 100.0, 50.0, 20.0, 5.0 }), 1e-9);
		// de 0 a 4, sem repetir vertices: 0-3-4, 0-2-3-4, 0-1-2-3-4
		assertEquals(3.0, servicos.metricaKatz(0, 4, v, null, 10, null), 1e-9);
		// When the target cannot be reached the sum is zero, not an error.
		assertEquals(0.0, servicos.metricaKatz(0, 4, vizinhos(5, new int[][] { { 0, 1 } }), null, 10, null), 1e-9);

		// In the weighted version each path counts with its smallest edge weight. With no factors
		// given, a one-edge path is scaled by 0.5 and a two-edge path by 0.25.
		double[][] p = pesos(5, new double[][] { { 0, 1, 0.8 }, { 1, 2, 0.6 }, { 2, 3, 0.9 }, { 3, 0, 0.2 }, { 0, 2, 0.4 }, { 3, 4, 1 } });
		// 0.5 * 0.4 + 0.25 * min(0.8, 0.6) + 0.25 * min(0.2, 0.9)
		assertEquals(0.2 + 0.15 + 0.05, servicos.metricaKatzComPesoCaminho(0, 2, v, p, 2, null), 1e-9);
	}

	@Test
	public void fluxoMaximoPerdeCapacidadeComADistanciaDaOrigem() throws Exception {
		// dois caminhos 0-1-3 e 0-2-3 de capacidade 1: cada aresta perde 2% por vertice do caminho ate ela
		int[][] v = vizinhos(4, new int[][] { { 0, 1 }, { 1, 3 }, { 0, 2 }, { 2, 3 } });
		double[][] c = pesos(4, new double[][] { { 0, 1, 1 }, { 1, 3, 1 }, { 0, 2, 1 }, { 2, 3, 1 } });
		// On each path the first edge keeps 0.98 and the second, two vertices out, keeps 0.96. The
		// bottleneck is 0.96 per path, and both paths together give 1.92.
		assertEquals(0.96 + 0.96, ServicosHandlerImpl.edmondsKarp(v, c, 0, 3), 1e-9);
		// direto, e pelo caminho 0-2-3-1, em que a aresta 3-1 ja esta a tres vertices da origem
		assertEquals(0.98 + 0.94, ServicosHandlerImpl.edmondsKarp(v, c, 0, 1), 1e-9);

		// The all-pairs matrix keeps zero on the diagonal and the same flow in both directions.
		double[][] fluxos = servicos.geraMatrizFluxoMaximoAno(c, v);
		assertEquals(0.0, fluxos[2][2], 1e-9);
		assertEquals(1.92, fluxos[0][3], 1e-9);
		assertEquals(1.92, fluxos[3][0], 1e-9);
	}

	@Test
	public void arvoreGeradoraFicaComAsMaioresArestas() {
		double[][] p = pesos(4, new double[][] { { 0, 1, 0.9 }, { 0, 2, 0.1 }, { 1, 2, 0.5 }, { 2, 3, 0.7 } });
		// A maximum spanning tree is kept: 0-1 (0.9), then 1-2 (0.5) in place of 0-2 (0.1), then
		// 2-3 (0.7). The dropped edge 0-2 stays -1.
		double[][] arvore = ServicosHandlerImpl.prim(p);
		assertEquals(0.9, arvore[0][1], 1e-9);
		assertEquals(0.5, arvore[2][1], 1e-9);
		assertTrue(arvore[2][3] > 0);
		assertEquals(-1.0, arvore[0][2], 1e-9);
	}

	@Test
	public void custosDentroEForaDosGrupos() {
		double[][] m = { { 0, 1, 2, 3 }, { 1, 0, 4, 5 }, { 2, 4, 0, 6 }, { 3, 5, 6, 0 } };
		TreeMap<Integer, TreeSet<Integer>> grupos = new TreeMap<Integer, TreeSet<Integer>>();
		grupos.put(0, new TreeSet<Integer>(Arrays.asList(0, 1)));
		grupos.put(2, new TreeSet<Integer>(Arrays.asList(2, 3)));
		List<Integer> centros = Arrays.asList(0, 2);
		// Inside cost is the squared distance of each member to its own centre: 1 for 1 to centre
		// 0, and 36 for 3 to centre 2.
		assertEquals(1 + 36, ServicosHandlerImpl.custoTotal(4, centros, grupos, m), 1e-9);
		// Between-group cost is each member's squared distance to the other group's centre. Centre
		// 0 to 2 and 3 gives 4 and 9, and centre 2 to 0 and 1 gives 4 and 16.
		assertEquals(4 + 9 + 4 + 16, ServicosHandlerImpl.custoEntreGrupos(4, centros, m, grupos), 1e-9);
	}

	@Test
	public void medidasDeAvaliacaoDosGrupos() throws Exception {
		InstanceData dados = new InstanceData();
		// The data is cleared first, so the measures see only the four points added next.
		dados.getData().clear();
		dados.getData().addAll(Arrays.asList(new double[] { 0, 0, 0 }, new double[] { 2, 0, 0 }, new double[] { 0, 0, 4 }, new double[] { 0, 0, 6 }));
		int[] grupos = { 1, 1, 2, 2 };
		// medias (1, 0, 0) e (0, 0, 5): cada elemento a distancia 1 da sua
		assertEquals(4.0, ServicosHandlerImpl.sd(grupos, 2, dados), 1e-9);
		// Each cluster contributes 2: points 0 and 2 around mean 1 give 1 + 1, and points 4 and 6
		// around 5 do the same.
		assertEquals(2.0 + 2.0, ServicosHandlerImpl.varianceClusters(grupos, 2, dados), 1e-9);
		// e1 sums distances to the overall mean (0.5, 0, 2.5), and the within-cluster sum is 4.
		// The distance between the two means is sqrt(26), so PBM = (1/2 · e1/4 · sqrt(26))².
		double e1 = Math.sqrt(6.5) + Math.sqrt(8.5) + Math.sqrt(2.5) + Math.sqrt(12.5);
		assertEquals(Math.pow(0.5 * (e1 / 4) * Math.sqrt(26), 2), ServicosHandlerImpl.pbm(grupos, 2, dados), 1e-9);
		// With one element per cluster each mean is the element itself, so the variance is zero.
		assertEquals(0.0, ServicosHandlerImpl.varianceClusters(new int[] { 1, 2, 3, 4 }, 4, dados), 1e-9);
	}

	@Test
	public void agrupamentoPorFluxoMaximo() throws Exception {
		ParametrosAgrupamentoVO parametros = new ParametrosAgrupamentoVO();
		parametros.setNumGruposMin(2);
		parametros.setNumGruposMax(3);
		parametros.setSementeMin(1);
		parametros.setSementeMax(1);
		parametros.setNumIteracoes(3);
		TreeMap<Integer, Collection<AgrupamentosVO>> resultado = servicos.calculaGrupos(parametros);
		// A single seed gives one map entry, keyed by seed 1. It holds one clustering per group
		// count from 2 to 3.
		assertEquals(1, resultado.size());
		int numGrupos = 2;
		AgrupamentosVO agrupamento = null;
		for (AgrupamentosVO umAgrupamento : resultado.get(1)) {
			agrupamento = umAgrupamento;
			assertEquals(Integer.valueOf(numGrupos), agrupamento.getNumGrupos());
			assertEquals(Integer.valueOf(12), agrupamento.getNumElementos());
			assertEquals(12, agrupamento.getCollElementos().size());
			int medoids = 0;
			int grupoAnterior = 0;
			for (Object o : agrupamento.getCollElementos()) {
				GrupoVO grupo = (GrupoVO) o;
				// Elements arrive ordered by group number, each within 1 to the current group
				// count.
				assertTrue(grupo.getNumDoGrupo() >= grupoAnterior && grupo.getNumDoGrupo() <= numGrupos);
				grupoAnterior = grupo.getNumDoGrupo();
				if (grupo.getIsMedoidGrupo()) {
					medoids++;
					assertEquals(Integer.valueOf(0), grupo.getDistAoMedoid());
				}
			}
			// Each group has exactly one medoid, and its distance to the medoid is 0.
			assertEquals(numGrupos, medoids);
			numGrupos++;
		}
		// The counter reaches 4 only if exactly the 2-group and 3-group clusterings were listed,
		// in that order.
		assertEquals(4, numGrupos);
		// os elementos do ultimo, em 3 grupos numerados de 1 a 3, e o indice PBM desses grupos
		for (int grupo : ServicosHandlerImpl.clusters) {
			assertTrue(grupo >= 1 && grupo <= 3);
		}
		// The static clusters array holds the assignment of the last run. Recomputing PBM from it
		// must reproduce the index stored on the 3-group clustering.
		assertEquals(ServicosHandlerImpl.pbm(ServicosHandlerImpl.clusters, 3, new InstanceData()), agrupamento.getIndicePBM(), 1e-9);
		// The run writes MedidasAvaliacaoGrupos.txt, expected to hold three lines, and
		// GruposTMeans1.txt in the working directory.
		assertEquals(3, Files.readAllLines(new File("MedidasAvaliacaoGrupos.txt").toPath()).size());
		assertTrue(new File("GruposTMeans1.txt").exists());
	}

	@Test
	public void validaKatzDeUmParEmCadaTipo() throws Exception {
		// Five rows come back for the pair in 2009. The first carries the second researcher's name
		// and a positive measure, and the second has a measure of zero.
		List<Katz> collKatz = (List<Katz>) servicos.validaKatz(new Index(), 2009, 33, 34);
		assertEquals(5, collKatz.size());
		assertEquals("Bruno Carvalho Lima", collKatz.get(0).getNomePesquisador2());
		assertTrue(collKatz.get(0).getMedidaKatz() > 0);
		assertEquals(0.0, collKatz.get(1).getMedidaKatz(), 1e-9);
	}

	@Test
	public void grafoWalrusTemAsArestasDaArvoreGeradora() throws Exception {
		// pathfile is a static prefix for output files, so pointing it at the temporary folder
		// sends visualizacao3D.graph there.
		Utilitaria.pathfile = pasta.getRoot().getPath() + File.separator;
		servicos.escreveGrafoWalrus(new NeighborhoodData(2009, null, true, TipoPesoAno.EXPONENCIAL));
		List<String> linhas = Files.readAllLines(new File(pasta.getRoot(), "visualizacao3D.graph").toPath());
		assertTrue(linhas.contains("   @numNodes=12;"));
		assertTrue(linhas.contains("   @numLinks=22;"));
		int arestas = 0;
		for (String linha : linhas) {
			// Only lines of the form "{ a; b; }," count as edges. Ten connected researchers give a
			// tree of 10 − 1 = 9 edges.
			if (linha.matches("\\{ \\d+; \\d+; \\},")) {
				arestas++;
			}
		}
		// os 10 pesquisadores que se relacionaram em 2009
		assertEquals(9, arestas);
	}
}
