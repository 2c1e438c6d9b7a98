/*
 * Stores and queries JOGO rows, one per match between a home club (MANDANTE) and an away club
 * (VISITANTE), through the inherited database handle. Batches go through one compiled INSERT
 * inside a transaction, which needs createInsertStmt, executeInsertStmt per game, then
 * closeInsertStmt, since they share insertStmt. The match queries join JOGO with CLUBE twice, as
 * CLUBEMANDANTE and CLUBEVISITANTE, to add both clubs' short names and nicknames, and order the
 * games by DATAHORA and then by home short name.
 */
package br.com.evlebex.leaguesbr.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import br.com.evlebex.leaguesbr.model.Jogo;

import java.util.ArrayList;

public class DAOJogo extends DB {

	public DAOJogo(Context context) {
		super(context);
	}
	
	
	SQLiteStatement insertStmt;
    private static final String INSERT = "INSERT INTO JOGO ( _id, TEMPORADA, DATAHORA, MANDANTE, VISITANTE, GOLSMANDANTE, GOLSVISITANTE, "
    									+ "FINALIZADO, LOCALDOJOGO, PKCOMPETICAO, PKRODADA, DATAULTIMAALTERACAO)  VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    

	public long insertJogo (Jogo jogo)
	{
		ContentValues cv = new ContentValues();
		cv.put("_id", jogo.getId());
		cv.put("TEMPORADA", jogo.getTemporada());
		cv.put("DATAHORA", jogo.getDataHora());
		cv.put("MANDANTE", jogo.getMandante());
		cv.put("VISITANTE", jogo.getVisitante());
		cv.put("GOLSMANDANTE", jogo.getGolsMandante());
		cv.put("GOLSVISITANTE", jogo.getGolsVisitante());
		cv.put("FINALIZADO", jogo.getFinalizado());
		cv.put("LOCALDOJOGO", jogo.getLocalDoJogo());
		cv.put("PKCOMPETICAO", jogo.getCompeticao());
		cv.put("PKRODADA", jogo.getRodada());
		cv.put("DATAULTIMAALTERACAO", jogo.getDataUltimaAlteracao());

		return database.insert("JOGO", null, cv);
	}
	
	//Método para inserção de jogos através de inserção binary
	public void insertJogos(ArrayList<Jogo> jogos)
	{
		//utilizar binray statement
		this.createInsertStmt();
		// The finally block reaches closeInsertStmt even if an insert throws, so the transaction
		// is ended and the statement closed.
		try {
		
		for (int i=0; i<jogos.size(); i++) {
			
			Jogo jogo = jogos.get(i);
			
			this.executeInsertStmt(jogo);
			
		 }
		
		//fechar stmt
		} finally {
			this.closeInsertStmt();
		}
	
	}
	
	public void createInsertStmt (){
		database.beginTransaction();
		insertStmt = database.compileStatement(INSERT);
	}
	
	public void executeInsertStmt(Jogo jogo) {
		
		// Every field except LOCALDOJOGO is bound as a long; LOCALDOJOGO goes through bindString,
		// which throws on null.
		insertStmt.bindLong(1, jogo.getId());
		insertStmt.bindLong(2, jogo.getTemporada());
		insertStmt.bindLong(3, jogo.getDataHora());
		insertStmt.bindLong(4, jogo.getMandante());
		insertStmt.bindLong(5, jogo.getVisitante());
		insertStmt.bindLong(6, jogo.getGolsMandante());
		insertStmt.bindLong(7, jogo.getGolsVisitante());
		insertStmt.bindLong(8, jogo.getFinalizado());
		insertStmt.bindString(9, jogo.getLocalDoJogo());
		insertStmt.bindLong(10, jogo.getCompeticao());
		insertStmt.bindLong(11, jogo.getRodada());
		insertStmt.bindLong(12, jogo.getDataUltimaAlteracao());
		insertStmt.executeInsert();
	}
	
	public void closeInsertStmt () {
		database.setTransactionSuccessful();
    	database.endTransaction();
		insertStmt.close();
	}
	
	public Cursor getRodadasCursorWithTemporadaID()
	{
		
		// Reads every RODADA row: there is no WHERE clause, so no season filters the result, and
		// no ORDER BY, so the row order is left to SQLite.
		Cursor c = database.rawQuery("SELECT "
				+ "_id, "
				+ "RODADA_TIPO, "
				+ "RODADA_ESTAGIO, "
				+ "NOME, "
				+ "DATAINICIO, "
				+ "DATAFIM, "
				+ "DATAULTIMAALTERACAO"
				+ " FROM RODADA ",
				null);
		
		return c;
		
	}
	
