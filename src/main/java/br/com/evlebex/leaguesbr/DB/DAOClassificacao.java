/*
 * Reads and writes league standings rows in the CLASSIFICACAO SQLite table and builds cursors that
 * join them with clubs, seasons, rankings and matches for display. Rows go in either one at a time
 * through ContentValues or in bulk through one compiled INSERT reused inside a single transaction.
 * The bulk path shares the insertStmt field and needs a fixed call order: createInsertStmt, then
 * any number of executeInsertStmt calls, then closeInsertStmt. The standings queries rename the
 * overall, home or away columns to the same aliases, so one reader can handle all three views. The
 * head-to-head queries count results from finished matches in JOGO rather than from stored
 * standings, and every query returns a live cursor that the caller owns and must close.
 */
package br.com.evlebex.leaguesbr.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import br.com.evlebex.leaguesbr.model.Classificacao;

import java.util.ArrayList;

/**
 * Data access for standings; every method works through the database field inherited from DB.
 */
public class DAOClassificacao extends DB {

	public DAOClassificacao(Context context) {
		super(context);
	}
	
	/**
	 * Copies each getter into the column of the same name and inserts one row. It returns the new
	 * row id, or -1 if the insert fails, since SQLiteDatabase.insert reports errors that way
	 * instead of throwing.
	 */
	public long insertClassificacao(Classificacao classificacao){
		
		ContentValues cv = new ContentValues();
		
		// _id comes from the model rather than being generated, so the caller chooses the row key.
		cv.put("_id", classificacao.getId());
		cv.put("CLUBE", classificacao.getClube());
		cv.put("TEMPORADA", classificacao.getTemporada());
		cv.put("COMPETICAO", classificacao.getCompeticao());
		cv.put("COLOCACAO", classificacao.getColocacao());
		cv.put("JOGOSTOTAL", classificacao.getJogosTotal());
		cv.put("VITORIASTOTAL", classificacao.getVitoriasTotal());
		cv.put("EMPATETOTAL", classificacao.getEmpateTotal());
		cv.put("DERROTATOTAL", classificacao.getDerrotaTotal());
		cv.put("GOLSPROTOTAL", classificacao.getGolsProTotal());
		cv.put("GOLSCONTRATOTAL", classificacao.getGolsContraTotal());
		cv.put("SALDOGOLSTOTAL", classificacao.getSaldoGolsTotal());
		cv.put("PONTOSTOTAL", classificacao.getPontosTotal());
		cv.put("APROVEITAMENTOTAL", classificacao.getAproveitamentoTotal());
		cv.put("MEDIAGOLSPRO", classificacao.getMediaGolsPro());
		cv.put("MEDIAGOLSCONTRA", classificacao.getMediaGolsContra());
		cv.put("APROVEITAMENTOMANDANTE", classificacao.getAproveitamentoMandante());
		cv.put("APROVEITAMENTOVISITANTE", classificacao.getAproveitamentoVisitante());
		cv.put("JOGOSMANDANTE", classificacao.getJogosMandante());
		cv.put("VITORIASMANDANTE", classificacao.getVitoriasMandante());
		cv.put("EMPATESMANDANTE", classificacao.getEmpatesMandante());
		cv.put("DERROTASMANDANTE", classificacao.getDerrotasMandante());
		cv.put("GOLSPROMANDANTE", classificacao.getGolsProMandante());
		cv.put("GOLSCONTRAMANDANTE", classificacao.getGolsContraMandante());
		cv.put("SALDOGOLSMANDANTE", classificacao.getSaldoGolsMandante());
		cv.put("PONTOSMANDANTE", classificacao.getPontosMandante());
		cv.put("JOGOSVISITANTE", classificacao.getJogosVisitante());
		cv.put("VITORIASVISITANTE", classificacao.getVitoriasVisitante());
		cv.put("EMPATESVISITANTE", classificacao.getEmpatesVisitante());
		cv.put("DERROTASVISITANTE", classificacao.getDerrotasVisitante());
		cv.put("GOLSPROVISITANTE", classificacao.getGolsProVisitante());
		cv.put("GOLSCONTRAVISITANTE", classificacao.getGolsContraVisitante());
		cv.put("SALDOGOLSVISITANTE", classificacao.getSaldoGolsVisitante());
		cv.put("PONTOSVISITANTE", classificacao.getPontosVisitante());
		cv.put("TITULO", classificacao.getTitulo());
		cv.put("REBAIXADO", classificacao.getRebaixado());
		cv.put("ULTIMAALTERACAO", classificacao.getUltimaAlteracao());
		
		return this.database.insert("CLASSIFICACAO", null, cv);
	}
	
