/*
 * Stand-in for the metafacade base class of AndroMDA, the host that loads
 * the Coppetec metafacades: keeps the context and asks the factory whether property caching is on.
 */
package org.andromda.core.metafacade;

import java.util.Collection;

public class MetafacadeBase
{
    private String context;

    public MetafacadeBase(Object metaObject, String context)
    {
        // The meta object is not kept, unlike AndroMDA's MetafacadeBase, which stores it.
        this.context = context;
    }

    public boolean isMetafacadePropertyCachingEnabled()
    {
        return MetafacadeFactory.getInstance().isPropertyCachingEnabled();
    }

    public void setMetafacadeContext(String context)
    {
        this.context = context;
    }

    public String getMetafacadeContext()
    {
        return this.context;
    }

    /**
     * The base metafacade has no constraints of its own.
     */
    public void validateInvariants(Collection validationMessages)
    {
    }

    public void initialize()
    {
    }

    public Object getValidationOwner()
    {
        return null;
    }

    public String getValidationName()
    {
        return null;
    }
}
