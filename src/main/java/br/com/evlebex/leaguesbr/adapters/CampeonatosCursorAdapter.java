/*
 * Binds each season row to a list item and wires two buttons, one opening the standings and one
 * opening the table. The club name and crest are shown only when FINALIZADA is exactly 1. The
 * row's id, finished flag and NOME are stored as tags on both buttons, and each click listener
 * reads those tags rather than the cursor, which will have moved on by the time a click arrives. A
 * flag of 0 always opens the target fragment through MainActivity.mainActivityReference. Any other
 * value also requires PremiumManager.hasHistorico or hasPremium; without either, an error message
 * is shown.
 */
package br.com.evlebex.leaguesbr.adapters;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.evlebex.leaguesbr.ClassificacaoFragment;
import br.com.evlebex.leaguesbr.MainActivity;
import br.com.evlebex.leaguesbr.PremiumManager;
import br.com.evlebex.leaguesbr.R;
import br.com.evlebex.leaguesbr.TabelaFragment;
import br.com.evlebex.leaguesbr.Utility;

/**
 * Lists one row per season, showing its competition name, the club name and crest, and two buttons
 * that open the standings or the table for that season.
 */
public class CampeonatosCursorAdapter extends CursorAdapter{
	/**
	 * Kept from the constructor and used for resource lookups and premium checks, in place of the
	 * context argument passed to bindView and newView.
	 */
	Context context;

