/*
 * Mutable holder for ranking totals tied to a clube value, each a primitive long with a plain
 * getter and setter; a new instance reads 0 in every field.
 */
package br.com.evlebex.leaguesbr.model;

public class Ranking {
    private long id;
    private long clube;
    /**
     * The totals are independent: nothing derives totalDePontos from totalDeVitorias or
     * totalDeJogos, so callers must set each one.
     */
    private long totalDePontos;
    private long totalDeJogos;
    private long totalDeVitorias;
    private long totalDeGols;
    /**
     * colocacao is stored as given; nothing here orders instances by it.
     */
    private long colocacao;

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }

    public long getClube() {
        return clube;
    }

    public void setClube(long clube) {
        this.clube = clube;
    }

    public long getTotalDePontos() {
        return totalDePontos;
    }

    public void setTotalDePontos(long totalDePontos) {
        this.totalDePontos = totalDePontos;
    }

    public long getTotalDeJogos() {
        return totalDeJogos;
    }

    public void setTotalDeJogos(long totalDeJogos) {
        this.totalDeJogos = totalDeJogos;
    }

    public long getTotalDeVitorias() {
        return totalDeVitorias;
    }

    public void setTotalDeVitorias(long totalDeVitorias) {
        this.totalDeVitorias = totalDeVitorias;
    }

    public long getTotalDeGols() {
        return totalDeGols;
    }

    public void setTotalDeGols(long totalDeGols) {
        this.totalDeGols = totalDeGols;
    }

    public long getColocacao() {
        return colocacao;
    }

    public void setColocacao(long colocacao) {
        this.colocacao = colocacao;
    }

}
