/*
 * Loads league data into the local database and reports the outcome through overridable hooks.
 * Each public get method stores a dispatch code in apiCalled, and for server season downloads a
 * season id in temporadaId, creates a fresh HTTP client and starts an AsyncDownload. The task's
 * doInBackground reads apiCalled on a worker thread and runs one download-and-parse routine. That
 * routine reads a bundled JSON asset or fetches JSON or an XML feed, then rewrites the matching
 * tables through the DAO classes. onPostExecute reads errorOcurred back on the main thread and
 * calls either the success hook for that code or errorOccurred. The task reads these shared
 * instance fields when it runs, so one instance should carry one download at a time.
 */
package br.com.evlebex.leaguesbr.API;

import android.app.Activity;
import android.os.AsyncTask;

import br.com.evlebex.leaguesbr.DB.DAOClassificacao;
import br.com.evlebex.leaguesbr.DB.DAOClube;
import br.com.evlebex.leaguesbr.DB.DAOCompeticao;
import br.com.evlebex.leaguesbr.DB.DAOJogo;
import br.com.evlebex.leaguesbr.DB.DAONoticias;
import br.com.evlebex.leaguesbr.DB.DAORanking;
import br.com.evlebex.leaguesbr.DB.DAORodada;
import br.com.evlebex.leaguesbr.DB.DAOTemporada;
import br.com.evlebex.leaguesbr.model.Classificacao;
import br.com.evlebex.leaguesbr.model.Clube;
import br.com.evlebex.leaguesbr.model.Competicao;
import br.com.evlebex.leaguesbr.model.Jogo;
import br.com.evlebex.leaguesbr.model.Noticia;
import br.com.evlebex.leaguesbr.model.Ranking;
import br.com.evlebex.leaguesbr.model.Rodada;
import br.com.evlebex.leaguesbr.model.Temporada;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonToken;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Per-request state lives in instance fields that the inner AsyncDownload reads and writes; only
 * the lock flags are static and span every instance. The success and error hooks have empty
 * bodies, so results reach a caller only through a subclass that overrides them.
 */
public class FutebasCallMethods {

	/**
	 * Set by any failing download and read in onPostExecute. Each download starts by clearing it.
	 */
	boolean errorOcurred = false;
	/**
	 * Text handed to errorOccurred on failure. It is written only by the catch blocks of
	 * doInBackground, which pick the text by the type of exception that escaped the routine.
	 */
	String errorMessage;
	
	/**
	 * Used by every asset read and every DAO constructor. Downloads that touch neither, such as
	 * downloadAndParseArtilharia and downloadAndParseJogos, are the only ones that work when the
	 * no-argument constructor left it null.
	 */
	Activity context;
	
	/**
	 * Every get method replaces this with a new DefaultHttpClient before starting the task; the
	 * server and feed routines send their single GET through it, and the asset routines never
	 * touch it.
	 */
	HttpClient client;
	JSONObject json;
	/**
	 * Filled by downloadAndParseClubes with one entry per club inserted and passed to
	 * getClubesSucceced; downloadAndParseJogos replaces it with an empty list.
	 */
	ArrayList<Clube> clubes;
	/**
	 * Holds the list returned by the feed handler of the latest news download; onPostExecute
	 * passes it to the news hook matching apiCalled.
	 */
	ArrayList<Noticia> noticias;
	/**
	 * Dispatch code set by each get method and read twice by the task: once in doInBackground to
	 * choose the routine and once in onPostExecute to choose the hook. A second get call on the
	 * same instance before the first task finishes changes what both reads see.
	 */
	int apiCalled;
	
	/**
	 * Dispatch codes for apiCalled. Both dispatch chains compare against them with ==, so each
	 * value must stay distinct.
	 */
	final static int apiGetClubes = 1;
	final static int apiGetJogos = 2;
	final static int apiGetPiratini = 3;
	final static int apiGetFarroupilha = 4;
	final static int apiGetGeral = 5;
	final static int apiGetArtilharia = 6;
	final static int apiNoticiasGlobo = 7;
	final static int apiNoticiasGoogle = 8;
	final static int apiNoticiasYahoo = 9;
	final static int apiNoticiasTerra = 10;
	final static int apiGetRanking = 11;
	/**
	 * apiGetCampeonatosLocal (12) selects the asset routine and is set by getCampeonatos, while
	 * apiGetCampeonatos (14) selects the server routine and is set by getCampeonatosServidor;
	 * onPostExecute treats both alike.
	 */
	final static int apiGetCampeonatosLocal = 12;
	final static int apiGetJogosLocal = 13;
	final static int apiGetCampeonatos = 14;
	final static int apiGetJogosServidor = 15;
	
	/**
	 * Static, so every instance and every running task shares the same flags.
	 */
	static boolean lockJogos = false;
	static boolean lockClubes = false;
	static boolean lockPiratini = false;
	static boolean lockFarroupilha = false;
	static boolean lockGeral = false;
	static boolean lockArtilharia = false;
	/**
	 * Set while a news routine rewrites its news rows and cleared in that routine's finally block.
	 * A news routine that finds it set skips its database write but still hands its parsed list to
	 * the hook.
	 */
	static boolean lockNoticia = false;
	/**
	 * Season id set only by getCampeonatosServidor and getJogosServidor. Their routines put it in
	 * the request query and limit their deletions to that season. The other get methods leave
	 * whatever value an earlier call stored.
	 */
	long temporadaId;
	
	/**
	 * Leaves context null, so only routines that open neither an asset nor a DAO can run on an
	 * instance built this way.
	 */
	public FutebasCallMethods(){
		
	}
	
	/**
	 * The Activity supplies the asset manager for the local routines and is passed to every DAO
	 * constructor.
	 */
	public FutebasCallMethods(Activity context) {
		this.context = context;
	}

	/**
	 * Like every get method here, it returns at once and must be called where AsyncTask.execute is
	 * allowed, the main thread. The result arrives later through getClubesSucceced or
	 * errorOccurred.
	 */
	public void getClubes(){
		client = new DefaultHttpClient();
		this.apiCalled = apiGetClubes;
        // The "download" argument is never read; doInBackground picks its routine from apiCalled
        // alone.
        new AsyncDownload().execute("download");		
	}
	
	public void getJogos(){
		client = new DefaultHttpClient();
		this.apiCalled = apiGetJogos;
        new AsyncDownload().execute("download");		
	}
	
	public void getPiratini(){
		client = new DefaultHttpClient();
		this.apiCalled = apiGetPiratini;
        new AsyncDownload().execute("download");		
	}

	public void getFarroupilha(){
		client = new DefaultHttpClient();
		this.apiCalled = apiGetFarroupilha;
        new AsyncDownload().execute("download");		
	}
	
	public void getGeral(){
		client = new DefaultHttpClient();
		this.apiCalled = apiGetGeral;
        new AsyncDownload().execute("download");		
	}
	
	public void getArtilharia(){
		client = new DefaultHttpClient();
		this.apiCalled = apiGetArtilharia;
        new AsyncDownload().execute("download");		
	}

	/**
	 * The four news methods differ only in the routine chosen. Each routine clears the news rows
	 * for its own value passed to deleteAllNoticia, 0 to 3 in the order these methods appear,
	 * before inserting its items.
	 */
	public void getNoticiaGlobo(){
		client = new DefaultHttpClient();
		this.apiCalled = apiNoticiasGlobo;
        new AsyncDownload().execute("download");		
	}
	
	public void getNoticiaGoogle(){
		client = new DefaultHttpClient();
		this.apiCalled = apiNoticiasGoogle;
        new AsyncDownload().execute("download");		
	}

	public void getNoticiaYahoo(){
		client = new DefaultHttpClient();
		this.apiCalled = apiNoticiasYahoo;
        new AsyncDownload().execute("download");		
	}

	public void getNoticiaTerra(){
		client = new DefaultHttpClient();
		this.apiCalled = apiNoticiasTerra;
        new AsyncDownload().execute("download");		
	}	
	
	/**
	 * Replaces the whole ranking table. getRankingSucceed takes no argument, so the parsed rows
	 * are kept only in the database.
	 */
	public void getRanking(){
		client = new DefaultHttpClient();
		this.apiCalled = apiGetRanking;
        new AsyncDownload().execute("download");		
	}
	
	/**
	 * Takes no season and selects the asset routine, which clears and refills up to five tables
	 * from campeonatos.json.
	 */
	public void getCampeonatos(){
		client = new DefaultHttpClient();
		this.apiCalled = apiGetCampeonatosLocal;
        new AsyncDownload().execute("download");		
	}
	
	/**
	 * temporadaId is stored before execute because the routine reads it on the worker thread. For
	 * example, getCampeonatosServidor(7) requests season 7 and deletes only season 7's Temporada
	 * and Classificacao rows before inserting.
	 */
	public void getCampeonatosServidor(long temporadaId){
		client = new DefaultHttpClient();
		this.apiCalled = apiGetCampeonatos;
		this.temporadaId = temporadaId;
        new AsyncDownload().execute("download");		
	}

	/**
	 * Same order as getCampeonatosServidor: the season id is stored before the task starts, and
	 * only that season's jogos rows are deleted before the new ones go in.
	 */
	public void getJogosServidor(long temporadaId){
		client = new DefaultHttpClient();
		this.apiCalled = apiGetJogosServidor;
		this.temporadaId = temporadaId;
        new AsyncDownload().execute("download");		
	}

	/**
	 * Reads the bundled jogos.json and replaces every jogos row, unlike getJogosServidor, which
	 * clears a single season.
	 */
	public void getJogosLocal(){
		client = new DefaultHttpClient();
		this.apiCalled = apiGetJogosLocal;
        new AsyncDownload().execute("download");		
	}	
	
