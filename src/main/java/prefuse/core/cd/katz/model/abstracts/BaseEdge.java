/*
 * Contract for a weighted edge that knows its start and end vertices.
 */
package prefuse.core.cd.katz.model.abstracts;

public interface BaseEdge {

	    int get_weight();
	    
	    BaseVertex get_start_vertex();
	    
	    BaseVertex get_end_vertex();


}
