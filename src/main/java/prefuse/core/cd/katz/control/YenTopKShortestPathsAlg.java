/*
 * Lists the loopless paths from one fixed source to one fixed target in increasing cost, following
 * Yen's method. The first call lazily seeds the candidate list with a Dijkstra shortest path; each
 * next() takes the cheapest candidate, records it among the returned paths and spawns deviations
 * from every prefix of it, which go back into the candidates. Deviations run the same Dijkstra
 * with banned vertices and edges. Paths compare by vertex list, so a route is never queued or
 * returned twice.
 */
package prefuse.core.cd.katz.control;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import prefuse.core.cd.katz.model.Path;
import prefuse.core.cd.katz.model.abstracts.BaseGraph;
import prefuse.core.cd.katz.model.abstracts.BaseVertex;

/**
 * Algoritmo de Yen: os caminhos sem ciclos entre a origem e o destino, um a um, em ordem
 * crescente de custo.
 */
public class YenTopKShortestPathsAlg {

	private BaseGraph grafo;
	private BaseVertex origem;
	private BaseVertex destino;

	// caminhos ja devolvidos, em ordem, e os candidatos ao proximo
	private List<Path> caminhos = new ArrayList<Path>();
	/**
	 * Stays null until getCandidatos runs, so the first Dijkstra search happens only on the first
	 * has_next or next call.
	 */
	private List<Path> candidatos = null;

	public YenTopKShortestPathsAlg(BaseGraph grafo, BaseVertex origem, BaseVertex destino) {
		this.grafo = grafo;
		this.origem = origem;
		this.destino = destino;
	}

	private List<Path> getCandidatos() {
		if (candidatos == null) {
			candidatos = new ArrayList<Path>();
			// Empty exclusion sets make this a plain shortest-path search; an unreachable target
			// leaves the candidate list empty and has_next false.
			Path menor = dijkstra(origem, destino, Collections.<BaseVertex>emptySet(), Collections.<String>emptySet());
			if (menor != null) {
				candidatos.add(menor);
			}
		}
		return candidatos;
	}

	public boolean has_next() {
		return !getCandidatos().isEmpty();
	}

	/**
	 * O proximo caminho, ou null quando ele tem mais que tamanho arestas (ou nao ha mais caminhos).
	 */
	public Path next(int tamanho) {
		if (!has_next()) {
			return null;
		}
		// Linear scan for the lowest weight; on a tie the candidate earlier in the list wins.
		Path proximo = candidatos.get(0);
		for (Path candidato : candidatos) {
			if (candidato.get_weight() < proximo.get_weight()) {
				proximo = candidato;
			}
		}
		// A path of n vertices has n-1 edges. When the cheapest candidate is too long it stays in
		// the list and null comes back, so a later call with a larger limit can still return it.
		if (proximo.get_vertices().size() - 1 > tamanho) {
			return null;
		}
		candidatos.remove(proximo);
		caminhos.add(proximo);
		// Deviations are generated only after the path joins caminhos, so its own edges are among
		// those banned below.
		geraDesvios(proximo);
		return proximo;
	}

	/**
	 * Um caminho minimo de a ate b: so o vertice a quando a == b, nenhum vertice quando b nao eh alcancavel.
	 */
	public Path get_shortest_path(BaseVertex a, BaseVertex b) {
		Path caminho = dijkstra(a, b, Collections.<BaseVertex>emptySet(), Collections.<String>emptySet());
		// An empty path with weight 0 stands for an unreachable b, where the private search
		// returns null.
		return caminho == null ? new Path(new ArrayList<BaseVertex>(), 0) : caminho;
	}

	/**
	 * Edge key by ids, e.g. "2;5"; order matters, so "5;2" is a different, reverse edge.
	 */
	private static String aresta(BaseVertex a, BaseVertex b) {
		return a.get_id() + ";" + b.get_id();
	}

