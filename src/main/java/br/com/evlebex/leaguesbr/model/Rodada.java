/*
 * Mutable holder for one rodada record. id, the two dates and dataUltimaAlteracao are primitive
 * longs that read 0 until set, while rodadaTipo, rodadaEstagio and nome are Strings that stay null
 * until set.
 */
package br.com.evlebex.leaguesbr.model;

public class Rodada {
    //Campos da Tabela
    private long id;
    /**
     * rodadaTipo and rodadaEstagio are free-form Strings; no allowed values are checked here.
     */
    private String rodadaTipo;
    private String rodadaEstagio;
    private String nome;
    /**
     * dataInicio and dataFim are independent; nothing keeps dataInicio at or before dataFim.
     */
    private long dataInicio;
    private long dataFim;
    private long dataUltimaAlteracao;

    //Getter e Setters
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRodadaTipo() { return rodadaTipo; }

    public void setRodadaTipo(String rodadaTipo) { this.rodadaTipo = rodadaTipo; }

    public String getRodadaEstagio() { return rodadaEstagio; }

    public void setRodadaEstagio(String rodadaEstagio) { this.rodadaEstagio = rodadaEstagio; }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public long getDataInicio() {
        return dataInicio;
    }

    public void setDataInicio(long dataInicio) {
        this.dataInicio = dataInicio;
    }

    public long getDataFim() {
        return dataFim;
    }

    public void setDataFim(long dataFim) {
        this.dataFim = dataFim;
    }

    public long getDataUltimaAlteracao() {
        return dataUltimaAlteracao;
    }

    public void setDataUltimaAlteracao(long dataUltimaAlteracao) {
        this.dataUltimaAlteracao = dataUltimaAlteracao;
    }
}
