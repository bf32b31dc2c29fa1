/*
 * Tests the Coppetec metafacades by asking the factory singleton for each one, bound to an element
 * of the example model, and asserting what its properties return. Each test instance takes the
 * first owned element of the model built by criaModelo as its package; elemento reaches nested
 * elements from it by index paths, and nomes turns metafacade collections into name lists so that
 * order is checked too. One test turns property caching off on the shared factory and turns it
 * back on in a finally block, because that flag is seen by every later test.
 */
package org.andromda.cartridges.bpm4struts.metafacades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.junit.Test;
import org.andromda.core.ExemploCartucho;
import org.andromda.core.common.Introspector;
import org.andromda.core.metafacade.MetafacadeFactory;
import org.andromda.metafacades.uml.ModelElement;

/**
 * The Coppetec metafacades as the host uses them: created by the factory for the elements of the
 * example's model, and read property by property.
 */
public class CoppetecMetafacadesTest
{
    /**
     * JUnit creates a new instance for each test method, so criaModelo runs once per test; the
     * assertions expect this element to be the package named "cadastro".
     */
    private final ModelElement pacote = ExemploCartucho.criaModelo().getOwnedElements().get(0);

    /**
     * Looks up the implementation by the interface's class name for the given element, with null
     * as the third argument; callers cast the result back to the interface they asked for.
     */
    private static Object metafacade(Class type, ModelElement element)
    {
        return MetafacadeFactory.getInstance().createFacadeImpl(type.getName(), element, null);
    }

    private ModelElement elemento(int... caminho)
    {
        ModelElement elemento = this.pacote;
        for (int i : caminho)
        {
            elemento = elemento.getOwnedElements().get(i);
        }
        return elemento;
    }

    /**
     * Reads "name" reflectively through the Introspector so any metafacade type works, and keeps
     * iteration order, so callers comparing with Arrays.asList also check order.
     */
    private static List<String> nomes(Iterable metafacades)
    {
        List<String> nomes = new ArrayList<String>();
        for (Object metafacade : metafacades)
        {
            nomes.add((String) Introspector.instance().getProperty(metafacade, "name"));
        }
        return nomes;
    }

    @Test
    public void pacoteReuneModosDosCasosDeUsoEEntregaOResto()
    {
        CoppetecStrutsPackage facade = (CoppetecStrutsPackage) metafacade(CoppetecStrutsPackage.class, this.pacote);
        // The package's modes are the union of its use cases' modes (alterar, excluir, incluir
        // from one and consultar from the other), expected in alphabetical order.
        assertEquals(Arrays.asList("alterar", "consultar", "excluir", "incluir"), new ArrayList(facade.getModosOperacao()));
        assertEquals("cadastro", facade.getName());
        assertEquals("/cadastro", facade.getUrl());
        assertEquals("sistema", facade.getContexto());
        // Use cases are expected in model order, not sorted, unlike the modes above.
        assertEquals(Arrays.asList("ManterCliente", "ConsultarPedidos"), nomes(facade.getUseCases()));
        assertEquals(2, facade.getFrontEndUseCases().size());
        assertEquals("modelo", facade.getRootPackage().getName());
        assertEquals("cadastro.ManterCliente", facade.findModelElement("cadastro.ManterCliente").getFullyQualifiedName());
        assertEquals("a-b", facade.replaceOutletWithWebModuleName("a|b"));
        // A negative result means the comparator orders this package before the package metafacade
        // built for its first child.
        assertTrue(((CoppetecStrutsPackageLogic) facade).getComparatorObject().compare(facade, metafacade(CoppetecStrutsPackage.class, elemento(0))) < 0);
    }

    @Test
    public void casoDeUsoTemSeusModosOsDoModeloESuasMensagens()
    {
        CoppetecStrutsUseCase manter = (CoppetecStrutsUseCase) metafacade(CoppetecStrutsUseCase.class, elemento(0));
        assertEquals(Arrays.asList("alterar", "excluir", "incluir"), new ArrayList(manter.getModosOperacao()));
        // getAllModosOperacao includes consultar, which only the other use case declares, so it
        // reads the whole model rather than this use case alone.
        assertEquals(Arrays.asList("alterar", "consultar", "excluir", "incluir"), new ArrayList(manter.getAllModosOperacao()));

        Map mensagens = manter.getMessages();
        assertEquals("Manter Cliente", mensagens.get("manter.cliente.title"));
        assertEquals("Editar Cliente", mensagens.get("manter.cliente.editar.cliente.title"));
        assertEquals("Limite Credito", mensagens.get("manter.cliente.editar.cliente.limite.credito"));
        // Six keys in all; only three are checked by value, so the count guards against extra or
        // missing messages.
        assertEquals(6, mensagens.size());

        List contexto = manter.getMessagesWithContext();
        assertEquals(mensagens.size(), contexto.size());
        // Each entry is one semicolon-separated string with one entry per message; the first
        // entry's second field is empty.
        assertEquals("ManterCliente;;titulo;manter.cliente.title;Manter Cliente", contexto.get(0));
        List ordenado = new ArrayList(contexto);
        Collections.sort(ordenado);
        // Sorting a copy and comparing shows the list already comes in natural string order.
        assertEquals(ordenado, contexto);

        CoppetecStrutsUseCase consultar = (CoppetecStrutsUseCase) metafacade(CoppetecStrutsUseCase.class, elemento(1));
        assertEquals(Arrays.asList("consultar"), new ArrayList(consultar.getModosOperacao()));
    }

