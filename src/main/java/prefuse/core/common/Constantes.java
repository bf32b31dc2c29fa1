/*
 * Holds shared static values: the SIM and NAO strings, an empty string, and lowest and highest
 * year bounds.
 */
package prefuse.core.common;

public class Constantes 
{
	public static String SIM   = "SIM";
	public static String NAO   = "NAO";
	public static String VAZIO = "";
	
	public static Integer MENOR_ANO = 1950;
	public static Integer MAIOR_ANO = 2011;
}
