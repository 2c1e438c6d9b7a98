/*
 * Plain holder for one competition: id, name, abbreviation and a last-change value, each with a
 * getter and setter and no checks.
 */
package br.com.evlebex.leaguesbr.model;

/**
 * One competition row of the COMPETICAO table.
 */
public class Competicao {
    //Campos da tabela
    private long id;
    /**
     * Text defaults are empty, not null.
     */
    private String nome = "";
    private String sigla = "";
    /**
     * A long, 0 until set; nothing here fixes its unit.
     */
    private long ultimaAlteracao;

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

    public String getSigla() {
        return sigla;
    }

    public void setSigla(String sigla) {
        this.sigla = sigla;
    }

    public long getUltimaAlteracao() {
        return ultimaAlteracao;
    }

    public void setUltimaAlteracao(long ultimaAlteracao) {
        this.ultimaAlteracao = ultimaAlteracao;
    }
}
