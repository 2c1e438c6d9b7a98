/*
 * Mutable holder for one classification row's figures, with one field per value and a plain getter
 * and setter for each. No method validates, derives or rounds anything: totals, balances, points
 * and the double ratios are stored exactly as set. Every field is a primitive long or double, so a
 * new instance reads 0 or 0.0 everywhere until set, never null.
 */
package br.com.evlebex.leaguesbr.model;

public class Classificacao {

    //Campos da Tabela
    private long id;
    /**
     * clube, temporada and competicao are bare long values; nothing here checks them against other
     * records.
     */
    private long clube;
    private long temporada;
    private long competicao;
    /**
     * colocacao is a free long; nothing here stops two instances from holding the same colocacao.
     */
    private long colocacao;
    /**
     * The Total counters are independent of each other: setting vitoriasTotal 10, empateTotal 5
     * and derrotaTotal 3 leaves jogosTotal unchanged unless it is also set to 18.
     */
    private long jogosTotal;
    private long vitoriasTotal;
    private long empateTotal;
    private long derrotaTotal;
    private long golsProTotal;
    private long golsContraTotal;
    /**
     * saldoGolsTotal is stored, not computed: golsProTotal 30 and golsContraTotal 18 give a
     * balance of 12 only if the caller sets it.
     */
    private long saldoGolsTotal;
    /**
     * pontosTotal is likewise only what the caller sets; no points rule is applied here.
     */
    private long pontosTotal;
    /**
     * The five double fields are kept as given, with no scale or rounding, so whether a ratio is
     * stored as 0.5 or 50.0 is up to the code that sets it.
     */
    private double aproveitamentoTotal;
    private double mediaGolsPro;
    private double mediaGolsContra;
    private double aproveitamentoMandante;
    private double aproveitamentoVisitante;
    /**
     * The Mandante group mirrors the Total counters field for field. Nothing adds the Mandante and
     * Visitante values into the Total ones, so the three groups agree only if the caller keeps
     * them in step.
     */
    private long jogosMandante;
    private long vitoriasMandante;
    private long empatesMandante;
    private long derrotasMandante;
    private long golsProMandante;
    private long golsContraMandante;
    private long saldoGolsMandante;
    private long pontosMandante;
    /**
     * Visitante counters, with the same independence from each other and from Total as the
     * Mandante group.
     */
    private long jogosVisitante;
    private long vitoriasVisitante;
    private long empatesVisitante;
    private long derrotasVisitante;
    private long golsProVisitante;
    private long golsContraVisitante;
    private long saldoGolsVisitante;
    private long pontosVisitante;
    /**
     * titulo and rebaixado are long rather than boolean, so any value, not just 0 and 1, can be
     * stored and read back.
     */
    private long titulo;
    private long rebaixado;

    /**
     * ultimaAlteracao is a long with no unit or clock attached here; callers decide what it
     * counts.
     */
    private long ultimaAlteracao;

    //Getters e Setters
    public long getId() {
        return id;
    }

    /**
     * Accepts any long for id, including 0, which is also the unset default.
     */
    public void setId(long id) {
        this.id = id;
    }

    public long getClube() {
        return clube;
    }

    public void setClube(long clube) {
        this.clube = clube;
    }

    public long getTemporada() {
        return temporada;
    }

    public void setTemporada(long temporada) {
        this.temporada = temporada;
    }

    public long getCompeticao() {
        return competicao;
    }

    public void setCompeticao(long competicao) {
        this.competicao = competicao;
    }

    public long getColocacao() {
        return colocacao;
    }

    /**
     * Changing one instance's colocacao does not shift any other instance.
     */
    public void setColocacao(long colocacao) {
        this.colocacao = colocacao;
    }

    public long getJogosTotal() {
        return jogosTotal;
    }

    public void setJogosTotal(long jogosTotal) {
        this.jogosTotal = jogosTotal;
    }

    public long getVitoriasTotal() {
        return vitoriasTotal;
    }

    public void setVitoriasTotal(long vitoriasTotal) {
        this.vitoriasTotal = vitoriasTotal;
    }

    public long getEmpateTotal() {
        return empateTotal;
    }

    public void setEmpateTotal(long empateTotal) {
        this.empateTotal = empateTotal;
    }

    public long getDerrotaTotal() {
        return derrotaTotal;
    }

    public void setDerrotaTotal(long derrotaTotal) {
        this.derrotaTotal = derrotaTotal;
    }

    public long getGolsProTotal() {
        return golsProTotal;
    }

    public void setGolsProTotal(long golsProTotal) {
        this.golsProTotal = golsProTotal;
    }

    public long getGolsContraTotal() {
        return golsContraTotal;
    }

    public void setGolsContraTotal(long golsContraTotal) {
        this.golsContraTotal = golsContraTotal;
    }

    /**
     * Returns the stored balance; it is not recomputed from the goal fields.
     */
    public long getSaldoGolsTotal() {
        return saldoGolsTotal;
    }

    public void setSaldoGolsTotal(long saldoGolsTotal) {
        this.saldoGolsTotal = saldoGolsTotal;
    }

