/*
 * Stores Neighbor objects in a fixed-size array, indexed by each neighbor's own id. add puts a
 * neighbor at slot getId, replacing any earlier entry there, and getNeighborById returns null for
 * an empty slot. getSize returns the array's capacity, not the number of entries.
 */
package prefuse.core.data;

public class Neighbors {

    private Neighbor[] neighbors;

    private int size;

    public Neighbors(int size) {
        neighbors = new Neighbor[size];
    }

    public void add(Neighbor n) {
        neighbors[n.getId()] = n;
    }

    public Neighbor getNeighborById(int id) {
        return neighbors[id];
    }


    public int getSize() {
        return neighbors.length;
    }
    
}
