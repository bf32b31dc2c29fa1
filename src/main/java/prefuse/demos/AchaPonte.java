/*
 * Finds the bridges of an undirected graph with one depth-first search, and also marks
 * articulation points. Edges are stored in an adjacency map in both directions. DFS resets the
 * per-vertex arrays, visits every undiscovered vertex, then prints each bridge as "u v". DFSVisit
 * records discovery times and low values, which are the earliest discovery time reachable from a
 * subtree through one back edge.
 */
package prefuse.demos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class AchaPonte {
	private static final int WHITE = 0;
	private static final int GRAY = 1;
	private static final int BLACK = 2;

	/**
	 * Sets the size of the per-vertex arrays, so vertex ids must stay below nMax; only ids below n
	 * are searched from.
	 */
	private static final int nMax = 500;
	private static final int eMax = nMax * nMax;
	private static final int INF = (1000 * nMax) + 1;

	private static class Par {

		int x,y;

		public Par(int _x, int _y) {
			x = _x;
			y = _y;
		}

	}

	static class Grafo {
		private int n; // quantidade de vértices
		private int e; // quantidade de arestas

		private HashMap<Integer, ArrayList> adj = new HashMap();

		private int color[] = new int[nMax];
		private int Pi[] = new int[nMax];
		private int d[] = new int[nMax];
		private int f[] = new int[nMax];
		private long timer;

		private boolean articulation[] = new boolean[nMax];
		private int low[] = new int[nMax];

		private ArrayList<Par> ponte = new ArrayList<Par>();

		public Grafo(int _n) {
			n = _n;
			e = 0;
		}

		private void addEdge(int u, int v) {
			e++;
		}

		/**
		 * Adds v to u's list and u to v's list, so each undirected edge is stored twice and e
		 * grows by two.
		 */
		private void addBothEdges(int u, int v) {

			if (adj.get(u) == null ) {
					ArrayList<Integer> listaTemp = new ArrayList<>();
					listaTemp.add(v);
					adj.put(u, listaTemp);
			}  else {
				ArrayList<Integer> listaTemp;
				listaTemp = adj.get(u);
				listaTemp.add(v);
				adj.put(u, listaTemp);
			}


			if (adj.get(v) == null ) {
				ArrayList<Integer> listaTemp = new ArrayList<>();
				listaTemp.add(u);
				adj.put(v, listaTemp);
			}  else {
				ArrayList<Integer> listaTemp;
				listaTemp = adj.get(v);
				listaTemp.add(u);
				adj.put(v, listaTemp);
			}


			e++;
			e++;
		}

		/**
		 * Removes one occurrence in each direction; both lists must already exist, or the call
		 * fails.
		 */
		private void removeOneEdge(int u, int v) {
			ArrayList<Integer> listaDelU = adj.get(u);
			listaDelU.remove(Integer.valueOf(v));

			ArrayList<Integer> listaDelV = adj.get(v);
			listaDelV.remove(Integer.valueOf(u));

		}

		private void DFS() {
			for (int u=0; u<n; ++u) {
				color[u] = WHITE;
				Pi[u] = -1;
				low[u] = d[u] = INF;
				articulation[u] = false;
			}

			ponte.clear();

			timer = 0;
			for (int u=0; u<n; ++u)
				if (color[u] == WHITE)
					DFSVisit(u);

			for (int i=0; i<ponte.size(); i++)
				System.out.println(ponte.get(i).x + " " + ponte.get(i).y);

		}

		private void DFSVisit(int u) {

			int descendantsCount = 0;

			color[u] = GRAY;
			// The timer advances again when the vertex finishes, so each vertex uses two ticks.
			d[u] = (int)(++timer);
			low[u] = (int)timer;

			Iterator iter = adj.get(u).iterator();

			while(iter.hasNext()) {
				int v = (Integer) iter.next();
				if (color[v] == WHITE ) {
					Par parPonte;
					descendantsCount++;
					Pi[v] = u;
					DFSVisit(v);
					low[u] = Math.min(low[v], low[u]);

					// low[v] > d[u] means no back edge from v's subtree reaches u or above, so
					// cutting u–v splits the graph. In main's tree, visiting 2 from 1 gives
					// low[2]=3 > d[1]=2, so "1 2" is recorded first and "0 1" last.
					if (low[v] > d[u]) {
						parPonte = new Par(u,v);
						ponte.add(parPonte);
					}

					if (Pi[u] == -1) {}
					else if (low[v] >= d[u]) {
						articulation[u] = true;


					}



				} else {
					// Skipping the edge back to the parent keeps it from counting as a back edge,
					// which would hide every bridge.
					if (Pi[u] != v) {
						// aresta de retorno: o tempo de descoberta do ancestral
						low[u] = Math.min(d[v], low[u]);
					}
				}

			}

			color[u] = BLACK;
			f[u] = (int)timer;

			//A Raiz é ponto de articulação apenas se tiver mais de um filho
			if (Pi[u] == -1) {
				if (descendantsCount == 1)
					articulation[u] = false;
				else
					articulation[u] = true;
			}

			++timer;
		}

	}

	public static void main(String[] args) {

		System.out.println("TESTE");

		Grafo theGraph = new Grafo(9);

		theGraph.addBothEdges(0,1);
		theGraph.addBothEdges(1,2);
		theGraph.addBothEdges(1,3);
		theGraph.addBothEdges(1,4);
		theGraph.addBothEdges(1,5);
		theGraph.addBothEdges(5,6);
		theGraph.addBothEdges(5,7);
		theGraph.addBothEdges(5,8);


		System.out.println("Pontes");
		theGraph.DFS();

	}



}
