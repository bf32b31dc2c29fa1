/*
 * Pairs one vertex index with the list of indexes it points to, in the order added and repeats
 * allowed. The cast in getChildren holds because the constructor always creates an ArrayList.
 */
package prefuse.core.data;

import java.util.ArrayList;
import java.util.Collection;

public class Neighbor {

    private Collection children;

    private int id;

    public Neighbor(int id) {
        children = new ArrayList();
        this.id = id;
    }

    public void addChild(int child) {
         children.add(child);
    }


    public ArrayList getChildren() {
        return (ArrayList) children;
    }

    public int getId() {
        return id;
    }
    
}
