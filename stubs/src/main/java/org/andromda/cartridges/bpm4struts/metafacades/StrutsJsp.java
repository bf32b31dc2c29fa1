/*
 * Stand-in for the page (JSP) metafacade of the bpm4struts cartridge in AndroMDA,
 * the host that loads the Coppetec metafacades.
 */
package org.andromda.cartridges.bpm4struts.metafacades;

public interface StrutsJsp
{
    public String getName();
}
