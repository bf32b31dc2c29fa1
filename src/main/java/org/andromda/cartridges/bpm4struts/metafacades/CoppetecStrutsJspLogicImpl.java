package org.andromda.cartridges.bpm4struts.metafacades;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.andromda.core.metafacade.MetafacadeFactory;
import org.andromda.metafacades.uml.ModelElement;

/**
 * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsJsp
 */
public class CoppetecStrutsJspLogicImpl
    extends CoppetecStrutsJspLogic
{
    private static final String GERAR_AJUDA = "@coppetec.struts.help.generate";

    /**
     * Tagged value com um link de ajuda da página, um por valor: "link", ou
     * "modo1, modo2|link" para o link que serve a esses modos de operação.
     */
    private static final String LINK_AJUDA = "@coppetec.struts.help.link";
    private static final char SEPARADOR_MODOS = '|';

    private static final String LINK = "link";
    private static final String MODOS_OPERACAO = "modosOperacao";

    public CoppetecStrutsJspLogicImpl(Object metaObject, String context)
    {
        super(metaObject, context);
    }

    private ModelElement getElemento()
    {
        return (ModelElement) this.metaObject;
    }

    /**
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsJsp#getGenerateHelp()
     */
    protected Boolean handleGetGenerateHelp()
    {
        // A missing tag gives the text "null", so the result is FALSE. Only the text "true", in
        // any case, gives TRUE, and null is never returned.
        return Boolean.valueOf(String.valueOf(getElemento().findTaggedValue(GERAR_AJUDA)));
    }

    /**
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsJsp#isGenerateHelpLink()
     */
    protected boolean handleIsGenerateHelpLink()
    {
        return !getElemento().findTaggedValues(LINK_AJUDA).isEmpty();
    }

    /**
     * O primeiro link de ajuda, ou null quando a página não tem nenhum.
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsJsp#getHelpLink()
     */
    protected String handleGetHelpLink()
    {
        List links = getHelpLinkList();
        // Uses the entry built from the first tagged value, even when that entry is restricted to
        // some operating modes.
        return links.isEmpty() ? null : (String) ((Map) links.get(0)).get(LINK);
    }

    /**
     * Os links de ajuda, cada um como o mapa {link, modosOperacao}.
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsJsp#getHelpLinkList()
     */
    protected List handleGetHelpLinkList()
    {
        List links = new ArrayList();
        for (Object valor : getElemento().findTaggedValues(LINK_AJUDA))
        {
            String texto = valor.toString();
            // Only the first '|' splits the value. With none, indexOf gives -1 and substring(0)
            // keeps the whole text. Example: "a, b|ajuda.html" gives link "ajuda.html" and modes
            // parsed from "a, b".
            int separador = texto.indexOf(SEPARADOR_MODOS);
            Map link = new LinkedHashMap();
            link.put(LINK, texto.substring(separador + 1).trim());
            link.put(MODOS_OPERACAO, separador < 0 ? Collections.emptyList()
                : CoppetecStrutsUseCaseLogicImpl.getModos(texto.substring(0, separador)));
            links.add(link);
        }
        return links;
    }

    /**
     * Verdadeiro quando algum link de ajuda serve a modos de operação.
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsJsp#isHelpLinkModoOperacao()
     */
    protected boolean handleIsHelpLinkModoOperacao()
    {
        for (Object link : getHelpLinkList())
        {
            // Every entry holds a Collection under MODOS_OPERACAO, because handleGetHelpLinkList
            // builds them that way.
            if (!((Collection) ((Map) link).get(MODOS_OPERACAO)).isEmpty())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Os parâmetros das ações da página, um por nome.
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsJsp#getAllUniqueActionParameters()
     */
    protected List handleGetAllUniqueActionParameters()
    {
        // Insertion order keeps the first parameter seen for each name, and later ones with the
        // same name are dropped. All unnamed parameters share the single null key.
        Map<String, Object> parametros = new LinkedHashMap<String, Object>();
        for (ModelElement acao : getElemento().getOwnedElements())
        {
            for (ModelElement parametro : acao.getOwnedElements())
            {
                if (!parametros.containsKey(parametro.getName()))
                {
                    parametros.put(parametro.getName(), MetafacadeFactory.getInstance().createFacadeImpl(
                        CoppetecStrutsParameter.class.getName(), parametro, null));
                }
            }
        }
        return new ArrayList(parametros.values());
    }

    /**
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsJsp#getAllUniqueHiddenActionParameters()
     */
    protected Collection handleGetAllUniqueHiddenActionParameters()
    {
        Collection ocultos = new ArrayList();
        // Each call builds fresh facades, because getAllUniqueActionParameters is not cached.
        for (Object parametro : getAllUniqueActionParameters())
        {
            // A null widget type never matches.
            if ("hidden".equals(((StrutsParameter) parametro).getWidgetType()))
            {
                ocultos.add(parametro);
            }
        }
        return ocultos;
    }
}
