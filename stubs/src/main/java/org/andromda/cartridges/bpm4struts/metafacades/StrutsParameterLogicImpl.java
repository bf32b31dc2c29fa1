/*
 * Stand-in for the parameter metafacade implementation of the bpm4struts cartridge in the code
 * generator framework, the host that loads the Coppetec metafacades.
 */
package org.andromda.cartridges.bpm4struts.metafacades;

import org.andromda.core.metafacade.MetafacadeBase;
import org.andromda.metafacades.uml.ModelElement;

public class StrutsParameterLogicImpl
    extends MetafacadeBase
    implements StrutsParameter
{
    private static final String INPUT_TYPE = "@andromda.struts.view.field.type";

    private final ModelElement element;

    public StrutsParameterLogicImpl(Object metaObject, String context)
    {
        super(metaObject, context);
        this.element = (ModelElement) metaObject;
    }

    public String getName()
    {
        return this.element.getName();
    }

    public String getWidgetType()
    {
        Object widgetType = this.element.findTaggedValue(INPUT_TYPE);
        return widgetType == null ? "text" : widgetType.toString();
    }
}
