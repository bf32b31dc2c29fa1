package org.andromda.cartridges.bpm4struts.metafacades;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.andromda.core.metafacade.MetafacadeFactory;
import org.andromda.metafacades.uml.CoppetecFrontEndPackage;
import org.andromda.metafacades.uml.ModelElement;

/**
 * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsUseCase
 */
public class CoppetecStrutsUseCaseLogicImpl
    extends CoppetecStrutsUseCaseLogic
{
    /**
     * Tagged value de uma transição ou de um parâmetro com os seus modos de operação,
     * separados por vírgula (por exemplo "incluir, alterar").
     */
    private static final String MODO_OPERACAO = "@coppetec.struts.modoOperacao";

    /**
     * Estereótipo das páginas do caso de uso.
     */
    private static final String PAGINA = "FrontEndView";

    /**
     * TITULO and PARAMETRO are the "tipo" field of each message row built in getMensagens.
     */
    private static final String TITULO = "titulo";
    private static final String PARAMETRO = "parametro";

    public CoppetecStrutsUseCaseLogicImpl(Object metaObject, String context)
    {
        super(metaObject, context);
    }

    private ModelElement getElemento()
    {
        return (ModelElement) this.metaObject;
    }

    /**
     * Os modos de operação de uma lista separada por vírgulas.
     */
    static List<String> getModos(String lista)
    {
        // Blank items are dropped and the rest are trimmed, so "incluir, ,alterar " gives
        // [incluir, alterar]. A null lista throws.
        List<String> modos = new ArrayList<String>();
        for (String modo : lista.split(","))
        {
            if (modo.trim().length() > 0)
            {
                modos.add(modo.trim());
            }
        }
        return modos;
    }

    private static void adicionaModos(Collection modos, ModelElement elemento)
    {
        // Every tagged value with this name counts, and each one may hold several comma-separated
        // modes.
        for (Object lista : elemento.findTaggedValues(MODO_OPERACAO))
        {
            modos.addAll(getModos(lista.toString()));
        }
    }

    /**
     * As transições do caso de uso: as suas e as ações das suas páginas.
     */
    private List<ModelElement> getTransicoes()
    {
        List<ModelElement> transicoes = new ArrayList<ModelElement>();
        for (ModelElement elemento : getElemento().getOwnedElements())
        {
            // A page is not a transition itself. Its direct children (its actions) are taken in
            // its place, and nothing deeper is visited.
            if (elemento.getStereotypes().contains(PAGINA))
            {
                transicoes.addAll(elemento.getOwnedElements());
            }
            else
            {
                transicoes.add(elemento);
            }
        }
        return transicoes;
    }

    /**
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsUseCase#getModosOperacao()
     */
    protected Collection handleGetModosOperacao()
    {
        // The TreeSet drops repeats and sorts the modes. A mode declared on both a transition and
        // one of its parameters appears once.
        Collection modos = new TreeSet();
        for (ModelElement transicao : getTransicoes())
        {
            adicionaModos(modos, transicao);
            for (ModelElement parametro : transicao.getOwnedElements())
            {
                adicionaModos(modos, parametro);
            }
        }
        return modos;
    }

    /**
     * Os modos de operação de todos os casos de uso do modelo.
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsUseCase#getAllModosOperacao()
     */
    protected Collection handleGetAllModosOperacao()
    {
        ModelElement modelo = getElemento();
        // This climbs to the element with no owner, the model root, which is then wrapped as a
        // package facade to reach every use case.
        while (modelo.getOwner() != null)
        {
            modelo = modelo.getOwner();
        }
        CoppetecFrontEndPackage raiz = (CoppetecFrontEndPackage) MetafacadeFactory.getInstance().createFacadeImpl(
            CoppetecStrutsPackage.class.getName(), modelo, null);
        Collection modos = new TreeSet();
        for (Object casoDeUso : raiz.getFrontEndUseCases())
        {
            modos.addAll(((CoppetecStrutsUseCase) casoDeUso).getModosOperacao());
        }
        return modos;
    }

    /**
     * "ManterCliente" ou "Manter Cliente" viram "manter.cliente".
     */
    private static String toChave(String nome)
    {
        // Only a lowercase letter or digit followed by an uppercase letter is split. So
        // "CPFCliente" becomes "cpfcliente", not "cpf.cliente".
        return nome.trim().replaceAll("([a-z0-9])([A-Z])", "$1 $2").toLowerCase().replaceAll("\\s+", ".");
    }

    /**
     * "nomeCliente" vira "Nome Cliente".
     */
    private static String toTexto(String nome)
    {
        String texto = nome.trim().replaceAll("([a-z0-9])([A-Z])", "$1 $2");
        // The name must hold a non-blank character, or charAt(0) throws.
        return Character.toUpperCase(texto.charAt(0)) + texto.substring(1);
    }

    /**
     * Cada mensagem do caso de uso como {página, tipo, chave, texto}: o título do caso de uso, o
     * título de cada página e a mensagem de cada parâmetro das suas ações.
     */
    private List<String[]> getMensagens()
    {
        List<String[]> mensagens = new ArrayList<String[]>();
        String chaveCasoDeUso = toChave(getName());
        // The use case title has an empty page field, which marks it as the use-case-level entry.
        mensagens.add(new String[] {"", TITULO, chaveCasoDeUso + ".title", toTexto(getName())});
        for (ModelElement pagina : getElemento().getOwnedElements(PAGINA))
        {
            String chavePagina = chaveCasoDeUso + "." + toChave(pagina.getName());
            mensagens.add(new String[] {pagina.getName(), TITULO, chavePagina + ".title", toTexto(pagina.getName())});
            CoppetecStrutsJsp jsp = (CoppetecStrutsJsp) MetafacadeFactory.getInstance().createFacadeImpl(
                CoppetecStrutsJsp.class.getName(), pagina, null);
            for (Object parametro : jsp.getAllUniqueActionParameters())
            {
                String nome = ((CoppetecStrutsParameter) parametro).getName();
                mensagens.add(new String[] {pagina.getName(), PARAMETRO, chavePagina + "." + toChave(nome), toTexto(nome)});
            }
        }
        return mensagens;
    }

    /**
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsUseCase#getMessages()
     */
    protected Map handleGetMessages()
    {
        // Rows are keyed by message key. Two pages whose names map to the same key, such as "Lista
        // Cliente" and "ListaCliente", keep only the last text.
        Map mensagens = new TreeMap();
        for (String[] mensagem : getMensagens())
        {
            mensagens.put(mensagem[2], mensagem[3]);
        }
        return mensagens;
    }

    /**
     * As mensagens como linhas "casoDeUso;página;tipo;chave;texto", ordenadas.
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsUseCase#getMessagesWithContext()
     */
    protected List handleGetMessagesWithContext()
    {
        List<String> mensagens = new ArrayList<String>();
        for (String[] mensagem : getMensagens())
        {
            // A row holds four fields, so each line has five. The use case title reads
            // "uc;;titulo;key;text" because its page is empty.
            mensagens.add(getName() + ";" + String.join(";", mensagem));
        }
        // Lines are sorted as whole strings, so the page and type fields order them before the key
        // does.
        Collections.sort(mensagens);
        return mensagens;
    }
}
