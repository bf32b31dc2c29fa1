package org.andromda.cartridges.bpm4struts.metafacades;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import org.andromda.core.common.Introspector;
import org.andromda.core.metafacade.MetafacadeBase;
import org.andromda.core.metafacade.MetafacadeBaseModular;
import org.andromda.core.metafacade.MetafacadeFactory;
import org.andromda.metafacades.uml.CoppetecFrontEndPackage;
import org.andromda.metafacades.uml.ModelElementFacade;
import org.andromda.metafacades.uml.ModelFacade;
import org.andromda.metafacades.uml.PackageFacade;
import org.andromda.metafacades.uml.StateMachineFacade;
import org.andromda.metafacades.uml.TypeMappings;

/**
 * A namespace for Use Cases (i.e. the Use Case Model), including nested namespaces.
 * Metafacade implementation for org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsPackage.
 *
 * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsPackage
 * 
 */
public abstract class CoppetecStrutsPackageLogic
    extends MetafacadeBaseModular
    implements CoppetecStrutsPackage
{
    /**
     * The constructor of the metafacade CoppetecStrutsPackageLogicImpl implementation (see
     * Metafacade pattern).
     * This constructor is called by the factory getInstance() method of the metafacade.
     *
     * @param metaObjectIn runtime instance of the UML MetaModel used to
     *        construct the UML model, a ModelElement is taken from the
     *        UML model representation.
     * @param context if the context is defined then derived values will be calculated
     *        in the context. This should not effect caching of enterprise
     * java beans since these must be transient
     */
    public CoppetecStrutsPackageLogic(
        Object metaObjectIn,
        String context)
    {
        // A null context falls back to this interface's fully qualified name.
        super(metaObjectIn, CoppetecStrutsPackageLogic.getContext(context));
        // Most inherited operations are answered by this delegate, built for the same model object
        // and context. Reach it only through getSuperCoppetecFrontEndPackage.
        this.superCoppetecFrontEndPackage =
(CoppetecFrontEndPackage)
            MetafacadeFactory.getInstance().createFacadeImpl(
                "org.andromda.metafacades.uml.CoppetecFrontEndPackage",
                metaObjectIn,
                getContext(context));
        // Assigned after both the superclass and the delegate are built, so it is still null
        // during their construction.
        this.metaObject = metaObjectIn;
    }

    protected Object metaObject;

    /**
     * Returns the given context, or the CoppetecStrutsPackage context when none is given.
     */
    private static String getContext(String context)
    {
        if (context == null)
        {
            context = "org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsPackage";
        }
        return context;
    }

    /**
     * @see org.andromda.metafacades.uml.CoppetecFrontEndPackage
     */
    private CoppetecFrontEndPackage superCoppetecFrontEndPackage;

    /**
     * Indicates if any super metafacades have been initialized.
     */
    private boolean superCoppetecFrontEndPackageInitialized = false;

    /**
     * Gets the Super Metafacade instance CoppetecFrontEndPackage.
     * If there is more than one parent, then you need to override this method
     * in a subclass in order to return the appropriate parent metafacade.
     */
    protected CoppetecFrontEndPackage getSuperCoppetecFrontEndPackage()
    {
        // The delegate takes this facade's context on first use, not in the constructor, so a
        // context set on this facade after construction still reaches it. The context is copied
        // only once; later changes to this facade's context are not passed on.
        if (!this.superCoppetecFrontEndPackageInitialized)
        {
            ((MetafacadeBase)this.superCoppetecFrontEndPackage).setMetafacadeContext(this.getMetafacadeContext());
            // Set after the copy, so if setMetafacadeContext throws, the next call tries again.
            this.superCoppetecFrontEndPackageInitialized = true;
        }
        return this.superCoppetecFrontEndPackage;
    }

    // --------------- attributes ------------------

    /**
     * All the Modo de operação defined in this Package
     */
    protected abstract Collection handleGetModosOperacao();

    private void handleGetModosOperacao1aPreCondition()
    {
        // none
    }

    private void handleGetModosOperacao1aPostCondition()
    {
        // none
    }

    private boolean __modosOperacao1aSet = false;

    private Collection __modosOperacao1a;

    public Collection getModosOperacao()
    {
        Collection modosOperacao1a = this.__modosOperacao1a;
        // The result is stored every time, but the flag is set only when property caching is
        // enabled. Otherwise handleGetModosOperacao runs on every call. A cached null counts as
        // computed.
        if (!this.__modosOperacao1aSet)
        {
            // modosOperacao has no pre constraints
            handleGetModosOperacao1aPreCondition();
            modosOperacao1a = handleGetModosOperacao();
            // modosOperacao has no post constraints
            handleGetModosOperacao1aPostCondition();
            this.__modosOperacao1a = modosOperacao1a;
            if (isMetafacadePropertyCachingEnabled())
            {
                this.__modosOperacao1aSet = true;
            }
        }
        return modosOperacao1a;
    }


    // ------------- relations ------------------

    /**
     * @see org.andromda.metafacades.uml.CoppetecFrontEndPackage#getContexto()
     */
    public java.lang.String getContexto()
    {
        // Every delegating method goes through getSuperCoppetecFrontEndPackage, so whichever one
        // is called first triggers the one-time context copy.
        return this.getSuperCoppetecFrontEndPackage().getContexto();
    }

    /**
     * @see org.andromda.metafacades.uml.CoppetecFrontEndPackage#getUrl()
     */
    public java.lang.String getUrl()
    {
        return this.getSuperCoppetecFrontEndPackage().getUrl();
    }

    /**
     * @see org.andromda.metafacades.uml.FrontEndPackage#getFinalStates()
     */
    public java.util.Collection getFinalStates()
    {
        return this.getSuperCoppetecFrontEndPackage().getFinalStates();
    }

    /**
     * @see org.andromda.metafacades.uml.FrontEndPackage#getManageables()
     */
    public java.util.Collection getManageables()
    {
        return this.getSuperCoppetecFrontEndPackage().getManageables();
    }

    /**
     * @see org.andromda.metafacades.uml.FrontEndPackage#getMessageDrivenBeans()
     */
    public java.util.Collection getMessageDrivenBeans()
    {
        return this.getSuperCoppetecFrontEndPackage().getMessageDrivenBeans();
    }

    /**
     * @see org.andromda.metafacades.uml.FrontEndPackage#getMoreSpecificPackageName()
     */
    public java.lang.String getMoreSpecificPackageName()
    {
        return this.getSuperCoppetecFrontEndPackage().getMoreSpecificPackageName();
    }

    /**
     * @see org.andromda.metafacades.uml.FrontEndPackage#getServiceModuleName()
     */
    public java.lang.String getServiceModuleName()
    {
        return this.getSuperCoppetecFrontEndPackage().getServiceModuleName();
    }

    /**
     * @see org.andromda.metafacades.uml.FrontEndPackage#getSessions()
     */
    public java.util.Collection getSessions()
    {
        return this.getSuperCoppetecFrontEndPackage().getSessions();
    }

    /**
     * @see org.andromda.metafacades.uml.FrontEndPackage#getUseCases()
     */
    public java.util.Collection getUseCases()
    {
        return this.getSuperCoppetecFrontEndPackage().getUseCases();
    }

    /**
     * @see org.andromda.metafacades.uml.FrontEndPackage#getWebModuleName()
     */
    public java.lang.String getWebModuleName()
    {
        return this.getSuperCoppetecFrontEndPackage().getWebModuleName();
    }

    /**
     * @see org.andromda.metafacades.uml.FrontEndPackage#getWebServiceModule()
     */
    public java.lang.Boolean getWebServiceModule()
    {
        return this.getSuperCoppetecFrontEndPackage().getWebServiceModule();
    }

    /**
     * @see org.andromda.metafacades.uml.FrontEndPackage#getWebServices()
     */
    public java.util.Collection getWebServices()
    {
        return this.getSuperCoppetecFrontEndPackage().getWebServices();
    }

    /**
     * @see org.andromda.metafacades.uml.FrontEndPackage#replaceOutletWithServiceModuleName(java.lang.String)
     */
    public java.lang.String replaceOutletWithServiceModuleName(java.lang.String outlet)
    {
        return this.getSuperCoppetecFrontEndPackage().replaceOutletWithServiceModuleName(outlet);
    }

    /**
     * Replaces '|' with '-'.
     *
     * @see org.andromda.metafacades.uml.FrontEndPackage#replaceOutletWithWebModuleName(java.lang.String)
     */
    public java.lang.String replaceOutletWithWebModuleName(java.lang.String outlet)
    {
        return this.getSuperCoppetecFrontEndPackage().replaceOutletWithWebModuleName(outlet);
    }

    /**
     * All child frontend controller packages.
     *
     * @see org.andromda.metafacades.uml.FrontEndPackage#getFrontEndControllers()
     */
    public java.util.List getFrontEndControllers()
    {
        return this.getSuperCoppetecFrontEndPackage().getFrontEndControllers();
    }

    /**
     * All use cases in the model.
     *
     * @see org.andromda.metafacades.uml.FrontEndPackage#getFrontEndUseCases()
     */
    public java.util.List getFrontEndUseCases()
    {
        return this.getSuperCoppetecFrontEndPackage().getFrontEndUseCases();
    }

    /**
     * Copies tagged values from the source element modelelement. Any
     * duplicates are removed.
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#copyTaggedValues(ModelElementFacade element)
     */
    public void copyTaggedValues(ModelElementFacade element)
    {
        // Tagged values are copied onto the delegate, which was built from the same model object
        // as this facade.
        this.getSuperCoppetecFrontEndPackage().copyTaggedValues(element);
    }

    /**
     * Finds the tagged value with the specified 'tagName'. In case there are
     * more values the first one found will be returned.
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#findTaggedValue(String tagName)
     */
    public Object findTaggedValue(java.lang.String tagName)
    {
        // Looks up tags through the delegate, so the answer reflects the model object this facade
        // was built from.
        return getSuperCoppetecFrontEndPackage().findTaggedValue(tagName);
    }

    /**
     * Returns all tagged values with the specified 'tagName'. Does a name
     * space check, so that tags without a namespace will be associated with
     * this model element. Also checks for any profile mappings (see {@link
     * MetafacadeMappings#getProfile()}). An empty list is returned when no
     * tagged values are found.
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#findTaggedValues(String tagName)
     */
    public java.util.Collection findTaggedValues(java.lang.String tagName)
    {
        return this.getSuperCoppetecFrontEndPackage().findTaggedValues(tagName);
    }

    /**
     * Returns a list of constraints for the argument contextElement
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#getConstraints()
     */
    public java.util.Collection getConstraints()
    {
        return this.getSuperCoppetecFrontEndPackage().getConstraints();
    }

    /**
     * Returns a list of constraints for the argument contextElement
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#getConstraints(String kind)
     */
    public java.util.Collection getConstraints(java.lang.String kind)
    {
        return this.getSuperCoppetecFrontEndPackage().getConstraints(kind);
    }

    /**
     * Gets the documentation for the model element, The indent argument is
     * prefixed to each line.
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#getDocumentation(String, int)
     */
    public java.lang.String getDocumentation(java.lang.String indent, int lineLength)
    {
        return this.getSuperCoppetecFrontEndPackage().getDocumentation(indent, lineLength);
    }

    /**
     * This method returns the documentation for this model element, with the
     * lines wrapped after the specified number of characters, values of less
     * than 1 will have no effect.
     *
     * @return the formatted documentation.
     * @see org.andromda.metafacades.uml.ModelElementFacade#getDocumentation(String, int,
     *      boolean HTMLEscaped)
     */
    public java.lang.String getDocumentation(java.lang.String indent, int lineLength, boolean htmlStyle)
    {
        return this.getSuperCoppetecFrontEndPackage().getDocumentation(indent, lineLength, htmlStyle);
    }

    /**
     * This method returns the documentation for this model element, the
     * indent argument is prefixed to each line.
     *
     * @return the formatted documentation.
     * @see org.andromda.metafacades.uml.ModelElementFacade#getDocumentation(String)
     */
    public java.lang.String getDocumentation(java.lang.String indent)
    {
        return this.getSuperCoppetecFrontEndPackage().getDocumentation(indent);
    }

    /**
     * Returns the fully qualified name of the model element. The fully
     * qualified name includes complete package qualified name of the
     * underlying model element. If modelName is true, then the original name
     * of the model element (the name contained within the model) will be the
     * name returned, otherwise a name from a language mapping will be
     * returned.
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#getFullyQualifiedName(boolean modelName)
     */
    public java.lang.String getFullyQualifiedName(boolean modelName)
    {
        return this.getSuperCoppetecFrontEndPackage().getFullyQualifiedName(modelName);
    }

    /**
     * Returns the fully qualified name of the model element. The fully
     * qualified name includes complete package qualified name of the
     * underlying model element.
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#getFullyQualifiedName()
     */
    public java.lang.String getFullyQualifiedName()
    {
        return this.getSuperCoppetecFrontEndPackage().getFullyQualifiedName();
    }

    /**
     * Gets the fully qualified name as a path, the returned value always
     * starts with out a slash '/'.
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#getFullyQualifiedNamePath()
     */
    public java.lang.String getFullyQualifiedNamePath()
    {
        return this.getSuperCoppetecFrontEndPackage().getFullyQualifiedNamePath();
    }

    /**
     * UUID
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#getId()
     */
    public java.lang.String getId()
    {
        return this.getSuperCoppetecFrontEndPackage().getId();
    }

    /**
     * An instance of TypeMappings that holds the mappings this model element
     * has with other language types. May be null if none.
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#getLanguageMappings()
     */
    public TypeMappings getLanguageMappings()
    {
        return this.getSuperCoppetecFrontEndPackage().getLanguageMappings();
    }

    /**
     * Gets the language neutral model that this model element belongs to.
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#getModel()
     */
    public ModelFacade getModel()
    {
        return this.getSuperCoppetecFrontEndPackage().getModel();
    }

    /**
     * The name of the model element.
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#getName()
     */
    public java.lang.String getName()
    {
        return this.getSuperCoppetecFrontEndPackage().getName();
    }

    /**
     * Gets the parent model element.
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#getPackage()
     */
    public ModelElementFacade getPackage()
    {
        return this.getSuperCoppetecFrontEndPackage().getPackage();
    }

    /**
     * The name of the package that this model element belongs to.
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#getPackageName(boolean
     *      modelName)
     */
    public java.lang.String getPackageName(boolean modelName)
    {
        return this.getSuperCoppetecFrontEndPackage().getPackageName(modelName);
    }

    /**
     * The name of the package that this model element belongs to.
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#getPackageName()
     */
    public java.lang.String getPackageName()
    {
        return this.getSuperCoppetecFrontEndPackage().getPackageName();
    }

    /**
     * Gets the package name as a path, the returned value always starts with
     * out a slash '/'.
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#getPackagePath()
     */
    public java.lang.String getPackagePath()
    {
        return this.getSuperCoppetecFrontEndPackage().getPackagePath();
    }

    /**
     * Get the root package for the model element.
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#getRootPackage()
     */
    public PackageFacade getRootPackage()
    {
        return this.getSuperCoppetecFrontEndPackage().getRootPackage();
    }

    /**
     * Return all source dependencies for this model element.
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#getSourceDependencies()
     */
    public java.util.Collection getSourceDependencies()
    {
        return this.getSuperCoppetecFrontEndPackage().getSourceDependencies();
    }

    /**
     * The state machine context owning this model element.
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#getStateMachineContext()
     */
    public StateMachineFacade getStateMachineContext()
    {
        return this.getSuperCoppetecFrontEndPackage().getStateMachineContext();
    }

    /**
     * Return the names of all stereotypes for this model element.
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#getStereotypeNames()
     */
    public java.util.Collection getStereotypeNames()
    {
        return this.getSuperCoppetecFrontEndPackage().getStereotypeNames();
    }

    /**
     * Return all stereotypes for this model element.
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#getStereotypes()
     */
    public java.util.Collection getStereotypes()
    {
        return this.getSuperCoppetecFrontEndPackage().getStereotypes();
    }

    /**
     * Returns the tagged values associated with this model element.
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#getTaggedValues()
     */
    public java.util.Collection getTaggedValues()
    {
        return this.getSuperCoppetecFrontEndPackage().getTaggedValues();
    }

    /**
     * Return all target dependencies for this model element.
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#getTargetDependencies()
     */
    public java.util.Collection getTargetDependencies()
    {
        return this.getSuperCoppetecFrontEndPackage().getTargetDependencies();
    }

    /**
     * Returns the template parameter for this model element having the
     * parameterName.
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#getTemplateParameter(String parameterName)
     */
    public Object getTemplateParameter(java.lang.String parameterName)
    {
        return getSuperCoppetecFrontEndPackage().getTemplateParameter(parameterName);
    }

    /**
     * Get the template parameters for this model element.
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#getTemplateParameters()
     */
    public java.util.Collection getTemplateParameters()
    {
        return this.getSuperCoppetecFrontEndPackage().getTemplateParameters();
    }

    /**
     * The visibility (i.e. public, private, protected or package) of the
     * model element, will attempt a lookup for these values in the language
     * mappings (if any).
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#getVisibility()
     */
    public java.lang.String getVisibility()
    {
        return this.getSuperCoppetecFrontEndPackage().getVisibility();
    }

    /**
     * Does the UML Element contain the named Stereotype? This method does not
     * resolve stereotype aliases.
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#hasExactStereotype(String
     *      stereotypeName)
     */
    public boolean hasExactStereotype(java.lang.String stereotypeName)
    {
        return this.getSuperCoppetecFrontEndPackage().hasExactStereotype(stereotypeName);
    }

    /**
     * Does the UML Element contain the named Stereotype? This method resolves
     * stereotype aliases. For instance, if there is a stereotype alias "Service" that
     * points to a "WebService" stereotype, then calling this method with
     * "WebService" as an argument will return true if the stereotype of this
     * element is either "WebService" or "Service".
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#hasStereotype(String
     *      stereotypeName)
     */
    public boolean hasStereotype(java.lang.String stereotypeName)
    {
        return this.getSuperCoppetecFrontEndPackage().hasStereotype(stereotypeName);
    }

    /**
     * True if there are target dependencies from this element that are marked
     * as templateBinding.
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#isBindingDependenciesPresent()
     */
    public boolean isBindingDependenciesPresent()
    {
        return this.getSuperCoppetecFrontEndPackage().isBindingDependenciesPresent();
    }

    /**
     * True if there are constraints of any kind defined in the model for this
     * model element.
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#isConstraintsPresent()
     */
    public boolean isConstraintsPresent()
    {
        return this.getSuperCoppetecFrontEndPackage().isConstraintsPresent();
    }

    /**
     * True if template parameters exist on this model element.
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#isTemplateParametersPresent()
     */
    public boolean isTemplateParametersPresent()
    {
        return this.getSuperCoppetecFrontEndPackage().isTemplateParametersPresent();
    }

    /**
     * Translates the constraints of the kind specified in the
     * namespace.
     *
     * @see org.andromda.metafacades.uml.ModelElementFacade#translateConstraint(String name, String translation)
     */
    public java.lang.String translateConstraint(java.lang.String name, java.lang.String translation)
    {
        return this.getSuperCoppetecFrontEndPackage().translateConstraint(name, translation);
    }

    /**
     * Translates all the constraints belonging to this model
     * element.
     *
     * @param translation the translation from which to retrieve the translated
     *        values.
     * @return the translated constraints.
     * @see org.andromda.metafacades.uml.ModelElementFacade#translateConstraints(String translation)
     */
    public java.lang.String[] translateConstraints(java.lang.String translation)
    {
        // The delegate's array is returned as it is.
        return this.getSuperCoppetecFrontEndPackage().translateConstraints(translation);
    }

    /**
     * Translates the constraints belonging to this model element that
     * belong to the specified <code>kind</code>.
     *
     * @param translation the translation with which to translate the constraints.
     * @param kind the kind of constraints to retrieve (i.e. 'inv', 'pre',
     *        'post', etc).
     * @return the translated constraints as an array of Strings.
     * @see org.andromda.metafacades.uml.ModelElementFacade#translateConstraints(String
     *      kind, String translation)
     */
    public java.lang.String[] translateConstraints(java.lang.String kind, java.lang.String translation)
    {
        return this.getSuperCoppetecFrontEndPackage().translateConstraints(kind, translation);
    }

    /**
     * @see org.andromda.metafacades.uml.PackageFacade#findModelElement(String fullyQualifiedName)
     */
    public ModelElementFacade findModelElement(java.lang.String fullyQualifiedName)
    {
        return this.getSuperCoppetecFrontEndPackage().findModelElement(fullyQualifiedName);
    }

    /**
     * @see org.andromda.metafacades.uml.PackageFacade#getClasses()
     */
    public java.util.Collection getClasses()
    {
        return this.getSuperCoppetecFrontEndPackage().getClasses();
    }

    /**
     * @see org.andromda.metafacades.uml.PackageFacade#getModelElements()
     */
    public java.util.Collection getModelElements()
    {
        return this.getSuperCoppetecFrontEndPackage().getModelElements();
    }

    /**
     * @see org.andromda.metafacades.uml.PackageFacade#getOwnedElements()
     */
    public java.util.Collection getOwnedElements()
    {
        return this.getSuperCoppetecFrontEndPackage().getOwnedElements();
    }

    /**
     * @see org.andromda.metafacades.uml.PackageFacade#getSubPackages()
     */
    public java.util.Collection getSubPackages()
    {
        return this.getSuperCoppetecFrontEndPackage().getSubPackages();
    }

    /**
     * @see org.andromda.core.metafacade.MetafacadeBase#initialize()
     */
    public void initialize()
    {
        // Initializes only the delegate. The first call here also copies this facade's context
        // into it.
        this.getSuperCoppetecFrontEndPackage().initialize();
    }

    /**
     * @see org.andromda.core.metafacade.MetafacadeBase#getValidationOwner()
     */
    public Object getValidationOwner()
    {
        // Validation messages are attributed to whatever owner the delegate reports, not to this
        // facade.
        Object owner = this.getSuperCoppetecFrontEndPackage().getValidationOwner();
        return owner;
    }

    /**
     * @see org.andromda.core.metafacade.MetafacadeBase#getValidationName()
     */
    public String getValidationName()
    {
        // Likewise, the validation name is the delegate's.
        String name = this.getSuperCoppetecFrontEndPackage().getValidationName();
        return name;
    }

    /**
     * @see org.andromda.core.metafacade.MetafacadeBase#validateInvariants(Collection validationMessages)
     */
    public void validateInvariants(Collection validationMessages)
    {
        // Only the delegate's invariants are checked. This facade declares none of its own and
        // does not call super.validateInvariants.
        this.getSuperCoppetecFrontEndPackage().validateInvariants(validationMessages);
    }

    /** The property that stores the name of the metafacade. */
    private static final String NAME_PROPERTY = "name";

    /**
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        final StringBuffer toString = new StringBuffer(this.getClass().getName());
        toString.append("[");
        try
        {
            // Any Throwable from the lookup is swallowed, and the result is then "ClassName[]".
            toString.append(Introspector.instance().getProperty(
                this,
                NAME_PROPERTY));
        }
        catch (Throwable th)
        {
            // - just skip name attribute if there is no such
        }
        toString.append("]");
        return toString.toString();
    }

    /**
     * @return comparatorObject
     * @see MetafacadeBaseModular#getComparatorObject()
     */
    public Comparator getComparatorObject()
    {
        // Relies on the delegate being a MetafacadeBaseModular; otherwise this cast throws
        // ClassCastException. Comparisons therefore use the delegate's comparator.
        return ((MetafacadeBaseModular)this.getSuperCoppetecFrontEndPackage()).getComparatorObject();
    }

}