    public long getPontosTotal() {
        return pontosTotal;
    }

    public void setPontosTotal(long pontosTotal) {
        this.pontosTotal = pontosTotal;
    }

    /**
     * Returns the double exactly as set, with no rounding for display.
     */
    public double getAproveitamentoTotal() {
        return aproveitamentoTotal;
    }

    public void setAproveitamentoTotal(double aproveitamentoTotal) {
        this.aproveitamentoTotal = aproveitamentoTotal;
    }

    public double getMediaGolsPro() {
        return mediaGolsPro;
    }

    public void setMediaGolsPro(double mediaGolsPro) {
        this.mediaGolsPro = mediaGolsPro;
    }

    public double getMediaGolsContra() {
        return mediaGolsContra;
    }

    public void setMediaGolsContra(double mediaGolsContra) {
        this.mediaGolsContra = mediaGolsContra;
    }

    public double getAproveitamentoMandante() {
        return aproveitamentoMandante;
    }

    public void setAproveitamentoMandante(double aproveitamentoMandante) {
        this.aproveitamentoMandante = aproveitamentoMandante;
    }

    public double getAproveitamentoVisitante() {
        return aproveitamentoVisitante;
    }

    public void setAproveitamentoVisitante(double aproveitamentoVisitante) {
        this.aproveitamentoVisitante = aproveitamentoVisitante;
    }

    public long getJogosMandante() {
        return jogosMandante;
    }

    public void setJogosMandante(long jogosMandante) {
        this.jogosMandante = jogosMandante;
    }

    public long getVitoriasMandante() {
        return vitoriasMandante;
    }

    public void setVitoriasMandante(long vitoriasMandante) {
        this.vitoriasMandante = vitoriasMandante;
    }

    public long getEmpatesMandante() {
        return empatesMandante;
    }

    public void setEmpatesMandante(long empatesMandante) {
        this.empatesMandante = empatesMandante;
    }

    public long getDerrotasMandante() {
        return derrotasMandante;
    }

    public void setDerrotasMandante(long derrotasMandante) {
        this.derrotasMandante = derrotasMandante;
    }

    public long getGolsProMandante() {
        return golsProMandante;
    }

    public void setGolsProMandante(long golsProMandante) {
        this.golsProMandante = golsProMandante;
    }

    public long getGolsContraMandante() {
        return golsContraMandante;
    }

    public void setGolsContraMandante(long golsContraMandante) {
        this.golsContraMandante = golsContraMandante;
    }

    public long getSaldoGolsMandante() {
        return saldoGolsMandante;
    }

    public void setSaldoGolsMandante(long saldoGolsMandante) {
        this.saldoGolsMandante = saldoGolsMandante;
    }

    public long getPontosMandante() {
        return pontosMandante;
    }

    public void setPontosMandante(long pontosMandante) {
        this.pontosMandante = pontosMandante;
    }

    public long getJogosVisitante() {
        return jogosVisitante;
    }

    public void setJogosVisitante(long jogosVisitante) {
        this.jogosVisitante = jogosVisitante;
    }

    public long getVitoriasVisitante() {
        return vitoriasVisitante;
    }

    public void setVitoriasVisitante(long vitoriasVisitante) {
        this.vitoriasVisitante = vitoriasVisitante;
    }

    public long getEmpatesVisitante() {
        return empatesVisitante;
    }

    public void setEmpatesVisitante(long empatesVisitante) {
        this.empatesVisitante = empatesVisitante;
    }

    public long getDerrotasVisitante() {
        return derrotasVisitante;
    }

    public void setDerrotasVisitante(long derrotasVisitante) {
        this.derrotasVisitante = derrotasVisitante;
    }

    public long getGolsProVisitante() {
        return golsProVisitante;
    }

    public void setGolsProVisitante(long golsProVisitante) {
        this.golsProVisitante = golsProVisitante;
    }

    public long getGolsContraVisitante() {
        return golsContraVisitante;
    }

    public void setGolsContraVisitante(long golsContraVisitante) {
        this.golsContraVisitante = golsContraVisitante;
    }

    public long getSaldoGolsVisitante() {
        return saldoGolsVisitante;
    }

    public void setSaldoGolsVisitante(long saldoGolsVisitante) {
        this.saldoGolsVisitante = saldoGolsVisitante;
    }

    public long getPontosVisitante() {
        return pontosVisitante;
    }

    public void setPontosVisitante(long pontosVisitante) {
        this.pontosVisitante = pontosVisitante;
    }

    public long getTitulo() {
        return titulo;
    }

    public void setTitulo(long titulo) {
        this.titulo = titulo;
    }

    public long getRebaixado() {
        return rebaixado;
    }

    public void setRebaixado(long rebaixado) {
        this.rebaixado = rebaixado;
    }

    public long getUltimaAlteracao() {
        return ultimaAlteracao;
    }

    /**
     * Accepts any value with no comparison, including one lower than the current value.
     */
    public void setUltimaAlteracao(long ultimaAlteracao) {
        this.ultimaAlteracao = ultimaAlteracao;
    }
}
