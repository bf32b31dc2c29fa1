package org.andromda.cartridges.bpm4struts.metafacades;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.andromda.core.common.Introspector;

/**
 * Represents a use case that is specifically implemented using the Struts
 * framework.
 * 
 * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsUseCase
 */
public abstract class CoppetecStrutsUseCaseLogic
    extends StrutsUseCaseLogicImpl
    implements CoppetecStrutsUseCase
{

    /**
     * The constructor.
     * @param metaObject
     * @param context
     */
    public CoppetecStrutsUseCaseLogic(Object metaObject, String context)
    {
        // A null context is replaced by this metafacade's interface name before it reaches the
        // superclass.
        super(metaObject, getContext(context));
        // Kept so subclasses can reach the raw model object.
        this.metaObject = metaObject;
    }

    /**
     * Gets the context for this metafacade logic instance.
     * @param context String. Set to org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsUseCase if null
     * @return context String. The context for this metafacade
     */
    private static String getContext(String context)
    {
        if (context == null)
        {
            context = "org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsUseCase";
        }
        return context;
    }

    /**
     * Cached metaObject
     */
    protected Object metaObject;

    /**
     * Template method to be implemented in a subclass. This method is called from the cached getter.
     */
    protected abstract java.util.List handleGetMessagesWithContext();

    /**
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsUseCase#getMessagesWithContext()
     */
    private void handleGetMessagesWithContext1aPreCondition()
    {
    }
    /**
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsUseCase#getMessagesWithContext()
     */
    private void handleGetMessagesWithContext1aPostCondition()
    {
    }

    /**
     * First Cache Global
     */
    private boolean __messagesWithContext1aSet = false;

    /**
     * Propriedade messagesWithContext
     */
    private List __messagesWithContext1a;

    /**
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsUseCase#getMessagesWithContext()
     */
    public List getMessagesWithContext()
    {
        // The stored value is returned only when the Set flag is true; otherwise it is recomputed
        // below.
        List messagesWithContext1a = __messagesWithContext1a;

        if (!__messagesWithContext1aSet)
        {
            handleGetMessagesWithContext1aPreCondition();

            messagesWithContext1a = handleGetMessagesWithContext();
            handleGetMessagesWithContext1aPostCondition();

            // The list is stored even with caching off. The flag stays false, though, so the
            // handler runs again on the next call.
            __messagesWithContext1a = messagesWithContext1a;
            // Only with caching on does the flag mark the value as computed, so a null list is
            // kept as well.
            if (isMetafacadePropertyCachingEnabled())
            {
                __messagesWithContext1aSet = true;
            }
        }

        return messagesWithContext1a;
    }

    /**
     * Template method to be implemented in a subclass. This method is called from the cached getter.
     */
    protected abstract Map handleGetMessages();

    /**
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsUseCase#getMessages()
     */
    private void handleGetMessages2aPreCondition()
    {
    }
    /**
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsUseCase#getMessages()
     */
    private void handleGetMessages2aPostCondition()
    {
    }

    /**
     * Second Cache Global
     */
    private boolean __messages2aSet = false;

    /**
     * Propriedade messages
     */
    private Map __messages2a;

    /**
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsUseCase#getMessages()
     */
    public Map getMessages()
    {
        // Same pattern as getMessagesWithContext: the flag rather than a null check marks the map
        // as computed, so a null map is cached too.
        Map messages2a = __messages2a;

        if (!__messages2aSet)
        {
            handleGetMessages2aPreCondition();

            // If the handler throws, the flag stays false and the next call retries.
            messages2a = handleGetMessages();
            handleGetMessages2aPostCondition();

            __messages2a = messages2a;
            if (isMetafacadePropertyCachingEnabled())
            {
                __messages2aSet = true;
            }
        }

        return messages2a;
    }

    /**
     * Template method to be implemented in a subclass. This method is called from the cached getter.
     */
    protected abstract Collection handleGetModosOperacao();

    /**
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsUseCase#getModosOperacao()
     */
    private void handleGetModosOperacao3aPreCondition()
    {
    }
    /**
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsUseCase#getModosOperacao()
     */
    private void handleGetModosOperacao3aPostCondition()
    {
    }

    /**
     * Third Cache Global
     */
    private boolean __modosOperacao3aSet = false;

    /**
     * Propriedade modosOperacao
     */
    private Collection __modosOperacao3a;

    /**
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsUseCase#getModosOperacao()
     */
    public Collection getModosOperacao()
    {
        Collection modosOperacao3a = __modosOperacao3a;

        if (!__modosOperacao3aSet)
        {
            handleGetModosOperacao3aPreCondition();

            // The package metafacade merges these per-use-case collections into a TreeSet, so
            // their elements need to be mutually comparable.
            modosOperacao3a = handleGetModosOperacao();
            handleGetModosOperacao3aPostCondition();

            __modosOperacao3a = modosOperacao3a;
            if (isMetafacadePropertyCachingEnabled())
            {
                __modosOperacao3aSet = true;
            }
        }

        return modosOperacao3a;
    }

    /**
     * Template method to be implemented in a subclass. This method is called from the cached getter.
     */
    protected abstract Collection handleGetAllModosOperacao();

    /**
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsUseCase#getAllModosOperacao()
     */
    private void handleGetAllModosOperacao4aPreCondition()
    {
    }
    /**
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsUseCase#getAllModosOperacao()
     */
    private void handleGetAllModosOperacao4aPostCondition()
    {
    }

    /**
     * Fourth Cache Global
     */
    private boolean __allModosOperacao4aSet = false;

    /**
     * Propriedade allModosOperacao
     */
    private Collection __allModosOperacao4a;

    /**
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsUseCase#getAllModosOperacao()
     */
    public Collection getAllModosOperacao()
    {
        Collection allModosOperacao4a = __allModosOperacao4a;

        if (!__allModosOperacao4aSet)
        {
            handleGetAllModosOperacao4aPreCondition();

            // Cached independently of getModosOperacao; neither value is derived from the other
            // here.
            allModosOperacao4a = handleGetAllModosOperacao();
            handleGetAllModosOperacao4aPostCondition();

            __allModosOperacao4a = allModosOperacao4a;
            if (isMetafacadePropertyCachingEnabled())
            {
                __allModosOperacao4aSet = true;
            }
        }

        return allModosOperacao4a;
    }

    /**
     * Validates all constraints of this metafacade instance.
     * @param validationMessages Collection
     * @see org.andromda.core.metafacade.MetafacadeBase#validateInvariants(Collection validationMessages)
     */
    public void validateInvariants(Collection validationMessages)
    {
        // Adds no invariants beyond the inherited Struts use case checks.
        super.validateInvariants(validationMessages);
    }

    /**
     * The property that stores the name of this metafacade.
     */
    private static final String NAME_PROPERTY = "name";

    /**
     * @return toString
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        StringBuffer toString = new StringBuffer(this.getClass().getName());
        toString.append("[");
        // Any failure reading the name leaves the brackets empty instead of letting toString
        // throw.
        try
        {
            toString.append(Introspector.instance().getProperty(
                this,
                NAME_PROPERTY));
        }
        catch (final Throwable tIgnore)
        {
        }
        toString.append("]");
        return toString.toString();
    }
}
