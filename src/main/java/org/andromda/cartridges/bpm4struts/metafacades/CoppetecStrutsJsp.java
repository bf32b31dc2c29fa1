package org.andromda.cartridges.bpm4struts.metafacades;

import java.util.Collection;
import java.util.List;

/**
 * CoppetecStrutsJsp is a JSP which has an action as its client.
 */
public interface CoppetecStrutsJsp
    extends StrutsJsp
{
    /**
     * Indicates that a Help link should be generated
     * @return Boolean
     */
    public Boolean getGenerateHelp();

    /**
     * Indicates if help link is present
     * @return boolean
     */
    public boolean isGenerateHelpLink();

    /**
     * Help link generation
     * @return String
     */
    public String getHelpLink();

    /**
     * Help links generation
     * @return List
     */
    public List getHelpLinkList();

    /**
     * Indicates when the help link is Modo Operacao itemflow
     * @return boolean
     */
    public boolean isHelpLinkModoOperacao();

    /**
     * All the unique hidden action state parameters
     * @return Collection
     */
    public Collection getAllUniqueHiddenActionParameters();

    /**
     * All the unique action parameters, this also includes hidden parameters
     * @return List
     */
    public List getAllUniqueActionParameters();
}