	/**
	 * Compiled INSERT shared by the three bulk methods. It is assigned only in createInsertStmt,
	 * so calling executeInsertStmt or closeInsertStmt first dereferences null.
	 */
	SQLiteStatement insertStmt;
	
	/**
	 * Inserts the whole list in one transaction with one compiled statement, so there is no commit
	 * per row. An empty list still opens and commits an empty transaction.
	 */
	public void insertClassificacoes(ArrayList<Classificacao> classificacoes){
		this.createInsertStmt();
		try {
		for (int i = 0; i < classificacoes.size(); i++) {
			Classificacao classificacao = classificacoes.get(i);
			this.executeInsertStmt(classificacao);
		}
		} finally {
			// Runs even when an insert throws. Because closeInsertStmt marks the transaction
			// successful before ending it, rows inserted before the failure are committed and the
			// exception still propagates.
			this.closeInsertStmt();
		}
	}
	
	
	/**
	 * Begins the transaction before compiling the statement, so every executeInsertStmt until
	 * closeInsertStmt joins it.
	 */
	public void createInsertStmt(){

		database.beginTransaction();
		// The column list and the placeholder list must stay the same length and order: 37 columns
		// and 37 question marks, grouped 6, 7, 5, 8, 8 and 3. Adding a column means adding a "?"
		// here and a bind at the matching 1-based index in executeInsertStmt.
		String INSERT = "INSERT INTO "+ 
						"CLASSIFICACAO ( "+ 
						"_id, "+ 
						"CLUBE, "+ 
						"TEMPORADA, "+ 
						"COMPETICAO, "+ 
						"COLOCACAO, "+
						"JOGOSTOTAL,  "+
						 
						"VITORIASTOTAL, "+ 
						"EMPATETOTAL, "+ 
						"DERROTATOTAL, "+ 
						"GOLSPROTOTAL, "+ 
						"GOLSCONTRATOTAL, "+
						"SALDOGOLSTOTAL, "+
						"PONTOSTOTAL, "+
						
						"APROVEITAMENTOTAL, "+
						"MEDIAGOLSPRO, "+
						"MEDIAGOLSCONTRA, "+
						"APROVEITAMENTOMANDANTE, "+
						"APROVEITAMENTOVISITANTE, "+
						
						"JOGOSMANDANTE, "+
						"VITORIASMANDANTE, "+ 
						"EMPATESMANDANTE, "+ 
						"DERROTASMANDANTE, "+ 
						"GOLSPROMANDANTE, "+ 
						"GOLSCONTRAMANDANTE, "+
						"SALDOGOLSMANDANTE, "+
						"PONTOSMANDANTE,"+
						
						"JOGOSVISITANTE, "+
						"VITORIASVISITANTE, "+ 
						"EMPATESVISITANTE, "+ 
						"DERROTASVISITANTE, "+ 
						"GOLSPROVISITANTE, "+ 
						"GOLSCONTRAVISITANTE, "+
						"SALDOGOLSVISITANTE, "+
						"PONTOSVISITANTE,"+
						
						"TITULO, "+ 
						"REBAIXADO, "+
						"ULTIMAALTERACAO" + 
						
						")  VALUES (" +
								"?," +
								"?," +
								"?," +
								"?," +
								"?," +
								"?," +
								
								"?," +
								"?," +
								"?," +
								"?," +
								"?," +
								"?," +
								"?," +
								
								"?," +
								"?," +
								"?," +
								"?," +
								"?," +
								
								"?," +
								"?," +
								"?," +
								"?," +
								"?," +
								"?," +
								"?," +
								"?," +
								
								"?," +
								"?," +
								"?," +
								"?," +
								"?," +
								"?," +
								"?," +
								"?," +
								
								"?," +
								"?," +
								"?)";
		// The SQL is parsed once here; each executeInsert call reuses the compiled form.
		insertStmt = this.database.compileStatement(INSERT);
	}