	public CampeonatosCursorAdapter(Context context, Cursor c, boolean autoRequery) {
		super(context, c, autoRequery);
		this.context = context;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		final TextView nome = (TextView) view.findViewById(R.id.campeonatosNome);
		final TextView nomeCompeticao = (TextView) view.findViewById(R.id.campeonatosNomeCompeticao);
		ImageView escudo = (ImageView) view.findViewById(R.id.campeonatosEscudo);
		Button btnClassificacao = (Button) view.findViewById(R.id.campeonatosClassificacaoBtn);
		Button btnTabela = (Button) view.findViewById(R.id.campeonatosTabelaBtn);
		
        // NOMECLUBE may be null. In that case the text is set to empty so a reused view does not
        // keep the previous row's club name.
        if( cursor.getString(cursor.getColumnIndex("NOMECLUBE")) != null)
		    nome.setText( cursor.getString(cursor.getColumnIndex("NOMECLUBE")) );
        else
        	nome.setText("");
		
		nomeCompeticao.setText( cursor.getString(cursor.getColumnIndex("NOME")) );
		
		// Only a value of exactly 1 shows the club and crest. Any other value clears both,
		// overwriting the name set just above.
		if( cursor.getLong(cursor.getColumnIndex("FINALIZADA")) == 1){
			
			if( cursor.getString(cursor.getColumnIndex("APELIDO")) != null){
				// The result of Utility.getEscudo is used as a drawable resource id. A value of 0
				// or less is treated as having no crest, so the image is cleared.
				if( Utility.getEscudo( cursor.getString(cursor.getColumnIndex("APELIDO")) ) > 0 ){
					escudo.setImageDrawable( this.context.getResources().getDrawable( Utility.getEscudo( cursor.getString(cursor.getColumnIndex("APELIDO")) )) );
				}else{
					escudo.setImageDrawable(null);
				}
			}else{
				escudo.setImageDrawable(null);
			}
			
		}else{
			nome.setText("");
			escudo.setImageDrawable(null);
		}
		
		// Each bind attaches a new listener that replaces the previous one. The listener depends
		// only on the tags set right after it, and those are read at click time, so setting them
		// after attaching is enough.
		btnClassificacao.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The tag holds a Long because it is set from getLong below. Zero means the season
				// is still running and needs no purchase.
				if( (Long)v.getTag(R.string.isFinalizada) == 0L ){
				
					Bundle bundle = new Bundle();
					bundle.putLong("TEMPORADA_ID", (Long)v.getTag(R.string.temporadaID));
					bundle.putLong("TEMPORADA_FINALIZADA", (Long)v.getTag(R.string.isFinalizada));
					bundle.putInt("MODE", ClassificacaoFragment.MODE_TYPE_CAMPEONATOS);
					bundle.putString("TEMPORADA_NOME", (String)v.getTag(R.string.temporadaNome));
					
					MainActivity.mainActivityReference.carregarFragment(MainActivity.FRAGMENT_CLASSIFICACAO, bundle);
					
				}else{
				
					// Either purchase is enough, since the history and premium checks are joined
					// with OR.
					if( PremiumManager.hasHistorico(CampeonatosCursorAdapter.this.context) || PremiumManager.hasPremium(CampeonatosCursorAdapter.this.context) ){
						
						Bundle bundle = new Bundle();
						bundle.putLong("TEMPORADA_ID", (Long)v.getTag(R.string.temporadaID));
						bundle.putLong("TEMPORADA_FINALIZADA", (Long)v.getTag(R.string.isFinalizada));
						bundle.putInt("MODE", ClassificacaoFragment.MODE_TYPE_CAMPEONATOS);
						bundle.putString("TEMPORADA_NOME", (String)v.getTag(R.string.temporadaNome));
						
						MainActivity.mainActivityReference.carregarFragment(MainActivity.FRAGMENT_CLASSIFICACAO, bundle);
						
						
					}else{
			        	Utility.showErrorMessage(CampeonatosCursorAdapter.this.context, "Para acessar o histórico de campeonatos passados você precisa adquirir o histórico na seção Premium.");
			        }
				
				}
				
			}
		});
		// Tags are keyed by string resource ids so that three values fit on one button. They are
		// rewritten on every bind because list views reuse item views across rows.
		btnClassificacao.setTag(R.string.isFinalizada, cursor.getLong(cursor.getColumnIndex("FINALIZADA")));
		btnClassificacao.setTag(R.string.temporadaID, cursor.getLong(cursor.getColumnIndex("_id")));
		btnClassificacao.setTag(R.string.temporadaNome, cursor.getString(cursor.getColumnIndex("NOME")));
		
		btnTabela.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if( (Long)v.getTag(R.string.isFinalizada) == 0L ){
				
					Bundle bundle = new Bundle();
					bundle.putLong("TEMPORADA_ID", (Long)v.getTag(R.string.temporadaID));
					bundle.putLong("TEMPORADA_FINALIZADA", (Long)v.getTag(R.string.isFinalizada));
					// The table bundle uses TabelaFragment.MODE_CAMPEONATO and stores the name
					// under NOME, not TEMPORADA_NOME as the standings bundle does.
					bundle.putInt("MODE", TabelaFragment.MODE_CAMPEONATO);
					bundle.putString("NOME", (String)v.getTag(R.string.temporadaNome));
					
					MainActivity.mainActivityReference.carregarFragment(MainActivity.FRAGMENT_TABELA, bundle);
					
				}else{
				
					if( PremiumManager.hasHistorico(CampeonatosCursorAdapter.this.context) || PremiumManager.hasPremium(CampeonatosCursorAdapter.this.context) ){
						
						Bundle bundle = new Bundle();
						bundle.putLong("TEMPORADA_ID", (Long)v.getTag(R.string.temporadaID));
						bundle.putLong("TEMPORADA_FINALIZADA", (Long)v.getTag(R.string.isFinalizada));
						bundle.putInt("MODE", TabelaFragment.MODE_CAMPEONATO);
						bundle.putString("NOME", (String)v.getTag(R.string.temporadaNome));
						
						MainActivity.mainActivityReference.carregarFragment(MainActivity.FRAGMENT_TABELA, bundle);
						
					}else{
			        	Utility.showErrorMessage(CampeonatosCursorAdapter.this.context, "Para acessar o histórico de campeonatos passados você precisa adquirir o histórico na seção Premium.");
			        }
				
				}
				
			}
			
		});
		btnTabela.setTag(R.string.isFinalizada, cursor.getLong(cursor.getColumnIndex("FINALIZADA")));
		btnTabela.setTag(R.string.temporadaID, cursor.getLong(cursor.getColumnIndex("_id")));
		btnTabela.setTag(R.string.temporadaNome, cursor.getString(cursor.getColumnIndex("NOME")));
	}
	
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// Inflates without attaching to the parent, leaving that to the list, then fills the view
		// at once through bindView.
		View v = LayoutInflater.from(this.context).inflate(R.layout.listviewitem_campeonatos, parent, false);
		bindView(v, this.context, cursor);
		return v;
	}
	
}
