package org.andromda.cartridges.bpm4struts.metafacades;

import java.util.Collection;

import org.andromda.metafacades.uml.CoppetecFrontEndPackage;

/**
 * A namespace for Use Cases (i.e. the Use Case Model), including nested namespaces.
 */
public interface CoppetecStrutsPackage
    extends CoppetecFrontEndPackage
{
    /**
     * All the Modo de operação defined in this Package
     * @return Collection
     */
    public Collection getModosOperacao();
}
