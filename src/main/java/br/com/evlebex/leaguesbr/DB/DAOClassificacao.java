package br.com.evlebex.leaguesbr.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import br.com.evlebex.leaguesbr.model.Classificacao;

import java.util.ArrayList;

/**
 * Data access for the CLASSIFICACAO table. It offers single and batched inserts, per-season and
 * per-club standings cursors, head-to-head cursors computed from JOGO, and deletes.
 */
public class DAOClassificacao extends DB {

	public DAOClassificacao(Context context) {
		super(context);
	}
	
	/**
	 * Writes one row with all 37 columns. The column set must stay in step with the INSERT built
	 * in createInsertStmt, or the two paths store different columns.
	 */
	public long insertRanking(Classificacao ranking){
		
		ContentValues cv = new ContentValues();
		
		cv.put("_id", ranking.getId());
		cv.put("CLUBE", ranking.getClube());
		cv.put("TEMPORADA", ranking.getTemporada());
		cv.put("COMPETICAO", ranking.getCompeticao());
		cv.put("COLOCACAO", ranking.getColocacao());
		cv.put("JOGOSTOTAL", ranking.getJogosTotal());
		cv.put("VITORIASTOTAL", ranking.getVitoriasTotal());
		cv.put("EMPATETOTAL", ranking.getEmpateTotal());
		cv.put("DERROTATOTAL", ranking.getDerrotaTotal());
		cv.put("GOLSPROTOTAL", ranking.getGolsProTotal());
		cv.put("GOLSCONTRATOTAL", ranking.getGolsContraTotal());
		cv.put("SALDOGOLSTOTAL", ranking.getSaldoGolsTotal());
		cv.put("PONTOSTOTAL", ranking.getPontosTotal());
		// The aproveitamento and media columns are stored as doubles. Every other column is stored
		// as an integer.
		cv.put("APROVEITAMENTOTAL", ranking.getAproveitamentoTotal());
		cv.put("MEDIAGOLSPRO", ranking.getMediaGolsPro());
		cv.put("MEDIAGOLSCONTRA", ranking.getMediaGolsContra());
		cv.put("APROVEITAMENTOMANDANTE", ranking.getAproveitamentoMandante());
		cv.put("APROVEITAMENTOVISITANTE", ranking.getAproveitamentoVisitante());
		cv.put("JOGOSMANDANTE", ranking.getJogosMandante());
		cv.put("VITORIASMANDANTE", ranking.getVitoriasMandante());
		cv.put("EMPATESMANDANTE", ranking.getEmpatesMandante());
		cv.put("DERROTASMANDANTE", ranking.getDerrotasMandante());
		cv.put("GOLSPROMANDANTE", ranking.getGolsProMandante());
		cv.put("GOLSCONTRAMANDANTE", ranking.getGolsContraMandante());
		cv.put("SALDOGOLSMANDANTE", ranking.getSaldoGolsMandante());
		cv.put("PONTOSMANDANTE", ranking.getPontosMandante());
		cv.put("JOGOSVISITANTE", ranking.getJogosVisitante());
		cv.put("VITORIASVISITANTE", ranking.getVitoriasVisitante());
		cv.put("EMPATESVISITANTE", ranking.getEmpatesVisitante());
		cv.put("DERROTASVISITANTE", ranking.getDerrotasVisitante());
		cv.put("GOLSPROVISITANTE", ranking.getGolsProVisitante());
		cv.put("GOLSCONTRAVISITANTE", ranking.getGolsContraVisitante());
		cv.put("SALDOGOLSVISITANTE", ranking.getSaldoGolsVisitante());
		cv.put("PONTOSVISITANTE", ranking.getPontosVisitante());
		cv.put("TITULO", ranking.getTitulo());
		cv.put("REBAIXADO", ranking.getRebaixado());
		cv.put("ULTIMAALTERACAO", ranking.getUltimaAlteracao());
		
		// SQLiteDatabase.insert returns the new row id, or -1 if the insert fails, such as on a
		// duplicate _id.
		return this.database.insert("CLASSIFICACAO", null, cv);
	}
	
