/*
 * Gathers static helpers used across the program: fixed SQL IN-list fragments for person ids and
 * university acronyms, a data directory path, accent stripping, index-to-colour and index-to-shape
 * lookups, year extraction from a Date, and an in-place two-key sort by bean property. The helpers
 * keep no state between calls apart from the public static fields. Query builders such as
 * UniversidadeDAO read those fields and concatenate them into SQL text.
 */
package prefuse.core.common;

import java.lang.reflect.InvocationTargetException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;

public class Utilitaria
{
	/**
	 * The prefix ends with a separator, so callers can append a file name directly.
	 */
	public static String pathfile = "C:\\projetos\\usuario\\SimpleProject\\data\\";
	public static final int numMaxElemento = 3;
	

	
	/**
	 * This is a parenthesised, comma-separated id list meant to follow an SQL IN keyword. Its
	 * leading and trailing spaces let it be concatenated without adding spacing.
	 */
	public static String idPessoas = 
		" (33, 34, 35, 36, 37, 38, 39, 41, 43, 44, 45, 46, 47, 48, 49, 50, 51, " +
						"52, 53, 54, 55, 57, 222, 225, 226, 227, 228, 229, 230, 231, 232, 233, 234, 235, " +
						"236, 237, 238, 239, 240, 241, 242, 243, 244, 245, 246, 247, 248, 249, 250, 251, " +
						"252, 253, 254, 255, 256, 258, 259, 260, 262, 263, 264, 265, 266, 267, 269, 274, " +
						"275, 276, 277, 278, 279, 280, 281, 282, 283, 284, 285, 286, 288, 289, 291, 292, " +
						"293, 295, 298, 299, 300, 301, 302, 303, 304, 305, 307, 308, 310, 459, 461, 463, " +
						"465, 466, 467, 468, 469, 471, 472, 473, 474, 475, 476, 477, 478, 479, 480, 481, " +
						"482, 483, 484, 485, 487, 488, 490, 491, 492, 494, 673, 674, 675, 676, 678, 679, " +
						"680, 681, 682, 683, 684, 685, 686, 687, 688, 689, 690, 692, 693, 694, 695, 698, " +
						"699, 700, 701, 702, 703, 704, 706, 707, 708, 709, 711, 712, 714, 715, 717, 718, " +
						"719, 720, 721, 773, 763, 770, 420) ";
	
	/**
	 * It has the same IN-list shape but holds quoted string literals;
	 * UniversidadeDAO.getUniversidadeList appends it after "where sigla in".
	 */
	public static String universidadesIn = " ('UFRJ', 'PUC-RJ', 'UFMG', 'UFPE', 'UFRGS') ";

	/**
	 * Makes 46 sequential replaceAll passes, mapping each accented A, E, I, O and U (acute, grave,
	 * circumflex, diaeresis, plus tilde on A and O) and Ç to the plain letter of the same case.
	 * For example, "Conceição" becomes "Conceicao". The patterns hold no regex metacharacters, so
	 * each is matched literally. A null text throws NullPointerException on the first pass.
	 */
	public static String removeAcento(String text){

		text = text.replaceAll("Á", "A");
		text = text.replaceAll("á", "a");
		text = text.replaceAll("À", "A");
		text = text.replaceAll("à", "a");
		text = text.replaceAll("Ã", "A");
		text = text.replaceAll("ã", "a");
		text = text.replaceAll("Â", "A");
		text = text.replaceAll("â", "a");
		text = text.replaceAll("Ä", "A");
		text = text.replaceAll("ä", "a");

		text = text.replaceAll("É", "E");
		text = text.replaceAll("é", "e");
		text = text.replaceAll("È", "E");
		text = text.replaceAll("è", "e");
		text = text.replaceAll("Ê", "E");
		text = text.replaceAll("ê", "e");
		text = text.replaceAll("Ë", "E");
		text = text.replaceAll("ë", "e");

		text = text.replaceAll("Í", "I");
		text = text.replaceAll("í", "i");
		text = text.replaceAll("Ì", "I");
		text = text.replaceAll("ì", "i");
		text = text.replaceAll("Î", "I");
		text = text.replaceAll("î", "i");
		text = text.replaceAll("Ï", "I");
		text = text.replaceAll("ï", "i");

		text = text.replaceAll("Ó", "O");
		text = text.replaceAll("ó", "o");
		text = text.replaceAll("Ò", "O");
		text = text.replaceAll("ò", "o");
		text = text.replaceAll("Õ", "O");
		text = text.replaceAll("õ", "o");
		text = text.replaceAll("Ô", "O");
		text = text.replaceAll("ô", "o");
		text = text.replaceAll("Ö", "O");
		text = text.replaceAll("ö", "o");

		text = text.replaceAll("Ú", "U");
		text = text.replaceAll("ú", "u");
		text = text.replaceAll("Ù", "U");
		text = text.replaceAll("ù", "u");
		text = text.replaceAll("Û", "U");
		text = text.replaceAll("û", "u");
		text = text.replaceAll("Ü", "U");
		text = text.replaceAll("ü", "u");

		text = text.replaceAll("Ç", "C");
		text = text.replaceAll("ç", "c");
		return text;
	}
	