	public Cursor getJogosCursorWithTemporadaIDAndTimeId(long temporadaID, long timeID)
	{
		
		// The two CLUBE aliases are tied to the game by the JOGO.MANDANTE and JOGO.VISITANTE
		// conditions, and the OR keeps games where timeID played at home or away. Example: season
		// 2 with timeID 5 returns both a 5 v 9 and a 9 v 5 game of season 2.
		Cursor c = database.rawQuery("SELECT JOGO._id AS _id, "
				+ "TEMPORADA, "
				+ "DATAHORA, "
				+ "MANDANTE, "
				+ "VISITANTE, "
				+ "CLUBEMANDANTE.NOMECURTO AS MANDANTE_NOME, "
				+ "CLUBEVISITANTE.NOMECURTO AS VISITANTE_NOME, "
				+ " CLUBEMANDANTE.APELIDO AS MANDANTE_APELIDO, "
				+ "CLUBEVISITANTE.APELIDO AS VISITANTE_APELIDO, "
				+ " GOLSMANDANTE, "
				+ "GOLSVISITANTE, "
				+ "FINALIZADO, "
				+ "LOCALDOJOGO"
				+ " FROM JOGO, "
				+ "CLUBE CLUBEMANDANTE, "
				+ "CLUBE CLUBEVISITANTE "

				+ " WHERE JOGO.TEMPORADA = "+temporadaID+ " AND "
				+ "(CLUBEMANDANTE._id = "+timeID+" OR "
				+ "CLUBEVISITANTE._id = "+timeID+ ") "
				+ " AND CLUBEVISITANTE._id = JOGO.VISITANTE "
				+ "AND CLUBEMANDANTE._id = JOGO.MANDANTE "
				
				+ " ORDER BY DATAHORA, MANDANTE_NOME",
				null);
		
		return c;
		
	}
	
	public Cursor getJogosCursorWithTimeIdAndTimeIdConfronto(long timeId, long timeIdConfronto)
	{
		
		// Selects every meeting of the two clubs in either direction, across all seasons: timeId 3
		// with timeIdConfronto 7 gives both the 3-home, 7-away games and the 7-home, 3-away games.
		// JOGO._id is aliased to _id so the cursor keeps that column name.
		Cursor c = database.rawQuery("SELECT JOGO._id AS _id, "
				+ "TEMPORADA, "
				+ "DATAHORA, "
				+ "MANDANTE, "
				+ "VISITANTE, "
				+ "CLUBEMANDANTE.NOMECURTO AS MANDANTE_NOME, "
				+ "CLUBEVISITANTE.NOMECURTO AS VISITANTE_NOME, "
				+ " CLUBEMANDANTE.APELIDO AS MANDANTE_APELIDO, "
				+ "CLUBEVISITANTE.APELIDO AS VISITANTE_APELIDO, "
				+ " GOLSMANDANTE, "
				+ "GOLSVISITANTE, "
				+ "FINALIZADO, "
				+ "LOCALDOJOGO"
				+ " FROM JOGO, "
				+ "CLUBE CLUBEMANDANTE, "
				+ "CLUBE CLUBEVISITANTE "

				+ " WHERE "
				+ " ((CLUBEMANDANTE._id = "+timeId+" AND "
				+ "CLUBEVISITANTE._id = "+timeIdConfronto+") "
				+ "OR  "
				+ " (CLUBEMANDANTE._id = "+timeIdConfronto+" AND "
				+ "CLUBEVISITANTE._id = "+timeId+")) "
				+ " AND CLUBEVISITANTE._id = JOGO.VISITANTE "
				+ "AND CLUBEMANDANTE._id = JOGO.MANDANTE "
				
				+ " ORDER BY DATAHORA, MANDANTE_NOME",
				null);
		
		return c;
		
	}


	
	public void deleteJogo (int jogo){
	    	
    	database.delete("JOGO", "_id = "+jogo, null);
    }
	
	public void deleteAllJogo(){
		database.delete("JOGO",null, null);
	}
	
	public void deleteAllJogoWithTemporada(long temporadaId){
		// Deletes only the games of the given season and leaves the rest.
		database.delete("JOGO", "TEMPORADA = "+ temporadaId, null);
	}
}
