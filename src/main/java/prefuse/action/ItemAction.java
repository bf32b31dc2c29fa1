package prefuse.action;

import java.util.Iterator;

import prefuse.Visualization;
import prefuse.data.expression.Predicate;
import prefuse.visual.VisualItem;
import prefuse.visual.expression.VisiblePredicate;

/**
 * Abstract superclass of actions that operate on single items in a prefuse
 * {@link prefuse.Visualization}. With convenience, a filtering predicate can
 * be associated with the ItemAction, allowing the execution to be restricted
 * to a subset of items for a given group.
 * 
 */
public abstract class ItemAction extends GroupAction {

    /**
     * Filter handed to Visualization.items() together with m_group in run(). The two-argument
     * constructor defaults it to VisiblePredicate.TRUE, and setFilterPredicate may replace it with
     * null.
     */
    protected Predicate m_predicate;

    /**
     * Create a new ItemAction. The item group to process defaults to the
     * <code>Visualization.ALL_ITEMS</code> group.
     */
    public ItemAction() {
        // The cast is required because a bare null would match both the Visualization and the
        // String constructors and fail to compile.
        this((Visualization) null);
    }

    /**
     * Create a new ItemAction for the given Visualization. The item group to
     * process defaults to the <code>Visualization.ALL_ITEMS</code> group.
     * 
     * @param vis
     *            the Visualization to process
     */
    public ItemAction(Visualization vis) {
        this(vis, Visualization.ALL_ITEMS);
    }

    /**
     * Create a new ItemAction that operates on the given data group.
     * 
     * @param group
     *            the data group to process
     */
    public ItemAction(String group) {
        // No Visualization is given here, but run() dereferences getVisualization(). It must
        // therefore return a non-null Visualization before the action runs.
        this(null, group);
    }

    /**
     * Create a new ItemAction that operates on the given data group. Any
     * visual items from the specified group that do not pass the filtering
     * predicate will not be processed.
     * 
     * @param group
     *            the data group to process
     * @param filter
     *            the predicate used to filter which items should be processed
     * @see prefuse.visual.VisualItem
     * @see prefuse.data.expression.Predicate
     */
    public ItemAction(String group, Predicate filter) {
        this(null, group, filter);
    }

    /**
     * Create a new ItemAction that operates on the given Visualization.
     * 
     * @param vis
     *            the Visualization to process
     * @param group
     *            the data group to process
     */
    public ItemAction(Visualization vis, String group) {
        // The default filter is VisiblePredicate.TRUE, not null, so items failing that predicate
        // are skipped unless the filter is replaced.
        this(vis, group, VisiblePredicate.TRUE);
    }

    /**
     * Create a new ItemAction that operates on the given Visualization. Any
     * visual items from the specified group that do not pass the filtering
     * predicate will not be processed.
     * 
     * @param vis
     *            the Visualization to process
     * @param group
     *            the data group to process
     * @param filter
     *            the predicate used to filter which items should be processed
     * @see prefuse.visual.VisualItem
     * @see prefuse.data.expression.Predicate
     */
    public ItemAction(Visualization vis, String group, Predicate filter) {
        super(vis, group);
        m_predicate = filter;
    }

    /**
     * Get the Predicate used to filter which items are processed by
     * this ItemAction.
     * @return the filtering predicate
     */
    public Predicate getFilterPredicate() {
        return m_predicate;
    }

    /**
     * Set the Predicate used to filter which items are processed by
     * this ItemAction. A value of <code>null</code> ensures that
     * all items in the group will be used.
     * @param filter the predicate to use.
     */
    public void setFilterPredicate(Predicate filter) {
        m_predicate = filter;
    }
    
    // ------------------------------------------------------------------------
    
    /**
     * @see prefuse.action.Action#run(double)
     */
    public void run(double frac) {
        Iterator items = null;
        // The items of m_group that pass m_predicate are read fresh on every call, so a filter
        // changed between runs takes effect on the next run.
        items = getVisualization().items(m_group, m_predicate);
        while (items.hasNext()) {
            // Every item gets the same frac. The cast throws ClassCastException if the iterator
            // yields anything that is not a VisualItem.
            process((VisualItem) items.next(), frac);
        }
    }
    
    /**
     * Perform the ItemAction on the input item.
     * @param item the item to process
     * @param frac the fraction of the animation that has elapsed, in the
     * range [0-1]. A value less than zero indicates that the operation is
     * not running as part of an animation.
     */
    public abstract void process(VisualItem item, double frac);
    
} // end of abstract class ItemAction
