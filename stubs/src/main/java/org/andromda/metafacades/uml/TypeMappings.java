/*
 * Stand-in for the metafacade of the mappings of model types to a language's types in AndroMDA, the host
 * that loads the Coppetec metafacades. The stand-in model has none, so it declares nothing.
 */
package org.andromda.metafacades.uml;

public interface TypeMappings
{
}
