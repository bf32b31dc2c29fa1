/*
 * Wraps a sorted map from integer group keys to sorted sets of integers. The map starts empty, and
 * getGrupos hands out the map itself, so callers fill it directly.
 */
package prefuse.core.data;

import java.util.TreeMap;
import java.util.TreeSet;

public class Cluster
{

    private TreeMap<Integer,TreeSet<Integer>> grupos;

    public Cluster(int numCluster, int tamanhoMax) {
        grupos = new TreeMap<Integer,TreeSet<Integer>>();
    }


    public TreeMap<Integer,TreeSet<Integer>> getGrupos() {
        return grupos;
    }
}
