/*
 * Reads and writes rows of the CLUBE table through the database handle inherited from DB, mapping
 * each Clube to the seventeen columns from _id to DATA_ALTERACAO and back. Single clubs go in
 * through insertClube. Lists go through one compiled INSERT inside one transaction, which needs
 * createInsertStmt, then executeInsertStmt per club, then closeInsertStmt, in that order, because
 * the three share the insertStmt field. Reads give a Cursor over every club or one Clube by _id,
 * and deletes remove one id or the whole table.
 */
package br.com.evlebex.leaguesbr.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import br.com.evlebex.leaguesbr.model.Clube;

import java.util.ArrayList;

public class DAOClube extends DB {

	public DAOClube(Context context) {
		super(context);
	}
	
	
	/**
	 * Compiled form of INSERT, set by createInsertStmt and reused by every executeInsertStmt call
	 * until closeInsertStmt closes it; it is null until createInsertStmt first runs.
	 */
	SQLiteStatement insertStmt;
    /**
     * The seventeen placeholders are filled by position in executeInsertStmt, so this column order
     * fixes the bind indexes there, with CIDADE at 7 and PAIS at 8.
     */
    private static final String INSERT = "INSERT INTO CLUBE(_id, " +
    		"NOME, " +
    		"NOMECURTO, " +
    		"APELIDO, " +
    		"SIGLA, " +
    		"ANOFUNDACAO, " +
    		"CIDADE, " +
    		"PAIS, " +
    		"COR1, " +
    		"COR2, " +
    		"COR3, " +
    		"COR4, " +
    		"SITE, " +
    		"FACEBOOK, " +
    		"TWITTER, " +
    		"ESCUDO, " +
    		"DATA_ALTERACAO)" +
    		" VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    

	public long insertClube (Clube clube)
	{
		ContentValues cv = new ContentValues();
		cv.put("_id", clube.getId());
		cv.put("NOME", clube.getNome());
		cv.put("NOMECURTO", clube.getNomeCurto());
		cv.put("APELIDO", clube.getApelido());
		cv.put("SIGLA", clube.getSigla());
		cv.put("ANOFUNDACAO", clube.getAnoFundacao());
		cv.put("PAIS", clube.getPais());
		cv.put("CIDADE", clube.getCidade());
		cv.put("COR1", clube.getCor1());
		cv.put("COR2", clube.getCor2());
		cv.put("COR3", clube.getCor3());
		cv.put("COR4", clube.getCor4());
		cv.put("SITE", clube.getSite());
		cv.put("FACEBOOK", clube.getFacebook());
		cv.put("TWITTER", clube.getTwitter());
		cv.put("ESCUDO", clube.getEscudo());
		cv.put("DATA_ALTERACAO", clube.getDataAlteracao());
		
		
		// ContentValues keys columns by name, so the put order above need not follow INSERT;
		// SQLiteDatabase.insert returns the new row ID, or -1 if the row could not be inserted.
		return database.insert("CLUBE", null, cv);
	}
	
	//Método para inserção de clubes através de inserção binary
	public void insertClubes(ArrayList<Clube> clubes)
	{
		//utilizar binray statement
		this.createInsertStmt();
		// The finally block reaches closeInsertStmt even when a bind or insert throws, so the
		// transaction is ended and the statement closed; an empty list just opens and closes the
		// transaction.
		try {
		
		for (int i=0; i<clubes.size(); i++) {
			
			Clube clube = clubes.get(i);
			
			this.executeInsertStmt(clube);
			
		 }
		
		//fechar stmt
		} finally {
			this.closeInsertStmt();
		}
	
	}
	
	public void createInsertStmt (){
		// The transaction opens before compiling, so every executeInsertStmt until closeInsertStmt
		// belongs to it and a batch of N clubs is committed once rather than N times.
		database.beginTransaction();
		insertStmt = database.compileStatement(INSERT);
	}
	
	public void executeInsertStmt(Clube clube) {
		
		// bindString throws IllegalArgumentException on null, so every text field of the Clube
		// must be set on this path, whereas insertClube lets ContentValues hold nulls.
		insertStmt.bindLong(1, clube.getId());
		insertStmt.bindString(2, clube.getNome());
		insertStmt.bindString(3, clube.getNomeCurto());
		insertStmt.bindString(4, clube.getApelido());
		insertStmt.bindString(5, clube.getSigla());
		insertStmt.bindLong(6, clube.getAnoFundacao());
		insertStmt.bindString(7, clube.getCidade());
		insertStmt.bindString(8, clube.getPais());
		insertStmt.bindString(9, clube.getCor1());
		insertStmt.bindString(10, clube.getCor2());
		insertStmt.bindString(11, clube.getCor3());
		insertStmt.bindString(12, clube.getCor4());
		insertStmt.bindString(13, clube.getSite());
		insertStmt.bindString(14, clube.getFacebook());
		insertStmt.bindString(15, clube.getTwitter());
		insertStmt.bindString(16, clube.getEscudo());
		insertStmt.bindString(17, clube.getDataAlteracao());
		insertStmt.executeInsert();
	}
	
