/*
 * Plain holder for one club: each field has a getter and setter and nothing else, with no checks
 * or conversions. The text fields default to empty strings and the numbers to 0. So a new Clube
 * that had only some setters called still carries a value in every column.
 */
package br.com.evlebex.leaguesbr.model;

/**
 * One club row of the CLUBE table. Text fields start empty, because DAOClube binds them with
 * bindString, which throws on null.
 */
public class Clube {
    //Campos da tabela
    private long id;
    /**
     * Setters store what they are given, so passing null here or to any other text setter undoes
     * the empty default.
     */
    private String nome = "";
    /**
     * nomeCurto is a separate column; the tests fill it with the same value as nome.
     */
    private String nomeCurto = "";
    private String apelido = "";
    private String sigla = "";
    /**
     * An int year, 0 until set; the club detail screen shows it as plain text, such as 1903.
     */
    private int anoFundacao;
    private String cidade = "";
    private String pais = "";
    /**
     * Colours are kept as text, one column each, with no format check here.
     */
    private String cor1 = "";
    private String cor2 = "";
    private String cor3 = "";
    private String cor4 = "";
    private String site = "";
    /**
     * Social links are kept as given; nothing here checks that they are addresses.
     */
    private String facebook = "";
    private String twitter = "";
    private String escudo = "";
    /**
     * A text timestamp, unlike the long ultimaAlteracao of Competicao and Temporada.
     */
    private String dataAlteracao = "";

    //Getters e Setters
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getNomeCurto() {
        return nomeCurto;
    }

    public void setNomeCurto(String nomeCurto) {
        this.nomeCurto = nomeCurto;
    }

    public String getApelido() {
        return apelido;
    }

    public void setApelido(String apelido) {
        this.apelido = apelido;
    }

    public String getSigla() {
        return sigla;
    }

    public void setSigla(String sigla) {
        this.sigla = sigla;
    }

    public int getAnoFundacao() {
        return anoFundacao;
    }

    public void setAnoFundacao(int anoFundacao) {
        this.anoFundacao = anoFundacao;
    }

    public String getCidade() {
        return cidade;
    }

    public void setCidade(String cidade) {
        this.cidade = cidade;
    }

    public String getPais() {
        return pais;
    }

    public void setPais(String pais) {
        this.pais = pais;
    }

    public String getCor1() {
        return cor1;
    }

    public void setCor1(String cor1) {
        this.cor1 = cor1;
    }

    public String getCor2() {
        return cor2;
    }

    public void setCor2(String cor2) {
        this.cor2 = cor2;
    }

    public String getCor3() {
        return cor3;
    }

    public void setCor3(String cor3) {
        this.cor3 = cor3;
    }

    public String getCor4() {
        return cor4;
    }

    public void setCor4(String cor4) {
        this.cor4 = cor4;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getEscudo() {
        return escudo;
    }

    public void setEscudo(String escudo) {
        this.escudo = escudo;
    }

    public String getDataAlteracao() {
        return dataAlteracao;
    }

    public void setDataAlteracao(String dataAlteracao) {
        this.dataAlteracao = dataAlteracao;
    }
}
