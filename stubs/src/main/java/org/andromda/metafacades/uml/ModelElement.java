/*
 * Stand-in for the UML model that AndroMDA, the host of the Coppetec
 * metafacades, reads: a named element with a type, tagged values, stereotypes and the elements
 * it owns (a package its use cases, a use case its transitions and pages, a page its actions, an
 * action or a transition its parameters). The element without owner is the model itself.
 */
package org.andromda.metafacades.uml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ModelElement
{
    private final String name;
    private String type;
    private ModelElement owner;
    private final List<ModelElement> ownedElements = new ArrayList<ModelElement>();
    private final Map<String, List<Object>> taggedValues = new LinkedHashMap<String, List<Object>>();
    private final Set<String> stereotypes = new LinkedHashSet<String>();

    public ModelElement(String name)
    {
        this.name = name;
    }

    /**
     * Makes this element the owner of the given one, and returns the given one.
     */
    public ModelElement add(ModelElement element)
    {
        element.owner = this;
        this.ownedElements.add(element);
        return element;
    }

    public ModelElement addTaggedValue(String tagName, Object value)
    {
        if (!this.taggedValues.containsKey(tagName))
        {
            this.taggedValues.put(tagName, new ArrayList<Object>());
        }
        this.taggedValues.get(tagName).add(value);
        return this;
    }

    public ModelElement addStereotype(String stereotype)
    {
        this.stereotypes.add(stereotype);
        return this;
    }

    public ModelElement setType(String type)
    {
        this.type = type;
        return this;
    }

    public String getName()
    {
        return this.name;
    }

    public String getType()
    {
        return this.type;
    }

    public ModelElement getOwner()
    {
        return this.owner;
    }

    public List<ModelElement> getOwnedElements()
    {
        return this.ownedElements;
    }

    /**
     * The owned elements that have the given stereotype.
     */
    public List<ModelElement> getOwnedElements(String stereotype)
    {
        List<ModelElement> elements = new ArrayList<ModelElement>();
        for (ModelElement element : this.ownedElements)
        {
            if (element.getStereotypes().contains(stereotype))
            {
                elements.add(element);
            }
        }
        return elements;
    }

    public Map<String, List<Object>> getTaggedValues()
    {
        return this.taggedValues;
    }

    public List<Object> findTaggedValues(String tagName)
    {
        List<Object> values = this.taggedValues.get(tagName);
        return values == null ? Collections.emptyList() : values;
    }

    public Object findTaggedValue(String tagName)
    {
        List<Object> values = findTaggedValues(tagName);
        return values.isEmpty() ? null : values.get(0);
    }

    public Set<String> getStereotypes()
    {
        return this.stereotypes;
    }
}