	/**
	 * Called on the main thread by onPostExecute with the list filled by downloadAndParseClubes; a
	 * subclass overrides it to use the clubs.
	 */
	public void getClubesSucceced(ArrayList<Clube> clubes) {
		
	}
	

	/**
	 * Called after either campeonatos routine succeeds. No list is passed, so the refreshed data
	 * is available only from the database.
	 */
	public void getCampeonatosSucceced() {
		
	}
	
	/**
	 * Shared by the local and server jogos routines; the code set by getJogos does not lead here.
	 */
	public void getJogosSucceced() {
		
	}
		
	/**
	 * Each news hook receives the list its feed handler produced. That is the same list object
	 * given to insertNoticias, unless lockNoticia caused the write to be skipped.
	 */
	public void getNoticiasGloboSucceed(ArrayList<Noticia> noticias) {

	}

	public void getNoticiasGoogleSucceed(ArrayList<Noticia> noticias) {

	}

	public void getNoticiasYahooSucceed(ArrayList<Noticia> noticias) {

	}

	public void getNoticiasTerraSucceed(ArrayList<Noticia> noticias) {

	}	
	
	public void getRankingSucceed() {
		
	}	
	
    /**
     * Called on the main thread instead of any success hook whenever errorOcurred is set at the
     * end of the task.
     */
    public void errorOccurred(String errorMessage) {

    }	
	
    /*
     * AsyncTask to perform download of api's data
     */
    public class AsyncDownload extends AsyncTask<String, Integer, String>{
        
        /**
         * Runs on a worker thread. It clears the error flag, runs the routine chosen by apiCalled,
         * and turns a checked exception escaping that routine into errorOcurred plus a user-facing
         * message. Exceptions that a routine catches itself set only the flag.
         */
        @Override
        protected String doInBackground(String... params) {
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);                
            errorOcurred = false;
            try {
				// The order of this chain does not matter because every code is distinct. A code
				// with no branch falls through with no work and no error.
				if (apiCalled == apiGetClubes){
					downloadAndParseClubes();				
				}else if (apiCalled == apiGetJogos){
					downloadAndParseJogos();				
				}else if (apiCalled == apiGetCampeonatosLocal){
					downloadAndParseCampeonatos();				
				}else if (apiCalled == apiGetRanking){
					downloadAndParseRanking();				
				}else if (apiCalled == apiGetArtilharia){
					downloadAndParseArtilharia();				
				} else if (apiCalled == apiNoticiasGlobo) {
					downloadAndParseNoticiaGlobo();
				} else if (apiCalled == apiNoticiasGoogle) {
					downloadAndParseNoticiaGoogle();
				} else if (apiCalled == apiNoticiasYahoo) {
					downloadAndParseNoticiaYahoo();
				} else if (apiCalled == apiNoticiasTerra) {
					downloadAndParseNoticiaTerra();
				} else if(apiCalled == apiGetJogosLocal){
					downloadAndParseJogosLocal();
				} else if(apiCalled == apiGetCampeonatos){
					downloadAndParseCampeonatosServidor();
				} else if (apiCalled == apiGetJogosServidor) {
					downloadAndParseJogosServidor();
				}
			} catch (ClientProtocolException e) {
				// ClientProtocolException extends IOException, so it has to be caught before
				// IOException or the code will not compile. Both get the same message. A
				// download answered with a status other than 200 arrives here too.
				errorOcurred = true;
				errorMessage = "Não foi possível obter os dados do servidor, verifique se você possue sinal ou conecte-se a uma rede sem fio.";	
			} catch (IOException e) {
				errorOcurred = true;
				errorMessage = "Não foi possível obter os dados do servidor, verifique se você possue sinal ou conecte-se a uma rede sem fio.";
			} catch (JSONException e) {
				errorOcurred = true;
				errorMessage = "Ocorreu um erro ao processar os dados do servidor, verifique se você está utilizando a última versão do software.";
			} catch (SAXException e) {
				errorOcurred = true;
				errorMessage = "Ocorreu um erro ao processar os dados de noticias :(";
			} catch (ParserConfigurationException e) {
				errorOcurred = true;
				errorMessage = "Ocorreu um erro ao processar os dados de noticias :(";
			}
            // The String result is unused; the outcome travels in errorOcurred and in the clubes
            // and noticias fields.
            return null;
        }