    @Test
    public void parametroLeTipoRelatorioEValorDosTaggedValues()
    {
        CoppetecStrutsParameter limite = (CoppetecStrutsParameter) metafacade(CoppetecStrutsParameter.class, elemento(0, 1, 0, 1));
        assertTrue(limite.isMoney());
        assertFalse(limite.isDoubleSelect());
        // The value object is a Pattern: dot as thousands separator and exactly two decimals after
        // the comma pass, while four decimals fail.
        assertTrue(((Pattern) limite.getValueObject()).matcher("1.234,56").matches());
        assertFalse(((Pattern) limite.getValueObject()).matcher("12,3456").matches());

        CoppetecStrutsParameter site = (CoppetecStrutsParameter) metafacade(CoppetecStrutsParameter.class, elemento(0, 1, 0, 2));
        assertTrue(((Pattern) site.getValueObject()).matcher("http://www.ufrj.br").matches());
        assertFalse(site.isMoney());

        CoppetecStrutsParameter pedidos = (CoppetecStrutsParameter) metafacade(CoppetecStrutsParameter.class, elemento(1, 0, 0, 0));
        assertTrue(pedidos.isReport());
        assertEquals("relatorioPedidos", pedidos.getReportName());
        assertEquals("pdf", pedidos.getReportType());
        CoppetecStrutsParameter itens = (CoppetecStrutsParameter) metafacade(CoppetecStrutsParameter.class, elemento(1, 0, 0, 1));
        assertTrue(itens.isReport());
        assertEquals("xls", itens.getReportType());
        assertTrue(((CoppetecStrutsParameter) metafacade(CoppetecStrutsParameter.class, elemento(1, 0, 0, 2))).isDoubleSelect());

        // um relatorio so para colecoes, e nenhum tagged value: nada a ler
        ModelElement texto = new ModelElement("nome").setType("java.lang.String").addTaggedValue("@coppetec.struts.report.name", "r");
        // A String-typed element with a report name tagged value is still not a report.
        assertFalse(((CoppetecStrutsParameter) metafacade(CoppetecStrutsParameter.class, texto)).isReport());
        CoppetecStrutsParameter simples = (CoppetecStrutsParameter) metafacade(CoppetecStrutsParameter.class, elemento(0, 1, 0, 0));
        assertFalse(simples.isMoney() || simples.isDoubleSelect() || simples.isReport());
        assertNull(simples.getReportName());
        // With no tagged values, both the report name and the value object are null rather than
        // empty.
        assertNull(simples.getValueObject());
    }

    @Test
    public void paginaTemAjudaEParametrosUnicosDasAcoes()
    {
        CoppetecStrutsJsp editar = (CoppetecStrutsJsp) metafacade(CoppetecStrutsJsp.class, elemento(0, 1));
        assertEquals(Boolean.TRUE, editar.getGenerateHelp());
        assertTrue(editar.isGenerateHelpLink());
        assertEquals("ajuda/cliente.html", editar.getHelpLink());
        assertEquals(2, editar.getHelpLinkList().size());
        // Each help link entry is a Map, and its "modosOperacao" key holds the modes that link
        // applies to.
        assertEquals(Arrays.asList("incluir"), ((Map) editar.getHelpLinkList().get(1)).get("modosOperacao"));
        assertTrue(editar.isHelpLinkModoOperacao());
        // Parameters collected across all of the page's actions appear once each, in first-seen
        // order; the hidden list is a subset of them.
        assertEquals(Arrays.asList("nomeCliente", "limiteCredito", "siteCliente", "idCliente"), nomes(editar.getAllUniqueActionParameters()));
        assertEquals(Arrays.asList("idCliente"), nomes(editar.getAllUniqueHiddenActionParameters()));

        CoppetecStrutsJsp lista = (CoppetecStrutsJsp) metafacade(CoppetecStrutsJsp.class, elemento(1, 0));
        assertEquals(Boolean.FALSE, lista.getGenerateHelp());
        assertFalse(lista.isGenerateHelpLink() || lista.isHelpLinkModoOperacao());
        assertNull(lista.getHelpLink());
        assertTrue(lista.getAllUniqueHiddenActionParameters().isEmpty());
    }

    @Test
    public void cacheGuardaOPrimeiroValorSoQuandoLigado()
    {
        // Read while caching is on, so this object keeps its first modes list.
        CoppetecStrutsUseCase comCache = (CoppetecStrutsUseCase) metafacade(CoppetecStrutsUseCase.class, elemento(1));
        comCache.getModosOperacao();
        // The flag belongs to the factory singleton, so the finally block must restore it or later
        // tests would run without caching.
        MetafacadeFactory.getInstance().setPropertyCachingEnabled(false);
        try
        {
            CoppetecStrutsUseCase semCache = (CoppetecStrutsUseCase) metafacade(CoppetecStrutsUseCase.class, elemento(1));
            semCache.getModosOperacao();
            elemento(1, 0, 0).addTaggedValue("@coppetec.struts.modoOperacao", "imprimir");
            assertEquals(Arrays.asList("consultar", "imprimir"), new ArrayList(semCache.getModosOperacao()));
        }
        finally
        {
            MetafacadeFactory.getInstance().setPropertyCachingEnabled(true);
        }
        assertEquals(Arrays.asList("consultar"), new ArrayList(comCache.getModosOperacao()));
    }

    @Test
    public void toStringLeONomePeloIntrospector()
    {
        // toString is expected to be the implementation class name followed by the element's name
        // in brackets.
        assertEquals(CoppetecStrutsUseCaseLogicImpl.class.getName() + "[ManterCliente]", metafacade(CoppetecStrutsUseCase.class, elemento(0)).toString());
        assertEquals(CoppetecStrutsPackageLogicImpl.class.getName() + "[cadastro]", metafacade(CoppetecStrutsPackage.class, this.pacote).toString());
    }

}
