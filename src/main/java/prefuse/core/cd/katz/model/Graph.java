/*
 * Directed weighted graph on vertices numbered 0..n-1, all made in the constructor, where a
 * vertex's id equals its list position. Each vertex has an outgoing map from target to weight and
 * a predecessor set, which add_edge keeps in step. Lookups of absent edges report DISCONNECTED
 * rather than failing.
 */
package prefuse.core.cd.katz.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import prefuse.core.cd.katz.model.abstracts.BaseGraph;
import prefuse.core.cd.katz.model.abstracts.BaseVertex;

/**
 * Grafo dirigido com pesos nas arestas, nos vertices 0..n-1.
 */
public class Graph implements BaseGraph {

	// peso entre dois vertices que nao sao ligados por aresta
	public static final double DISCONNECTED = Double.MAX_VALUE;

	private List<BaseVertex> vertices = new ArrayList<BaseVertex>();
	private Map<BaseVertex, Map<BaseVertex, Double>> arestas = new LinkedHashMap<BaseVertex, Map<BaseVertex, Double>>();
	private Map<BaseVertex, Set<BaseVertex>> precedentes = new LinkedHashMap<BaseVertex, Set<BaseVertex>>();

	/**
	 * Vertice does not override equals or hashCode, so the maps key on object identity and accept
	 * only this graph's own vertices.
	 */
	private static class Vertice implements BaseVertex {
		private int id;
		private double peso;

		Vertice(int id) {
			this.id = id;
		}
		public int get_id() {
			return id;
		}
		public double get_weight() {
			return peso;
		}
		public void set_weight(double weight) {
			this.peso = weight;
		}
		public String toString() {
			return String.valueOf(id);
		}
	}

	public Graph(int numVertices) {
		for (int i = 0; i < numVertices; i++) {
			BaseVertex vertice = new Vertice(i);
			vertices.add(vertice);
			arestas.put(vertice, new LinkedHashMap<BaseVertex, Double>());
			precedentes.put(vertice, new LinkedHashSet<BaseVertex>());
		}
	}

	/**
	 * Adding the same edge again overwrites its weight while the predecessor set keeps one entry;
	 * an id outside 0..n-1 throws IndexOutOfBoundsException from the list.
	 */
	public void add_edge(int origem, int destino, double peso) {
		arestas.get(get_vertex(origem)).put(get_vertex(destino), peso);
		precedentes.get(get_vertex(destino)).add(get_vertex(origem));
	}

	public BaseVertex get_vertex(int id) {
		return vertices.get(id);
	}

	public List<BaseVertex> get_vertex_list() {
		return vertices;
	}

	public double get_edge_weight(BaseVertex i, BaseVertex j) {
		Double peso = arestas.get(i).get(j);
		// Any pair without an edge, e.g. j to i after only add_edge(i, j, 1), reports
		// Double.MAX_VALUE.
		return peso == null ? DISCONNECTED : peso;
	}

	public Set<BaseVertex> get_adjacent_vertices(BaseVertex fromVertex) {
		// LinkedHashMap keeps neighbours in add_edge order, which sets the order Dijkstra relaxes
		// them.
		return arestas.get(fromVertex).keySet();
	}

	public Set<BaseVertex> get_precedent_vertices(BaseVertex toVertex) {
		return precedentes.get(toVertex);
	}
}