	/**
	 * Binds all 37 parameters before each execute, so no value from the previous row stays bound.
	 * Indexes are 1-based and follow the column order in createInsertStmt.
	 */
	public void executeInsertStmt(Classificacao classificacao){
		insertStmt.bindLong(1, classificacao.getId());
		insertStmt.bindLong(2, classificacao.getClube());
		insertStmt.bindLong(3, classificacao.getTemporada());
		insertStmt.bindLong(4, classificacao.getCompeticao());
		insertStmt.bindLong(5, classificacao.getColocacao());
		insertStmt.bindLong(6, classificacao.getJogosTotal());
		
		insertStmt.bindLong(7, classificacao.getVitoriasTotal());
		insertStmt.bindLong(8, classificacao.getEmpateTotal());
		insertStmt.bindLong(9, classificacao.getDerrotaTotal());
		insertStmt.bindLong(10, classificacao.getGolsProTotal());
		insertStmt.bindLong(11, classificacao.getGolsContraTotal());
		insertStmt.bindLong(12, classificacao.getSaldoGolsTotal());
		insertStmt.bindLong(13, classificacao.getPontosTotal());
		
		// Positions 14 to 18 are the ratio and average columns and are bound as doubles; all other
		// positions are bound as longs.
		insertStmt.bindDouble(14, classificacao.getAproveitamentoTotal());
		insertStmt.bindDouble(15, classificacao.getMediaGolsPro());
		insertStmt.bindDouble(16, classificacao.getMediaGolsContra());
		insertStmt.bindDouble(17, classificacao.getAproveitamentoMandante());
		insertStmt.bindDouble(18, classificacao.getAproveitamentoVisitante());
		
		insertStmt.bindLong(19, classificacao.getJogosMandante());
		insertStmt.bindLong(20, classificacao.getVitoriasMandante());
		insertStmt.bindLong(21, classificacao.getEmpatesMandante());
		insertStmt.bindLong(22, classificacao.getDerrotasMandante());
		insertStmt.bindLong(23, classificacao.getGolsProMandante());
		insertStmt.bindLong(24, classificacao.getGolsContraMandante());
		insertStmt.bindLong(25, classificacao.getSaldoGolsMandante());
		insertStmt.bindLong(26, classificacao.getPontosMandante());
		
		insertStmt.bindLong(27, classificacao.getJogosVisitante());
		insertStmt.bindLong(28, classificacao.getVitoriasVisitante());
		insertStmt.bindLong(29, classificacao.getEmpatesVisitante());
		insertStmt.bindLong(30, classificacao.getDerrotasVisitante());
		insertStmt.bindLong(31, classificacao.getGolsProVisitante());
		insertStmt.bindLong(32, classificacao.getGolsContraVisitante());
		insertStmt.bindLong(33, classificacao.getSaldoGolsVisitante());
		insertStmt.bindLong(34, classificacao.getPontosVisitante());
		
		insertStmt.bindLong(35, classificacao.getTitulo());
		insertStmt.bindLong(36, classificacao.getRebaixado());
		insertStmt.bindLong(37, classificacao.getUltimaAlteracao());

		// The row id returned by executeInsert is ignored.
		insertStmt.executeInsert();
	}

	public void closeInsertStmt(){
		// setTransactionSuccessful must come before endTransaction, otherwise endTransaction rolls
		// back every row inserted since createInsertStmt.
		database.setTransactionSuccessful();
		database.endTransaction();
		// The statement is closed after the transaction ends, which releases it; a new
		// createInsertStmt call is needed before the next batch.
		insertStmt.close();
	}
	
	/**
	 * Lists all seasons sorted by NOME descending as text, so if names are years, "2014" comes
	 * before "2013".
	 */
	public Cursor getCursorTemporadas(){
		
		String[] colunas = new String[]{
				"_id", 
				"NOME",
				"NOMECOMPETICAO",
				"FINALIZADA",
				"DATAULTIMAALTERACAO"
								};
		
		Cursor c = database.query("TEMPORADA", colunas, 
				null, //selection
				null, //selectionArgs
				null, //groupBy
				null, // having
				"NOME DESC" ); // orderBy
		
		return c;
	}
	
	/**
	 * ORDER is appended verbatim after ORDER BY, so the caller picks both the columns and the
	 * direction, for example "TOTALDEPONTOS DESC, TOTALDEVITORIAS DESC". It may refer to the
	 * aliases selected here. RANKING._id is exposed as _id, the column name CursorAdapter
	 * requires.
	 */
	public Cursor getCursorRankingOrderBy(String ORDER){
		
		// The WHERE clause matches RANKING.CLUBE against CLUBE_ID, the alias of CLUBE._id; SQLite
		// resolves result-column aliases in WHERE. The result has one row per ranking entry with
		// its club's display fields.
		String QUERY = "SELECT " + 
				"CLUBE._id AS CLUBE_ID, " +
				"CLUBE.ESCUDO AS CLUBE_ESCUDO, " +
				"CLUBE.NOMECURTO AS CLUBE_NOMECURTO, " +
				"CLUBE.APELIDO AS APELIDO, " +
				"RANKING._id AS _id, " +
				" RANKING.TOTALDEPONTOS AS TOTALDEPONTOS, " +
				"RANKING.TOTALDEJOGOS AS TOTALDEJOGOS, " +
				"RANKING.TOTALDEVITORIAS AS TOTALDEVITORIAS, " +
				" RANKING.TOTALDEGOLS AS TOTALDEGOLS" +
				
				" FROM CLUBE , RANKING" + 
				" WHERE RANKING.CLUBE = CLUBE_ID" +
				" ORDER BY " + ORDER + " " ;
		
		Cursor c = database.rawQuery(QUERY, null);
		
		return c;
	}
	
