package org.andromda.cartridges.bpm4struts.metafacades;

import java.util.Collection;

import org.andromda.core.common.Introspector;

/**
 * Describes a Parameter handled by the Coppetec Cartridge.
 * Metafacade implementation for
 * org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsParameter.
 *
 * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsParameter
 * 
 */
public abstract class CoppetecStrutsParameterLogic
    extends StrutsParameterLogicImpl
    implements CoppetecStrutsParameter
{
    /**
     * The constructor of the metafacade CoppetecStrutsParameterLogicImpl implementation (see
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
    public CoppetecStrutsParameterLogic(
        Object metaObjectIn,
        String context)
    {
        // A null context is replaced by this metafacade's interface name before it reaches the
        // superclass.
        super(metaObjectIn, CoppetecStrutsParameterLogic.getContext(context));
        // Kept so the implementation can cast it to the model element whose tagged values it
        // reads.
        this.metaObject = metaObjectIn;
    }

    protected Object metaObject;

    /**
     * Returns the given context, or the CoppetecStrutsParameter context when none is given.
     */
    private static String getContext(String context)
    {
        if (context == null)
        {
            context = "org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsParameter";
        }
        return context;
    }

    // --------------- attributes ------------------

    /**
     * tipo doublelist
     */
    protected abstract boolean handleIsDoubleSelect();

    private void handleIsDoubleSelect1aPreCondition()
    {
        // none
    }

    private void handleIsDoubleSelect1aPostCondition()
    {
        // none
    }

    /**
     * The Set flag is kept apart from the value, so a false result is cached too. It only becomes
     * true when property caching is enabled; otherwise handleIsDoubleSelect runs on every call.
     * Once it is cached, later model changes are not seen by this instance.
     */
    private boolean __doubleSelect1aSet = false;

    private boolean __doubleSelect1a;

    public boolean isDoubleSelect()
    {
        boolean doubleSelect1a = this.__doubleSelect1a;
        // The empty pre and post condition hooks wrap every uncached computation, so any check
        // added to them runs only when the value is computed, not on cached reads.
        if (!this.__doubleSelect1aSet)
        {
            // doubleSelect has no pre constraints
            handleIsDoubleSelect1aPreCondition();
            doubleSelect1a = handleIsDoubleSelect();
            // doubleSelect has no post constraints
            handleIsDoubleSelect1aPostCondition();
            // The value is stored even with caching off. Because the flag stays false, the next
            // call overwrites it rather than returning it.
            this.__doubleSelect1a = doubleSelect1a;
            if (isMetafacadePropertyCachingEnabled())
            {
                this.__doubleSelect1aSet = true;
            }
        }
        return doubleSelect1a;
    }

    protected abstract boolean handleIsReport();

    private void handleIsReport2aPreCondition()
    {
        // none
    }

    private void handleIsReport2aPostCondition()
    {
        // none
    }

    /**
     * Same rule as doubleSelect: with caching on, a false result is computed once and then kept.
     */
    private boolean __report2aSet = false;

    private boolean __report2a;

    public boolean isReport()
    {
        boolean report2a = this.__report2a;
        if (!this.__report2aSet)
        {
            // report has no pre constraints
            handleIsReport2aPreCondition();
            // The implementation's handler calls getReportName, which is cached separately under
            // its own flag.
            report2a = handleIsReport();
            // report has no post constraints
            handleIsReport2aPostCondition();
            this.__report2a = report2a;
            if (isMetafacadePropertyCachingEnabled())
            {
                this.__report2aSet = true;
            }
        }
        return report2a;
    }

    /**
     * Informa o nome do relatorio que será gerado para o parametro ser mostrado no JSP
     */
    protected abstract java.lang.String handleGetReportName();

    private void handleGetReportName3aPreCondition()
    {
        // none
    }

    private void handleGetReportName3aPostCondition()
    {
        // none
    }

    /**
     * With caching on, a null name (no tagged value) is cached as well, because the flag, not a
     * null check, marks it as computed.
     */
    private boolean __reportName3aSet = false;

    private java.lang.String __reportName3a;

    public java.lang.String getReportName()
    {
        java.lang.String reportName3a = this.__reportName3a;
        if (!this.__reportName3aSet)
        {
            // reportName has no pre constraints
            handleGetReportName3aPreCondition();
            reportName3a = handleGetReportName();
            // reportName has no post constraints
            handleGetReportName3aPostCondition();
            this.__reportName3a = reportName3a;
            if (isMetafacadePropertyCachingEnabled())
            {
                this.__reportName3aSet = true;
            }
        }
        return reportName3a;
    }

    /**
     * retorna um objeto com as caracteristicas value passadas via regular expression
     * que podem ser:
     * currency e row
     */
    protected abstract java.lang.Object handleGetValueObject();

    private void handleGetValueObject4aPreCondition()
    {
        // none
    }

    private void handleGetValueObject4aPostCondition()
    {
        // none
    }

    /**
     * A null value object is cached like any other. With caching on, the same Pattern instance is
     * returned on every later call.
     */
    private boolean __valueObject4aSet = false;

    private java.lang.Object __valueObject4a;

    public java.lang.Object getValueObject()
    {
        java.lang.Object valueObject4a = this.__valueObject4a;
        if (!this.__valueObject4aSet)
        {
            // valueObject has no pre constraints
            handleGetValueObject4aPreCondition();
            // If the tagged value holds invalid regular expression syntax, this throws before the
            // flag is set, so nothing is cached and the next call throws again.
            valueObject4a = handleGetValueObject();
            // valueObject has no post constraints
            handleGetValueObject4aPostCondition();
            this.__valueObject4a = valueObject4a;
            if (isMetafacadePropertyCachingEnabled())
            {
                this.__valueObject4aSet = true;
            }
        }
        return valueObject4a;
    }

    /**
     * true se for tipo currency caso contrário false
     */
    protected abstract boolean handleIsMoney();

    private void handleIsMoney5aPreCondition()
    {
        // none
    }

    private void handleIsMoney5aPostCondition()
    {
        // none
    }

    /**
     * Same rule: with caching on, false is cached after the first call.
     */
    private boolean __money5aSet = false;

    private boolean __money5a;

    public boolean isMoney()
    {
        boolean money5a = this.__money5a;
        if (!this.__money5aSet)
        {
            // money has no pre constraints
            handleIsMoney5aPreCondition();
            money5a = handleIsMoney();
            // money has no post constraints
            handleIsMoney5aPostCondition();
            this.__money5a = money5a;
            if (isMetafacadePropertyCachingEnabled())
            {
                this.__money5aSet = true;
            }
        }
        return money5a;
    }

    /**
     * Tipo do relatório que será gerado para exibir no jsp
     */
    protected abstract java.lang.String handleGetReportType();

    private void handleGetReportType6aPreCondition()
    {
        // none
    }

    private void handleGetReportType6aPostCondition()
    {
        // none
    }

    /**
     * Cached like the other properties; with caching on, a later change to the report type tag is
     * not seen.
     */
    private boolean __reportType6aSet = false;

    private java.lang.String __reportType6a;

    public java.lang.String getReportType()
    {
        java.lang.String reportType6a = this.__reportType6a;
        if (!this.__reportType6aSet)
        {
            // reportType has no pre constraints
            handleGetReportType6aPreCondition();
            reportType6a = handleGetReportType();
            // reportType has no post constraints
            handleGetReportType6aPostCondition();
            this.__reportType6a = reportType6a;
            if (isMetafacadePropertyCachingEnabled())
            {
                this.__reportType6aSet = true;
            }
        }
        return reportType6a;
    }


    // ------------- relations ------------------


    /**
     * @see org.andromda.core.metafacade.MetafacadeBase#validateInvariants(java.util.Collection)
     */
    public void validateInvariants(
        java.util.Collection validationMessages)
    {
        // Adds no invariants of its own; only the inherited Struts parameter checks run.
        super.validateInvariants(validationMessages);
    }

    /** The property that stores the name of the metafacade. */
    private static final String NAME_PROPERTY = "name";

    /**
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        final StringBuffer toString = new StringBuffer(this.getClass().getName());
        toString.append("[");
        // Any failure reading the name, including a missing property, leaves the brackets empty,
        // e.g. "...CoppetecStrutsParameterLogicImpl[]", instead of letting toString throw.
        try
        {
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
