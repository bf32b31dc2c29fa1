/*
 * Stand-in for the metafacade factory of AndroMDA, the host that loads the
 * Coppetec metafacades: creates the implementation of a metafacade interface, named by the
 * framework's convention as the interface name followed by "LogicImpl".
 */
package org.andromda.core.metafacade;

public final class MetafacadeFactory
{
    private static final MetafacadeFactory INSTANCE = new MetafacadeFactory();

    private boolean propertyCachingEnabled = true;

    public static MetafacadeFactory getInstance()
    {
        return INSTANCE;
    }

    public boolean isPropertyCachingEnabled()
    {
        return this.propertyCachingEnabled;
    }

    public void setPropertyCachingEnabled(boolean propertyCachingEnabled)
    {
        this.propertyCachingEnabled = propertyCachingEnabled;
    }

    public MetafacadeBase createFacadeImpl(String interfaceName, Object metaObject, String context)
    {
        try
        {
            // The implementation class is found by name alone, where AndroMDA looks it up in its
            // registered mappings.
            MetafacadeBase metafacade = (MetafacadeBase) Class.forName(interfaceName + "LogicImpl")
                .getConstructor(Object.class, String.class).newInstance(metaObject, context);
            metafacade.initialize();
            return metafacade;
        }
        catch (ReflectiveOperationException exception)
        {
            throw new IllegalArgumentException("no metafacade " + interfaceName + " for " + metaObject, exception);
        }
    }
}
