/*
 * Plain holder for one news item, with getters and setters and no id field.
 */
package br.com.evlebex.leaguesbr.model;

/**
 * One news item of the NOTICIA table. The feed handlers append text in chunks, so the text fields
 * start empty. FONTE numbers the source: 0 Globo, 1 Google, 2 Yahoo, 3 Terra.
 */
public class Noticia {
    //Campos da tabela
    private String titulo = "";
    private String descricao = "";
    /**
     * A long that starts at 0; nothing here converts it to or from a date.
     */
    private long data;
    private String link = "";
    /**
     * The setter takes any int and does not check it against the listed sources.
     */
    private int fonte;

    //Getters e Setters
    public String getTitulo() {
        return titulo;
    }

    /**
     * Setters replace the value, so a handler adding chunks must append to the getter's result
     * itself.
     */
    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getFonte() {
        return fonte;
    }

    public void setFonte(int fonte) {
        this.fonte = fonte;
    }
}
