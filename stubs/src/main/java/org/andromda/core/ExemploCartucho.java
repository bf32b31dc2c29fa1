/*
 * Example that does the host's part for the Coppetec metafacades, as the code generator
 * framework would: builds a small model, asks MetafacadeFactory for the Coppetec metafacades of
 * its elements and prints each of their properties the way a template reads them, through the
 * Introspector.
 */
package org.andromda.core;

import org.andromda.core.common.Introspector;
import org.andromda.core.metafacade.MetafacadeFactory;
import org.andromda.metafacades.uml.ModelElement;

public class ExemploCartucho
{
    private static final String METAFACADES = "org.andromda.cartridges.bpm4struts.metafacades.";
    private static final String CASO_DE_USO = "FrontEndUseCase";
    private static final String PAGINA = "FrontEndView";
    private static final String MODO_OPERACAO = "@coppetec.struts.modoOperacao";
    private static final String TIPO_ENTRADA = "@andromda.struts.view.field.type";

    /**
     * Um modelo com o pacote "cadastro" e os seus dois casos de uso.
     */
    public static ModelElement criaModelo()
    {
        ModelElement modelo = new ModelElement("modelo");
        ModelElement pacote = modelo.add(new ModelElement("cadastro"))
            .addTaggedValue("@coppetec.struts.contexto", "sistema");

        ModelElement manterCliente = pacote.add(new ModelElement("ManterCliente").addStereotype(CASO_DE_USO));
        manterCliente.add(new ModelElement("iniciar").addTaggedValue(MODO_OPERACAO, "incluir, alterar"))
            .add(new ModelElement("idCliente").setType("java.lang.Long").addTaggedValue(TIPO_ENTRADA, "hidden"));
        ModelElement editarCliente = manterCliente.add(new ModelElement("Editar Cliente").addStereotype(PAGINA)
            .addTaggedValue("@coppetec.struts.help.generate", "true")
            .addTaggedValue("@coppetec.struts.help.link", "ajuda/cliente.html")
            .addTaggedValue("@coppetec.struts.help.link", "incluir|ajuda/incluirCliente.html"));
        ModelElement salvar = editarCliente.add(new ModelElement("salvar").addTaggedValue(MODO_OPERACAO, "alterar, excluir"));
        salvar.add(new ModelElement("nomeCliente").setType("java.lang.String"));
        salvar.add(new ModelElement("limiteCredito").setType("java.math.BigDecimal")
            .addTaggedValue("@coppetec.struts.view.field.value", "currency"));
        salvar.add(new ModelElement("siteCliente").setType("java.lang.String")
            .addTaggedValue("@coppetec.struts.view.field.value", "url"));
        salvar.add(new ModelElement("idCliente").setType("java.lang.Long").addTaggedValue(TIPO_ENTRADA, "hidden"));
        editarCliente.add(new ModelElement("cancelar"))
            .add(new ModelElement("idCliente").setType("java.lang.Long").addTaggedValue(TIPO_ENTRADA, "hidden"));

        ModelElement consultarPedidos = pacote.add(new ModelElement("ConsultarPedidos").addStereotype(CASO_DE_USO));
        ModelElement imprimir = consultarPedidos.add(new ModelElement("Lista Pedidos").addStereotype(PAGINA))
            .add(new ModelElement("imprimir"));
        imprimir.add(new ModelElement("pedidos").setType("java.util.List")
            .addTaggedValue("@coppetec.struts.report.name", "relatorioPedidos"));
        imprimir.add(new ModelElement("itens").setType("Item[]")
            .addTaggedValue("@coppetec.struts.report.name", "relatorioItens")
            .addTaggedValue("@coppetec.struts.report.type", "xls"));
        imprimir.add(new ModelElement("estado").setType("java.lang.String")
            .addTaggedValue(TIPO_ENTRADA, "doubleselect").addTaggedValue(MODO_OPERACAO, "consultar"));
        return modelo;
    }

    private static Object metafacade(String nome, ModelElement elemento)
    {
        return MetafacadeFactory.getInstance().createFacadeImpl(METAFACADES + nome, elemento, null);
    }

    private static void imprime(Object metafacade, String... propriedades)
    {
        System.out.println(metafacade);
        for (String propriedade : propriedades)
        {
            System.out.println("    " + propriedade + " = " + Introspector.instance().getProperty(metafacade, propriedade));
        }
    }

    public static void main(String[] args)
    {
        ModelElement pacote = criaModelo().getOwnedElements().get(0);
        imprime(metafacade("CoppetecStrutsPackage", pacote),
            "name", "fullyQualifiedName", "url", "contexto", "useCases", "modosOperacao");
        for (ModelElement casoDeUso : pacote.getOwnedElements(CASO_DE_USO))
        {
            imprime(metafacade("CoppetecStrutsUseCase", casoDeUso),
                "name", "modosOperacao", "allModosOperacao", "messages", "messagesWithContext");
            for (ModelElement pagina : casoDeUso.getOwnedElements(PAGINA))
            {
                Object jsp = metafacade("CoppetecStrutsJsp", pagina);
                imprime(jsp, "name", "generateHelp", "generateHelpLink", "helpLink", "helpLinkList",
                    "helpLinkModoOperacao", "allUniqueActionParameters", "allUniqueHiddenActionParameters");
                for (Object parametro : (Iterable) Introspector.instance().getProperty(jsp, "allUniqueActionParameters"))
                {
                    imprime(parametro, "name", "doubleSelect", "money", "report", "reportName", "reportType", "valueObject");
                }
            }
        }
    }
}