	//Cursor para a classificação geral da temporada
	public Cursor getCursorClassificacaoGeralForCampeonato(long temporadaId){
		
		// Overall table for one season. The stored totals are renamed PONTOS, JOGOS, VITORIAS and
		// so on, so the home and away variants return identical column names, and _id is the club
		// id. Ties break by wins, then goal difference, then goals scored. For example, two clubs
		// on 60 points with 18 and 17 wins rank the 18-win club first; with equal wins, a +20 goal
		// difference ranks above +15.
		String query = "SELECT " + 
		"CLUBE._id AS _id, " +
		"TEMPORADA._id AS TEMPORADA_ID, " +
		"CLASSIFICACAO._id AS CLASSIFICACAO_ID, " +
		"COLOCACAO,  " + 
			
		"CLUBE.NOMECURTO, " + 
		"CLUBE.APELIDO, " +
		"CLASSIFICACAO.PONTOSTOTAL AS PONTOS, " +
		"JOGOSTOTAL AS JOGOS, " + 
		"VITORIASTOTAL AS VITORIAS, " +
		"EMPATETOTAL AS EMPATE, " +
		"DERROTATOTAL AS DERROTA, " +
		"GOLSPROTOTAL AS GOLSPRO, " +
		"GOLSCONTRATOTAL AS GOLSCONTRA, " +
		"SALDOGOLSTOTAL AS SALDOGOLS" +
				
		" FROM CLASSIFICACAO, CLUBE, TEMPORADA " +
				
		" WHERE CLASSIFICACAO.CLUBE = CLUBE._id" +
		" AND CLASSIFICACAO.TEMPORADA = TEMPORADA_ID" + 
		" AND TEMPORADA_ID = " + temporadaId +
				
		" ORDER BY PONTOS DESC" + 
		", VITORIAS DESC" +
		", SALDOGOLS DESC" +
		", GOLSPRO DESC";
		
		// selectionArgs is null because temporadaId is already written into the SQL text.
		Cursor c = database.rawQuery(query, null);
		
		return c;		
	}
	
	//Cursor para a classificação em casa da temporada
	public Cursor getCursorClassificacaoEmCasaForCampeonato(long temporadaId){
		
		// Same shape and ordering as the overall season query but reads the MANDANTE columns,
		// which cover home games only. COLOCACAO is the same stored column in all three views, so
		// its value need not match the row order here.
		String query = "SELECT " + 
		"CLUBE._id AS _id, " +
		"TEMPORADA._id AS TEMPORADA_ID, " +
		"CLASSIFICACAO._id AS CLASSIFICACAO_ID, " +
		"COLOCACAO,  " + 
			
		"CLUBE.NOMECURTO, " + 
		"CLUBE.APELIDO, " +
		"CLASSIFICACAO.PONTOSMANDANTE AS PONTOS, " +
		"JOGOSMANDANTE AS JOGOS, " + 
		"VITORIASMANDANTE AS VITORIAS, " +
		"EMPATESMANDANTE AS EMPATE, " +
		"DERROTASMANDANTE AS DERROTA, " +
		"GOLSPROMANDANTE AS GOLSPRO, " +
		"GOLSCONTRAMANDANTE AS GOLSCONTRA, " +
		"SALDOGOLSMANDANTE AS SALDOGOLS" +
				
		" FROM CLASSIFICACAO, CLUBE, TEMPORADA " +
				
		" WHERE CLASSIFICACAO.CLUBE = CLUBE._id" +
		" AND CLASSIFICACAO.TEMPORADA = TEMPORADA_ID" + 
		" AND TEMPORADA_ID = " + temporadaId +
				
		" ORDER BY PONTOS DESC" + 
		", VITORIAS DESC" +
		", SALDOGOLS DESC" +
		", GOLSPRO DESC";
		
		Cursor c = database.rawQuery(query, null);
		
		return c;
	}
	
