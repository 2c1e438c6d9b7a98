/*
 * Keeps the RANKING table, one row per club with points, games, wins, goals and place, through the
 * inherited database handle. Lists are inserted with one compiled statement in one transaction,
 * which needs createInsertStmt, executeInsertStmt per item and closeInsertStmt in that order,
 * since they share insertStmt. Reads return a plain cursor sorted by CLUBE, or one joined with
 * CLUBE for crest, short name and nickname.
 */
package br.com.evlebex.leaguesbr.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import br.com.evlebex.leaguesbr.model.Ranking;

import java.util.ArrayList;

public class DAORanking extends DB {

	public DAORanking(Context context) {
		super(context);
	}
	
	
	SQLiteStatement insertStmt;
    /**
     * _id is NULL in VALUES, so only six values are bound, and executeInsertStmt's indexes 1 to 6
     * follow this column list, with COLOCACAO last.
     */
    private static final String INSERT = "INSERT INTO RANKING( _id, CLUBE, TOTALDEPONTOS, TOTALDEJOGOS, TOTALDEVITORIAS, TOTALDEGOLS, COLOCACAO)  VALUES (NULL,?,?,?,?,?,?)";
    

	public long insertRanking (Ranking ranking)
	{
		ContentValues cv = new ContentValues();
		cv.putNull("_id");
		cv.put("CLUBE", ranking.getClube());
		cv.put("COLOCACAO", ranking.getColocacao());
		cv.put("TOTALDEPONTOS", ranking.getTotalDePontos());
		cv.put("TOTALDEJOGOS", ranking.getTotalDeJogos());
		cv.put("TOTALDEVITORIAS", ranking.getTotalDeVitorias());
		cv.put("TOTALDEGOLS", ranking.getTotalDeGols());
	
		return database.insert("RANKING", null, cv);
	}
	
	//Método para inserção de rankings através de inserção binary
	public void insertRankings(ArrayList<Ranking> rankings)
	{
		//utilizar binray statement
		this.createInsertStmt();
		
		for (int i=0; i<rankings.size(); i++) {
			
			Ranking ranking = rankings.get(i);
			
			this.executeInsertStmt(ranking);
			
		 }
		
		//fechar stmt
		this.closeInsertStmt();
	
	}
	
	public void createInsertStmt (){
		database.beginTransaction();
		insertStmt = database.compileStatement(INSERT);
	}
	
	public void executeInsertStmt(Ranking ranking) {
		
		insertStmt.bindLong(1, ranking.getClube());
		insertStmt.bindLong(2, ranking.getTotalDePontos());
		insertStmt.bindLong(3, ranking.getTotalDeJogos());
		insertStmt.bindLong(4, ranking.getTotalDeVitorias());
		insertStmt.bindLong(5, ranking.getTotalDeGols());
		insertStmt.bindLong(6, ranking.getColocacao());
		insertStmt.executeInsert();
	}
	
	public void closeInsertStmt () {
		database.setTransactionSuccessful();
    	database.endTransaction();
		insertStmt.close();
	}
	
	/**
	 * Returns club, points, games, wins and goals per row, sorted by CLUBE; the caller closes the
	 * cursor.
	 */
	public Cursor getCursorRanking()
	{
		String[] columns = { "_id",
							"CLUBE",
							"TOTALDEPONTOS",
							"TOTALDEJOGOS",
							"TOTALDEVITORIAS",
							"TOTALDEGOLS" };
		Cursor c = database.query(
				"RANKING",
				columns,
				null,
				null, null, null, 
				"CLUBE ASC");
		
		return c;
		
	}
	
	//Seleciona o ranking e abrange dados sobre o clube, orderby faz a ordenacao
	public Cursor getCursorRankingOrderBy(String ORDER)
	{
		
		// ORDER is placed after ORDER BY as raw SQL, so it must be a valid ordering term over the
		// output columns, such as "COLOCACAO ASC". The join keeps only rankings whose CLUBE
		// matches a club _id through the CLUBE_ID alias, and RANKING._id becomes _id.
		Cursor c = database.rawQuery("SELECT CLUBE._id AS CLUBE_ID, "
				+"CLUBE.ESCUDO AS CLUBE_ESCUDO, "
				+"CLUBE.NOMECURTO AS CLUBE_NOMECURTO, "
				+"CLUBE.APELIDO AS APELIDO, "
				+"RANKING._id AS _id, "
				+" RANKING.TOTALDEPONTOS AS TOTALDEPONTOS, "
				+"RANKING.TOTALDEJOGOS AS TOTALDEJOGOS, "
				+"RANKING.TOTALDEVITORIAS AS TOTALDEVITORIAS,"
				+"   RANKING.COLOCACAO AS COLOCACAO, "
				+" RANKING.TOTALDEGOLS AS TOTALDEGOLS" 
				+" FROM CLUBE , RANKING " 
				+"WHERE RANKING.CLUBE = CLUBE_ID ORDER BY "+ORDER+" ",
				null);
		
		return c;
		
	}
	
	public void deleteRanking (int ranking){
	    	
    	database.delete("RANKING", "_id = "+ranking, null);
    }
	
	public void deleteAllRanking(){
		database.delete("RANKING",null, null);
	}
}
