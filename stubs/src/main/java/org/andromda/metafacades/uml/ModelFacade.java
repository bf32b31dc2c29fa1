/*
 * Stand-in for the metafacade of the language neutral model in AndroMDA, the host
 * that loads the Coppetec metafacades. The stand-in model has none, so it declares nothing.
 */
package org.andromda.metafacades.uml;

public interface ModelFacade
{
}
