package prefuse.core.cd.katz.model;

import java.util.List;

import prefuse.core.cd.katz.model.abstracts.BaseElementWithWeight;
import prefuse.core.cd.katz.model.abstracts.BaseVertex;

/**
 * Caminho entre dois vertices: os vertices da origem ao destino e o custo total das arestas.
 */
public class Path implements BaseElementWithWeight {

	private List<BaseVertex> vertices;
	private double peso;

	/**
	 * Keeps the given list itself, not a copy.
	 */
	public Path(List<BaseVertex> vertices, double peso) {
		this.vertices = vertices;
		this.peso = peso;
	}

	public List<BaseVertex> get_vertices() {
		return vertices;
	}

	public double get_weight() {
		return peso;
	}

	/**
	 * Equality and hash use only the vertices, so two paths through the same vertices are equal
	 * whatever their cost.
	 */
	public boolean equals(Object o) {
		return (o instanceof Path) && vertices.equals(((Path) o).vertices);
	}

	public int hashCode() {
		return vertices.hashCode();
	}

	public String toString() {
		return vertices + ":" + peso;
	}
}
