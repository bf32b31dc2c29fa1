/*
 * Stand-in for the use case metafacade of the bpm4struts cartridge in AndroMDA,
 * the host that loads the Coppetec metafacades.
 */
package org.andromda.cartridges.bpm4struts.metafacades;

public interface StrutsUseCase
{
    public String getName();
}
