/*
 * Base for the table access classes. It defines the schema and keeps one SQLiteOpenHelper shared
 * by every instance, and each instance gets its database handle from that helper. A subclass must
 * call open() or openReadable() before using database, and close() releases nothing. The schema is
 * created when the file does not exist yet, and it is dropped and rebuilt when DATABASE_VERSION
 * rises.
 */
package br.com.evlebex.leaguesbr.DB;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DB{
	/**
	 * Null until open or openReadable runs.
	 */
	protected SQLiteDatabase database;
    private final Context ourContext;
    /**
     * Static, so the first instance to open supplies the Context, and all later instances reuse
     * that helper and its connection.
     */
    private static DatabaseHelper databaseHelper;
    private static final String DATABASE_NAME = "cariocaDB";
    /**
     * Raising this makes the next open run onUpgrade, which discards all stored rows.
     */
    private static final int DATABASE_VERSION = 1;
    
    public DB(Context c){
    	this.ourContext = c;
    }
    
    private static class DatabaseHelper extends SQLiteOpenHelper
    {
    	public DatabaseHelper(Context context){
    		super(context, DATABASE_NAME, null, DATABASE_VERSION);
    	}
    	
		@Override
		public void onCreate(SQLiteDatabase db) {
			// Declared types follow SQLite affinity rules: LONG and DECIMAL(5,2) get NUMERIC
			// affinity with no precision enforced, and INT gets INTEGER.
			db.execSQL("CREATE TABLE CLUBE ( "
					 + " _id INTEGER PRIMARY KEY, "
					 + " NOME TEXT, "
					 + "  NOMECURTO TEXT, "
					 + "  APELIDO TEXT, "
					 + "  SIGLA TEXT, "
					 + "  ANOFUNDACAO INTEGER, "
					 + "  CIDADE TEXT, "
					 + "  PAIS TEXT, "
					 + "  COR1 TEXT, "
					 + "  COR2 TEXT, "
					 + "  COR3 TEXT, "
					 + "  COR4 TEXT, "
					 + "  SITE TEXT, "
					 + "  FACEBOOK TEXT, "
					 + "  TWITTER TEXT, "
					 + "  ESCUDO TEXT, "
					 + "  DATA_ALTERACAO TEXT "
					 +");");
			
			// Unlike CLUBE, these keys use AUTOINCREMENT, though the RODADA and TEMPORADA inserts
			// supply _id themselves.
			db.execSQL("CREATE TABLE RANKING"
					 +" (  _id INTEGER PRIMARY KEY AUTOINCREMENT, "					 
					 +" CLUBE INTEGER , "
					 +"  COLOCACAO INTEGER , "
					 +"  TOTALDEPONTOS INTEGER  , "
					 +" TOTALDEJOGOS INTEGER  , "
					 +" TOTALDEVITORIAS INTEGER , "
					 +" TOTALDEGOLS INTEGER   "
					 +"); ");
			
			db.execSQL("CREATE TABLE TEMPORADA"
					 +" (  _id INTEGER PRIMARY KEY AUTOINCREMENT, "				
					 +" NOME TEXT , "
					 +"  NOMECOMPETICAO TEXT , "
					 +" FINALIZADA INTEGER  , "
					 +" DATAULTIMAALTERACAO INTEGER  "
					 +"); ");
			
			db.execSQL("CREATE TABLE NOTICIA"
					 +" (  _id INTEGER PRIMARY KEY AUTOINCREMENT, "				
					 +" TITULO TEXT , "
					 +"  DESCRICAO TEXT  , "
					 +" DATA LONG  , "
					 +" LINK TEXT  , "
					 +" FONTE INT NOT NULL  "
					 +"); ");
			
			db.execSQL("CREATE TABLE RODADA" 
					 +" (  _id INTEGER PRIMARY KEY AUTOINCREMENT, "			
					 +" RODADA_TIPO TEXT , "
					 +"  RODADA_ESTAGIO TEXT  , "
					 +" NOME TEXT, "
					 +" DATAINICIO INTEGER, "
					 +" DATAFIM INTEGER, "
					 +" DATAULTIMAALTERACAO INTEGER  "
					 +"); ");
			
			db.execSQL("CREATE TABLE COMPETICAO" 
					 +" (  _id INTEGER PRIMARY KEY AUTOINCREMENT, "			
					 +" NOME TEXT , "
					 +"  SIGLA TEXT  , "
					 +" DATAULTIMAALTERACAO LONG  "
					 +"); ");
			
			db.execSQL("CREATE TABLE JOGO"
					 +" (  _id INTEGER PRIMARY KEY AUTOINCREMENT, "
					 +" TEMPORADA INTEGER , "
					 +"  DATAHORA INTEGER  , "
					 +" MANDANTE INTEGER  , "
					 +" VISITANTE INTEGER  , "
					 +" GOLSMANDANTE INTEGER  , "
					 +" GOLSVISITANTE INTEGER  , "
					 +" FINALIZADO INTEGER  , "
					 +" LOCALDOJOGO TEXT  , "
					 +" PKCOMPETICAO TEXT  , "
					 +" PKRODADA INTEGER  , "
					 +" DATAULTIMAALTERACAO LONG  "
					 +"); ");
			
			// Holds club, season and competition ids with statistics in a TOTAL group and repeated
			// MANDANTE and VISITANTE groups.
			db.execSQL("CREATE TABLE CLASSIFICACAO"
					 +" (  _id INTEGER PRIMARY KEY AUTOINCREMENT, "
					 +" CLUBE INTEGER , "
					 +"  TEMPORADA INTEGER , "
					 +" COMPETICAO INTEGER  , "
					 
					 +" COLOCACAO INTEGER, " 
					 +" JOGOSTOTAL INTEGER, " 
					 +" VITORIASTOTAL INTEGER, " 
					 +" EMPATETOTAL INTEGER, " 
					 +" DERROTATOTAL INTEGER, " 
					 +" GOLSPROTOTAL INTEGER, " 
					 +" GOLSCONTRATOTAL INTEGER, " 
					 +" SALDOGOLSTOTAL INTEGER, "
					 +" PONTOSTOTAL INTEGER, "
					 +" APROVEITAMENTOTAL DECIMAL(5,2), "
					 +" MEDIAGOLSPRO DECIMAL(5,2), "
					 +" MEDIAGOLSCONTRA DECIMAL(5,2), "
					 
					 +" APROVEITAMENTOMANDANTE DECIMAL(5,2), "
					 +" APROVEITAMENTOVISITANTE DECIMAL(5,2), "
					 
					 +" JOGOSMANDANTE INTEGER, "
					 +" VITORIASMANDANTE INTEGER, "
					 +" EMPATESMANDANTE INTEGER, "
					 +" DERROTASMANDANTE INTEGER, "
					 +" GOLSPROMANDANTE INTEGER, "
					 +" GOLSCONTRAMANDANTE INTEGER, "
					 +" SALDOGOLSMANDANTE INTEGER, "
					 +" PONTOSMANDANTE INTEGER, "
					 
					 +" JOGOSVISITANTE INTEGER, "
					 +" VITORIASVISITANTE INTEGER, "
					 +" EMPATESVISITANTE INTEGER, "
					 +" DERROTASVISITANTE INTEGER, "
					 +" GOLSPROVISITANTE INTEGER, "
					 +" GOLSCONTRAVISITANTE INTEGER, "
					 +" SALDOGOLSVISITANTE INTEGER, "
					 +" PONTOSVISITANTE INTEGER, "
					 
					 +" TITULO INTEGER, "
					 +" REBAIXADO INTEGER, "
					 +" ULTIMAALTERACAO INTEGER  "
					 +"); ");
			
			
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Drops CHAVE and ARTILHARIA too, which onCreate never creates; IF EXISTS makes absent
			// tables a no-op. oldVersion is ignored, so every upgrade loses all rows.
			db.execSQL("DROP TABLE IF EXISTS CLUBE");
			db.execSQL("DROP TABLE IF EXISTS CHAVE");
			db.execSQL("DROP TABLE IF EXISTS RODADA");
			db.execSQL("DROP TABLE IF EXISTS JOGO");
			db.execSQL("DROP TABLE IF EXISTS ARTILHARIA");
			db.execSQL("DROP TABLE IF EXISTS NOTICIA");
			db.execSQL("DROP TABLE IF EXISTS RANKING");
			db.execSQL("DROP TABLE IF EXISTS TEMPORADA");
			db.execSQL("DROP TABLE IF EXISTS COMPETICAO");
			db.execSQL("DROP TABLE IF EXISTS CLASSIFICACAO");
			onCreate(db);
			
		}
    }
    
    public DB open() throws SQLException
    {
    	if(databaseHelper==null)
    		databaseHelper = new DatabaseHelper(ourContext);
        // The helper caches the connection, so every instance shares one SQLiteDatabase; returning
        // this lets a caller chain open() onto the constructor.
        database = databaseHelper.getWritableDatabase();
        return this;
    }
    public DB openReadable() throws SQLException
    {
    	if(databaseHelper==null)
    		databaseHelper = new DatabaseHelper(ourContext);
        // Android normally returns the writable connection here and opens read-only only when
        // writing is impossible.
        database = databaseHelper.getReadableDatabase();
        return this;
    }
    /**
     * Handles and cursors from any instance stay usable after this call.
     */
    public void close()
    {
        // The shared helper stays open.
    }

}