	// novos candidatos: desvios do caminho a partir de cada um dos seus vertices
	private void geraDesvios(Path anterior) {
		List<BaseVertex> vertices = anterior.get_vertices();
		double custoRaiz = 0;
		for (int i = 0; i < vertices.size() - 1; i++) {
			// The root is the previous path's first i+1 vertices, ending at the spur vertex
			// vertices.get(i).
			List<BaseVertex> raiz = vertices.subList(0, i + 1);

			Set<String> arestasExcluidas = new HashSet<String>();
			for (Path caminho : caminhos) {
				List<BaseVertex> outros = caminho.get_vertices();
				// Every returned path that shares this root has its next edge banned, so the spur
				// cannot rebuild it; with 0-1-3 returned and root [0], edge "0;1" is banned.
				if (outros.size() > i + 1 && outros.subList(0, i + 1).equals(raiz)) {
					arestasExcluidas.add(aresta(outros.get(i), outros.get(i + 1)));
				}
			}
			// Banning the root's vertices before the spur vertex keeps the joined path free of
			// loops.
			Set<BaseVertex> verticesExcluidos = new HashSet<BaseVertex>(vertices.subList(0, i));

			Path desvio = dijkstra(vertices.get(i), destino, verticesExcluidos, arestasExcluidas);
			if (desvio != null) {
				// The spur path starts at the spur vertex, so only the root vertices before it are
				// copied.
				List<BaseVertex> total = new ArrayList<BaseVertex>(vertices.subList(0, i));
				total.addAll(desvio.get_vertices());
				Path candidato = new Path(total, custoRaiz + desvio.get_weight());
				if (!candidatos.contains(candidato) && !caminhos.contains(candidato)) {
					candidatos.add(candidato);
				}
			}
			// Added after the spur step, so at step i custoRaiz is the cost of the root's first i
			// edges.
			custoRaiz += grafo.get_edge_weight(vertices.get(i), vertices.get(i + 1));
		}
	}

	/**
	 * Dijkstra with a linear scan for the nearest unvisited vertex, costing O(V^2) per call;
	 * vertices and edges in the exclusion sets are never relaxed into. It stops once the target is
	 * chosen, because its distance is then final.
	 */
	private Path dijkstra(BaseVertex de, BaseVertex ate, Set<BaseVertex> verticesExcluidos, Set<String> arestasExcluidas) {
		Map<BaseVertex, Double> distancia = new HashMap<BaseVertex, Double>();
		Map<BaseVertex, BaseVertex> anterior = new HashMap<BaseVertex, BaseVertex>();
		Set<BaseVertex> visitados = new HashSet<BaseVertex>();
		distancia.put(de, 0.0);

		while (true) {
			BaseVertex u = null;
			for (BaseVertex v : grafo.get_vertex_list()) {
				if (!visitados.contains(v) && distancia.containsKey(v) && (u == null || distancia.get(v) < distancia.get(u))) {
					u = v;
				}
			}
			if (u == null || u == ate) {
				break;
			}
			visitados.add(u);
			for (BaseVertex w : grafo.get_adjacent_vertices(u)) {
				if (visitados.contains(w) || verticesExcluidos.contains(w) || arestasExcluidas.contains(aresta(u, w))) {
					continue;
				}
				double d = distancia.get(u) + grafo.get_edge_weight(u, w);
				if (!distancia.containsKey(w) || d < distancia.get(w)) {
					distancia.put(w, d);
					anterior.put(w, u);
				}
			}
		}

		// The target never got a distance, so it is unreachable under these exclusions.
		if (!distancia.containsKey(ate)) {
			return null;
		}
		List<BaseVertex> vertices = new ArrayList<BaseVertex>();
		// Walks predecessors back from the target; the source has none, which ends the loop, and
		// de == ate gives a one-vertex path of cost 0.
		for (BaseVertex v = ate; v != null; v = anterior.get(v)) {
			vertices.add(0, v);
		}
		return new Path(vertices, distancia.get(ate));
	}
}
