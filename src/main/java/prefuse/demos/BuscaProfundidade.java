/*
 * Holds three color codes, a limit of 500 and bounds derived from it; main does nothing.
 */
package prefuse.demos;

public class BuscaProfundidade {
int WHITE = 0, GRAY = 1, BLACK = 2;
int nMax = 500;
int INF = (1000 * nMax) + 1;

public int eMax() {
	return nMax * nMax;
}

public static void main(String[] args) {
}

}
