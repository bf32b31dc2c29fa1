/*
 * Stand-in for the Coppetec front-end package metafacade of AndroMDA, the
 * host that loads the Coppetec metafacades: what the factory creates for a package of the
 * stand-in model (ModelElement). What that model has no notion of (constraints, dependencies,
 * templates, sessions, services...) comes back empty.
 */
package org.andromda.metafacades.uml;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.andromda.core.metafacade.MetafacadeBaseModular;
import org.andromda.core.metafacade.MetafacadeFactory;

public class CoppetecFrontEndPackageLogicImpl
    extends MetafacadeBaseModular
    implements CoppetecFrontEndPackage
{
    /**
     * The stereotype of a front-end use case, and the metafacade that the host, with the Coppetec
     * cartridge loaded, creates for one.
     */
    private static final String FRONT_END_USE_CASE = "FrontEndUseCase";
    private static final String USE_CASE_METAFACADE = "org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsUseCase";

    private static final String CONTEXTO = "@coppetec.struts.contexto";
    private static final String DOCUMENTATION = "documentation";

    private final ModelElement element;

    public CoppetecFrontEndPackageLogicImpl(Object metaObject, String context)
    {
        super(metaObject, context);
        this.element = (ModelElement) metaObject;
    }

    private CoppetecFrontEndPackageLogicImpl facade(ModelElement modelElement)
    {
        return modelElement == null ? null : new CoppetecFrontEndPackageLogicImpl(modelElement, getMetafacadeContext());
    }

    private static ModelElement root(ModelElement modelElement)
    {
        while (modelElement.getOwner() != null)
        {
            modelElement = modelElement.getOwner();
        }
        return modelElement;
    }

    private static String qualifiedName(ModelElement modelElement)
    {
        if (modelElement == null || modelElement.getOwner() == null)
        {
            return "";
        }
        String ownerName = qualifiedName(modelElement.getOwner());
        return ownerName.length() == 0 ? modelElement.getName() : ownerName + "." + modelElement.getName();
    }

    private static Object useCase(ModelElement useCase)
    {
        return MetafacadeFactory.getInstance().createFacadeImpl(USE_CASE_METAFACADE, useCase, null);
    }

    private static void addUseCases(ModelElement modelElement, List useCases)
    {
        for (ModelElement owned : modelElement.getOwnedElements())
        {
            if (owned.getStereotypes().contains(FRONT_END_USE_CASE))
            {
                useCases.add(useCase(owned));
            }
            addUseCases(owned, useCases);
        }
    }

    private static ModelElement find(ModelElement modelElement, String fullyQualifiedName)
    {
        for (ModelElement owned : modelElement.getOwnedElements())
        {
            ModelElement found = qualifiedName(owned).equals(fullyQualifiedName) ? owned : find(owned, fullyQualifiedName);
            if (found != null)
            {
                return found;
            }
        }
        return null;
    }

    // ---------------- CoppetecFrontEndPackage ----------------

    public String getContexto()
    {
        return (String) this.element.findTaggedValue(CONTEXTO);
    }

    public String getUrl()
    {
        return "/" + getFullyQualifiedNamePath();
    }

    // ---------------- FrontEndPackage ----------------

    public Collection getFinalStates()
    {
        return Collections.emptyList();
    }

    public Collection getManageables()
    {
        return Collections.emptyList();
    }

    public Collection getMessageDrivenBeans()
    {
        return Collections.emptyList();
    }

    public String getMoreSpecificPackageName()
    {
        return getFullyQualifiedName();
    }

    public String getServiceModuleName()
    {
        return null;
    }

    public Collection getSessions()
    {
        return Collections.emptyList();
    }

    /**
     * The use cases this package owns.
     */
    public Collection getUseCases()
    {
        List useCases = new ArrayList();
        for (ModelElement useCase : this.element.getOwnedElements(FRONT_END_USE_CASE))
        {
            useCases.add(useCase(useCase));
        }
        return useCases;
    }

    public String getWebModuleName()
    {
        return null;
    }

    public Boolean getWebServiceModule()
    {
        return Boolean.FALSE;
    }

    public Collection getWebServices()
    {
        return Collections.emptyList();
    }

    public String replaceOutletWithServiceModuleName(String outlet)
    {
        return outlet.replace('|', '-');
    }

    public String replaceOutletWithWebModuleName(String outlet)
    {
        return outlet.replace('|', '-');
    }

    public List getFrontEndControllers()
    {
        return Collections.emptyList();
    }

    /**
     * All use cases in the model.
     */
    public List getFrontEndUseCases()
    {
        List useCases = new ArrayList();
        addUseCases(root(this.element), useCases);
        return useCases;
    }

    // ---------------- PackageFacade ----------------

    public ModelElementFacade findModelElement(String fullyQualifiedName)
    {
        return facade(find(this.element, fullyQualifiedName));
    }

    public Collection getClasses()
    {
        return Collections.emptyList();
    }

    public Collection getModelElements()
    {
        return this.element.getOwnedElements();
    }

    public Collection getOwnedElements()
    {
        return this.element.getOwnedElements();
    }

    /**
     * The owned elements without stereotype: the stand-in model's packages.
     */
    public Collection getSubPackages()
    {
        List packages = new ArrayList();
        for (ModelElement owned : this.element.getOwnedElements())
        {
            if (owned.getStereotypes().isEmpty())
            {
                packages.add(facade(owned));
            }
        }
        return packages;
    }

    // ---------------- ModelElementFacade ----------------

    public void copyTaggedValues(ModelElementFacade source)
    {
        for (Object tag : source.getTaggedValues())
        {
            Map.Entry<String, List<Object>> taggedValue = (Map.Entry<String, List<Object>>) tag;
            for (Object value : taggedValue.getValue())
            {
                if (!findTaggedValues(taggedValue.getKey()).contains(value))
                {
                    this.element.addTaggedValue(taggedValue.getKey(), value);
                }
            }
        }
    }

    public Object findTaggedValue(String tagName)
    {
        return this.element.findTaggedValue(tagName);
    }

    public Collection findTaggedValues(String tagName)
    {
        return this.element.findTaggedValues(tagName);
    }

    public Collection getConstraints()
    {
        return Collections.emptyList();
    }

    public Collection getConstraints(String kind)
    {
        return Collections.emptyList();
    }

    /**
     * lineLength is ignored here, while AndroMDA's ModelElementFacade wraps the documentation at
     * that length.
     */
    public String getDocumentation(String indent, int lineLength)
    {
        return getDocumentation(indent);
    }

    /**
     * Both lineLength and htmlStyle are ignored here, unlike AndroMDA, which wraps the text and
     * can format it as HTML.
     */
    public String getDocumentation(String indent, int lineLength, boolean htmlStyle)
    {
        return getDocumentation(indent);
    }

    /**
     * The documentation tagged value, each line prefixed with the indent.
     */
    public String getDocumentation(String indent)
    {
        Object documentation = findTaggedValue(DOCUMENTATION);
        return documentation == null ? "" : indent + documentation.toString().replace("\n", "\n" + indent);
    }

    /**
     * modelName is ignored here. AndroMDA gives the modelled name when modelName is true and
     * applies language mappings when it is false, but this stub never maps.
     */
    public String getFullyQualifiedName(boolean modelName)
    {
        return getFullyQualifiedName();
    }

    public String getFullyQualifiedName()
    {
        return qualifiedName(this.element);
    }

    public String getFullyQualifiedNamePath()
    {
        return getFullyQualifiedName().replace('.', '/');
    }

    /**
     * The id here is the element's identity hash, which changes between runs, whereas AndroMDA
     * returns the element's id from the model.
     */
    public String getId()
    {
        return Integer.toHexString(System.identityHashCode(this.element));
    }

    public TypeMappings getLanguageMappings()
    {
        return null;
    }

    public ModelFacade getModel()
    {
        return null;
    }

    public String getName()
    {
        return this.element.getName();
    }

    public ModelElementFacade getPackage()
    {
        return facade(this.element.getOwner());
    }

    public String getPackageName(boolean modelName)
    {
        return getPackageName();
    }

    public String getPackageName()
    {
        return qualifiedName(this.element.getOwner());
    }

    public String getPackagePath()
    {
        return getPackageName().replace('.', '/');
    }

    public PackageFacade getRootPackage()
    {
        return facade(root(this.element));
    }

    public Collection getSourceDependencies()
    {
        return Collections.emptyList();
    }

    public StateMachineFacade getStateMachineContext()
    {
        return null;
    }

    public Collection getStereotypeNames()
    {
        return this.element.getStereotypes();
    }

    public Collection getStereotypes()
    {
        return this.element.getStereotypes();
    }

    public Collection getTaggedValues()
    {
        return this.element.getTaggedValues().entrySet();
    }

    public Collection getTargetDependencies()
    {
        return Collections.emptyList();
    }

    public Object getTemplateParameter(String parameterName)
    {
        return null;
    }

    public Collection getTemplateParameters()
    {
        return Collections.emptyList();
    }

    /**
     * The visibility here is always public, whereas AndroMDA reports the element's own visibility.
     */
    public String getVisibility()
    {
        return "public";
    }

    public boolean hasExactStereotype(String stereotypeName)
    {
        return this.element.getStereotypes().contains(stereotypeName);
    }

    /**
     * This is the same as the exact check here; AndroMDA's hasStereotype also matches stereotypes
     * that inherit from the named one.
     */
    public boolean hasStereotype(String stereotypeName)
    {
        return hasExactStereotype(stereotypeName);
    }

    public boolean isBindingDependenciesPresent()
    {
        return false;
    }

    public boolean isConstraintsPresent()
    {
        return false;
    }

    public boolean isTemplateParametersPresent()
    {
        return false;
    }

    /**
     * This gives null without translating, where AndroMDA translates the named OCL constraint with
     * the given translation library.
     */
    public String translateConstraint(String name, String translation)
    {
        return null;
    }

    public String[] translateConstraints(String translation)
    {
        return new String[0];
    }

    public String[] translateConstraints(String kind, String translation)
    {
        return new String[0];
    }

    public Object getValidationOwner()
    {
        return getPackage();
    }

    public String getValidationName()
    {
        return getFullyQualifiedName();
    }
}