	//Cursor para a classificação fora de casa da temporada
	public Cursor getCursorClassificacaoForaForCampeonato(long temporadaId){
		
		// Mirror of the home query using the VISITANTE columns, which cover away games only; the
		// column names and tie-break order are unchanged.
		String query = "SELECT " + 
		"CLUBE._id AS _id, " +
		"TEMPORADA._id AS TEMPORADA_ID, " +
		"CLASSIFICACAO._id AS CLASSIFICACAO_ID, " +
		"COLOCACAO,  " + 
			
		"CLUBE.NOMECURTO, " + 
		"CLUBE.APELIDO, " +
		"CLASSIFICACAO.PONTOSVISITANTE AS PONTOS, " +
		"JOGOSVISITANTE AS JOGOS, " + 
		"VITORIASVISITANTE AS VITORIAS, " +
		"EMPATESVISITANTE AS EMPATE, " +
		"DERROTASVISITANTE AS DERROTA, " +
		"GOLSPROVISITANTE AS GOLSPRO, " +
		"GOLSCONTRAVISITANTE AS GOLSCONTRA, " +
		"SALDOGOLSVISITANTE AS SALDOGOLS" +
				
		" FROM CLASSIFICACAO, CLUBE, TEMPORADA " +
				
		" WHERE CLASSIFICACAO.CLUBE = CLUBE._id" +
		" AND CLASSIFICACAO.TEMPORADA = TEMPORADA_ID" + 
		" AND TEMPORADA_ID = " + temporadaId +
				
		" ORDER BY PONTOS DESC" + 
		", VITORIAS DESC" + 
		", SALDOGOLS DESC" + 
		", GOLSPRO DESC";
		
		Cursor c = database.rawQuery(query, null);
		
		return c;
	}
	
	//Cursor para o time em todas as temporadas
	public Cursor getCursorClassificacaoGeralForTime(long timeId){
		
		// One club across every season it has a standings row for. TEMPORADANOME labels each row
		// with its season. _id is the club id and repeats on every row, while CLASSIFICACAO_ID
		// tells the rows apart. Rows are sorted by season name, descending.
		String QUERY = "SELECT CLUBE._id AS _id, " +
				"TEMPORADA._id AS TEMPORADA_ID, " +
				"CLASSIFICACAO._id AS CLASSIFICACAO_ID, " +
				"COLOCACAO, " + 
				"TEMPORADA.NOME AS TEMPORADANOME, " +
				"CLUBE.NOMECURTO, " + 
				"CLUBE.APELIDO, " +
				"CLASSIFICACAO.PONTOSTOTAL AS PONTOS, " +
				"JOGOSTOTAL AS JOGOS, " + 
				"VITORIASTOTAL AS VITORIAS, " +
				"EMPATETOTAL AS EMPATE, " +
				"DERROTATOTAL AS DERROTA, " +
				"GOLSPROTOTAL AS GOLSPRO, " +
				"GOLSCONTRATOTAL AS GOLSCONTRA, " +
				"SALDOGOLSTOTAL AS SALDOGOLS" +
				" FROM CLASSIFICACAO, CLUBE, TEMPORADA " +
				" WHERE CLASSIFICACAO.CLUBE = CLUBE._id" +
				" AND CLASSIFICACAO.TEMPORADA = TEMPORADA_ID" + 
				" AND CLUBE._id = " + timeId +
				" ORDER BY TEMPORADA.NOME DESC";
		
		Cursor c = database.rawQuery(QUERY, null);
		
		return c;
	}
	
	//Cursor para o time em casa em todas as temporadas
	public Cursor getCursorClassificacaoEmCasaForTime(long timeId){
		
		// Home-only variant of the per-club history, with the same columns and ordering.
		String QUERY = "SELECT CLUBE._id AS _id, " +
				"TEMPORADA._id AS TEMPORADA_ID, " +
				"CLASSIFICACAO._id AS CLASSIFICACAO_ID, " +
				"COLOCACAO, " + 
				"TEMPORADA.NOME AS TEMPORADANOME, " +
				"CLUBE.NOMECURTO, " + 
				"CLUBE.APELIDO, " +
				"CLASSIFICACAO.PONTOSMANDANTE AS PONTOS, " +
				"JOGOSMANDANTE AS JOGOS, " + 
				"VITORIASMANDANTE AS VITORIAS, " +
				"EMPATESMANDANTE AS EMPATE, " +
				"DERROTASMANDANTE AS DERROTA, " +
				"GOLSPROMANDANTE AS GOLSPRO, " +
				"GOLSCONTRAMANDANTE AS GOLSCONTRA, " +
				"SALDOGOLSMANDANTE AS SALDOGOLS" +
				" FROM CLASSIFICACAO, CLUBE, TEMPORADA " +
				" WHERE CLASSIFICACAO.CLUBE = CLUBE._id" +
				" AND CLASSIFICACAO.TEMPORADA = TEMPORADA_ID" + 
				" AND CLUBE._id = " + timeId +
				" ORDER BY TEMPORADA.NOME DESC";
		
		Cursor c = database.rawQuery(QUERY, null);
		
		return c;
	}
	
