package org.andromda.cartridges.bpm4struts.metafacades;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Represents a use case that is specifically implemented using the Struts
 * framework.
 * 
 */
public interface CoppetecStrutsUseCase
    extends StrutsUseCase
{

    /**
     * CoppetecStrutsUseCaseLogic caches each of these getters per instance when property caching
     * is enabled.
     */
    public Collection getAllModosOperacao();

    public Map getMessages();

    public List getMessagesWithContext();
    
    /**
     * Collection com as operações do caso de uso.
     */
    public Collection getModosOperacao();
}
