/*
 * Converts two text files into a Pajek-style graph file in the same directory. People from
 * perfil_normal.txt (tab-separated, id in the first column) are numbered 1, 2, 3… in file order
 * and written as vertices labelled with their original ids. Each line of
 * relacionamento_com_peso.txt in the form "id1;id2;weight" becomes an edge line using those vertex
 * numbers. The pathfile argument is joined directly to the file names, so it must end with a path
 * separator.
 */
package prefuse.core.data;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

public class CriaArquivoFormatoGrafo {

    public CriaArquivoFormatoGrafo(String pathfile)
                                            throws NumberFormatException, IOException {
        PrintWriter arqGrafo = new PrintWriter(new FileOutputStream(pathfile 
                                                                + "dados_formato_grafo.txt"));
                
        FileReader readerFileRelacionamentos = new FileReader(pathfile 
                                                                            + "relacionamento_com_peso.txt");
        BufferedReader readerRelacionamentos = new BufferedReader(readerFileRelacionamentos);
        
        FileReader readerFilePessoas = new FileReader(pathfile + "perfil_normal.txt");
        BufferedReader readerPessoas = new BufferedReader(readerFilePessoas);
        try {
        String line = null;
        Map<Integer,Integer> mapPessoas = new HashMap<Integer,Integer>();
        Map<Integer,Integer> mapIndice = new HashMap<Integer,Integer>();
        int numPessoa = 1;
        while (readerPessoas.ready()) {
            line = readerPessoas.readLine();
            // A duplicate id in the people file keeps only its later number in mapPessoas. Both
            // numbers remain in mapIndice, so the vertex list shows that id twice.
            mapPessoas.put(Integer.valueOf(line.split("\t")[0]), numPessoa);
            mapIndice.put(numPessoa, Integer.valueOf(line.split("\t")[0]));
            numPessoa++;
        }
        
        // numPessoa starts at 1 and grows after every line, so three people give "*vertices 3",
        // followed by vertices 1 to 3.
        arqGrafo.println("*vertices " + (numPessoa - 1));
        for (int count = 1; count < numPessoa; count++) {
            arqGrafo.println(count + " \"" + mapIndice.get(count) + "\"");
        }
        
        arqGrafo.println("*edges");        
        while (readerRelacionamentos.ready()) {
            line = readerRelacionamentos.readLine();
            String[] linhaVetor = line.split(";");
            // With 17 numbered 1 and 42 numbered 3, the line "17;42;2" becomes "1 3 2.0". An id
            // missing from the people file prints as null.
            arqGrafo.println(mapPessoas.get(Integer.valueOf(linhaVetor[0])) + " " + 
                                            mapPessoas.get(Integer.valueOf(linhaVetor[1])) + " " +
                                            Double.valueOf(linhaVetor[2]));
        }
        
        } finally {
        // Closing the writer flushes buffered output. Without it, the graph file could be left
        // incomplete.
        arqGrafo.close();
        readerPessoas.close();
        readerRelacionamentos.close();
        }
    }
}
