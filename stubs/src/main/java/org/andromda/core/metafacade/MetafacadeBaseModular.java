/*
 * Stand-in for the modular metafacade base class of AndroMDA, the host that
 * loads the Coppetec metafacades.
 */
package org.andromda.core.metafacade;

import java.util.Comparator;

public abstract class MetafacadeBaseModular
    extends MetafacadeBase
{
    public MetafacadeBaseModular(Object metaObject, String context)
    {
        super(metaObject, context);
    }

    /**
     * Orders metafacades by their validation name, those without one first.
     */
    public Comparator getComparatorObject()
    {
        return Comparator.comparing(MetafacadeBase::getValidationName, Comparator.nullsFirst(Comparator.naturalOrder()));
    }
}
