/*
 * Stand-in for the metafacade of a state machine that owns model elements in AndroMDA, the host
 * that loads the Coppetec metafacades. The stand-in model has none, so it declares nothing.
 */
package org.andromda.metafacades.uml;

public interface StateMachineFacade
{
}