        /**
         * Runs on the main thread after doInBackground returns, so the hooks may update views.
         * AsyncTask makes the fields written on the worker visible here. A successful run for a
         * code with no branch below, such as apiGetArtilharia, ends without calling anything.
         */
        @Override
        protected void onPostExecute(String result) {
            if (!errorOcurred){
	            // clubes is the list the worker thread just filled, handed over by reference.
	            if (apiCalled == apiGetClubes){
	            	getClubesSucceced(clubes);
	            }else if (apiCalled == apiNoticiasGlobo){
	            	getNoticiasGloboSucceed(noticias);
	            }else if(apiCalled == apiGetRanking){
	            	getRankingSucceed();
	            } else if (apiCalled == apiNoticiasGoogle) {
	            	getNoticiasGoogleSucceed(noticias);
	            } else if (apiCalled == apiNoticiasYahoo) {
	            	getNoticiasYahooSucceed(noticias);
	            } else if (apiCalled == apiNoticiasTerra) {
	            	getNoticiasTerraSucceed(noticias);
	            } else if(apiCalled == apiGetCampeonatos || apiCalled == apiGetCampeonatosLocal){
	            	getCampeonatosSucceced();
	            } else if(apiCalled == apiGetJogosLocal || apiCalled == apiGetJogosServidor){
	            	getJogosSucceced();
	            }
            }else{
            	errorOccurred(errorMessage);
            }
        }
    }	
	
	/**
	 * Reads the bundled clubes.json into one string and walks it with a Jackson streaming parser.
	 * Only a top-level Clubes array is used. Each element object becomes a Clube built from the
	 * numeric string keys 1 to 17, is inserted through the DAO, and is added to clubes for the
	 * hook. Any exception during parsing or database work is caught at the end and only sets
	 * errorOcurred.
	 */
	private void downloadAndParseClubes() throws ClientProtocolException, IOException, JSONException {
		StringBuffer strBuf = new StringBuffer();		
		try {
				// The asset is decoded as UTF-8 explicitly, whatever the platform default charset
				// is.
				BufferedReader reader = new BufferedReader(
				        new InputStreamReader(context.getAssets().open("clubes.json"), "UTF-8"));

				    // do reading, usually loop until end of file reading  
				    String mLine = reader.readLine();
				    // readLine strips line breaks, and the lines are joined with no separator.
				    // Valid JSON survives this, because a raw line break can sit only between
				    // tokens and never inside a string.
				    while (mLine != null) {
				    	strBuf.append(mLine);
				       mLine = reader.readLine(); 
				    }   				

				reader.close();
		} catch (IOException e) {
		    //log the exception
			e.printStackTrace();
		}		

		// The catch above only prints. If reading fails partway, parsing goes ahead with the lines
		// appended before the failure.
		String data = strBuf.toString();	

		try {
			JsonFactory jfactory = new JsonFactory(); 
            // The tokens are walked by hand rather than bound to classes, so the key-to-setter
            // mapping lives entirely in the branches below.
            JsonParser jParser = jfactory.createJsonParser(data);
            
            // The first pass reads the root START_OBJECT, whose current name is null and matches
            // no section; each later pass lands on a section's FIELD_NAME. The loop stops at the
            // first END_OBJECT it steps on. A section left unhandled whose value contains objects
            // therefore ends the scan, and the sections after it are not read.
            while (jParser.nextToken() != JsonToken.END_OBJECT) {
            	String secao = jParser.getCurrentName();
            	// A handled section's array is consumed entirely inside the branch. That leaves
            	// the parser on END_ARRAY, so the next root pass reads the following section name.
            	if ("Clubes".equals(secao)) {    
            		DAOClube daoClube = new DAOClube(context);
            		daoClube.open();
            		// The table is emptied before the first row is parsed. If parsing fails
            		// midway, the finally block still commits and closes the batch, and the table
            		// holds only the rows inserted before the failure.
            		daoClube.deleteAllClube();
            		daoClube.createInsertStmt();
            		try {
            		// A new list for each run, so clubs from an earlier call are not kept.
            		clubes = new ArrayList<Clube>();
            		
            		// The first pass consumes START_ARRAY, and the inner loop then steps over the
            		// first element's START_OBJECT, whose name matches no key. Each later pass
            		// consumes the next element's START_OBJECT here. The loop ends on the array's
            		// END_ARRAY.
            		while(jParser.nextToken() != JsonToken.END_ARRAY) {   
            			Clube clube = new Clube();
            		    // Walks one element's tokens up to its END_OBJECT. For a key not listed
            		    // below, its FIELD_NAME and its value token each take one pass and match
            		    // nothing.
            		    while (jParser.nextToken() != JsonToken.END_OBJECT) {
            		    	// getCurrentName returns the key both on a FIELD_NAME and on the value
            		    	// token that follows it.
            		    	String clubeItem = jParser.getCurrentName();
            		    	if ("1".equals(clubeItem)){
        		    			// Advancing to the value is required. Without it, getText would
        		    			// return the key itself, so key "1" would give every club the id
        		    			// 1.
        		    			jParser.nextToken();   		    		
					    		// getText gives the textual form of both numbers and strings, so
					    		// an id sent as 42 or "42" parses the same way. A JSON null yields
					    		// the text "null", which parseLong rejects, ending the whole parse
					    		// in the outer catch.
					    		clube.setId(Long.parseLong(jParser.getText()));
            		    	}else if ("2".equals(clubeItem)){
        		    			jParser.nextToken(); 		    		
					    		clube.setNome(jParser.getText());   
            		    	}else if ("3".equals(clubeItem)){
        		    			jParser.nextToken(); 		    		
					    		clube.setNomeCurto(jParser.getText());   
            		    	}else if ("4".equals(clubeItem)){
        		    			jParser.nextToken(); 		    		
					    		clube.setApelido(jParser.getText());   
            		    	}else if ("5".equals(clubeItem)){
        		    			jParser.nextToken(); 		    		
					    		clube.setSigla(jParser.getText());   
            		    	}else if ("6".equals(clubeItem)){
        		    			jParser.nextToken(); 		    		
					    		// A year that is not an integer throws NumberFormatException,
					    		// which the outer catch handles like any other parse error.
					    		clube.setAnoFundacao(Integer.parseInt(jParser.getText()));   
            		    	}else if ("7".equals(clubeItem)){
        		    			jParser.nextToken(); 		    					    		
					    		clube.setCidade(jParser.getText());   
            		    	}else if ("8".equals(clubeItem)){
        		    			jParser.nextToken(); 		    					    		
					    		clube.setPais(jParser.getText());   
            		    	}else if ("9".equals(clubeItem)){
        		    			jParser.nextToken(); 		    					    		
					    		clube.setCor1(jParser.getText());   
            		    	}else if ("10".equals(clubeItem)){
        		    			jParser.nextToken(); 		    					    		
					    		clube.setCor2(jParser.getText());   
            		    	}else if ("11".equals(clubeItem)){
        		    			jParser.nextToken(); 		    					    		
					    		clube.setCor3(jParser.getText());   
            		    	}else if ("12".equals(clubeItem)){
        		    			jParser.nextToken(); 		    					    		
					    		clube.setCor4(jParser.getText());   
            		    	}else if ("13".equals(clubeItem)){
        		    			jParser.nextToken(); 		    					    		
					    		clube.setSite(jParser.getText());   
            		    	}else if ("14".equals(clubeItem)){
        		    			jParser.nextToken(); 		    					    		
					    		clube.setFacebook(jParser.getText());   
            		    	}else if ("15".equals(clubeItem)){
        		    			jParser.nextToken(); 		    					    		
					    		clube.setTwitter(jParser.getText());   
            		    	}else if ("16".equals(clubeItem)){
        		    			jParser.nextToken(); 		    					    		
					    		clube.setEscudo(jParser.getText());   
            		    	}else if ("17".equals(clubeItem)){
        		    			jParser.nextToken(); 		    					    		
					    		clube.setDataAlteracao(jParser.getText());   
            		    	}
            		    }   
            		    // Each club is written as soon as its object closes, before the next
            		    // element is read, so clubs reach the table one at a time and in array
            		    // order.
            		    daoClube.executeInsertStmt(clube);
            		    clubes.add(clube);
            		    
            		}   
            		} finally {
            			daoClube.closeInsertStmt();
            		}
            		daoClube.close();
            	}
            }   		
		}catch (Exception e) {
			// This catch takes every exception from parsing and DAO work, runtime ones included,
			// so none of them reaches doInBackground's typed catches and errorMessage is not set
			// here.
			errorOcurred = true;
		}	
	}

	/**
	 * Rebuilds tables from the bundled campeonatos.json using the same asset read and token walk
	 * as downloadAndParseClubes. Each of the sections Clubes, Temporadas, Classificacoes,
	 * Competicoes and Rodadas clears its table and inserts one row per array element. Sections may
	 * come in any order because each is matched by name, and a table whose section is absent keeps
	 * its rows. Clubs here go only to the database; the clubes field is not touched.
	 */
	private void downloadAndParseCampeonatos() throws ClientProtocolException, IOException, JSONException {
		StringBuffer strBuf = new StringBuffer();		
		try {
				BufferedReader reader = new BufferedReader(
				        new InputStreamReader(context.getAssets().open("campeonatos.json"), "UTF-8"));

				    // do reading, usually loop until end of file reading  
				    String mLine = reader.readLine();
				    while (mLine != null) {
				    	strBuf.append(mLine);
				       mLine = reader.readLine(); 
				    }   				

				reader.close();
		} catch (IOException e) {
		    //log the exception
			e.printStackTrace();
		}		

		String data = strBuf.toString();	
		try {
			JsonFactory jfactory = new JsonFactory(); 
            JsonParser jParser = jfactory.createJsonParser(data);
            
            while (jParser.nextToken() != JsonToken.END_OBJECT) {
            	String secao = jParser.getCurrentName();
            	// Same club key mapping as downloadAndParseClubes, so a change to the club keys
            	// has to be made in both places.
            	if ("Clubes".equals(secao)) {    
            		DAOClube daoClube = new DAOClube(context);
            		daoClube.open();
            		// Each table is cleared when its section name is read. A failure in a later
            		// section therefore leaves the earlier sections already replaced.
            		daoClube.deleteAllClube();
            		daoClube.createInsertStmt();
            		try {
            		
            		while(jParser.nextToken() != JsonToken.END_ARRAY) {   
            			Clube clube = new Clube();
            		    while (jParser.nextToken() != JsonToken.END_OBJECT) {
            		    	String clubeItem = jParser.getCurrentName();
            		    	if ("1".equals(clubeItem)){
        		    			jParser.nextToken();   		    		
					    		clube.setId(Long.parseLong(jParser.getText()));
            		    	}else if ("2".equals(clubeItem)){
        		    			jParser.nextToken(); 		    		
					    		clube.setNome(jParser.getText());   
            		    	}else if ("3".equals(clubeItem)){
        		    			jParser.nextToken(); 		    		
					    		clube.setNomeCurto(jParser.getText());   
            		    	}else if ("4".equals(clubeItem)){
        		    			jParser.nextToken(); 		    		
					    		clube.setApelido(jParser.getText());   
            		    	}else if ("5".equals(clubeItem)){
        		    			jParser.nextToken(); 		    		
					    		clube.setSigla(jParser.getText());   
            		    	}else if ("6".equals(clubeItem)){
        		    			jParser.nextToken(); 		    		
					    		clube.setAnoFundacao(Integer.parseInt(jParser.getText()));   
            		    	}else if ("7".equals(clubeItem)){
        		    			jParser.nextToken(); 		    					    		
					    		clube.setCidade(jParser.getText());   
            		    	}else if ("8".equals(clubeItem)){
        		    			jParser.nextToken(); 		    					    		
					    		clube.setPais(jParser.getText());   
            		    	}else if ("9".equals(clubeItem)){
        		    			jParser.nextToken(); 		    					    		
					    		clube.setCor1(jParser.getText());   
            		    	}else if ("10".equals(clubeItem)){
        		    			jParser.nextToken(); 		    					    		
					    		clube.setCor2(jParser.getText());   
            		    	}else if ("11".equals(clubeItem)){
        		    			jParser.nextToken(); 		    					    		
					    		clube.setCor3(jParser.getText());   
            		    	}else if ("12".equals(clubeItem)){
        		    			jParser.nextToken(); 		    					    		
					    		clube.setCor4(jParser.getText());   
            		    	}else if ("13".equals(clubeItem)){
        		    			jParser.nextToken(); 		    					    		
					    		clube.setSite(jParser.getText());   
            		    	}else if ("14".equals(clubeItem)){
        		    			jParser.nextToken(); 		    					    		
					    		clube.setFacebook(jParser.getText());   
            		    	}else if ("15".equals(clubeItem)){
        		    			jParser.nextToken(); 		    					    		
					    		clube.setTwitter(jParser.getText());   
            		    	}else if ("16".equals(clubeItem)){
        		    			jParser.nextToken(); 		    					    		
					    		clube.setEscudo(jParser.getText());   
            		    	}else if ("17".equals(clubeItem)){
        		    			jParser.nextToken(); 		    					    		
					    		clube.setDataAlteracao(jParser.getText());   
            		    	}
            		    }   
            		    daoClube.executeInsertStmt(clube);
            		    
            		}   
            		} finally {
            			daoClube.closeInsertStmt();
            		}
            		daoClube.close();
            	} else if ("Temporadas".equals(secao)) {    
            		DAOTemporada daoTemporada = new DAOTemporada(context);
            		daoTemporada.open();
            		daoTemporada.deleteAllTemporada();
            		daoTemporada.createInsertStmt();
            		try {

            		while(jParser.nextToken() != JsonToken.END_ARRAY) {   
            			Temporada temporada = new Temporada();
            		    while (jParser.nextToken() != JsonToken.END_OBJECT) {
            		    	String temporadaItem = jParser.getCurrentName();
            		    	if ("1".equals(temporadaItem)){
        		    			jParser.nextToken();   		    					    		
					    		temporada.setId(Long.parseLong(jParser.getText()));
            		    	}else if ("2".equals(temporadaItem)){
        		    			jParser.nextToken(); 		    					    		
					    		temporada.setNome(jParser.getText());   
            		    	}else if ("3".equals(temporadaItem)){
        		    			jParser.nextToken(); 		    					    		
					    		temporada.setNomeCompeticao(jParser.getText());  
            		    	}else if ("4".equals(temporadaItem)){
        		    			jParser.nextToken(); 		    					    		
					    		temporada.setFinalizada(Long.parseLong(jParser.getText()));   
            		    	}else if ("5".equals(temporadaItem)){
        		    			jParser.nextToken(); 		    					    			    					    		
					    		// Key 5 uses getLongValue, which needs a JSON number token. A
					    		// value sent as the string "123" throws here, although the keys
					    		// read with getText and parseLong would accept it.
					    		temporada.setUltimaAlteracao(jParser.getLongValue());   
            		    	}
            		    }   
            		    daoTemporada.executeInsertStmt(temporada);
            		}   
            		
            		} finally {
            			daoTemporada.closeInsertStmt();
            		}
            		daoTemporada.close();
            	}else if ("Classificacoes".equals(secao)) {    
            		DAOClassificacao daoClassificacao = new DAOClassificacao(context);
            		daoClassificacao.open();
            		daoClassificacao.deleteAllClassificacao();
            		daoClassificacao.createInsertStmt();
            		try {

            		while(jParser.nextToken() != JsonToken.END_ARRAY) {   
            			Classificacao classificacao = new Classificacao();
            		    while (jParser.nextToken() != JsonToken.END_OBJECT) {
            		    	String classificacaoItem = jParser.getCurrentName();
            		    	if ("1".equals(classificacaoItem)){
        		    			jParser.nextToken();   		    					    		
					    		classificacao.setId(Long.parseLong(jParser.getText()));
            		    	}else if ("2".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    		
					    		classificacao.setClube(Long.parseLong(jParser.getText()));   
            		    	}else if ("3".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    		
					    		classificacao.setTemporada(Long.parseLong(jParser.getText()));  
            		    	}else if ("4".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    		
					    		classificacao.setCompeticao(Long.parseLong(jParser.getText()));   
            		    	}else if ("5".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    		
					    		classificacao.setColocacao(Long.parseLong(jParser.getText()));   
            		    	}else if ("6".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    		
					    		classificacao.setJogosTotal(Long.parseLong(jParser.getText()));   
            		    	}else if ("7".equals(classificacaoItem)){
        		    			jParser.nextToken(); 										    					    		
					    		classificacao.setVitoriasTotal(Long.parseLong(jParser.getText()));   
            		    	}else if ("8".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    		
					    		classificacao.setEmpateTotal(Long.parseLong(jParser.getText()));   
            		    	}else if ("9".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    		
					    		classificacao.setDerrotaTotal(Long.parseLong(jParser.getText()));   
            		    	}else if ("10".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    		
					    		classificacao.setGolsProTotal(Long.parseLong(jParser.getText()));   
            		    	}else if ("11".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    			    					    		
					    		classificacao.setGolsContraTotal(Long.parseLong(jParser.getText()));   
            		    	}else if ("12".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    			    					    		
					    		classificacao.setSaldoGolsTotal(Long.parseLong(jParser.getText()));   
            		    	}else if ("13".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    			    					    		
					    		classificacao.setPontosTotal(Long.parseLong(jParser.getText()));   
            		    	}else if ("14".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    		
					    		// A decimal such as 66.7 would fail Long.parseLong, which is why
					    		// keys 14 to 18 use Double.parseDouble. A whole number such as 50
					    		// parses either way.
					    		classificacao.setAproveitamentoTotal(Double.parseDouble(jParser.getText()));   
            		    	}else if ("15".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    		
					    		classificacao.setMediaGolsPro(Double.parseDouble(jParser.getText()));   
            		    	}else if ("16".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    		
					    		classificacao.setMediaGolsContra(Double.parseDouble(jParser.getText()));   
            		    	}else if ("17".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    		
					    		classificacao.setAproveitamentoMandante(Double.parseDouble(jParser.getText()));   
            		    	}else if ("18".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    		
					    		classificacao.setAproveitamentoVisitante(Double.parseDouble(jParser.getText()));   
            		    	}else if ("19".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    		
					    		classificacao.setJogosMandante(Long.parseLong(jParser.getText()));  
            		    	}else if ("20".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    		
					    		classificacao.setVitoriasMandante(Long.parseLong(jParser.getText()));   
            		    	}else if ("21".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    		
					    		classificacao.setEmpatesMandante(Long.parseLong(jParser.getText()));   
            		    	}else if ("22".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    		
					    		classificacao.setDerrotasMandante(Long.parseLong(jParser.getText()));   
            		    	}else if ("23".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    		
					    		classificacao.setGolsProMandante(Long.parseLong(jParser.getText()));   
            		    	}else if ("24".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    			    					    		
					    		classificacao.setGolsContraMandante(Long.parseLong(jParser.getText()));   
            		    	}else if ("25".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    			    					    		
					    		classificacao.setSaldoGolsMandante(Long.parseLong(jParser.getText()));   
            		    	}else if ("26".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    			    					    		
					    		classificacao.setPontosMandante(Long.parseLong(jParser.getText()));   
            		    	}else if ("27".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    		
					    		classificacao.setJogosVisitante(Long.parseLong(jParser.getText()));  
            		    	}else if ("28".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    		
					    		classificacao.setVitoriasVisitante(Long.parseLong(jParser.getText()));   
            		    	}else if ("29".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    		
					    		classificacao.setEmpatesVisitante(Long.parseLong(jParser.getText()));   
            		    	}else if ("30".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    		
					    		classificacao.setDerrotasVisitante(Long.parseLong(jParser.getText()));   
            		    	}else if ("31".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    		
					    		classificacao.setGolsProVisitante(Long.parseLong(jParser.getText()));   
            		    	}else if ("32".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    			    					    		
					    		classificacao.setGolsContraVisitante(Long.parseLong(jParser.getText()));   
            		    	}else if ("33".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    			    					    		
					    		classificacao.setSaldoGolsVisitante(Long.parseLong(jParser.getText()));   
            		    	}else if ("34".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    			    					    		
					    		classificacao.setPontosVisitante(Long.parseLong(jParser.getText()));   
            		    	}else if ("35".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    			    					    		
					    		classificacao.setTitulo(Long.parseLong(jParser.getText()));   
            		    	}else if ("36".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    			    					    		
					    		classificacao.setRebaixado(Long.parseLong(jParser.getText()));   
            		    	}else if ("37".equals(classificacaoItem)){
        		    			jParser.nextToken(); 		    					    			    					    		
					    		classificacao.setUltimaAlteracao(Long.parseLong(jParser.getText()));   
            		    	}
            		    }   
            		    // Each element is inserted even when some keys were missing; those fields
            		    // keep whatever the Classificacao constructor set.
            		    daoClassificacao.executeInsertStmt(classificacao);
            		}   
            		
            		} finally {
            			daoClassificacao.closeInsertStmt();
            		}
            		daoClassificacao.close();
            	}else if("Competicoes".equals(secao)) {
            		DAOCompeticao daoCompeticao = new DAOCompeticao(context);
            		daoCompeticao.open();
            		daoCompeticao.deleteAllCompeticao();
            		daoCompeticao.createInsertStmt();
            		try {
            		
            		while(jParser.nextToken() != JsonToken.END_ARRAY) {   
            			Competicao competicao = new Competicao();
            		    while (jParser.nextToken() != JsonToken.END_OBJECT) {
            		    	String competicaoItem = jParser.getCurrentName();
            		    	if ("1".equals(competicaoItem)){
        		    			jParser.nextToken();   		    		
        		    			competicao.setId(Long.parseLong(jParser.getText()));
            		    	}else if ("2".equals(competicaoItem)){
        		    			jParser.nextToken(); 		    		
        		    			competicao.setNome(jParser.getText());   
            		    	}else if ("3".equals(competicaoItem)){
        		    			jParser.nextToken(); 		    		
        		    			competicao.setSigla(jParser.getText());   
            		    	}else if ("4".equals(competicaoItem)){
        		    			jParser.nextToken(); 		    					    			    					    		
        		    			competicao.setUltimaAlteracao(Long.parseLong(jParser.getText()));   
            		    	}
            		    }   
            		    daoCompeticao.executeInsertStmt(competicao);
            		}   
            		
            		} finally {
            			daoCompeticao.closeInsertStmt();
            		}
            		daoCompeticao.close();
            	}else if("Rodadas".equals(secao)) {
            		DAORodada daoRodada = new DAORodada(context);
            		daoRodada.open();
            		daoRodada.deleteAllRodada();
            		daoRodada.createInsertStmt();
            		try {
            		
            		while(jParser.nextToken() != JsonToken.END_ARRAY) {   
            			Rodada rodada = new Rodada();
            		    while (jParser.nextToken() != JsonToken.END_OBJECT) {
            		    	String rodadaItem = jParser.getCurrentName();
            		    	if ("1".equals(rodadaItem)){
        		    			jParser.nextToken();   		    		
        		    			rodada.setId(Long.parseLong(jParser.getText()));
            		    	}else if ("2".equals(rodadaItem)){
        		    			jParser.nextToken(); 		    		
        		    			rodada.setRodadaTipo(jParser.getText());   
            		    	}else if ("3".equals(rodadaItem)){
        		    			jParser.nextToken(); 		    		
        		    			rodada.setRodadaEstagio(jParser.getText());   
            		    	}else if ("4".equals(rodadaItem)){
        		    			jParser.nextToken(); 		    		
        		    			rodada.setNome(jParser.getText());   
            		    	}else if ("5".equals(rodadaItem)){
        		    			jParser.nextToken(); 		    		
        		    			rodada.setDataInicio(Long.parseLong(jParser.getText()));   
            		    	}else if ("6".equals(rodadaItem)){
        		    			jParser.nextToken(); 		    		
        		    			rodada.setDataFim(Long.parseLong(jParser.getText()));   
            		    	}else if ("7".equals(rodadaItem)){
        		    			jParser.nextToken(); 		    					    			    					    		
        		    			rodada.setDataUltimaAlteracao(Long.parseLong(jParser.getText()));   
            		    	}
            		    }   
            		    daoRodada.executeInsertStmt(rodada);
            		}   
            		
            		} finally {
            			daoRodada.closeInsertStmt();
            		}
            		daoRodada.close();
            	}
            }   		
		}catch (Exception e) {
			errorOcurred = true;
		}	
	}
	
	/**
	 * Fetches the campeonatos JSON for the season in temporadaId and refreshes only that season.
	 * It deletes the season's Temporada and Classificacao rows and inserts the rows of those two
	 * sections. The Clubes, Competicoes and Rodadas sections are walked through and discarded.
	 * Network errors and a non-200 status propagate to doInBackground, while errors during parsing
	 * or writing are caught here, printed and flagged.
	 */
	private void downloadAndParseCampeonatosServidor() throws ClientProtocolException, IOException, JSONException {
		StringBuilder url = new StringBuilder();
		// The season id is appended as a decimal query value; temporadaId 7 ends the request with
		// temporada=7.
		url.append("http://www.leaguesbr-data.example/leaguesbr/campeonatos/?temporada=" + temporadaId);
        
		HttpGet get = new HttpGet(url.toString()); 
		// Blocks the worker thread until the server answers. An IOException here leaves every
		// table untouched.
		HttpResponse r = client.execute(get);   
	    int status = r.getStatusLine().getStatusCode();
	    // Any status other than 200 skips parsing and throws, so onPostExecute reports the
	    // server error with the stored data unchanged.
	    if (status == 200) {
	        HttpEntity e = r.getEntity();
	        // EntityUtils.toString decodes with the charset declared in the response's
	        // Content-Type, falling back to ISO-8859-1 when none is declared.
	        String data = EntityUtils.toString(e);    	
			try {
				JsonFactory jfactory = new JsonFactory(); 
	            JsonParser jParser = jfactory.createJsonParser(data);
	            
	            while (jParser.nextToken() != JsonToken.END_OBJECT) {
	            	String secao = jParser.getCurrentName();
	            	// The Clubes array has to be consumed here rather than left alone. Otherwise
	            	// the section loop would stop at its first element's END_OBJECT, and
	            	// Temporadas and Classificacoes after it would never be read.
	            	if ("Clubes".equals(secao)) {    
	            		// clubs are skipped here, only the tokens are consumed
	            		while(jParser.nextToken() != JsonToken.END_ARRAY) {   
	            		    while (jParser.nextToken() != JsonToken.END_OBJECT) {
	            		    	String clubeItem = jParser.getCurrentName();
	            		    	if ("1".equals(clubeItem)){
	        		    			jParser.nextToken();   		    		
	            		    	}else if ("2".equals(clubeItem)){
	        		    			jParser.nextToken(); 		    		
	            		    	}else if ("3".equals(clubeItem)){
	        		    			jParser.nextToken(); 		    		
	            		    	}else if ("4".equals(clubeItem)){
	        		    			jParser.nextToken(); 		    		
	            		    	}else if ("5".equals(clubeItem)){
	        		    			jParser.nextToken(); 		    		
	            		    	}else if ("6".equals(clubeItem)){
	        		    			jParser.nextToken(); 		    		
	            		    	}else if ("7".equals(clubeItem)){
	        		    			jParser.nextToken(); 		    					    		
	            		    	}else if ("8".equals(clubeItem)){
	        		    			jParser.nextToken(); 		    					    		
	            		    	}else if ("9".equals(clubeItem)){
	        		    			jParser.nextToken(); 		    					    		
	            		    	}else if ("10".equals(clubeItem)){
	        		    			jParser.nextToken(); 		    					    		
	            		    	}else if ("11".equals(clubeItem)){
	        		    			jParser.nextToken(); 		    					    		
	            		    	}else if ("12".equals(clubeItem)){
	        		    			jParser.nextToken(); 		    					    		
	            		    	}else if ("13".equals(clubeItem)){
	        		    			jParser.nextToken(); 		    					    		
	            		    	}else if ("14".equals(clubeItem)){
	        		    			jParser.nextToken(); 		    					    		
	            		    	}else if ("15".equals(clubeItem)){
	        		    			jParser.nextToken(); 		    					    		
	            		    	}else if ("16".equals(clubeItem)){
	        		    			jParser.nextToken(); 		    					    		
	            		    	}else if ("17".equals(clubeItem)){
	        		    			jParser.nextToken(); 		    					    		
	            		    	}
	            		    }   
	            		}   
	            	} else if ("Temporadas".equals(secao)) {    
	            		DAOTemporada daoTemporada = new DAOTemporada(context);
	            		daoTemporada.open();
	            		// Only the row for temporadaId is deleted, yet every Temporada in the
	            		// section is inserted, whatever its id.
	            		daoTemporada.deleteTemporada(temporadaId);
	            		daoTemporada.createInsertStmt();
	            		try {

	            		while(jParser.nextToken() != JsonToken.END_ARRAY) {   
	            			Temporada temporada = new Temporada();
	            		    while (jParser.nextToken() != JsonToken.END_OBJECT) {
	            		    	String temporadaItem = jParser.getCurrentName();
	            		    	if ("1".equals(temporadaItem)){
	        		    			jParser.nextToken();   		    					    		
						    		temporada.setId(Long.parseLong(jParser.getText()));
	            		    	}else if ("2".equals(temporadaItem)){
	        		    			jParser.nextToken(); 		    					    		
						    		temporada.setNome(jParser.getText());   
	            		    	}else if ("3".equals(temporadaItem)){
	        		    			jParser.nextToken(); 		    					    		
						    		temporada.setNomeCompeticao(jParser.getText());  
	            		    	}else if ("4".equals(temporadaItem)){
	        		    			jParser.nextToken(); 		    					    		
						    		temporada.setFinalizada(Long.parseLong(jParser.getText()));   
	            		    	}else if ("5".equals(temporadaItem)){
	        		    			jParser.nextToken(); 		    					    			    					    		
						    		temporada.setUltimaAlteracao(jParser.getLongValue());   
	            		    	}
	            		    }   
	            		    daoTemporada.executeInsertStmt(temporada);
	            		}   
	            		
	            		} finally {
	            			daoTemporada.closeInsertStmt();
	            		}
	            		daoTemporada.close();
	            	}else if ("Classificacoes".equals(secao)) {    
	            		DAOClassificacao daoClassificacao = new DAOClassificacao(context);
	            		daoClassificacao.open();
	            		// Only the standings of temporadaId are cleared before the section's rows
	            		// are inserted. The key mapping matches the asset routine, so changes must
	            		// be made in both.
	            		daoClassificacao.deleteClassificacaoForTemporada(temporadaId);
	            		daoClassificacao.createInsertStmt();
	            		try {

	            		while(jParser.nextToken() != JsonToken.END_ARRAY) {   
	            			Classificacao classificacao = new Classificacao();
	            		    while (jParser.nextToken() != JsonToken.END_OBJECT) {
	            		    	String classificacaoItem = jParser.getCurrentName();
	            		    	if ("1".equals(classificacaoItem)){
	        		    			jParser.nextToken();   		    					    		
						    		classificacao.setId(Long.parseLong(jParser.getText()));
	            		    	}else if ("2".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    		
						    		classificacao.setClube(Long.parseLong(jParser.getText()));   
	            		    	}else if ("3".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    		
						    		classificacao.setTemporada(Long.parseLong(jParser.getText()));  
	            		    	}else if ("4".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    		
						    		classificacao.setCompeticao(Long.parseLong(jParser.getText()));   
	            		    	}else if ("5".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    		
						    		classificacao.setColocacao(Long.parseLong(jParser.getText()));   
	            		    	}else if ("6".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    		
						    		classificacao.setJogosTotal(Long.parseLong(jParser.getText()));   
	            		    	}else if ("7".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 										    					    		
						    		classificacao.setVitoriasTotal(Long.parseLong(jParser.getText()));   
	            		    	}else if ("8".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    		
						    		classificacao.setEmpateTotal(Long.parseLong(jParser.getText()));   
	            		    	}else if ("9".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    		
						    		classificacao.setDerrotaTotal(Long.parseLong(jParser.getText()));   
	            		    	}else if ("10".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    		
						    		classificacao.setGolsProTotal(Long.parseLong(jParser.getText()));   
	            		    	}else if ("11".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    			    					    		
						    		classificacao.setGolsContraTotal(Long.parseLong(jParser.getText()));   
	            		    	}else if ("12".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    			    					    		
						    		classificacao.setSaldoGolsTotal(Long.parseLong(jParser.getText()));   
	            		    	}else if ("13".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    			    					    		
						    		classificacao.setPontosTotal(Long.parseLong(jParser.getText()));   
	            		    	}else if ("14".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    		
						    		classificacao.setAproveitamentoTotal(Double.parseDouble(jParser.getText()));   
	            		    	}else if ("15".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    		
						    		classificacao.setMediaGolsPro(Double.parseDouble(jParser.getText()));   
	            		    	}else if ("16".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    		
						    		classificacao.setMediaGolsContra(Double.parseDouble(jParser.getText()));   
	            		    	}else if ("17".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    		
						    		classificacao.setAproveitamentoMandante(Double.parseDouble(jParser.getText()));   
	            		    	}else if ("18".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    		
						    		classificacao.setAproveitamentoVisitante(Double.parseDouble(jParser.getText()));   
	            		    	}else if ("19".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    		
						    		classificacao.setJogosMandante(Long.parseLong(jParser.getText()));  
	            		    	}else if ("20".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    		
						    		classificacao.setVitoriasMandante(Long.parseLong(jParser.getText()));   
	            		    	}else if ("21".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    		
						    		classificacao.setEmpatesMandante(Long.parseLong(jParser.getText()));   
	            		    	}else if ("22".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    		
						    		classificacao.setDerrotasMandante(Long.parseLong(jParser.getText()));   
	            		    	}else if ("23".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    		
						    		classificacao.setGolsProMandante(Long.parseLong(jParser.getText()));   
	            		    	}else if ("24".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    			    					    		
						    		classificacao.setGolsContraMandante(Long.parseLong(jParser.getText()));   
	            		    	}else if ("25".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    			    					    		
						    		classificacao.setSaldoGolsMandante(Long.parseLong(jParser.getText()));   
	            		    	}else if ("26".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    			    					    		
						    		classificacao.setPontosMandante(Long.parseLong(jParser.getText()));   
	            		    	}else if ("27".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    		
						    		classificacao.setJogosVisitante(Long.parseLong(jParser.getText()));  
	            		    	}else if ("28".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    		
						    		classificacao.setVitoriasVisitante(Long.parseLong(jParser.getText()));   
	            		    	}else if ("29".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    		
						    		classificacao.setEmpatesVisitante(Long.parseLong(jParser.getText()));   
	            		    	}else if ("30".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    		
						    		classificacao.setDerrotasVisitante(Long.parseLong(jParser.getText()));   
	            		    	}else if ("31".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    		
						    		classificacao.setGolsProVisitante(Long.parseLong(jParser.getText()));   
	            		    	}else if ("32".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    			    					    		
						    		classificacao.setGolsContraVisitante(Long.parseLong(jParser.getText()));   
	            		    	}else if ("33".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    			    					    		
						    		classificacao.setSaldoGolsVisitante(Long.parseLong(jParser.getText()));   
	            		    	}else if ("34".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    			    					    		
						    		classificacao.setPontosVisitante(Long.parseLong(jParser.getText()));   
	            		    	}else if ("35".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    			    					    		
						    		classificacao.setTitulo(Long.parseLong(jParser.getText()));   
	            		    	}else if ("36".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    			    					    		
						    		classificacao.setRebaixado(Long.parseLong(jParser.getText()));   
	            		    	}else if ("37".equals(classificacaoItem)){
	        		    			jParser.nextToken(); 		    					    			    					    		
						    		classificacao.setUltimaAlteracao(Long.parseLong(jParser.getText()));   
	            		    	}
	            		    }   
	            		    daoClassificacao.executeInsertStmt(classificacao);
	            		}   
	            		
	            		} finally {
	            			daoClassificacao.closeInsertStmt();
	            		}
	            		daoClassificacao.close();
	            	}else if("Competicoes".equals(secao)) {
	            		// Like Clubes, Competicoes and Rodadas are stepped through only so the
	            		// section loop can reach later sections. Their tables keep whatever they
	            		// already held.
	            		while(jParser.nextToken() != JsonToken.END_ARRAY) {   
	            		    while (jParser.nextToken() != JsonToken.END_OBJECT) {
	            		    	String competicaoItem = jParser.getCurrentName();
	            		    	if ("1".equals(competicaoItem)){
	        		    			jParser.nextToken();   		    		
	        		    		} else if ("2".equals(competicaoItem)){
	        		    			jParser.nextToken(); 		    		
	        		    		} else if ("3".equals(competicaoItem)){
	        		    			jParser.nextToken(); 		    		
	        		    		} else if ("4".equals(competicaoItem)){
	        		    			jParser.nextToken(); 		    					    			    					    		
	        		    		}
	            		    }   
	            		}   
	            	}else if("Rodadas".equals(secao)) {
	            		while(jParser.nextToken() != JsonToken.END_ARRAY) {   
	            		    while (jParser.nextToken() != JsonToken.END_OBJECT) {
	            		    	String rodadaItem = jParser.getCurrentName();
	            		    	if ("1".equals(rodadaItem)){
	        		    			jParser.nextToken();   		    		
	        		    		}else if ("2".equals(rodadaItem)){
	        		    			jParser.nextToken(); 		    		
	        		    		}else if ("3".equals(rodadaItem)){
	        		    			jParser.nextToken(); 		    		
	        		    		}else if ("4".equals(rodadaItem)){
	        		    			jParser.nextToken(); 		    		
	        		    		}else if ("5".equals(rodadaItem)){
	        		    			jParser.nextToken(); 		    		
	        		    		}else if ("6".equals(rodadaItem)){
	        		    			jParser.nextToken(); 		    		
	        		    		}else if ("7".equals(rodadaItem)){
	        		    			jParser.nextToken(); 		    					    			    					    		
	        		    		}
	            		    }   
	            		}   
	            	}
	            }   		
			}catch (Exception ex) {
				errorOcurred = true;
				ex.printStackTrace();
			}	
	    } else {
	    	throw new HttpResponseException(status, r.getStatusLine().getReasonPhrase());
	    }
	}	
	
	/**
	 * Replaces the whole jogos table from the bundled jogos.json, one Jogo per element of the
	 * Jogos array, reading keys 1 to 13. It uses the same asset read and token walk as
	 * downloadAndParseClubes. Exceptions from parsing or from the DAO are printed and only set
	 * errorOcurred.
	 */
	private void downloadAndParseJogosLocal() throws ClientProtocolException, IOException, JSONException {
		StringBuffer strBuf = new StringBuffer();		
		try {
				BufferedReader reader = new BufferedReader(
				        new InputStreamReader(context.getAssets().open("jogos.json"), "UTF-8"));

				    // do reading, usually loop until end of file reading  
				    String mLine = reader.readLine();
				    while (mLine != null) {
				    	strBuf.append(mLine);
				       mLine = reader.readLine(); 
				    }   				

				reader.close();
				
		} catch (IOException e) {
		    //log the exception
			e.printStackTrace();
		}		

		String data = strBuf.toString();	
		
		try {
			
			JsonFactory jfactory = new JsonFactory(); 
            JsonParser jParser = jfactory.createJsonParser(data);
            
            while (jParser.nextToken() != JsonToken.END_OBJECT) {
            	String secao = jParser.getCurrentName();
            	if ("Jogos".equals(secao)) {   
            		
            		DAOJogo daoJogo = new DAOJogo(context);
            		daoJogo.open();
            		
            		// Every game is deleted, across all seasons, before the first insert.
            		daoJogo.deleteAllJogo();
            		daoJogo.createInsertStmt();            		
            		try {
            		
            		while(jParser.nextToken() != JsonToken.END_ARRAY) {   
            			Jogo jogo = new Jogo();
            		    while (jParser.nextToken() != JsonToken.END_OBJECT) {
            		    	String jogoItem = jParser.getCurrentName();
            		    	if ("1".equals(jogoItem)){
        		    			jParser.nextToken();   		    		
        		    			jogo.setId(Long.parseLong(jParser.getText()));
            		    	}else if ("2".equals(jogoItem)){
        		    			jParser.nextToken(); 		    		
        		    			jogo.setTemporada(Long.parseLong(jParser.getText()));   
            		    	}else if ("3".equals(jogoItem)){
        		    			// Key 3's value is stepped over without being stored on the Jogo.
        		    			jParser.nextToken(); 		    		
            		    	}else if ("4".equals(jogoItem)){
        		    			jParser.nextToken(); 		    		
        		    			// dataHora is parsed as a long, so the source must send it as an
        		    			// integer, not as a formatted date string.
        		    			jogo.setDataHora(Long.parseLong(jParser.getText()));   
            		    	}else if ("5".equals(jogoItem)){
        		    			jParser.nextToken(); 		    		
        		    			jogo.setMandante(Long.parseLong(jParser.getText())); 
            		    	}else if ("6".equals(jogoItem)){
        		    			jParser.nextToken(); 		    		
        		    			jogo.setVisitante(Long.parseLong(jParser.getText()));
            		    	}else if ("7".equals(jogoItem)){
        		    			jParser.nextToken(); 		    					    		
        		    			// Goal counts must be numbers. A JSON null yields the text "null",
        		    			// which parseLong rejects, ending the parse in the catch below
        		    			// with the games read so far already inserted.
        		    			jogo.setGolsMandante(Long.parseLong(jParser.getText()));
            		    	}else if ("8".equals(jogoItem)){
        		    			jParser.nextToken(); 		    					    		
        		    			jogo.setGolsVisitante(Long.parseLong(jParser.getText()));   
            		    	}else if ("9".equals(jogoItem)){
        		    			jParser.nextToken(); 		    					    		
        		    			jogo.setFinalizado(Long.parseLong(jParser.getText()));   
            		    	}else if ("10".equals(jogoItem)){
        		    			jParser.nextToken(); 		    					    		
        		    			jogo.setLocalDoJogo(jParser.getText());   
            		    	}else if ("11".equals(jogoItem)){
        		    			jParser.nextToken(); 		    					    		
        		    			jogo.setCompeticao(Long.parseLong(jParser.getText()));   
            		    	}else if ("12".equals(jogoItem)){
        		    			jParser.nextToken(); 		    					    		
        		    			jogo.setRodada(Long.parseLong(jParser.getText()));  
            		    	}else if ("13".equals(jogoItem)){
        		    			jParser.nextToken(); 		    					    			    					    		
        		    			jogo.setDataUltimaAlteracao(Long.parseLong(jParser.getText()));   
            		    	}
            		    }   
            		    daoJogo.executeInsertStmt(jogo);
            		    
            		}   
            		} finally {
            			daoJogo.closeInsertStmt();
            		}
            		System.out.println("JOGO CLOSE");
            		daoJogo.close();
            	}
            }   		
		}catch (Exception ex) {
			ex.printStackTrace();
			errorOcurred = true;
		}	
	}
	
	/**
	 * Fetches the games of the season in temporadaId and replaces only that season's jogos rows,
	 * using the same key mapping as downloadAndParseJogosLocal. A failed request or a non-200
	 * status throws to doInBackground before any row is deleted. A failure while parsing or
	 * inserting is printed and flagged here.
	 */
	private void downloadAndParseJogosServidor() throws ClientProtocolException, IOException, JSONException {
		StringBuilder url = new StringBuilder();
		// The season id goes in as the id query value; 7 gives id=7.
		url.append("http://www.leaguesbr-data.example/leaguesbr/jogos/?id=" + temporadaId);

		HttpGet get = new HttpGet(url.toString()); 
		HttpResponse r = client.execute(get);   
	    int status = r.getStatusLine().getStatusCode();
	    if (status == 200) {
	        HttpEntity e = r.getEntity();
	        String data = EntityUtils.toString(e);    	
			
			try {
				
				JsonFactory jfactory = new JsonFactory(); 
	            JsonParser jParser = jfactory.createJsonParser(data);
	            
	            while (jParser.nextToken() != JsonToken.END_OBJECT) {
	            	String secao = jParser.getCurrentName();
	            	if ("Jogos".equals(secao)) {   
	            		
	            		DAOJogo daoJogo = new DAOJogo(context);
	            		daoJogo.open();
	            		
	            		// Rows are deleted only once the Jogos section name is read, so a response
	            		// without that section deletes nothing.
	            		daoJogo.deleteAllJogoWithTemporada(temporadaId);
	            		daoJogo.createInsertStmt();            		
	            		try {
	            		
	            		while(jParser.nextToken() != JsonToken.END_ARRAY) {   
	            			Jogo jogo = new Jogo();
	            		    while (jParser.nextToken() != JsonToken.END_OBJECT) {
	            		    	String jogoItem = jParser.getCurrentName();
	            		    	if ("1".equals(jogoItem)){
	        		    			jParser.nextToken();   		    		
	        		    			jogo.setId(Long.parseLong(jParser.getText()));
	            		    	}else if ("2".equals(jogoItem)){
	        		    			jParser.nextToken(); 		    		
	        		    			jogo.setTemporada(Long.parseLong(jParser.getText()));   
	            		    	}else if ("3".equals(jogoItem)){
	        		    			jParser.nextToken(); 		    		
	            		    	}else if ("4".equals(jogoItem)){
	        		    			jParser.nextToken(); 		    		
	        		    			jogo.setDataHora(Long.parseLong(jParser.getText()));   
	            		    	}else if ("5".equals(jogoItem)){
	        		    			jParser.nextToken(); 		    		
	        		    			jogo.setMandante(Long.parseLong(jParser.getText())); 
	            		    	}else if ("6".equals(jogoItem)){
	        		    			jParser.nextToken(); 		    		
	        		    			jogo.setVisitante(Long.parseLong(jParser.getText()));
	            		    	}else if ("7".equals(jogoItem)){
	        		    			jParser.nextToken(); 		    					    		
	        		    			jogo.setGolsMandante(Long.parseLong(jParser.getText()));
	            		    	}else if ("8".equals(jogoItem)){
	        		    			jParser.nextToken(); 		    					    		
	        		    			jogo.setGolsVisitante(Long.parseLong(jParser.getText()));   
	            		    	}else if ("9".equals(jogoItem)){
	        		    			jParser.nextToken(); 		    					    		
	        		    			jogo.setFinalizado(Long.parseLong(jParser.getText()));   
	            		    	}else if ("10".equals(jogoItem)){
	        		    			jParser.nextToken(); 		    					    		
	        		    			jogo.setLocalDoJogo(jParser.getText());   
	            		    	}else if ("11".equals(jogoItem)){
	        		    			jParser.nextToken(); 		    					    		
	        		    			jogo.setCompeticao(Long.parseLong(jParser.getText()));   
	            		    	}else if ("12".equals(jogoItem)){
	        		    			jParser.nextToken(); 		    					    		
	        		    			jogo.setRodada(Long.parseLong(jParser.getText()));  
	            		    	}else if ("13".equals(jogoItem)){
	        		    			jParser.nextToken(); 		    					    			    					    		
	        		    			jogo.setDataUltimaAlteracao(Long.parseLong(jParser.getText()));   
	            		    	}
	            		    }   
	            		    // Each game is stored with the season that key 2 gave it. The delete
	            		    // above used temporadaId, so the two agree only when the server
	            		    // returns games of the requested season.
	            		    daoJogo.executeInsertStmt(jogo);
	            		    
	            		}   
	            		} finally {
	            			daoJogo.closeInsertStmt();
	            		}
	            		System.out.println("JOGO CLOSE");
	            		daoJogo.close();
	            	}
	            }   		
			}catch (Exception ex) {
				ex.printStackTrace();
				errorOcurred = true;
			}	
		} else {
			throw new HttpResponseException(status, r.getStatusLine().getReasonPhrase());
		}
	}	
	
	/**
	 * Fetches the full ranking and replaces the ranking table with one Ranking per element of the
	 * Ranking array. A network error or a non-200 status throws before the table is touched, while
	 * exceptions during parsing or writing only set errorOcurred.
	 */
	private void downloadAndParseRanking() throws ClientProtocolException, IOException, JSONException {
        StringBuilder url = new StringBuilder();
        url.append("http://www.leaguesbr-data.example/leaguesbr/classificacao/rankingCompleto.php");
        
        HttpGet get = new HttpGet(url.toString()); 
        HttpResponse r = client.execute(get);   
        int status = r.getStatusLine().getStatusCode();
        // A status other than 200 leaves the ranking table untouched and reports the server error.
        if (status == 200) {
            HttpEntity e = r.getEntity();
            String data = EntityUtils.toString(e);

			try {
				JsonFactory jfactory = new JsonFactory(); 
	            JsonParser jParser = jfactory.createJsonParser(data);
	            
	            while (jParser.nextToken() != JsonToken.END_OBJECT) {
	            	String secao = jParser.getCurrentName();
	            	if ("Ranking".equals(secao)) {    
	            		DAORanking daoRanking = new DAORanking(context);
	            		daoRanking.open();
	            		// The table is cleared only after the Ranking section name is read, so a
	            		// response without that section leaves it as it was.
	            		daoRanking.deleteAllRanking();
	            		daoRanking.createInsertStmt();
	            		try {
	            		
	            		while(jParser.nextToken() != JsonToken.END_ARRAY) {   
	            			Ranking ranking = new Ranking();
	            		    while (jParser.nextToken() != JsonToken.END_OBJECT) {
	            		    	String rankingItem = jParser.getCurrentName();
	            		    	// Only keys 1, 4, 5, 6, 7 and 10 are stored. For an element with
	            		    	// keys 1 to 10, six values are kept and keys 2, 3, 8 and 9 pass
	            		    	// through unmatched.
	            		    	if ("1".equals(rankingItem)){
	        		    			jParser.nextToken();   		    		
					    		ranking.setClube(Long.parseLong(jParser.getText()));
	            		    	}else if ("4".equals(rankingItem)){
	        		    			jParser.nextToken(); 		    		
					    		ranking.setColocacao(Long.parseLong(jParser.getText()));   
	            		    	}else if ("5".equals(rankingItem)){
	        		    			jParser.nextToken(); 		    		
					    		ranking.setTotalDePontos(Long.parseLong(jParser.getText()));   
	            		    	}else if ("6".equals(rankingItem)){
	        		    			jParser.nextToken(); 		    		
					    		ranking.setTotalDeJogos(Long.parseLong(jParser.getText()));   
	            		    	}else if ("7".equals(rankingItem)){
	        		    			jParser.nextToken(); 		    		
					    		ranking.setTotalDeVitorias(Long.parseLong(jParser.getText()));   
	            		    	}else if ("10".equals(rankingItem)){
	        		    			jParser.nextToken(); 		    					    		
					    		ranking.setTotalDeGols(Long.parseLong(jParser.getText()));   
	            		    	}
			            		    	
	            		    }   
	            		    // Each element yields one row even if none of its keys matched.
	            		    daoRanking.executeInsertStmt(ranking);
	            		}   
	            		
	            		} finally {
	            			daoRanking.closeInsertStmt();
	            		}
	            		daoRanking.close();
					}
	            }   		
			}catch (Exception ex) {
				errorOcurred = true;
			}	
        } else {
        	throw new HttpResponseException(status, r.getStatusLine().getReasonPhrase());
        }
	}

	/**
	 * Empties clubes, then requests the jogos endpoint and reads the body without keeping it. A
	 * status other than 200 returns without throwing, so the run ends with no error.
	 */
	private void downloadAndParseJogos() throws ClientProtocolException, IOException, JSONException {
        StringBuilder url = new StringBuilder();
        url.append("http://www.leaguesbr-data.example/copadobrasil/jogos5");
       
        clubes = new ArrayList<Clube>();
        
        HttpGet get = new HttpGet(url.toString()); 
        HttpResponse r = client.execute(get);   
        int status = r.getStatusLine().getStatusCode();
        if (status == 200) {
            HttpEntity e = r.getEntity();
            EntityUtils.toString(e);
            if (!lockJogos){
                try {
                	lockJogos = true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }finally{
                	lockJogos = false;
                }
            }
        }
	}

	/**
	 * Requests the artilharia endpoint and reads the body without keeping it. Nothing is stored,
	 * and a status other than 200 does not raise an error.
	 */
	private void downloadAndParseArtilharia() throws ClientProtocolException, IOException, JSONException {
        StringBuilder url = new StringBuilder();
        url.append("http://www.leaguesbr-data.example/copadobrasil/artilharia2/");
       
        HttpGet get = new HttpGet(url.toString()); 
        HttpResponse r = client.execute(get);   
        int status = r.getStatusLine().getStatusCode();
        if (status == 200) {
            HttpEntity e = r.getEntity();
            EntityUtils.toString(e);
        }
	}

	/**
	 * Fetches an XML feed and parses it with NoticiasGloboHandler through a namespace-aware SAX
	 * reader. It then replaces the rows that deleteAllNoticia(0) clears with the items found. A
	 * malformed feed throws SAXException to doInBackground before the database is touched, and a
	 * status other than 200 throws HttpResponseException.
	 */
	private void downloadAndParseNoticiaGlobo() throws ClientProtocolException, IOException, JSONException, ParserConfigurationException, SAXException { 
		
        StringBuilder url = new StringBuilder();
        url.append("http://globoesporte.globo.com/servico/semantica/editorias/plantao/futebol/copa-do-brasil/feed.rss");  
       
        HttpGet get = new HttpGet(url.toString()); 
        HttpResponse r = client.execute(get);   
        int status = r.getStatusLine().getStatusCode();
        if (status == 200) {
            HttpEntity e = r.getEntity();
            String data = EntityUtils.toString(e);

    		noticias = new ArrayList<Noticia>();
    		SAXParserFactory spf = SAXParserFactory.newInstance();
    		// The handlers match tags by local name, which a parser reports only with namespaces on.
    		spf.setNamespaceAware(true);
    		SAXParser sp = spf.newSAXParser();
    		XMLReader xr = sp.getXMLReader();
    		NoticiasGloboHandler noticiasGloboHandler = new NoticiasGloboHandler();
    		xr.setContentHandler(noticiasGloboHandler);
    		// The body is already a decoded String, so the parser reads characters and ignores any
    		// encoding named in the XML declaration.
    		xr.parse(new InputSource(new StringReader(data)));
    		noticias = noticiasGloboHandler.getNoticias();
    		
    		// Parsing finishes before the lock is checked, so a held lock skips only the database
    		// write; the list still reaches getNoticiasGloboSucceed.
    		if (!lockNoticia){
                try {
                	lockNoticia = true;
            		DAONoticias daoNoticias = new DAONoticias(context);
            		daoNoticias.open();
            		// A failure in the delete or the insert is only printed by the catch below,
            		// and the hook still receives the parsed list.
            		daoNoticias.deleteAllNoticia(0);                		
            		daoNoticias.insertNoticias(noticias);                		
            		daoNoticias.close();    		
                } catch (Exception ex) {
                    ex.printStackTrace();
                }finally{
                	// Cleared in finally, so an exception during the write cannot leave the other
                	// news routines skipping theirs.
                	lockNoticia = false;
                }
            }
        } else {
        	throw new HttpResponseException(status, r.getStatusLine().getReasonPhrase());
        }
	}
	
	/**
	 * Same flow as downloadAndParseNoticiaGlobo, with NoticiasGoogleHandler and the value 1 for
	 * deleteAllNoticia.
	 */
	private void downloadAndParseNoticiaGoogle() throws ClientProtocolException, IOException, JSONException, ParserConfigurationException, SAXException { 
		
        StringBuilder url = new StringBuilder();
        url.append("https://news.google.com/news/feeds?q=copa%20do%20brasil&output=rss&num=50");  
       
        HttpGet get = new HttpGet(url.toString()); 
        HttpResponse r = client.execute(get);   
        int status = r.getStatusLine().getStatusCode();
        if (status == 200) {
            HttpEntity e = r.getEntity();
            String data = EntityUtils.toString(e);

    		noticias = new ArrayList<Noticia>();
    		SAXParserFactory spf = SAXParserFactory.newInstance();
    		// The handlers match tags by local name, which a parser reports only with namespaces on.
    		spf.setNamespaceAware(true);
    		SAXParser sp = spf.newSAXParser();
    		XMLReader xr = sp.getXMLReader();
    		NoticiasGoogleHandler noticiasGoogleHandler = new NoticiasGoogleHandler();
    		xr.setContentHandler(noticiasGoogleHandler);
    		xr.parse(new InputSource(new StringReader(data)));
    		// The handler's list replaces the empty one made above, so the hook and the insert get
    		// exactly what the handler collected.
    		noticias = noticiasGoogleHandler.getNoticias();
    		
    		if (!lockNoticia){
                try {
                	lockNoticia = true;
            		DAONoticias daoNoticias = new DAONoticias(context);
            		daoNoticias.open();
            		daoNoticias.deleteAllNoticia(1);                		
            		daoNoticias.insertNoticias(noticias);                		
            		daoNoticias.close();    		
                } catch (Exception ex) {
                    ex.printStackTrace();
                }finally{
                	lockNoticia = false;
                }
            }
        } else {
        	throw new HttpResponseException(status, r.getStatusLine().getReasonPhrase());
        }
	}	
	
	/**
	 * Same flow as downloadAndParseNoticiaGlobo, with NoticiasYahooHandler and the value 2 for
	 * deleteAllNoticia.
	 */
	private void downloadAndParseNoticiaYahoo() throws ClientProtocolException, IOException, JSONException, ParserConfigurationException, SAXException { 
		
        StringBuilder url = new StringBuilder();
        url.append("http://br.esporteinterativo.yahoo.com/futebol/copa-brasil/?format=rss");  
       
        HttpGet get = new HttpGet(url.toString()); 
        HttpResponse r = client.execute(get);   
        int status = r.getStatusLine().getStatusCode();
        if (status == 200) {
            HttpEntity e = r.getEntity();
            String data = EntityUtils.toString(e);

    		noticias = new ArrayList<Noticia>();
    		SAXParserFactory spf = SAXParserFactory.newInstance();
    		// The handlers match tags by local name, which a parser reports only with namespaces on.
    		spf.setNamespaceAware(true);
    		SAXParser sp = spf.newSAXParser();
    		XMLReader xr = sp.getXMLReader();
    		NoticiasYahooHandler noticiasYahooHandler = new NoticiasYahooHandler();
    		xr.setContentHandler(noticiasYahooHandler);
    		xr.parse(new InputSource(new StringReader(data)));
    		noticias = noticiasYahooHandler.getNoticias();
    		
    		if (!lockNoticia){
                try {
                	lockNoticia = true;
                	
            		DAONoticias daoNoticias = new DAONoticias(context);
            		daoNoticias.open();
            		daoNoticias.deleteAllNoticia(2);                		
            		daoNoticias.insertNoticias(noticias);                		
            		daoNoticias.close();  
                	
                } catch (Exception ex) {
                    ex.printStackTrace();
                }finally{
                	lockNoticia = false;
                }
            }
        } else {
        	throw new HttpResponseException(status, r.getStatusLine().getReasonPhrase());
        }
	}	
	
	/**
	 * Same flow as downloadAndParseNoticiaGlobo, with NoticiasTerraHandler and the value 3 for
	 * deleteAllNoticia, except that the body is decoded a second time before parsing.
	 */
	private void downloadAndParseNoticiaTerra() throws ClientProtocolException, IOException, JSONException, ParserConfigurationException, SAXException { 
		
        StringBuilder url = new StringBuilder();
        url.append("http://esportes.terra.com.br/rss/Controller?channelid=a47ddeff6d8dc310VgnVCM4000009bcceb0aRCRD&ctName=atomo-noticia&lg=pt-br");  
       
        HttpGet get = new HttpGet(url.toString()); 
        get.setHeader("charset", "utf-8");
        HttpResponse r = client.execute(get);   
        int status = r.getStatusLine().getStatusCode();
        if (status == 200) {
            HttpEntity e = r.getEntity();
            String data = EntityUtils.toString(e);
            
            // re-decode the ISO-8859-1 text as UTF-8
            String data1 = new String(data.getBytes("ISO-8859-1"), "utf-8");

    		noticias = new ArrayList<Noticia>();
    		SAXParserFactory spf = SAXParserFactory.newInstance();
    		// The handlers match tags by local name, which a parser reports only with namespaces on.
    		spf.setNamespaceAware(true);
    		SAXParser sp = spf.newSAXParser();
    		XMLReader xr = sp.getXMLReader();
    		NoticiasTerraHandler noticiasTerraHandler = new NoticiasTerraHandler();
    		xr.setContentHandler(noticiasTerraHandler);
    		xr.parse(new InputSource(new StringReader(data1)));
    		noticias = noticiasTerraHandler.getNoticias();
    		
    		if (!lockNoticia){
                try {
                	lockNoticia = true;
                	
            		DAONoticias daoNoticias = new DAONoticias(context);
            		daoNoticias.open();
            		// Each news routine passes its own value, 0 to 3, so this delete leaves the
            		// other three feeds' rows in place.
            		daoNoticias.deleteAllNoticia(3);                		
            		daoNoticias.insertNoticias(noticias);                		
            		daoNoticias.close(); 
                } catch (Exception ex) {
                    ex.printStackTrace();
                }finally{
                	lockNoticia = false;
                }
            }
        } else {
        	throw new HttpResponseException(status, r.getStatusLine().getReasonPhrase());
        }
	}
	
}
