/*
 * Mutable holder for one game record, with one field per value, a plain getter and setter for
 * each, and no validation. Every field except localDoJogo is a primitive long and reads 0 until
 * set; localDoJogo is a String and stays null until set.
 */
package br.com.evlebex.leaguesbr.model;

public class Jogo {
    //Campos da tabela
    private long id;
    private long rodada;
    private long temporada;
    private long competicao;
    private long mandante;
    private long visitante;
    /**
     * Scores are plain longs, and nothing here ties them to finalizado; any pair of values is kept
     * as set.
     */
    private long golsMandante;
    private long golsVisitante;
    /**
     * finalizado is a long, not a boolean. TabelaCursorAdapter handles a FINALIZADO column with
     * values 0, 1 and -1, and this class keeps whatever value it is given.
     */
    private long finalizado;
    private String localDoJogo;
    /**
     * No unit conversion happens here. TabelaCursorAdapter treats a DATAHORA column as seconds and
     * multiplies it by 1000 before formatting.
     */
    private long dataHora;
    private long dataUltimaAlteracao;

    //Getters e Setters
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRodada() {
        return rodada;
    }

    public void setRodada(long rodada) {
        this.rodada = rodada;
    }

    public long getTemporada() {
        return temporada;
    }

    public void setTemporada(long temporada) {
        this.temporada = temporada;
    }

    public long getDataHora() {
        return dataHora;
    }

    public void setDataHora(long dataHora) {
        this.dataHora = dataHora;
    }

    public long getMandante() {
        return mandante;
    }

    public void setMandante(long mandante) {
        this.mandante = mandante;
    }

    public long getVisitante() {
        return visitante;
    }

    public void setVisitante(long visitante) {
        this.visitante = visitante;
    }

    public long getGolsMandante() {
        return golsMandante;
    }

    public void setGolsMandante(long golsMandante) {
        this.golsMandante = golsMandante;
    }

    public long getGolsVisitante() {
        return golsVisitante;
    }

    public void setGolsVisitante(long golsVisitante) {
        this.golsVisitante = golsVisitante;
    }

    public long getFinalizado() {
        return finalizado;
    }

    public void setFinalizado(long finalizado) {
        this.finalizado = finalizado;
    }

    public String getLocalDoJogo() {
        return localDoJogo;
    }

    public void setLocalDoJogo(String localDoJogo) {
        this.localDoJogo = localDoJogo;
    }

    public long getCompeticao() {
        return competicao;
    }

    public void setCompeticao(long competicao) {
        this.competicao = competicao;
    }

    public long getDataUltimaAlteracao() {
        return dataUltimaAlteracao;
    }

    public void setDataUltimaAlteracao(long dataUltimaAlteracao) {
        this.dataUltimaAlteracao = dataUltimaAlteracao;
    }
}
