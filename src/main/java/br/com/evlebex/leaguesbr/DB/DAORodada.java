/*
 * Reads and writes the RODADA table using the database handle inherited from DB, so open() or
 * openReadable() must run first. Single rows go through insertRodada. Lists go through one
 * transaction and the compiled statement in insertStmt, which must be used in order:
 * createInsertStmt, then executeInsertStmt for each row, then closeInsertStmt. Read methods either
 * build Rodada lists from a cursor they close themselves, or return a cursor the caller must
 * close.
 */
package br.com.evlebex.leaguesbr.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import br.com.evlebex.leaguesbr.model.Rodada;

import java.util.ArrayList;

public class DAORodada extends DB{
	/**
	 * Shared by the three statement methods; null until createInsertStmt runs.
	 */
	SQLiteStatement insertStmt;
	
	public DAORodada(Context c) {
		super(c);
	}
	
	public long insertRodada(Rodada e){
		ContentValues cv = new ContentValues();
		// _id comes from the Rodada, so the AUTOINCREMENT column is bypassed; a duplicate id makes
		// insert return -1 rather than throw.
		cv.put("_id", e.getId());
		cv.put("RODADA_TIPO", e.getRodadaTipo());
		cv.put("RODADA_ESTAGIO", e.getRodadaEstagio());
		cv.put("NOME", e.getNome());
		cv.put("DATAINICIO", e.getDataInicio());
		cv.put("DATAFIM", e.getDataFim());
		cv.put("DATAULTIMAALTERACAO", e.getDataUltimaAlteracao());
		return database.insert("RODADA", null, cv);
	}

	public void insertRodadas(ArrayList<Rodada> rodadas) {
		this.createInsertStmt();
		try {
		Rodada e;
		for (int i=0;i<rodadas.size();++i){
			e = rodadas.get(i);
			this.executeInsertStmt(e);
		}
		} finally {
			this.closeInsertStmt();
		}
	}
	
	public void createInsertStmt() {
		database.beginTransaction();
		String INSERT =	"INSERT INTO RODADA ( _id, RODADA_TIPO, RODADA_ESTAGIO, NOME, DATAINICIO, DATAFIM, DATAULTIMAALTERACAO) "
						+" VALUES (?,?,?,?,?,?,?)";	
		insertStmt = database.compileStatement(INSERT);
	}

	public void executeInsertStmt(Rodada e) {
		
		// Indexes are 1-based and follow the placeholder order. bindString rejects null, so tipo,
		// estagio and nome must be set, whereas insertRodada would store nulls.
		insertStmt.bindLong(1,e.getId());
		insertStmt.bindString(2,e.getRodadaTipo());
		insertStmt.bindString(3,e.getRodadaEstagio());
		insertStmt.bindString(4,e.getNome());
		insertStmt.bindLong(5,e.getDataInicio());
		insertStmt.bindLong(6,e.getDataFim());
		insertStmt.bindLong(7,e.getDataUltimaAlteracao());
		
		insertStmt.executeInsert();

	}

	public void closeInsertStmt() {
		database.setTransactionSuccessful();
		database.endTransaction();
		insertStmt.close();
	}
	
	public ArrayList<Rodada> getRodadas(){
		ArrayList<Rodada> rodadas = new ArrayList<Rodada>();
		String[] columns = new String[] {"_id", "RODADA_TIPO", "RODADA_ESTAGIO", "NOME", "DATAINICIO", "DATAFIM", "DATAULTIMAALTERACAO" };
		// RODADA_ESTAGIO is a TEXT column, so the order is by string: a stage stored as "10" sorts
		// before "2".
		Cursor c = database.query("RODADA", columns, null, null, null, null, "RODADA_ESTAGIO ASC");
		c.moveToFirst();
		int id = c.getColumnIndex("_id");
		int rodadaTipo = c.getColumnIndex("RODADA_TIPO");
		int rodadaEstagio = c.getColumnIndex("RODADA_ESTAGIO");
		int rodadaNome = c.getColumnIndex("NOME");
		int dataInicio = c.getColumnIndex("DATAINICIO");
		int dataFim = c.getColumnIndex("DATAFIM");
		int dataUltimaAlteracao = c.getColumnIndex("DATAULTIMAALTERACAO");
		c.moveToFirst();
		// On an empty result isAfterLast is already true, so an empty list is returned.
		while (!c.isAfterLast()) {
			Rodada r = new Rodada();
			r.setId(c.getLong(id));
			r.setRodadaTipo(c.getString(rodadaTipo));
			r.setRodadaEstagio(c.getString(rodadaEstagio));
			r.setNome(c.getString(rodadaNome));
			r.setDataInicio(c.getLong(dataInicio));
			r.setDataFim(c.getLong(dataFim));
			r.setDataUltimaAlteracao(c.getLong(dataUltimaAlteracao));
			rodadas.add(r);
			
			c.moveToNext();
		}
		c.close();
		return rodadas;
	}
	
