/*
 * Stand-in for the page (JSP) metafacade of the bpm4struts cartridge in the code generator framework,
 * the host that loads the Coppetec metafacades.
 */
package org.pelronix.cartridges.bpm4struts.metafacades;

public interface StrutsJsp
{
    public String getName();
}
