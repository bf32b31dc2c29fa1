/*
 * Stand-in for the model element metafacade of AndroMDA, the host that loads
 * the Coppetec metafacades: the members the Coppetec metafacades hand on to.
 */
package org.andromda.metafacades.uml;

import java.util.Collection;

/**
 * Declares, without bodies, the element contract that the package facade extends: names, tagged
 * values, stereotypes, constraints, documentation, dependencies and template parameters, plus
 * initialize and validation hooks; implementations decide all behavior.
 */
public interface ModelElementFacade
{
    public void copyTaggedValues(ModelElementFacade element);

    public Object findTaggedValue(String tagName);

    public Collection findTaggedValues(String tagName);

    public Collection getConstraints();

    public Collection getConstraints(String kind);

    public String getDocumentation(String indent, int lineLength);

    public String getDocumentation(String indent, int lineLength, boolean htmlStyle);

    public String getDocumentation(String indent);

    public String getFullyQualifiedName(boolean modelName);

    public String getFullyQualifiedName();

    public String getFullyQualifiedNamePath();

    public String getId();

    public TypeMappings getLanguageMappings();

    public ModelFacade getModel();

    public String getName();

    public ModelElementFacade getPackage();

    public String getPackageName(boolean modelName);

    public String getPackageName();

    public String getPackagePath();

    public PackageFacade getRootPackage();

    public Collection getSourceDependencies();

    public StateMachineFacade getStateMachineContext();

    public Collection getStereotypeNames();

    public Collection getStereotypes();

    public Collection getTaggedValues();

    public Collection getTargetDependencies();

    public Object getTemplateParameter(String parameterName);

    public Collection getTemplateParameters();

    public String getVisibility();

    public boolean hasExactStereotype(String stereotypeName);

    public boolean hasStereotype(String stereotypeName);

    public boolean isBindingDependenciesPresent();

    public boolean isConstraintsPresent();

    public boolean isTemplateParametersPresent();

    public String translateConstraint(String name, String translation);

    public String[] translateConstraints(String translation);

    public String[] translateConstraints(String kind, String translation);

    public void initialize();

    public Object getValidationOwner();

    public String getValidationName();

    public void validateInvariants(Collection validationMessages);
}
