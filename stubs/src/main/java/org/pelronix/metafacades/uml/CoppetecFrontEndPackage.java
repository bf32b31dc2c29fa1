/*
 * Stand-in for the Coppetec front-end package metafacade of the code generator framework, the
 * host that loads the Coppetec metafacades: the package that CoppetecStrutsPackage extends.
 */
package org.pelronix.metafacades.uml;

public interface CoppetecFrontEndPackage
    extends FrontEndPackage
{
    public String getContexto();

    public String getUrl();
}
