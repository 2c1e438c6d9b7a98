/*
 * Shows one club's details, read from the local database using the id in the CLUBE_ID argument.
 * onCreateView turns off refresh, binds the views and calls loadDados. loadDados fills the text,
 * sets the title to the club's short name, hides the Facebook and Twitter rows when they are empty
 * and picks the crest image. Tapping the site, Facebook or Twitter text opens DetailWebView with
 * the stored address.
 */
package br.com.evlebex.leaguesbr;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.evlebex.leaguesbr.DB.DAOClube;
import br.com.evlebex.leaguesbr.model.Clube;

public class TimeDetalheFragment extends Fragment implements View.OnClickListener{
	
	public static final String CLUBE_ID = "CLUBE_ID";
	
	TextView txtNome;
	TextView txtCidade;
	TextView txtAnoFundacao;
	TextView txtSite;
	TextView txtFacebook;
	TextView txtTwitter;
	LinearLayout twitterLayout;
	LinearLayout facebookLayout;
	
	ImageView imgEscudo;
	
	/**
	 * Addresses are filled by loadDados and read by onClick. A social address stays null when its
	 * row is hidden.
	 */
	String enderecoTwitter;
	String enderecoFacebook;
	String enderecoSite;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.fragment_time_detalhe, container, false);
		MainActivity.mainActivityReference.canRefresh(false);
		initializeItems(layout);
		loadDados();
		return layout;
	}
	
	private void initializeItems(LinearLayout layout){
		txtNome = (TextView)layout.findViewById(R.id.timeDetalheNome);
		txtCidade = (TextView)layout.findViewById(R.id.timeDetalheCidade);
		txtAnoFundacao = (TextView)layout.findViewById(R.id.timeDetalheAnoFundacao);
		txtSite = (TextView)layout.findViewById(R.id.timeDetalheSite);
		facebookLayout = (LinearLayout)layout.findViewById(R.id.timeDetalheFacebookLayout);
		txtFacebook = (TextView)layout.findViewById(R.id.timeDetalheFacebook);
		twitterLayout = (LinearLayout)layout.findViewById(R.id.timeDetalheTwitterLayout);
		txtTwitter = (TextView)layout.findViewById(R.id.timeDetalheTwitter);
		
		imgEscudo = (ImageView)layout.findViewById(R.id.timeDetalheEscudo);

		txtTwitter.setOnClickListener(this);
		txtFacebook.setOnClickListener(this);
		txtSite.setOnClickListener(this);
		
	}
	
	private void loadDados(){
		Bundle bundle = getArguments();
		// getLong returns 0 when the key is absent.
		long id = bundle.getLong(CLUBE_ID);
		
		DAOClube daoClube = new DAOClube(getActivity());
		daoClube.openReadable();
		
		Clube clube = daoClube.getClube(id);
		// When no club is found, the views keep their layout defaults and the title is left
		// unchanged.
		if(clube != null){
			txtNome.setText(clube.getNome());
			txtCidade.setText(clube.getCidade());
			// The year is converted to a String because setText(int) would treat the number as a
			// string resource id.
			txtAnoFundacao.setText(Integer.toString(clube.getAnoFundacao()));
			txtSite.setText(clube.getSite());
			
			MainActivity.mainActivityReference.setTituloText(clube.getNomeCurto());
			
			enderecoSite = clube.getSite();
			
			// Both null and empty hide the whole row, so the click handler for that row can't fire
			// without an address.
			if(clube.getFacebook() == null || clube.getFacebook().equals("")){
				facebookLayout.setVisibility(LinearLayout.GONE);
			} else {
				facebookLayout.setVisibility(LinearLayout.VISIBLE);
				txtFacebook.setText(clube.getFacebook());
				enderecoFacebook = clube.getFacebook();
			}
			
			if(clube.getTwitter() == null || clube.getTwitter().equals("")){
				twitterLayout.setVisibility(LinearLayout.GONE);
			} else {
				twitterLayout.setVisibility(LinearLayout.VISIBLE);
				txtTwitter.setText(clube.getTwitter());
				enderecoTwitter = clube.getTwitter();
			}
			
			// The crest is matched by apelido, not by nome. getEscudo returns 0 when nothing
			// matches, and the image is then cleared.
			int escudo = Utility.getEscudo(clube.getApelido());
			
			if(escudo > 0){
				imgEscudo.setImageDrawable(getActivity().getResources().getDrawable(escudo));
			} else {
				imgEscudo.setImageDrawable(null);
			}
		}
		daoClube.close();
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.timeDetalheTwitter){
			Intent intent = new Intent(getActivity(), DetailWebView.class);
			intent.putExtra("LINK", "http://"+enderecoTwitter);
			getActivity().startActivity(intent);

		} else if(v.getId() == R.id.timeDetalheFacebook){
			Intent intent = new Intent(getActivity(), DetailWebView.class);
			intent.putExtra("LINK", "http://"+enderecoFacebook);
			getActivity().startActivity(intent);

		}else if(v.getId() == R.id.timeDetalheSite){
			
			Intent intent = new Intent(getActivity(), DetailWebView.class);
			intent.putExtra("LINK", "http://"+enderecoSite);
			getActivity().startActivity(intent);

		}
	}

	
}
