package prefuse.core.cd.katz.model.abstracts;

/**
 * BaseVertex declares a matching double get_weight without extending this interface.
 */
public interface BaseElementWithWeight {

	/**
     * returns the weight of the element
     */
    double get_weight();
}