	public void closeInsertStmt () {
		database.setTransactionSuccessful();
    	database.endTransaction();
		insertStmt.close();
	}
	
	/**
	 * Returns an open Cursor over all clubs sorted by NOMECURTO ascending; the caller owns it and
	 * must close it.
	 */
	public Cursor getCursorClube()
	{
		String[] columns = { "_id",
				"NOME",
				"NOMECURTO",
				"APELIDO",
				"SIGLA",
				"ANOFUNDACAO",
				"CIDADE",
				"PAIS",
				"COR1",
				"COR2",
				"COR3",
				"COR4",
				"SITE",
				"FACEBOOK",
				"TWITTER",
				"ESCUDO",
				"DATA_ALTERACAO" };
		Cursor c = database.query(
				"CLUBE",
				columns,
				null,
				null, null, null, 
				"NOMECURTO ASC");

		return c;
		
	}
	
	public Clube getClube (long clube_id) 
	{
		Clube clube = null;
		String[] columns = { "_id",
				"NOME",
				"NOMECURTO",
				"APELIDO",
				"SIGLA",
				"ANOFUNDACAO",
				"CIDADE",
				"PAIS",
				"COR1",
				"COR2",
				"COR3",
				"COR4",
				"SITE",
				"FACEBOOK",
				"TWITTER",
				"ESCUDO",
				"DATA_ALTERACAO" };
		Cursor c = database.query(
				"CLUBE",
				columns, "_id = " + clube_id,
				null, null, null, "_id ASC");
		int id = c.getColumnIndex("_id");
		int nome = c.getColumnIndex("NOME");
		int nomeCurto = c.getColumnIndex("NOMECURTO");
		int apelido = c.getColumnIndex("APELIDO");
		int sigla = c.getColumnIndex("SIGLA");
		int anoFundacao = c.getColumnIndex("ANOFUNDACAO");
		int cidade = c.getColumnIndex("CIDADE");
		int pais = c.getColumnIndex("PAIS");
		int cor1 = c.getColumnIndex("COR1");
		int cor2 = c.getColumnIndex("COR2");
		int cor3 = c.getColumnIndex("COR3");
		int cor4= c.getColumnIndex("COR4");
		int site = c.getColumnIndex("SITE");
		int facebook = c.getColumnIndex("FACEBOOK");
		int twitter = c.getColumnIndex("TWITTER");
		int escudo = c.getColumnIndex("ESCUDO");
		int dataAlteracao = c.getColumnIndex("DATA_ALTERACAO");

		// On an empty result moveToFirst leaves the cursor after the last row, so isAfterLast is
		// true and the method closes the cursor and returns null; otherwise only the first row is
		// read.
		c.moveToFirst();
	      if (!c.isAfterLast())
	        {
	            
	            clube = new Clube();
	        	clube.setId(c.getLong(id));
	            clube.setNome(c.getString(nome));
	            clube.setNomeCurto(c.getString(nomeCurto));
	            clube.setApelido(c.getString(apelido));
	            clube.setSigla(c.getString(sigla));
	            clube.setAnoFundacao(c.getInt(anoFundacao));
	            clube.setCidade(c.getString(cidade));
	            clube.setPais(c.getString(pais));
	            clube.setCor1(c.getString(cor1));
	            clube.setCor2(c.getString(cor2));
	            clube.setCor3(c.getString(cor3));
	            clube.setCor4(c.getString(cor4));
	            clube.setSite(c.getString(site));
	            clube.setFacebook(c.getString(facebook));
	            clube.setTwitter(c.getString(twitter));
	            clube.setEscudo(c.getString(escudo));
	            clube.setDataAlteracao(c.getString(dataAlteracao));
	            c.close();
	        } else {
	            c.close();
	            return null;
	        }
		return clube;
	}
	
	public void deleteClube (int clube){
	    	
    	database.delete("CLUBE", "_id = "+clube, null);
    }
	
	public void deleteAllClube(){
		// A null where clause deletes every row of CLUBE.
		database.delete("CLUBE",null, null);
	}
	
	


}
