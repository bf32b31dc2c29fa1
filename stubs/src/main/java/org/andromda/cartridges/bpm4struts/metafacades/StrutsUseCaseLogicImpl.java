/*
 * Stand-in for the use case metafacade implementation of the bpm4struts cartridge in the code
 * generator framework, the host that loads the Coppetec metafacades.
 */
package org.andromda.cartridges.bpm4struts.metafacades;

import org.andromda.core.metafacade.MetafacadeBase;
import org.andromda.metafacades.uml.ModelElement;

public class StrutsUseCaseLogicImpl
    extends MetafacadeBase
    implements StrutsUseCase
{
    private final ModelElement element;

    public StrutsUseCaseLogicImpl(Object metaObject, String context)
    {
        super(metaObject, context);
        this.element = (ModelElement) metaObject;
    }

    public String getName()
    {
        return this.element.getName();
    }
}
