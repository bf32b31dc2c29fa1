/*
 * Stand-in for the front-end package metafacade of AndroMDA, the host that
 * loads the Coppetec metafacades.
 */
package org.andromda.metafacades.uml;

import java.util.Collection;
import java.util.List;

/**
 * Declares signatures only, for a package's front-end collections, module names and outlet
 * rewriting.
 */
public interface FrontEndPackage
    extends PackageFacade
{
    public Collection getFinalStates();

    public Collection getManageables();

    public Collection getMessageDrivenBeans();

    public String getMoreSpecificPackageName();

    public String getServiceModuleName();

    public Collection getSessions();

    public Collection getUseCases();

    public String getWebModuleName();

    public Boolean getWebServiceModule();

    public Collection getWebServices();

    public String replaceOutletWithServiceModuleName(String outlet);

    public String replaceOutletWithWebModuleName(String outlet);

    public List getFrontEndControllers();

    public List getFrontEndUseCases();
}