	//Cursor para o time fora de casa em todas as temporadas
	public Cursor getCursorClassificacaoForaForTime(long timeId){
		
		// Away-only variant of the per-club history, with the same columns and ordering.
		String QUERY = "SELECT CLUBE._id AS _id, " +
				"TEMPORADA._id AS TEMPORADA_ID, " +
				"CLASSIFICACAO._id AS CLASSIFICACAO_ID, " +
				"COLOCACAO, " + 
				"TEMPORADA.NOME AS TEMPORADANOME, " +
				"CLUBE.NOMECURTO, " + 
				"CLUBE.APELIDO, " +
				"CLASSIFICACAO.PONTOSVISITANTE AS PONTOS, " +
				"JOGOSVISITANTE AS JOGOS, " + 
				"VITORIASVISITANTE AS VITORIAS, " +
				"EMPATESVISITANTE AS EMPATE, " +
				"DERROTASVISITANTE AS DERROTA, " +
				"GOLSPROVISITANTE AS GOLSPRO, " +
				"GOLSCONTRAVISITANTE AS GOLSCONTRA, " +
				"SALDOGOLSVISITANTE AS SALDOGOLS" +
				" FROM CLASSIFICACAO, CLUBE, TEMPORADA " +
				" WHERE CLASSIFICACAO.CLUBE = CLUBE._id" +
				" AND CLASSIFICACAO.TEMPORADA = TEMPORADA_ID" + 
				" AND CLUBE._id = " + timeId +
				" ORDER BY TEMPORADA.NOME DESC";
		
		Cursor c = database.rawQuery(QUERY, null);
		
		return c;
	}
	
	//Cursor para o time contra todos os time em todas as temporadas
	public Cursor getCursorClassificacaoGeralForTimeAgainstTime(long timeId){
		
		// Head-to-head record of timeId against each other club. Correlated subqueries count
		// finished matches (FINALIZADO = 1) with timeId in either role and score each from
		// timeId's side. Example with timeId 5 and club 7: a 2-1 home win and a 0-0 away draw give
		// JOGOS 2, VITORIAS 1, EMPATE 1, DERROTA 0, GOLSFEITOSCOMOMANDANTE 2,
		// GOLSFEITOSCOMOVISITANTE 0, GOLSTOMADOSCOMOMANDANTE 1, GOLSTOMADOSCOMOVISITANTE 0. WHERE
		// JOGOS > 0 keeps only clubs that met timeId at least once.
		String QUERY = "SELECT CLUBE._id AS _id, " +
				"CLUBE.NOMECURTO, " + 
				"CLUBE.APELIDO, " +	
		
				"  (SELECT COUNT(*) FROM JOGO JOGO1 WHERE JOGO1.FINALIZADO = 1 AND ((JOGO1." +
				"MANDANTE = " + timeId + " AND JOGO1.VISITANTE = " +
				"CLUBE._id) OR (JOGO1.VISITANTE = " + timeId + 
					  " AND JOGO1.MANDANTE = CLUBE._id)) ) AS JOGOS, " +				

				" (SELECT COUNT(*) FROM JOGO JOGO2 WHERE JOGO2." +
				"FINALIZADO = 1 AND ((JOGO2." +
				"MANDANTE = " + timeId + " AND JOGO2." + 
				"VISITANTE = CLUBE._id AND JOGO2." +
				"GOLSMANDANTE > JOGO2.GOLSVISITANTE) " + 
				"OR (JOGO2.VISITANTE = " + timeId + 
				" AND JOGO2.MANDANTE = CLUBE._id" + 
				" AND JOGO2.GOLSVISITANTE > JOGO2.GOLSMANDANTE)) ) AS VITORIAS, " +
				
				" (SELECT COUNT(*) FROM JOGO JOGO3 WHERE JOGO3.FINALIZADO = 1 AND ((JOGO3." +
				"MANDANTE = " + timeId + " AND JOGO3.VISITANTE = " +
				"CLUBE._id" +								
				" AND JOGO3.GOLSMANDANTE < JOGO3.GOLSVISITANTE" + 
				") OR (JOGO3.VISITANTE = " + timeId + 
				" AND JOGO3.MANDANTE = CLUBE._id" +				
				" AND JOGO3.GOLSVISITANTE < JOGO3.GOLSMANDANTE)) ) AS DERROTA, " +

				" (SELECT COUNT(*) FROM JOGO JOGO4 WHERE JOGO4.FINALIZADO = 1 AND ((JOGO4." +
				"MANDANTE = " + timeId + " AND JOGO4.VISITANTE = " +
				"CLUBE._id" +				
				" AND JOGO4.GOLSMANDANTE = JOGO4.GOLSVISITANTE" + 
				") OR (JOGO4.VISITANTE = " + timeId + 
				" AND JOGO4.MANDANTE = CLUBE._id" +
				" AND JOGO4.GOLSVISITANTE = JOGO4.GOLSMANDANTE)) ) AS EMPATE, " +

				" (SELECT SUM(GOLSMANDANTE) FROM JOGO JOGO5 WHERE JOGO5.FINALIZADO = 1 AND (JOGO5." +
				"MANDANTE = " + timeId + " AND JOGO5.VISITANTE = CLUBE." +
				"_id)) AS GOLSFEITOSCOMOMANDANTE, " +
				
				" (SELECT SUM(GOLSVISITANTE) FROM JOGO JOGO5 WHERE JOGO5.FINALIZADO = 1 AND (JOGO5." +
				"VISITANTE = " + timeId + " AND JOGO5.MANDANTE = CLUBE." +
				"_id)) AS GOLSFEITOSCOMOVISITANTE, " +

				" (SELECT SUM(GOLSVISITANTE) FROM JOGO JOGO5 WHERE JOGO5.FINALIZADO = 1 AND (JOGO5." +
				"MANDANTE = " + timeId + " AND JOGO5.VISITANTE = CLUBE." +
				"_id)) AS GOLSTOMADOSCOMOMANDANTE, " +
				
				" (SELECT SUM(GOLSMANDANTE) FROM JOGO JOGO5 WHERE JOGO5.FINALIZADO = 1 AND (JOGO5." +
				"VISITANTE = " + timeId + " AND JOGO5.MANDANTE = CLUBE." +
				"_id)) AS GOLSTOMADOSCOMOVISITANTE" +					
				"  FROM CLUBE" +					
					
				" WHERE JOGOS > 0 ";			
		
		// When timeId has no finished match in one role against a club, that role's goal sums come
		// back NULL rather than 0, because SUM over no rows is NULL in SQLite.
		Cursor c = database.rawQuery(QUERY, null);
		
		return c;
	}
	