	/**
	 * Returns the i-th of 57 "R;G;B" strings with components from 0 to 255, rebuilding the array
	 * on each call. For example, getColor(53) returns "255;0;0". An i outside 0..56 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String getColor(int i){
	    String[] paletaProfessores = new String[57];
		paletaProfessores[0] = "192;192;192";
		paletaProfessores[1] = "105;105;105";
		paletaProfessores[2] = "112;128;144";
		paletaProfessores[3] = "47;79;79";
		paletaProfessores[4] = "240;230;140";
		paletaProfessores[5] = "189;183;107";
		paletaProfessores[6] = "255;255;0";
		paletaProfessores[7] = "255;215;0";
		paletaProfessores[8] = "218;165;32";
		paletaProfessores[9] = "184;134;11";
		paletaProfessores[10] = "128;128;0";
		paletaProfessores[11] = "0;255;0";
		paletaProfessores[12] = "50;205;50";
		paletaProfessores[13] = "34;139;34";
		paletaProfessores[14] = "0;100;0";
		paletaProfessores[15] = "46;139;87";
		paletaProfessores[16] = "60;179;113";
		paletaProfessores[17] = "143;188;143";
		paletaProfessores[18] = "152;251;152";
		paletaProfessores[19] = "102;205;170";
		paletaProfessores[20] = "0;128;128";
		paletaProfessores[21] = "0;255;255";
		paletaProfessores[22] = "0;191;255";
		paletaProfessores[23] = "100;149;237";
		paletaProfessores[24] = "64;105;225";
		paletaProfessores[25] = "70;130;180";
		paletaProfessores[26] = "30;144;255";
		paletaProfessores[27] = "0;0;255";
		paletaProfessores[28] = "0;0;139";
		paletaProfessores[29] = "128;0;128";
		paletaProfessores[30] = "72;61;139";
		paletaProfessores[31] = "147;112;219";
		paletaProfessores[32] = "128;43;226";
		paletaProfessores[33] = "218;112;214";
		paletaProfessores[34] = "216;191;216";
		paletaProfessores[35] = "219;112;147";
		paletaProfessores[36] = "199;21;133";
		paletaProfessores[37] = "255;105;180";
		paletaProfessores[38] = "255;20;147";
		paletaProfessores[39] = "255;0;255";
		paletaProfessores[40] = "250;128;114";
		paletaProfessores[41] = "205;92;92";
		paletaProfessores[42] = "188;143;143";
		paletaProfessores[43] = "210;180;140";
		paletaProfessores[44] = "245;222;179";
		paletaProfessores[45] = "244;164;96";
		paletaProfessores[46] = "255;165;0";
		paletaProfessores[47] = "255;140;0";
		paletaProfessores[48] = "210;105;30";
		paletaProfessores[49] = "139;69;19";
		paletaProfessores[50] = "233;150;122";
		paletaProfessores[51] = "255;127;80";
		paletaProfessores[52] = "255;68;0";
		paletaProfessores[53] = "255;0;0";
		paletaProfessores[54] = "220;20;60";
		paletaProfessores[55] = "178;34;34";
		paletaProfessores[56] = "128;0;0";
		return paletaProfessores[i];
	}
	
	public static String getShape(int i){
		// Only slots 0 to 8 are ever filled or read, because any larger i returns before the array
		// lookup.
		String[] shape = new String[57];
		shape[0] = "Circle";
		shape[1] = "Disk";
		shape[2] = "Sphere";
		shape[3] = "Square";
		shape[4] = "Solid Square";
		shape[5] = "Diamond";
		shape[6] = "Solid Diamond";
		shape[7] = "Triangle";
		shape[8] = "Solid Triangle";
		
		// past the named shapes, a number is used as the shape
		if(i > 8){
			// For example, i = 9 gives "1" and i = 12 gives "4". A negative i skips this branch
			// and throws ArrayIndexOutOfBoundsException below.
			return String.valueOf(i - 8);
		}
		
		return shape[i];
	}
	
	public static int getAno(Date date)
	{
		// The calendar uses the default time zone, so the year is the one the instant falls in
		// locally. A null date makes setTime throw.
		GregorianCalendar timeEmissao = new GregorianCalendar();
        timeEmissao.setTime( date );
        return timeEmissao.get (Calendar.YEAR);
	}
	
	/**
	 * Sorts the list in place by property att1, breaking ties with att2. Both names may be nested
	 * paths such as "a.b", as resolved by PropertyUtils.getNestedProperty, and their values must
	 * be mutually Comparable.
	 */
	public static void ordena(List<? extends Object> list, final String att1, final String att2){
		Collections.sort ( list, new Comparator<Object> ()
		{	
			public int compare ( Object o1, Object o2 ){
				try{
					// Null att1 values sort first. Two nulls compare as equal, and a null against
					// a non-null gives -1, or 1 when o2 holds the null.
					if(((Comparable)PropertyUtils.getNestedProperty(o1, att1)) == null)
						return PropertyUtils.getNestedProperty(o2, att1) == null ? 0 : -1;
					if(((Comparable)PropertyUtils.getNestedProperty(o2, att1)) == null)
 						return 1;
					 
					// Only when the att1 values are equal does att2 decide the order; otherwise
					// att1's natural order decides.
					if(((Comparable)PropertyUtils.getNestedProperty(o1, att1)).equals((Comparable)PropertyUtils.getNestedProperty(o2, att1)))						
						return ((Comparable)PropertyUtils.getNestedProperty( o1, att2 ))
							.compareTo((Comparable)PropertyUtils.getNestedProperty( o2, att2 ));
					
					return ((Comparable)PropertyUtils.getNestedProperty( o1, att1 ))
						.compareTo((Comparable)PropertyUtils.getNestedProperty( o2, att1 ));
				}
				catch ( IllegalAccessException e ){
					e.printStackTrace ();
				}
				catch ( InvocationTargetException e ){
					e.printStackTrace ();
				}
				catch ( NoSuchMethodException e ){
					e.printStackTrace ();
				}
				// This line is reached only after a reflection failure has been printed. Treating
				// the pair as equal lets the sort finish instead of aborting.
				return 0;
			}
		} );
	}
}
