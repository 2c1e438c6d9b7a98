/*
 * Lists three fixed purchase offers, each with a name, price and description chosen by row
 * position. The adapter holds no data objects: getItem returns null and getItemId returns 0 for
 * every row, so the row position is the only way to tell offers apart. A recycled convertView is
 * reused, and all three texts are overwritten for each position from 0 to 2.
 */
package br.com.evlebex.leaguesbr.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.evlebex.leaguesbr.R;

public class PremiumAdapter extends BaseAdapter{
	
	Activity context;
	
	public PremiumAdapter(Activity context){
		this.context = context;
	}

	@Override
	public int getCount() {
		// Must match the positions handled in getView: 0 and 1 in the if/else chain, and 2 in the
		// separate check below.
		return 3;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View view;
		if (convertView == null ) {
			//Somente em casos em que não temos a View anteriormente "inflada"
			//que devemos realmente criar uma nova e inflá-la
			view = context.getLayoutInflater().inflate(R.layout.listviewitem_premium, parent, false);
		} else {
			//Caso contrário a View convertida pode ser reutilizada sem problemas
			view = convertView;
		}
		
		TextView txtNome = (TextView)view.findViewById(R.id.premiumNome);
		TextView txtValor = (TextView)view.findViewById(R.id.premiumValor);
		TextView txtDescricao = (TextView)view.findViewById(R.id.premiumDescricao);
		
		if( position == 0 ){
			
			txtNome.setText("Remove Propaganda");
			txtValor.setText("$ 1.99");
			txtDescricao.setText("Remove as propagandas da tela do aplicativo.");
			
		}else if( position == 1 ){
			
			txtNome.setText("Histórico");
			txtValor.setText("$ 1.99");
			txtDescricao.setText("Acesso ao módulo que disponibiliza ao usuário consultar o histórico de resultados e confrontos diretos de  todas as edições do Campeonato Brasileiro por pontos corridos (desde 2003).");
			
		}
		 
		// This is a separate if rather than an else-if. The result is the same, because position 2
		// matches neither earlier branch.
		if( position == 2 ){
			
			txtNome.setText("Premium");
			txtValor.setText("$ 3.99");
			txtDescricao.setText("* Retirar as propagandas. \n* Histórico de resultados e confrontos diretos de todas as edições do Campeonato Brasileiro por pontos corridos (desde 2003).");
			
		}
		
		return view;
		
	}

}
