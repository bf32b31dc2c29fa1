/*
 * Stand-in for the metafacade of the language neutral model in the code generator framework, the host
 * that loads the Coppetec metafacades. The stand-in model has none, so it declares nothing.
 */
package org.pelronix.metafacades.uml;

public interface ModelFacade
{
}
