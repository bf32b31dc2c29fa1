/*
 * Stand-in for the Introspector of AndroMDA, the host that loads the
 * Coppetec metafacades: reads a property of a metafacade the way a template does, handing on
 * to commons-beanutils.
 */
package org.andromda.core.common;

import org.apache.commons.beanutils.PropertyUtils;

public final class Introspector
{
    private static final Introspector INSTANCE = new Introspector();

    public static Introspector instance()
    {
        return INSTANCE;
    }

    public Object getProperty(Object object, String name)
    {
        try
        {
            return PropertyUtils.getProperty(object, name);
        }
        catch (Exception exception)
        {
            throw new IllegalArgumentException("property '" + name + "' of " + object.getClass().getName(), exception);
        }
    }
}
