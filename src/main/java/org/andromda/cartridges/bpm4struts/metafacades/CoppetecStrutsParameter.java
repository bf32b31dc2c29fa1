package org.andromda.cartridges.bpm4struts.metafacades;

/**
 * Describes a Parameter handled by the Coppetec Cartridge.
 */
public interface CoppetecStrutsParameter
        extends StrutsParameter
{
    /**
     * tipo doublelist
     * @return boolean
     */
    public boolean isDoubleSelect();

    /**
     * @return boolean
     */
    public boolean isReport();
    
    /**
     * Informa o nome do relatorio que será gerado para o parametro ser mostrado no JSP
     * @return String
     */
    public String getReportName();
    
    /**
     * retorna um objeto com as caracteristicas value passadas via regular expression
     * que podem ser:
     * currency e url
     * @return Object
     */
    public Object getValueObject();
    
    /**
     * true se for tipo currency caso contrário false
     * @return boolean
     */
    public boolean isMoney();

    /**
     * Tipo do relatório que será gerado para exibir no jsp
     * @return string
     */
    public String getReportType();
}