	//Cursor para o time EM CASA contra todos os time em todas as temporadas
	public Cursor getCursorClassificacaoEmCasaForTimeAgainstTime(long timeId){
		
		// Head-to-head counting only matches timeId hosted. The away goal columns are the literal
		// 0 so the column set matches the general head-to-head query and the same reader can
		// consume either cursor.
		String QUERY = "SELECT CLUBE._id AS _id, " +
				"CLUBE.NOMECURTO, " + 
				"CLUBE.APELIDO, " +	
		
				"  (SELECT COUNT(*) FROM JOGO JOGO1 WHERE JOGO1.FINALIZADO = 1 AND ((JOGO1." +
				"MANDANTE = " + timeId + " AND JOGO1.VISITANTE = " +
				"CLUBE._id) ) ) AS JOGOS, " +				

				" (SELECT COUNT(*) FROM JOGO JOGO2 WHERE JOGO2." +
				"FINALIZADO = 1 AND ((JOGO2." +
				"MANDANTE = " + timeId + " AND JOGO2.VISITANTE = " +
				"CLUBE._id AND JOGO2." + 
				"GOLSMANDANTE > JOGO2.GOLSVISITANTE) ) ) AS VITORIAS, " +
				
				" (SELECT COUNT(*) FROM JOGO JOGO3 WHERE JOGO3.FINALIZADO = 1 AND ((JOGO3." +
				"MANDANTE = " + timeId + " AND JOGO3.VISITANTE = " +
				"CLUBE._id" +								
				" AND JOGO3.GOLSMANDANTE < JOGO3.GOLSVISITANTE" + 
				") ) ) AS DERROTA, " +

				" (SELECT COUNT(*) FROM JOGO JOGO4 WHERE JOGO4.FINALIZADO = 1 AND ((JOGO4." +
				"MANDANTE = " + timeId + " AND JOGO4.VISITANTE = " +
				"CLUBE._id" +				
				" AND JOGO4.GOLSMANDANTE = JOGO4.GOLSVISITANTE" + 
				") ) ) AS EMPATE, " +

				" (SELECT SUM(GOLSMANDANTE) FROM JOGO JOGO5 WHERE JOGO5.FINALIZADO = 1 AND (JOGO5." +
				"MANDANTE = " + timeId + " AND JOGO5.VISITANTE = CLUBE." +
				"_id)) AS GOLSFEITOSCOMOMANDANTE, " +
				
				" (0) AS GOLSFEITOSCOMOVISITANTE, " +

				" (SELECT SUM(GOLSVISITANTE) FROM JOGO JOGO5 WHERE JOGO5.FINALIZADO = 1 AND (JOGO5." +
				"MANDANTE = " + timeId + " AND JOGO5.VISITANTE = CLUBE." +
				"_id)) AS GOLSTOMADOSCOMOMANDANTE, " +
				
				" (0) AS GOLSTOMADOSCOMOVISITANTE" +	
													
				"  FROM CLUBE" +		
				" WHERE JOGOS > 0 ";

		Cursor c = database.rawQuery(QUERY, null);
		
		return c;
	}
	
