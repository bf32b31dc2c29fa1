/*
 * Empty class that declares no fields, constructors or methods.
 */
package prefuse.core.cd.impl;

public class UniversidadeDAOImpl {
}
