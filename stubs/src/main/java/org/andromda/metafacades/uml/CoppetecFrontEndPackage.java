/*
 * Stand-in for the Coppetec front-end package metafacade of AndroMDA, the
 * host that loads the Coppetec metafacades: the package that CoppetecStrutsPackage extends.
 */
package org.andromda.metafacades.uml;

public interface CoppetecFrontEndPackage
    extends FrontEndPackage
{
    public String getContexto();

    public String getUrl();
}
