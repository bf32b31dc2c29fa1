package prefuse.core.cd.katz.model.abstracts;

/**
 * Only the weight can be set through this interface. Identity comes from get_id.
 */
public interface BaseVertex {

    /**
     * returns a unique identifier for the vertex
     */
    int get_id(); 
    
    /**
     * returns the weight of the vertex
     */
    double get_weight();    
    
    /**
     * sets the weight of the vertex
     */
    void set_weight(double weight); 
}
