/*
 * Builds one PerfilPessoa per element of the given collection and keeps them in a list, which is
 * searched in order by curriculum key.
 */
package prefuse.core.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import prefuse.core.cd.impl.Pessoa;

public class Pessoas {
	
	int pessoa;
	int indice;
	
	List<PerfilPessoa> listPerfilPessoa; 
	
	int numCol;
	
	public Pessoas(Collection collPessoas) {
		try {
			listPerfilPessoa = new ArrayList<PerfilPessoa>();
			loadFromCollection(collPessoas);
		}
		catch (IOException e) {
			System.err.println("Load file error.");
			e.printStackTrace();
		}
	}
	
	
	public void loadFromCollection(Collection collPessoas) throws IOException {
        String[] cols = new String[2];
		
        
		Iterator it = collPessoas.iterator();
		
		while( it.hasNext() ) {
			
				// Every element must be a Pessoa, or the cast throws ClassCastException and
				// loading stops partway.
				Pessoa p = (Pessoa)it.next();

				// Overwritten on each pass, so after loading this field holds the key of the last
				// element read.
				pessoa = p.getChaveCurriculo();    
					
			    cols[0] = p.getNome().trim();
			    cols[1] = p.getNomeUniversidade();
				
			    PerfilPessoa perfilP = new PerfilPessoa(this.pessoa, cols);
		    	
			    listPerfilPessoa.add(perfilP);
		}	
		
	}
	     
	    
	
	public PerfilPessoa getPerfilPessoa(int idPessoa) {
		
		PerfilPessoa perfilPessoa;
		
		// Linear scan that returns the first entry whose key matches, so any later duplicate is
		// never reached; returns null when nothing matches.
		for(int i=0; i < listPerfilPessoa.size(); i++) {
			perfilPessoa = listPerfilPessoa.get(i);
			
			if(perfilPessoa.getPessoa() == idPessoa){
				return perfilPessoa;
			}
		}

		return null;
	}

	public int getNumPessoas() {
		return this.listPerfilPessoa.size();
	}

}
