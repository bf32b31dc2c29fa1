package org.andromda.cartridges.bpm4struts.metafacades;

import java.util.Collection;
import java.util.List;

import org.andromda.core.common.Introspector;

/**
 * CoppetecStrutsJsp is a JSP which has an action as its client.
 * Metafacade implementation for
 * org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsJsp.
 *
 * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsJsp
 * 
 */
public abstract class CoppetecStrutsJspLogic
    extends StrutsJspLogicImpl
    implements CoppetecStrutsJsp
{
    /**
     * The constructor of the metafacade CoppetecStrutsJspLogicImpl implementation (see
     * Metafacade pattern).
     * This constructor is called by the factory getInstance() method of the metafacade.
     *
     * @param metaObjectIn runtime instance of the UML MetaModel used to
     *        construct the UML model, a ModelElement is taken from the
     *        UML model representation.
     * @param context if the context is defined then derived values will be calculated
     *        in the context. This should not effect caching of enterprise
     * java beans since these must be transient
     */
    public CoppetecStrutsJspLogic(
        Object metaObjectIn,
        String context)
    {
        // A null context falls back to this interface's fully qualified name, so the superclass
        // always receives a non-null context.
        super(metaObjectIn, CoppetecStrutsJspLogic.getContext(context));
        // Kept so the implementation can reach the model element. It is assigned only after the
        // superclass constructor returns, so it is still null while that constructor runs.
        this.metaObject = metaObjectIn;
    }

    protected Object metaObject;

    /**
     * Returns the given context, or the CoppetecStrutsJsp context when none is given.
     */
    private static String getContext(String context)
    {
        // Only null is replaced; any other string, empty included, is passed through unchanged.
        if (context == null)
        {
            context = "org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsJsp";
        }
        return context;
    }

    // --------------- attributes ------------------

    /**
     * Indicates that a Help link should be generated
     */
    protected abstract java.lang.Boolean handleGetGenerateHelp();

    private void handleGetGenerateHelp1aPreCondition()
    {
        // none
    }

    private void handleGetGenerateHelp1aPostCondition()
    {
        // none
    }

    /**
     * Marks whether __generateHelp1a holds a reusable value. A separate flag lets a cached null
     * result count as already computed.
     */
    private boolean __generateHelp1aSet = false;

    private java.lang.Boolean __generateHelp1a;

    public java.lang.Boolean getGenerateHelp()
    {
        java.lang.Boolean generateHelp1a = this.__generateHelp1a;
        // The handler result is always stored in the field, but the flag is set only when property
        // caching is enabled. With caching off, every call runs handleGetGenerateHelp again.
        if (!this.__generateHelp1aSet)
        {
            // generateHelp has no pre constraints
            handleGetGenerateHelp1aPreCondition();
            generateHelp1a = handleGetGenerateHelp();
            // generateHelp has no post constraints
            handleGetGenerateHelp1aPostCondition();
            this.__generateHelp1a = generateHelp1a;
            if (isMetafacadePropertyCachingEnabled())
            {
                this.__generateHelp1aSet = true;
            }
        }
        return generateHelp1a;
    }

    /**
     * Indicates if help link is present
     */
    protected abstract boolean handleIsGenerateHelpLink();

    private void handleIsGenerateHelpLink2aPreCondition()
    {
        // none
    }

    private void handleIsGenerateHelpLink2aPostCondition()
    {
        // none
    }

    private boolean __generateHelpLink2aSet = false;

    /**
     * Holds false until the first computation, so read it only through isGenerateHelpLink.
     */
    private boolean __generateHelpLink2a;

    public boolean isGenerateHelpLink()
    {
        boolean generateHelpLink2a = this.__generateHelpLink2a;
        // Same caching rule: recomputed on every call unless metafacade property caching is
        // enabled.
        if (!this.__generateHelpLink2aSet)
        {
            // generateHelpLink has no pre constraints
            handleIsGenerateHelpLink2aPreCondition();
            generateHelpLink2a = handleIsGenerateHelpLink();
            // generateHelpLink has no post constraints
            handleIsGenerateHelpLink2aPostCondition();
            this.__generateHelpLink2a = generateHelpLink2a;
            if (isMetafacadePropertyCachingEnabled())
            {
                this.__generateHelpLink2aSet = true;
            }
        }
        return generateHelpLink2a;
    }

    /**
     * Help link generation
     */
    protected abstract java.lang.String handleGetHelpLink();

    private void handleGetHelpLink3aPreCondition()
    {
        // none
    }

    private void handleGetHelpLink3aPostCondition()
    {
        // none
    }

    private boolean __helpLink3aSet = false;

    private java.lang.String __helpLink3a;

    public java.lang.String getHelpLink()
    {
        java.lang.String helpLink3a = this.__helpLink3a;
        // Same caching rule as getGenerateHelp. A null link is also cached once the flag is set.
        if (!this.__helpLink3aSet)
        {
            // helpLink has no pre constraints
            handleGetHelpLink3aPreCondition();
            helpLink3a = handleGetHelpLink();
            // helpLink has no post constraints
            handleGetHelpLink3aPostCondition();
            this.__helpLink3a = helpLink3a;
            if (isMetafacadePropertyCachingEnabled())
            {
                this.__helpLink3aSet = true;
            }
        }
        return helpLink3a;
    }

    /**
     * Help links generation
     */
    protected abstract java.util.List handleGetHelpLinkList();

    private void handleGetHelpLinkList4aPreCondition()
    {
        // none
    }

    private void handleGetHelpLinkList4aPostCondition()
    {
        // none
    }

    private boolean __helpLinkList4aSet = false;

    private java.util.List __helpLinkList4a;

    public java.util.List getHelpLinkList()
    {
        java.util.List helpLinkList4a = this.__helpLinkList4a;
        // When caching is enabled, every caller receives the same List instance, so a change made
        // by one caller is seen by all later ones.
        if (!this.__helpLinkList4aSet)
        {
            // helpLinkList has no pre constraints
            handleGetHelpLinkList4aPreCondition();
            helpLinkList4a = handleGetHelpLinkList();
            // helpLinkList has no post constraints
            handleGetHelpLinkList4aPostCondition();
            this.__helpLinkList4a = helpLinkList4a;
            if (isMetafacadePropertyCachingEnabled())
            {
                this.__helpLinkList4aSet = true;
            }
        }
        return helpLinkList4a;
    }

    /**
     * Indicates when the help link is Modo Operacao itemflow
     */
    protected abstract boolean handleIsHelpLinkModoOperacao();

    private void handleIsHelpLinkModoOperacao5aPreCondition()
    {
        // none
    }

    private void handleIsHelpLinkModoOperacao5aPostCondition()
    {
        // none
    }

    private boolean __helpLinkModoOperacao5aSet = false;

    private boolean __helpLinkModoOperacao5a;

    public boolean isHelpLinkModoOperacao()
    {
        boolean helpLinkModoOperacao5a = this.__helpLinkModoOperacao5a;
        // Same caching rule as the other properties.
        if (!this.__helpLinkModoOperacao5aSet)
        {
            // helpLinkModoOperacao has no pre constraints
            handleIsHelpLinkModoOperacao5aPreCondition();
            helpLinkModoOperacao5a = handleIsHelpLinkModoOperacao();
            // helpLinkModoOperacao has no post constraints
            handleIsHelpLinkModoOperacao5aPostCondition();
            this.__helpLinkModoOperacao5a = helpLinkModoOperacao5a;
            if (isMetafacadePropertyCachingEnabled())
            {
                this.__helpLinkModoOperacao5aSet = true;
            }
        }
        return helpLinkModoOperacao5a;
    }

    /**
     * All the unique hidden action state parameters
     */
    protected abstract java.util.Collection handleGetAllUniqueHiddenActionParameters();

    private void handleGetAllUniqueHiddenActionParameters6aPreCondition()
    {
        // none
    }

    private void handleGetAllUniqueHiddenActionParameters6aPostCondition()
    {
        // none
    }

    private boolean __allUniqueHiddenActionParameters6aSet = false;

    private java.util.Collection __allUniqueHiddenActionParameters6a;

    public java.util.Collection getAllUniqueHiddenActionParameters()
    {
        java.util.Collection allUniqueHiddenActionParameters6a = this.__allUniqueHiddenActionParameters6a;
        // Cached like the other properties, although the handler reads
        // getAllUniqueActionParameters, which is never cached.
        if (!this.__allUniqueHiddenActionParameters6aSet)
        {
            // allUniqueHiddenActionParameters has no pre constraints
            handleGetAllUniqueHiddenActionParameters6aPreCondition();
            allUniqueHiddenActionParameters6a = handleGetAllUniqueHiddenActionParameters();
            // allUniqueHiddenActionParameters has no post constraints
            handleGetAllUniqueHiddenActionParameters6aPostCondition();
            this.__allUniqueHiddenActionParameters6a = allUniqueHiddenActionParameters6a;
            if (isMetafacadePropertyCachingEnabled())
            {
                this.__allUniqueHiddenActionParameters6aSet = true;
            }
        }
        return allUniqueHiddenActionParameters6a;
    }

    /**
     * All the unique action parameters, this also includes hidden parameters
     * because a hidden parameter just indiciates 'where to look' for the
     * values, but the actual parameters need to included in the resulting web
     * application.
     */
    protected abstract java.util.List handleGetAllUniqueActionParameters();

    private void handleGetAllUniqueActionParameters1oPreCondition()
    {
        // none
    }

    private void handleGetAllUniqueActionParameters1oPostCondition()
    {
        // none
    }

    /**
     * Unlike the other properties this one has no cache. Every call runs
     * handleGetAllUniqueActionParameters again and returns what it builds.
     */
    public java.util.List getAllUniqueActionParameters()
    {
        // allUniqueActionParameters has no pre constraints
        handleGetAllUniqueActionParameters1oPreCondition();
        java.util.List returnValue = handleGetAllUniqueActionParameters();
        // allUniqueActionParameters has no post constraints
        handleGetAllUniqueActionParameters1oPostCondition();
        return returnValue;
    }


    // ------------- relations ------------------


    /**
     * @see org.andromda.core.metafacade.MetafacadeBase#validateInvariants(java.util.Collection)
     */
    public void validateInvariants(
        java.util.Collection validationMessages)
    {
        // This facade adds no invariants of its own; only those of the superclass are checked.
        super.validateInvariants(validationMessages);
    }

    /** The property that stores the name of the metafacade. */
    private static final String NAME_PROPERTY = "name";

    /**
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Output looks like "ClassName[name]", or "ClassName[]" when the name property cannot be
        // read.
        final StringBuffer toString = new StringBuffer(this.getClass().getName());
        toString.append("[");
        try
        {
            // Any Throwable from the property lookup is swallowed, so toString does not fail over
            // the name.
            toString.append(Introspector.instance().getProperty(
                this,
                NAME_PROPERTY));
        }
        catch (Throwable th)
        {
            // - just skip name attribute if there is no such
        }
        toString.append("]");
        return toString.toString();
    }

}
