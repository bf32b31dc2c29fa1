/*
 * Stand-in for the parameter metafacade of the bpm4struts cartridge in AndroMDA,
 * the host that loads the Coppetec metafacades.
 */
package org.andromda.cartridges.bpm4struts.metafacades;

public interface StrutsParameter
{
    public String getName();

    /**
     * The widget that shows the parameter, from its input-type tagged value ("text" when none).
     */
    public String getWidgetType();
}
