/*
 * Writes and reads the TEMPORADA table through the handle inherited from DB, which must be opened
 * first. List inserts run createInsertStmt, then executeInsertStmt per season, then
 * closeInsertStmt, all in one transaction on the shared insertStmt. The listing cursor pairs each
 * season with a club name taken from CLASSIFICACAO.
 */
package br.com.evlebex.leaguesbr.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import br.com.evlebex.leaguesbr.model.Temporada;

import java.util.ArrayList;

public class DAOTemporada extends DB{
	SQLiteStatement insertStmt;
	
	public DAOTemporada(Context c) {
		super(c);
	}
	
	public long insertTemporada(Temporada e){
		ContentValues cv = new ContentValues();
		cv.put("_id", e.getId());
		cv.put("NOME", e.getNome());
		cv.put("NOMECOMPETICAO", e.getNomeCompeticao());
		cv.put("FINALIZADA", e.getFinalizada());
		cv.put("DATAULTIMAALTERACAO", e.getUltimaAlteracao());
		return database.insert("TEMPORADA", null, cv);
	}

	public void insertTemporadas(ArrayList<Temporada> temporadas) {
		this.createInsertStmt();
		try {
		Temporada t;
		for (int i=0;i<temporadas.size();++i){
			t = temporadas.get(i);
			this.executeInsertStmt(t);
		}
		} finally {
			// Commits whatever was inserted, even if a row threw.
			this.closeInsertStmt();
		}
	}
	
	public void createInsertStmt() {
		database.beginTransaction();
		String INSERT =	"INSERT INTO TEMPORADA( _id, NOME, NOMECOMPETICAO, FINALIZADA, DATAULTIMAALTERACAO ) "
						+" VALUES (?,?,?,?,?)";	
		insertStmt = database.compileStatement(INSERT);
	}

	public void executeInsertStmt(Temporada e) {
		
		insertStmt.bindLong(1,e.getId());
		insertStmt.bindString(2,e.getNome());
		insertStmt.bindString(3,e.getNomeCompeticao());
		// Stored as an integer; the listing query treats 0 as an unfinished season.
		insertStmt.bindLong(4,e.getFinalizada());
		insertStmt.bindLong(5, e.getUltimaAlteracao());
		
		insertStmt.executeInsert();

	}

	public void closeInsertStmt() {
		database.setTransactionSuccessful();
		database.endTransaction();
		insertStmt.close();
	}
	
	public Cursor getCursorTemporadas() {
		// Rows pass when COLOCACAO is 1 or the season is unfinished, and GROUP BY keeps one row
		// per season. A finished season therefore shows its first-placed club; for an unfinished
		// one every row passes and SQLite takes the club columns from an unspecified row of the
		// group. Seasons with no CLASSIFICACAO rows are not listed. The caller must close the
		// cursor.
		Cursor c = database.rawQuery("SELECT TEMPORADA._id AS _id, TEMPORADA.NOME AS NOME, TEMPORADA.NOMECOMPETICAO AS NOMECOMPETICAO, TEMPORADA.FINALIZADA AS FINALIZADA, CLUBE.NOMECURTO AS NOMECLUBE, CLUBE.APELIDO AS APELIDO"
									 +" FROM CLASSIFICACAO LEFT JOIN CLUBE ON (CLASSIFICACAO.CLUBE = CLUBE._id), "
				                     +" TEMPORADA "
				                     +" WHERE  (CLASSIFICACAO.COLOCACAO = 1 OR TEMPORADA.FINALIZADA = 0) AND "
				                     +" TEMPORADA._id = CLASSIFICACAO.TEMPORADA"
				                     +" GROUP BY TEMPORADA._id"
				                     +" ORDER BY TEMPORADA.NOME DESC ", null);
		return c;
	}

	public void deleteTemporada(long temporada) {
		database.delete("TEMPORADA", "_id = " + temporada, null);
		
	}

	public void deleteAllTemporada() {
		database.delete("TEMPORADA", null, null);
		
	}

	
}
