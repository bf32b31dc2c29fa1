/*
 * Loads every person from the DAO and keeps their curriculum keys in a list. A key's position in
 * that list becomes a dense index from 0 to n-1, in the order of the DAO's collection. getIndice
 * and getPessoa convert between key and index, and other classes use that index to place rows and
 * matrix cells.
 */
package prefuse.core.data;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import prefuse.core.cd.impl.Pessoa;
import prefuse.core.cd.impl.PessoaDAOImpl;
import prefuse.core.cd.target.PessoaDAO;

public class Index {

    List listPessoa;

    int numPessoa;

    /**
     * An IOException is only printed, which can leave the list partly filled. An SQLException
     * propagates to the caller.
     */
    public Index() throws SQLException {
        try {
            listPessoa = new ArrayList();
            loadFromSQLServer();
        } catch (IOException e) {
            System.err.println("Load file error.");
            e.printStackTrace();
        }
    }

    public void loadFromSQLServer() throws IOException, SQLException {
        PessoaDAO pConsulta = new PessoaDAOImpl();
        Collection collPessoas = pConsulta.consultarPerfilPessoas();
        Iterator it = collPessoas.iterator();
        while (it.hasNext()) {
            Pessoa p = (Pessoa) it.next();
            int id = p.getChaveCurriculo();

            listPessoa.add(id);
        }
    }

    public int getIndice(int pessoa) {
        // A linear search by Integer value. It returns -1 for an unknown key and the first
        // position if a key appears more than once.
        return listPessoa.indexOf(pessoa);
    }

    public int getPessoa(int indice) {
        // An index outside 0 to size-1 throws IndexOutOfBoundsException.
        return (Integer) listPessoa.get(indice);
    }

    public int getNumPessoas() {
        return listPessoa.size();
    }

}
