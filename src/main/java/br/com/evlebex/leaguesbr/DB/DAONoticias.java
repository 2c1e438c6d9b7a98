/*
 * Writes and reads NOTICIA rows (title, description, date, source, link) through the inherited
 * database handle, with the source number FONTE used to filter reads and deletes. Lists are
 * inserted with one compiled statement inside one transaction, which needs createInsertStmt,
 * executeInsertStmt per item and closeInsertStmt in that order.
 */
package br.com.evlebex.leaguesbr.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import br.com.evlebex.leaguesbr.model.Noticia;

import java.util.ArrayList;

public class DAONoticias extends DB {

	public DAONoticias(Context context) {
		super(context);
	}
	
	
	SQLiteStatement insertStmt;
    private static final String INSERT = "INSERT INTO NOTICIA(_id, TITULO, DESCRICAO, DATA, FONTE, LINK) VALUES (NULL,?,?,?,?,?)";

	public long insertNoticia (Noticia noticia)
	{
		ContentValues cv = new ContentValues();
		// _id is left NULL here and in INSERT, so the key is never taken from the Noticia.
		cv.putNull("_id");
		cv.put("TITULO", noticia.getTitulo());
		cv.put("DESCRICAO", noticia.getDescricao());
		cv.put("DATA", noticia.getData());
		cv.put("FONTE", noticia.getFonte());
		cv.put("LINK", noticia.getLink());
		return database.insert("NOTICIA", null, cv);
	}
	
	//Método para inserção de noticias através de inserção binary
	public void insertNoticias(ArrayList<Noticia> noticias)
	{
		//utilizar binray statement
		this.createInsertStmt();
		
		for (int i=0; i<noticias.size(); i++) {
			
			Noticia noticia = noticias.get(i);
			
			this.executeInsertStmt(noticia);
			
		 }
		
		//fechar stmt
		this.closeInsertStmt();
	
	}
	
	public void createInsertStmt (){
		database.beginTransaction();
		insertStmt = database.compileStatement(INSERT);
	}
	
	public void executeInsertStmt(Noticia noticia) {
		
		insertStmt.bindString(1, noticia.getTitulo());
		insertStmt.bindString(2, noticia.getDescricao());
		// DATA and FONTE are bound as numbers; title, description and link go through bindString,
		// which throws on null.
		insertStmt.bindLong(3, noticia.getData());
		insertStmt.bindLong(4, noticia.getFonte());
		insertStmt.bindString(5, noticia.getLink());
		insertStmt.executeInsert();
	}
	
	public void closeInsertStmt () {
		database.setTransactionSuccessful();
		database.endTransaction();
		insertStmt.close();
	}
	
	public Cursor getCursorNoticias(int fonte)
	{
		String[] columns = { "_id",
				"TITULO",
				"DESCRICAO",
				"DATA",
				"FONTE",
				"LINK"};
		// Keeps only rows of the given source, with the largest DATA first; the caller must close
		// the cursor.
		Cursor c = database.query(
				"NOTICIA",
				columns,
				"FONTE = " + fonte,
				null, null, null, 
				"DATA DESC");
		
		return c;
		
	}
	
	public void deleteAllNoticia (int fonte) {

		database.delete("NOTICIA",
				"FONTE = " + fonte, null);
	}
	
	public void deleteAllNoticia(){
		database.delete("NOTICIA",null, null);
	}
}
