/*
 * Stores and reads COMPETICAO rows (_id, NOME, SIGLA, DATAULTIMAALTERACAO) through the inherited
 * database handle. Lists are written with one compiled INSERT inside one transaction, which needs
 * createInsertStmt, executeInsertStmt per item and closeInsertStmt in that order, because they
 * share insertStmt.
 */
package br.com.evlebex.leaguesbr.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import br.com.evlebex.leaguesbr.model.Competicao;

import java.util.ArrayList;

public class DAOCompeticao extends DB {

	public DAOCompeticao(Context context) {
		super(context);
	}
	
	
	SQLiteStatement insertStmt;
    private static final String INSERT = "INSERT INTO COMPETICAO ( _id, NOME, SIGLA, DATAULTIMAALTERACAO)  VALUES (?,?,?,?)";
    

	public long insertCompeticao (Competicao competicao)
	{
		ContentValues cv = new ContentValues();
		cv.put("_id", competicao.getId());
		cv.put("NOME", competicao.getNome());
		cv.put("SIGLA", competicao.getSigla());
		cv.put("DATAULTIMAALTERACAO", competicao.getUltimaAlteracao());
		
		return database.insert("COMPETICAO", null, cv);
	}
	
	//Método para inserção de competições através de inserção binary
	public void insertCompeticoes(ArrayList<Competicao> competicoes)
	{
		//utilizar binray statement
		this.createInsertStmt();
		// The finally block reaches closeInsertStmt even if an insert throws, so the transaction
		// is ended and the statement closed.
		try {
		
		for (int i=0; i<competicoes.size(); i++) {
			
			Competicao competicao = competicoes.get(i);
			
			this.executeInsertStmt(competicao);
			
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
	
	public void executeInsertStmt(Competicao competicao) {
		
		insertStmt.bindLong(1, competicao.getId());
		// NOME and SIGLA go through bindString, which rejects null, so both must be set; the
		// last-change value is bound as a long.
		insertStmt.bindString(2, competicao.getNome());
		insertStmt.bindString(3, competicao.getSigla());
		insertStmt.bindLong(4, competicao.getUltimaAlteracao());
		insertStmt.executeInsert();
	}
	
	public void closeInsertStmt () {
		database.setTransactionSuccessful();
    	database.endTransaction();
		insertStmt.close();
	}
	
	public Cursor getCursorCompeticoes()
	{
		String[] columns = { "_id",
							"NOME",
							"SIGLA",
							"DATAULTIMAALTERACAO" };
		// Returns an open Cursor over every competition sorted by NOME; the caller must close it.
		Cursor c = database.query(
				"COMPETICAO",
				columns,
				null,
				null, null, null, 
				"NOME ASC");
		
		return c;
		
	}
	
	public void deleteCompeticao (int competicao){
	    	
    	database.delete("COMPETICAO", "_id = "+competicao, null);
    }
	
	public void deleteAllCompeticao(){
		// With no where clause, every competition is deleted.
		database.delete("COMPETICAO",null, null);
	}
}