	/**
	 * Shared by createInsertStmt, executeInsertStmt and closeInsertStmt. Only one batch can be
	 * open per DAO instance at a time.
	 */
	SQLiteStatement insertStmt;
	
	/**
	 * Runs all rows in one transaction with one compiled statement, instead of one insert call per
	 * row. An empty list still opens and commits an empty transaction.
	 */
	public void insertRankings(ArrayList<Classificacao> rankings){
		this.createInsertStmt();
		try {
		for (int i = 0; i < rankings.size(); i++) {
			Classificacao ranking = rankings.get(i);
			this.executeInsertStmt(ranking);
		}
		} finally {
			this.closeInsertStmt();
		}
	}
	
	
	public void createInsertStmt(){

		// The transaction opened here is committed and ended only by closeInsertStmt. Every
		// createInsertStmt call must be paired with closeInsertStmt on the same database.
		database.beginTransaction();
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
		// There are 37 placeholders for 37 columns. executeInsertStmt binds them by position in
		// this exact column order.
		insertStmt = this.database.compileStatement(INSERT);
	}

	public void executeInsertStmt(Classificacao ranking){
		// Bind indexes are 1-based and follow the column list in createInsertStmt. Reordering
		// either side silently stores values in the wrong columns.
		insertStmt.bindLong(1, ranking.getId());
		insertStmt.bindLong(2, ranking.getClube());
		insertStmt.bindLong(3, ranking.getTemporada());
		insertStmt.bindLong(4, ranking.getCompeticao());
		insertStmt.bindLong(5, ranking.getColocacao());
		insertStmt.bindLong(6, ranking.getJogosTotal());
		
		insertStmt.bindLong(7, ranking.getVitoriasTotal());
		insertStmt.bindLong(8, ranking.getEmpateTotal());
		insertStmt.bindLong(9, ranking.getDerrotaTotal());
		insertStmt.bindLong(10, ranking.getGolsProTotal());
		insertStmt.bindLong(11, ranking.getGolsContraTotal());
		insertStmt.bindLong(12, ranking.getSaldoGolsTotal());
		insertStmt.bindLong(13, ranking.getPontosTotal());
		
		// Indexes 14 to 18 are the double columns. All other indexes are bound as longs.
		insertStmt.bindDouble(14, ranking.getAproveitamentoTotal());
		insertStmt.bindDouble(15, ranking.getMediaGolsPro());
		insertStmt.bindDouble(16, ranking.getMediaGolsContra());
		insertStmt.bindDouble(17, ranking.getAproveitamentoMandante());
		insertStmt.bindDouble(18, ranking.getAproveitamentoVisitante());
		
		insertStmt.bindLong(19, ranking.getJogosMandante());
		insertStmt.bindLong(20, ranking.getVitoriasMandante());
		insertStmt.bindLong(21, ranking.getEmpatesMandante());
		insertStmt.bindLong(22, ranking.getDerrotasMandante());
		insertStmt.bindLong(23, ranking.getGolsProMandante());
		insertStmt.bindLong(24, ranking.getGolsContraMandante());
		insertStmt.bindLong(25, ranking.getSaldoGolsMandante());
		insertStmt.bindLong(26, ranking.getPontosMandante());
		
		insertStmt.bindLong(27, ranking.getJogosVisitante());
		insertStmt.bindLong(28, ranking.getVitoriasVisitante());
		insertStmt.bindLong(29, ranking.getEmpatesVisitante());
		insertStmt.bindLong(30, ranking.getDerrotasVisitante());
		insertStmt.bindLong(31, ranking.getGolsProVisitante());
		insertStmt.bindLong(32, ranking.getGolsContraVisitante());
		insertStmt.bindLong(33, ranking.getSaldoGolsVisitante());
		insertStmt.bindLong(34, ranking.getPontosVisitante());
		
		insertStmt.bindLong(35, ranking.getTitulo());
		insertStmt.bindLong(36, ranking.getRebaixado());
		insertStmt.bindLong(37, ranking.getUltimaAlteracao());

		// All 37 indexes are rebound on every call, so no value carries over from the previous
		// row.
		insertStmt.executeInsert();
	}

