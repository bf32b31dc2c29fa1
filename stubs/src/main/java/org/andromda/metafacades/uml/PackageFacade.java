/*
 * Stand-in for the package metafacade of AndroMDA, the host that loads the
 * Coppetec metafacades.
 */
package org.andromda.metafacades.uml;

import java.util.Collection;

public interface PackageFacade
    extends ModelElementFacade
{
    public ModelElementFacade findModelElement(String fullyQualifiedName);

    public Collection getClasses();

    public Collection getModelElements();

    public Collection getOwnedElements();

    public Collection getSubPackages();
}
