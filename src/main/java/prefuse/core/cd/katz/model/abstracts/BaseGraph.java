/*
 * Read-only contract for a graph: its vertex list, the weight between two vertices, and the
 * successor and predecessor sets of a vertex.
 */
package prefuse.core.cd.katz.model.abstracts;

import java.util.List;
import java.util.Set;

public interface BaseGraph {
    
    List<BaseVertex> get_vertex_list();
    
    double get_edge_weight(BaseVertex i, BaseVertex j);
    
    Set<BaseVertex> get_adjacent_vertices(BaseVertex fromVertex);
    
    Set<BaseVertex> get_precedent_vertices(BaseVertex toVertex);
    
}
