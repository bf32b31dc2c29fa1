/*
 * Builds one row of three numbers for each researcher returned by the service: production,
 * orientation and participation counts. Each row is placed in a list at that researcher's position
 * in Index, so row i describes the person at index i there.
 */
package prefuse.core.data;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import prefuse.core.cd.impl.Pessoa;
import prefuse.core.cs.ServicosHandlerImpl;

public class InstanceData {

    List data;

    int numCol = 3;

    public InstanceData() throws SQLException {
        try {
            data = new ArrayList();
            loadFromSQLServer();
        } catch (IOException e) {
            System.err.println("Load file error.");
            e.printStackTrace();
        }
    }

    public void loadFromSQLServer() throws IOException, SQLException {
        Index indice = new Index();
        ServicosHandlerImpl servicos = new ServicosHandlerImpl();
        Collection collPessoas = servicos.consultarPesquisadoresNormalizado();
        Iterator it = collPessoas.iterator();
        while (it.hasNext()) {
            Pessoa p = (Pessoa) it.next();
            // A curriculum key unknown to Index gives -1 here, which makes the insertion below
            // throw.
            int id = indice.getIndice(p.getChaveCurriculo());
            double cols[] = new double[numCol];
            cols[0] = p.getNumeroProducao();
            cols[1] = p.getNumeroOrientacao();
            cols[2] = p.getNumeroParticipacao();
            // add(id, cols) inserts at that position and shifts later rows, so id must not exceed
            // the current size. For example, with two rows stored, id 2 appends, id 0 goes in
            // front, and id 5 throws IndexOutOfBoundsException.
            data.add(id, cols);
        }
    }


    public List getData() {
        return data;
    }

    public int getNumCol() {
        return numCol;
    }
}
