/*
 * Binds each ranking row from the cursor to a list item. The row shows a stored position with an
 * ordinal mark, the short club name, totals of points, games, wins and goals, and a crest. newView
 * inflates listviewitem_ranking and fills it through bindView, which reads every column by name,
 * so the query must supply each column used here.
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

import br.com.evlebex.leaguesbr.R;
import br.com.evlebex.leaguesbr.Utility;

public class RankingCursorAdapter extends CursorAdapter{
	/**
	 * Kept from the constructor and used to load crest drawables in bindView.
	 */
	Context context;

	public RankingCursorAdapter(Context context, Cursor c, boolean autoRequery) {
		super(context, c, autoRequery);
		this.context = context;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		TextView posicao = (TextView) view.findViewById(R.id.rankingPosition);
		TextView nomeTime = (TextView) view.findViewById(R.id.rankingNomeTime);
		TextView totalDePontos = (TextView) view.findViewById(R.id.rankingTotalDePontos);
		TextView totalDeJogos = (TextView) view.findViewById(R.id.rankingTotalDeJogos);
		TextView totalDeVitorias = (TextView) view.findViewById(R.id.rankingTotalDeVitorias);
		TextView totalDeGols = (TextView) view.findViewById(R.id.rankingTotalDeGols);
		ImageView escudo = (ImageView) view.findViewById(R.id.rankingEscudo);
		
		// The position comes from the COLOCACAO column, not from cursor order, so each row shows
		// its stored rank whatever the sort. For example, 1 becomes 1º.
		posicao.setText( cursor.getString(cursor.getColumnIndex("COLOCACAO")) + "º" );
		nomeTime.setText( cursor.getString(cursor.getColumnIndex("CLUBE_NOMECURTO")) );
		totalDePontos.setText( cursor.getString(cursor.getColumnIndex("TOTALDEPONTOS")) );
		totalDeJogos.setText( cursor.getString(cursor.getColumnIndex("TOTALDEJOGOS")) );
		totalDeVitorias.setText( cursor.getString(cursor.getColumnIndex("TOTALDEVITORIAS")) );
		totalDeGols.setText( cursor.getString(cursor.getColumnIndex("TOTALDEGOLS")) );
		
		// A crest id of 0 or less means no crest for this APELIDO. Clearing the image also removes
		// any crest left over from the row this view showed before.
		if( Utility.getEscudo( cursor.getString(cursor.getColumnIndex("APELIDO")) ) > 0 ){
			escudo.setImageDrawable( this.context.getResources().getDrawable( Utility.getEscudo( cursor.getString(cursor.getColumnIndex("APELIDO")) )) );
		}else{
			escudo.setImageDrawable(null);
		}
	}
	
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// Inflates without attaching to the parent, then fills the new view at once through
		// bindView.
		View v = LayoutInflater.from(this.context).inflate(R.layout.listviewitem_ranking, parent, false);
		bindView(v, this.context, cursor);
		return v;
	}
	
}
