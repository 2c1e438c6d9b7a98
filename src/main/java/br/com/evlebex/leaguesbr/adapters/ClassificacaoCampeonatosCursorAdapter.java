/*
 * Binds standings rows to list items in one of three layouts, chosen by the mode passed to the
 * constructor. newView inflates the layout for that mode, and bindView fills only the fields
 * present in it. showPosition controls the position text in the two layouts that have one: the
 * competition mode numbers rows by cursor order, while the team mode reads a stored COLOCACAO.
 * Crests come from Utility.getEscudo keyed by APELIDO, and a non-positive result clears the image.
 */
package br.com.evlebex.leaguesbr.adapters;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.evlebex.leaguesbr.ClassificacaoFragment;
import br.com.evlebex.leaguesbr.R;
import br.com.evlebex.leaguesbr.Utility;

/**
 * One adapter serves three layouts picked by ClassificacaoFragment's mode: MODE_TYPE_CAMPEONATOS
 * shows a competition's standings, MODE_TYPE_TIMES shows per-season rows with TEMPORADANOME and
 * COLOCACAO, and MODE_TYPE_TIMES_2 shows goals summed from the home and away columns. The mode must stay fixed for the adapter's life, because newView and bindView must
 * agree on the layout.
 */
public class ClassificacaoCampeonatosCursorAdapter extends CursorAdapter{
	Context context;
	/**
	 * When false, the position text is blanked instead of filled. It has no effect in
	 * MODE_TYPE_TIMES_2, whose branch sets no position.
	 */
	boolean showPosition; 
	int mode;
	