	public void closeInsertStmt(){
		// The transaction is marked successful before it ends, so the rows are committed rather
		// than rolled back.
		database.setTransactionSuccessful();
		database.endTransaction();
		insertStmt.close();
	}
	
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
	 * ORDER is pasted verbatim after ORDER BY. It must be a valid ordering clause over the aliases
	 * in this SELECT, for example "TOTALDEPONTOS DESC".
	 */
	public Cursor getCursorRankingOrderBy(String ORDER){
		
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
		
		// Season table ranked by points, then wins, then goal difference, then goals scored.
		// Example: two clubs level on 60 points and 18 wins are ranked by goal difference, so +20
		// comes above +15. The club id is exposed as _id, the column name Android's CursorAdapter
		// requires.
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
		
		Cursor c = database.rawQuery(query, null);
		
		return c;		
	}
	
	//Cursor para a classificação em casa da temporada
	public Cursor getCursorClassificacaoEmCasaForCampeonato(long temporadaId){
		
		// Same shape and tie-break order as the overall season table, using the MANDANTE columns.
		// The aliases are kept identical so one reader can handle all three variants.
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
		
		// Same shape and tie-break order as the overall season table, using the VISITANTE columns
		// under identical aliases.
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
		
		// One row per season the club has a CLASSIFICACAO row for. TEMPORADA.NOME DESC is a text
		// sort, so the order follows the string value of the name.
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
		
		// Home-only counterpart of getCursorClassificacaoGeralForTime. It has the same aliases and
		// season ordering.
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
		
		// Away-only counterpart of getCursorClassificacaoGeralForTime. It has the same aliases and
		// season ordering.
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
		
		// Head-to-head record of timeId against each other club, over finished games (FINALIZADO =
		// 1) in every season. Wins and losses are from timeId's side: at home a win is
		// GOLSMANDANTE > GOLSVISITANTE, and away the comparison flips. Example: a 2-1 home win
		// plus a 0-0 away draw against a club gives JOGOS 2, VITORIAS 1, EMPATE 1,
		// GOLSFEITOSCOMOMANDANTE 2, GOLSTOMADOSCOMOMANDANTE 1, GOLSFEITOSCOMOVISITANTE 0 and
		// GOLSTOMADOSCOMOVISITANTE 0. SUM over no matching games gives NULL, not 0. So a club met
		// only away has NULL in both COMOMANDANTE goal columns. WHERE JOGOS > 0 uses the subquery
		// alias and drops clubs never met.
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
		
		Cursor c = database.rawQuery(QUERY, null);
		
		return c;
	}
	
	//Cursor para o time EM CASA contra todos os time em todas as temporadas
	public Cursor getCursorClassificacaoEmCasaForTimeAgainstTime(long timeId){
		
		// Home-only head-to-head. The away goal columns are the constant 0 so the result has the
		// same columns as the general head-to-head cursor. The home goal sums can still be NULL
		// per SQL SUM rules.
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
		
		// Away-only head-to-head. The home goal columns are the constant 0 to match the general
		// cursor's columns, and only clubs that hosted timeId in a finished game are kept.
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
	
	public void deleteClassificacao(int id){		
		database.delete("CLASSIFICACAO", "_id = " + id , null);
	}
	
	/**
	 * Removes every standings row of the given season, across all clubs.
	 */
	public void deleteClassificacaoForTemporada(long temporadaID){
		database.delete("CLASSIFICACAO", "TEMPORADA = " + temporadaID , null);
	}
	
	public void deleteAllClassificacao(){		
		// A null where clause deletes every row in the table. The table itself is kept.
		database.delete("CLASSIFICACAO", null, null);
	}
}