	//Cursor para o time FORA DE CASA contra todos os time em todas as temporadas
	public Cursor getCursorClassificacaoForaForTimeAgainstTime(long timeId){
		
		// Head-to-head counting only matches timeId played away. Here the home goal columns are
		// the literal 0, keeping the column set equal to the other two head-to-head queries.
		String QUERY = "SELECT CLUBE._id AS _id, " +
				"CLUBE.NOMECURTO, " + 
				"CLUBE.APELIDO, " +	
		
				" (SELECT COUNT(*) FROM JOGO JOGO1 WHERE JOGO1.FINALIZADO = 1 AND ( " +
				"(JOGO1.VISITANTE = " + timeId + " AND JOGO1.MANDANTE = " +
				"CLUBE._id)) ) AS JOGOS, " +				

				" (SELECT COUNT(*) FROM JOGO JOGO2 WHERE JOGO2." +
				"FINALIZADO = 1 AND ( " +
				"(JOGO2.VISITANTE = " + timeId + " AND JOGO2." + 
				"MANDANTE = CLUBE._id AND JOGO2." +
				"GOLSVISITANTE > JOGO2.GOLSMANDANTE)) ) AS VITORIAS, " +
				
				" (SELECT COUNT(*) FROM JOGO JOGO3 WHERE JOGO3.FINALIZADO = 1 AND ( " +
				"(JOGO3.VISITANTE = " + timeId + " AND JOGO3." + 
				"MANDANTE = CLUBE._id AND JOGO3." + 
				"GOLSVISITANTE < JOGO3.GOLSMANDANTE)) ) AS DERROTA, " +

				" (SELECT COUNT(*) FROM JOGO JOGO4 WHERE JOGO4.FINALIZADO = 1 AND ( " +
				"(JOGO4.VISITANTE = " + timeId + " AND JOGO4." + 
				"MANDANTE = CLUBE._id AND JOGO4." + 
				"GOLSVISITANTE = JOGO4.GOLSMANDANTE)) ) AS EMPATE, " +

				" (0) AS GOLSFEITOSCOMOMANDANTE, " +
				
				" (SELECT SUM(GOLSVISITANTE) FROM JOGO JOGO5 WHERE JOGO5.FINALIZADO = 1 AND (JOGO5." +
				"VISITANTE = " + timeId + " AND JOGO5.MANDANTE = CLUBE." +
				"_id)) AS GOLSFEITOSCOMOVISITANTE, " +				

				" (0) AS GOLSTOMADOSCOMOMANDANTE, " +

				" (SELECT SUM(GOLSMANDANTE) FROM JOGO JOGO5 WHERE JOGO5.FINALIZADO = 1 AND (JOGO5." +
				"VISITANTE = " + timeId + " AND JOGO5.MANDANTE = CLUBE." +
				"_id)) AS GOLSTOMADOSCOMOVISITANTE" +
				
				"  FROM CLUBE" +
				" WHERE JOGOS > 0 ";
		
		Cursor c = database.rawQuery(QUERY, null);
		
		return c;
	}
	
	/**
	 * Removes the single standings row with this _id; the id is written into the WHERE text.
	 */
	public void deleteClassificacao(int id){		
		database.delete("CLASSIFICACAO", "_id = " + id , null);
	}
	
	/**
	 * Removes every standings row whose TEMPORADA equals the given season id.
	 */
	public void deleteClassificacaoForTemporada(long temporadaID){
		database.delete("CLASSIFICACAO", "TEMPORADA = " + temporadaID , null);
	}
	
	/**
	 * A null whereClause makes SQLiteDatabase.delete remove every row of the table.
	 */
	public void deleteAllClassificacao(){		
		database.delete("CLASSIFICACAO", null, null);
	}
}
