/*
 * Plain holder for one season, with getters and setters and no checks: id, name, the competition
 * name as text, a finished flag and a last-change value.
 */
package br.com.evlebex.leaguesbr.model;

/**
 * One season row of the TEMPORADA table. FINALIZADA 1 marks a finished season, 0 a running one.
 */
public class Temporada {
    //Campos da tabela
    private long id;
    private String nome = "";
    /**
     * The competition is held by name, not by id.
     */
    private String nomeCompeticao = "";
    /**
     * Stored as a long, so the setter accepts values other than 0 and 1.
     */
    private long finalizada;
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

    public String getNomeCompeticao() {
        return nomeCompeticao;
    }

    public void setNomeCompeticao(String nomeCompeticao) {
        this.nomeCompeticao = nomeCompeticao;
    }

    public long getFinalizada() {
        return finalizada;
    }

    public void setFinalizada(long finalizada) {
        this.finalizada = finalizada;
    }

    public long getUltimaAlteracao() {
        return ultimaAlteracao;
    }

    public void setUltimaAlteracao(long ultimaAlteracao) {
        this.ultimaAlteracao = ultimaAlteracao;
    }
}
