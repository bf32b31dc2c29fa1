/*
 * Gathers the operation modes of every use case owned by the package into one sorted set, by
 * filling the handle hook that the generated logic class declares.
 */
package org.andromda.cartridges.bpm4struts.metafacades;

import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsPackage
 */
public class CoppetecStrutsPackageLogicImpl
    extends CoppetecStrutsPackageLogic
{
    public CoppetecStrutsPackageLogicImpl(Object metaObject, String context)
    {
        super(metaObject, context);
    }

    /**
     * Os modos de operação de todos os casos de uso do pacote.
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsPackage#getModosOperacao()
     */
    protected Collection handleGetModosOperacao()
    {
        // A TreeSet merges modes repeated across use cases and keeps them in natural order, so
        // "incluir" from one use case and "alterar, incluir" from another give "alterar",
        // "incluir".
        Collection modosOperacao = new TreeSet();
        for (Iterator it = getUseCases().iterator(); it.hasNext();)
        {
            // Each use case is cast to CoppetecStrutsUseCase, so any other kind of element makes
            // the cast fail.
            modosOperacao.addAll(((CoppetecStrutsUseCase) it.next()).getModosOperacao());
        }
        return modosOperacao;
    }
}
