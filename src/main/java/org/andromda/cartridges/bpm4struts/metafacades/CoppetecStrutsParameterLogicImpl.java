package org.andromda.cartridges.bpm4struts.metafacades;

import java.util.Collection;
import java.util.regex.Pattern;

import org.andromda.metafacades.uml.ModelElement;

/**
 * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsParameter
 */
public class CoppetecStrutsParameterLogicImpl
    extends CoppetecStrutsParameterLogic
{
    private static final String NOME_RELATORIO = "@coppetec.struts.report.name";
    private static final String TIPO_RELATORIO = "@coppetec.struts.report.type";

    /**
     * O tipo do relatório quando o parâmetro não informa nenhum.
     */
    private static final String TIPO_RELATORIO_PADRAO = "pdf";

    /**
     * Tagged value com as características do valor: "currency", "url" ou uma expressão regular.
     */
    private static final String VALOR = "@coppetec.struts.view.field.value";
    private static final String MOEDA = "currency";
    private static final String URL = "url";
    /**
     * Dots group thousands and an optional comma takes exactly two decimals: "1.234,56" and "-12"
     * match, while "1234,56" and "1,5" do not.
     */
    private static final Pattern VALOR_MOEDA = Pattern.compile("^-?\\d{1,3}(\\.\\d{3})*(,\\d{2})?$");
    /**
     * Only http, https or ftp, followed by at least one non-space character.
     */
    private static final Pattern VALOR_URL = Pattern.compile("^(https?|ftp)://\\S+$");

    public CoppetecStrutsParameterLogicImpl(Object metaObject, String context)
    {
        super(metaObject, context);
    }

    private ModelElement getElemento()
    {
        return (ModelElement) this.metaObject;
    }

    /**
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsParameter#isDoubleSelect()
     */
    protected boolean handleIsDoubleSelect()
    {
        // Case-insensitive match; a null widget type gives false.
        return "doubleselect".equalsIgnoreCase(getWidgetType());
    }

    /**
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsParameter#isMoney()
     */
    protected boolean handleIsMoney()
    {
        Object valor = getElemento().findTaggedValue(VALOR);
        return valor != null && MOEDA.equalsIgnoreCase(valor.toString());
    }

    /**
     * Um parâmetro coleção ou array que informa o nome de um relatório.
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsParameter#isReport()
     */
    protected boolean handleIsReport()
    {
        // Needs both a report name tag and an array or collection type.
        return getReportName() != null && isColecao();
    }

    private boolean isColecao()
    {
        String tipo = getElemento().getType();
        if (tipo == null)
        {
            return false;
        }
        // Array types are detected by name because Class.forName does not resolve the "X[]" form.
        if (tipo.endsWith("[]"))
        {
            return true;
        }
        try
        {
            // Primitive names and model types not on the classpath raise ClassNotFoundException
            // and count as not a collection.
            return Collection.class.isAssignableFrom(Class.forName(tipo));
        }
        catch (ClassNotFoundException e)
        {
            return false;
        }
    }

    /**
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsParameter#getReportName()
     */
    protected String handleGetReportName()
    {
        Object nome = getElemento().findTaggedValue(NOME_RELATORIO);
        return nome == null ? null : nome.toString();
    }

    /**
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsParameter#getReportType()
     */
    protected String handleGetReportType()
    {
        Object tipo = getElemento().findTaggedValue(TIPO_RELATORIO);
        return tipo == null ? TIPO_RELATORIO_PADRAO : tipo.toString();
    }

    /**
     * A expressão regular que os valores do parâmetro seguem: a de moeda, a de url, ou a que o
     * tagged value informa; null quando não há tagged value.
     * @see org.andromda.cartridges.bpm4struts.metafacades.CoppetecStrutsParameter#getValueObject()
     */
    protected Object handleGetValueObject()
    {
        Object valor = getElemento().findTaggedValue(VALOR);
        if (valor == null)
        {
            return null;
        }
        // The keywords are checked case-insensitively before any compiling, so "currency" or "URL"
        // select the shared patterns instead of being compiled as literal expressions.
        if (MOEDA.equalsIgnoreCase(valor.toString()))
        {
            return VALOR_MOEDA;
        }
        if (URL.equalsIgnoreCase(valor.toString()))
        {
            return VALOR_URL;
        }
        // Any other text is compiled as it stands; invalid syntax throws PatternSyntaxException.
        return Pattern.compile(valor.toString());
    }
}
