package prefuse.core.cd.katz.model;

/**
 * Grafo montado a partir de uma matriz de vizinhos: uma aresta de peso 1 de i para j
 * sempre que vizinhos[i][j] > 0.
 */
public class VariableGraph extends Graph {

	public VariableGraph(int[][] vizinhos) {
		super(vizinhos.length);
		for (int i = 0; i < vizinhos.length; i++) {
			// Graph size is the row count; a column index equal to it or larger throws
			// IndexOutOfBoundsException.
			for (int j = 0; j < vizinhos[i].length; j++) {
				if (vizinhos[i][j] > 0) {
					// Any positive entry gives weight 1, whatever its value.
					add_edge(i, j, 1);
				}
			}
		}
	}
}