	public ClassificacaoCampeonatosCursorAdapter(Context context, Cursor c, boolean autoRequery, boolean showPosition, int mode) {
		super(context, c, autoRequery);
		this.context = context;
		this.showPosition = showPosition;
		this.mode = mode;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		
		// Each branch looks up only ids that exist in its own layout. MODE_TYPE_TIMES has no crest
		// or goal-difference views, and MODE_TYPE_TIMES_2 has no position or points views. Any
		// other mode leaves the view untouched.
		if( this.mode == ClassificacaoFragment.MODE_TYPE_CAMPEONATOS){
		
			TextView posicao = (TextView) view.findViewById(R.id.classificacaoPosicao);
			TextView nomeTime = (TextView) view.findViewById(R.id.classificacaoNomeClube);
			TextView pontos = (TextView) view.findViewById(R.id.classificacaoPontos);
			TextView jogos = (TextView) view.findViewById(R.id.classificacaoJogos);
			TextView vitorias = (TextView) view.findViewById(R.id.classificacaoVitorias);
			TextView empates = (TextView) view.findViewById(R.id.classificacaoEmpates);
			TextView derrotas = (TextView) view.findViewById(R.id.classificacaoDerrotas);
			TextView gols = (TextView) view.findViewById(R.id.classificacaoGols);
			TextView saldoGols = (TextView) view.findViewById(R.id.classificacaoSaldo);
			ImageView escudo = (ImageView) view.findViewById(R.id.classificacaoEscudo);

			// The position comes from cursor order, not from a column, so the query must already
			// be sorted by standing. For example, the row at cursor position 0 shows 1 and
			// position 4 shows 5.
			if( this.showPosition)
				posicao.setText( Long.toString(cursor.getPosition()+1) );
			else
				posicao.setText("");
			
			nomeTime.setText( cursor.getString(cursor.getColumnIndex("NOMECURTO")) );
			 
			pontos.setText( cursor.getString(cursor.getColumnIndex("PONTOS")));
			jogos.setText( cursor.getString(cursor.getColumnIndex("JOGOS")) );
			vitorias.setText( cursor.getString(cursor.getColumnIndex("VITORIAS")) );
			empates.setText( cursor.getString(cursor.getColumnIndex("EMPATE")) );
			derrotas.setText( cursor.getString(cursor.getColumnIndex("DERROTA")) );
			// Goals appear as scored:conceded text. For example, GOLSPRO 45 and GOLSCONTRA 30 give
			// 45:30.
			gols.setText( cursor.getString(cursor.getColumnIndex("GOLSPRO")) + ":" + cursor.getString(cursor.getColumnIndex("GOLSCONTRA")));
			saldoGols.setText( cursor.getString(cursor.getColumnIndex("SALDOGOLS")) );
			
			// A crest id of 0 or less is treated as missing, and clearing the image also drops a
			// crest left over from the view's previous row.
			if( Utility.getEscudo( cursor.getString(cursor.getColumnIndex("APELIDO")) ) > 0 ){
				escudo.setImageDrawable( this.context.getResources().getDrawable( Utility.getEscudo( cursor.getString(cursor.getColumnIndex("APELIDO")) )) );
			}else{
				escudo.setImageDrawable(null);
			}
			
		}else if( this.mode == ClassificacaoFragment.MODE_TYPE_TIMES){

			TextView posicao = (TextView) view.findViewById(R.id.classificacaoPosicao);
			TextView nomeTime = (TextView) view.findViewById(R.id.classificacaoNomeClube);
			TextView pontos = (TextView) view.findViewById(R.id.classificacaoPontos);
			TextView jogos = (TextView) view.findViewById(R.id.classificacaoJogos);
			TextView vitorias = (TextView) view.findViewById(R.id.classificacaoVitorias);
			TextView empates = (TextView) view.findViewById(R.id.classificacaoEmpates);
			TextView derrotas = (TextView) view.findViewById(R.id.classificacaoDerrotas);
			TextView gols = (TextView) view.findViewById(R.id.classificacaoGols);

			// Here each row is a different season, so the position is that season's stored
			// COLOCACAO with an ordinal mark appended. For example, 3 becomes 3º.
			if( this.showPosition)
				posicao.setText( cursor.getString(cursor.getColumnIndex("COLOCACAO"))  + "º");
			else
				posicao.setText("");
			
			// In this layout the name view shows the season's name, not a club name.
			nomeTime.setText( cursor.getString(cursor.getColumnIndex("TEMPORADANOME")) );
			pontos.setText( cursor.getString(cursor.getColumnIndex("PONTOS")));
			jogos.setText( cursor.getString(cursor.getColumnIndex("JOGOS")) );
			vitorias.setText( cursor.getString(cursor.getColumnIndex("VITORIAS")) );
			empates.setText( cursor.getString(cursor.getColumnIndex("EMPATE")) );
			derrotas.setText( cursor.getString(cursor.getColumnIndex("DERROTA")) );
			gols.setText( cursor.getString(cursor.getColumnIndex("GOLSPRO")) + ":" + cursor.getString(cursor.getColumnIndex("GOLSCONTRA")));
			
		}else if( this.mode == ClassificacaoFragment.MODE_TYPE_TIMES_2){
			
			TextView nomeTime = (TextView) view.findViewById(R.id.classificacaoNomeClube);
			TextView jogos = (TextView) view.findViewById(R.id.classificacaoJogos);
			TextView vitorias = (TextView) view.findViewById(R.id.classificacaoVitorias);
			TextView empates = (TextView) view.findViewById(R.id.classificacaoEmpates);
			TextView derrotas = (TextView) view.findViewById(R.id.classificacaoDerrotas);
			TextView gols = (TextView) view.findViewById(R.id.classificacaoGols);
			ImageView escudo = (ImageView) view.findViewById(R.id.classificacaoEscudo);
			
			
			nomeTime.setText( cursor.getString(cursor.getColumnIndex("NOMECURTO")) );
			jogos.setText( cursor.getString(cursor.getColumnIndex("JOGOS")) );
			vitorias.setText( cursor.getString(cursor.getColumnIndex("VITORIAS")) );
			empates.setText( cursor.getString(cursor.getColumnIndex("EMPATE")) );
			derrotas.setText( cursor.getString(cursor.getColumnIndex("DERROTA")) );
			
			// This branch reads no GOLSPRO or GOLSCONTRA columns. Totals are summed from the home
			// (MANDANTE) and away (VISITANTE) columns. For example, 20 home and 15 away scored
			// with 8 and 12 conceded show 35:20.
			long golsPro = cursor.getLong(cursor.getColumnIndex("GOLSFEITOSCOMOMANDANTE")) + cursor.getLong(cursor.getColumnIndex("GOLSFEITOSCOMOVISITANTE"));
			long golsContra = cursor.getLong(cursor.getColumnIndex("GOLSTOMADOSCOMOMANDANTE")) + cursor.getLong(cursor.getColumnIndex("GOLSTOMADOSCOMOVISITANTE"));
			
			gols.setText( Long.toString(golsPro) + ":" + Long.toString(golsContra));
			
			if( Utility.getEscudo( cursor.getString(cursor.getColumnIndex("APELIDO")) ) > 0 ){
				escudo.setImageDrawable( this.context.getResources().getDrawable( Utility.getEscudo( cursor.getString(cursor.getColumnIndex("APELIDO")) )) );
			}else{
				escudo.setImageDrawable(null);
			}
			
		}
		
	}
	
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(this.context);
		View v = null;
		// These branches mirror the ones in bindView. Each layout inflated here must contain every
		// id that bindView looks up for the same mode.
		if( this.mode == ClassificacaoFragment.MODE_TYPE_CAMPEONATOS){
			v = inflater.inflate(R.layout.listviewitem_classificacao_campeonato, parent, false);
		}else if(this.mode == ClassificacaoFragment.MODE_TYPE_TIMES){
			v = inflater.inflate(R.layout.listviewitem_classificacao_time, parent, false);
		}else if(this.mode == ClassificacaoFragment.MODE_TYPE_TIMES_2){
			v = inflater.inflate(R.layout.listviewitem_classificacao_time2, parent, false);
		}
		bindView(v, this.context, cursor);
		return v;
	}
	
}
