/*
 * Holds one person's profile: an integer id plus name, article name, sex, level, institution and
 * schooling. Values come either from setters or from an array of columns. Fields left unset stay
 * null, and the id stays 0.
 */
package prefuse.core.data;

public class PerfilPessoa {

    private int pessoa;
    private String nomePessoa;
    private String nomeArtigoPessoa;
    private String sexo;
    private String nivel;
    private String instituicao;
    private String escolaridade;

    public PerfilPessoa() {

    }

    public PerfilPessoa(int idPessoa, String colunas[]) {
        // More than two columns selects the full layout, which reads exactly six entries. With
        // three to five entries, a read from index 3 onwards throws
        // ArrayIndexOutOfBoundsException, and entries past the sixth are ignored.
        if (colunas.length > 2) {
            this.setPessoa(idPessoa);
            this.setNomePessoa(colunas[0]);
            this.setNomeArtigoPessoa(colunas[1]);
            this.setSexo(colunas[2]);
            this.setNivel(colunas[3]);
            this.setInstituicao(colunas[4]);
            this.setEscolaridade(colunas[5]);
        } else {
            // The short layout needs at least two entries, name then institution. It leaves
            // article name, sex, level and schooling null.
            this.setPessoa(idPessoa);
            this.setNomePessoa(colunas[0]);
            this.setInstituicao(colunas[1]);
        }
    }

    public void setPessoa(int prmPessoa) {
        pessoa = prmPessoa;
    }

    public void setNomePessoa(String prmNomePessoa) {
        nomePessoa = prmNomePessoa;
    }

    public void setNomeArtigoPessoa(String prmNomeArtigoPessoa) {
        nomeArtigoPessoa = prmNomeArtigoPessoa;
    }

    public void setSexo(String prmSexo) {
        sexo = prmSexo;
    }

    public void setNivel(String prmNivel) {
        nivel = prmNivel;
    }

    public void setInstituicao(String prmInstituicao) {
        instituicao = prmInstituicao;
    }

    public void setEscolaridade(String prmEscolaridade) {
        escolaridade = prmEscolaridade;
    }

    public int getPessoa() {
        return pessoa;
    }

    public String getNomePessoa() {
        return nomePessoa;
    }

    public String getNomeArtigoPessoa() {
        return nomeArtigoPessoa;
    }

    public String getSexo() {
        return sexo;
    }

    public String getNivel() {
        return nivel;
    }

    public String getInstituicao() {
        return instituicao;
    }

    public String getEscolaridade() {
        return escolaridade;
    }
}