	public ArrayList<Rodada> getRodadasForTemporada(long temporadaID){
		ArrayList<Rodada> rodadas = new ArrayList<Rodada>();
		// A round has one JOGO row per game, so DISTINCT folds, say, ten matching games into one
		// round, and rounds with no game in that season are left out. _id and DATAULTIMAALTERACAO
		// exist in both tables, so they are qualified and aliased back to the names getColumnIndex
		// looks up.
		Cursor c = database.rawQuery("SELECT DISTINCT RODADA._id AS _id, RODADA_TIPO, RODADA_ESTAGIO, NOME, DATAINICIO, DATAFIM, RODADA.DATAULTIMAALTERACAO AS DATAULTIMAALTERACAO "
									+" FROM RODADA, JOGO "
									+" WHERE JOGO.PKRODADA = RODADA._id"
									+" AND JOGO.TEMPORADA = " + temporadaID
									+" ORDER BY RODADA._id", null);
		c.moveToFirst();
		int id = c.getColumnIndex("_id");
		int rodadaTipo = c.getColumnIndex("RODADA_TIPO");
		int rodadaEstagio = c.getColumnIndex("RODADA_ESTAGIO");
		int rodadaNome = c.getColumnIndex("NOME");
		int dataInicio = c.getColumnIndex("DATAINICIO");
		int dataFim = c.getColumnIndex("DATAFIM");
		int dataUltimaAlteracao = c.getColumnIndex("DATAULTIMAALTERACAO");
		c.moveToFirst();
		while (!c.isAfterLast()) {
			Rodada r = new Rodada();
			r.setId(c.getLong(id));
			r.setRodadaTipo(c.getString(rodadaTipo));
			r.setRodadaEstagio(c.getString(rodadaEstagio));
			r.setNome(c.getString(rodadaNome));
			r.setDataInicio(c.getLong(dataInicio));
			r.setDataFim(c.getLong(dataFim));
			r.setDataUltimaAlteracao(c.getLong(dataUltimaAlteracao));
			rodadas.add(r);
			
			c.moveToNext();
		}
		c.close();
		return rodadas;
	}
	

	public Cursor getRodadasCursorWithTemporadaID() {
		// Takes no season id and returns every round, unordered; the caller must close the cursor.
		Cursor c = database.rawQuery("SELECT _id, RODADA_TIPO, RODADA_ESTAGIO, NOME, DATAINICIO, DATAFIM, DATAULTIMAALTERACAO FROM RODADA ", null);
		
		return c;
	}

	public Cursor getJogosCursorWithTemporadaID(long temporadaID, long rodada) {
		// CLUBE is joined twice under two aliases so each game row carries both sides' short name
		// and nickname; a game whose club id has no CLUBE row is dropped. JOGO._id is aliased to
		// _id, the column Android's CursorAdapter requires.
		Cursor c = database.rawQuery("SELECT JOGO._id AS _id, TEMPORADA, DATAHORA, MANDANTE, VISITANTE,"
									+" CLUBEMANDANTE.NOMECURTO AS MANDANTE_NOME, CLUBEVISITANTE.NOMECURTO AS VISITANTE_NOME, "
									+" CLUBEMANDANTE.APELIDO AS MANDANTE_APELIDO, CLUBEVISITANTE.APELIDO AS VISITANTE_APELIDO, "
									+" GOLSMANDANTE, GOLSVISITANTE, FINALIZADO, LOCALDOJOGO"
				     				+" FROM JOGO, CLUBE CLUBEMANDANTE, CLUBE CLUBEVISITANTE "
				     				+" WHERE JOGO.TEMPORADA = " + temporadaID+ " AND JOGO.PKRODADA = " + rodada +" AND CLUBEVISITANTE._id = JOGO.VISITANTE"
				     				+" AND CLUBEMANDANTE._id = JOGO.MANDANTE "
				     				+" ORDER BY DATAHORA, MANDANTE_NOME", null);
		return c;
	}

	public void deleteRodada(int rodada) {
		database.delete("RODADA", "_id = " + rodada, null);
		
	}

	public void deleteAllRodada() {
		// A null where clause deletes every row.
		database.delete("RODADA", null, null);
		
	}
	
}
