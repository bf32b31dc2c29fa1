/*
 * Stand-in for the use case metafacade of the bpm4struts cartridge in the code generator framework,
 * the host that loads the Coppetec metafacades.
 */
package org.pelronix.cartridges.bpm4struts.metafacades;

public interface StrutsUseCase
{
    public String getName();
}
