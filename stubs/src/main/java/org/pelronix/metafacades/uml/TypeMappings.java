/*
 * Stand-in for the metafacade of the mappings of model types to a language's types in the code generator framework, the host
 * that loads the Coppetec metafacades. The stand-in model has none, so it declares nothing.
 */
package org.pelronix.metafacades.uml;

public interface TypeMappings
{
}
