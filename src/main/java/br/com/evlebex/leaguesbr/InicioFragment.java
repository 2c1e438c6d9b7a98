/*
 * Home screen with three destinations, each reached by tapping either its image or its label.
 * onCreateView sets the title, turns refresh off and registers this fragment as the click listener
 * on all six views. onClick maps the clicked view id to a fragment constant and asks MainActivity
 * to load that fragment.
 */
package br.com.evlebex.leaguesbr;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InicioFragment extends Fragment implements View.OnClickListener{

	ImageView imgCampeonatos, imgRanking, imgTimes;
	TextView txtCampeonatos, txtRanking, txtTimes;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.fragment_inicio, container, false);
		
		MainActivity.mainActivityReference.setTituloText("Início");
		// Refresh is turned off because nothing on this screen reloads.
		MainActivity.mainActivityReference.canRefresh(false);
		
		initializeItems(layout);
		
		return layout;
	}
	
	private void initializeItems(LinearLayout layout) {
		imgCampeonatos = (ImageView) layout.findViewById(R.id.inicioCampeonatosImage);
		imgRanking = (ImageView) layout.findViewById(R.id.inicioRankingImage);
		imgTimes = (ImageView) layout.findViewById(R.id.inicioTimesImage);
		
		txtCampeonatos = (TextView) layout.findViewById(R.id.inicioCampeonatosTxt);
		txtRanking = (TextView) layout.findViewById(R.id.inicioRankingTxt);
		txtTimes = (TextView) layout.findViewById(R.id.inicioTimesTxt);
		
		// All six views share this listener; without these registrations a tap on an image or a
		// label would do nothing.
		imgCampeonatos.setOnClickListener(this);
		imgRanking.setOnClickListener(this);
		imgTimes.setOnClickListener(this);
		
		txtCampeonatos.setOnClickListener(this);
		txtRanking.setOnClickListener(this);
		txtTimes.setOnClickListener(this);
	}

	/**
	 * The image and the label of each entry lead to the same carregarFragment call.
	 */
	@Override
	public void onClick(View v) {
		// Any other id matches no branch and is ignored.
		if (v.getId() == R.id.inicioCampeonatosImage || v.getId() == R.id.inicioCampeonatosTxt) {
			MainActivity.mainActivityReference.carregarFragment(MainActivity.FRAGMENT_CAMPEONATOS);
		} else if (v.getId() == R.id.inicioRankingImage || v.getId() == R.id.inicioRankingTxt) {
			MainActivity.mainActivityReference.carregarFragment(MainActivity.FRAGMENT_RANKING);
		} else if (v.getId() == R.id.inicioTimesImage || v.getId() == R.id.inicioTimesTxt) {
			MainActivity.mainActivityReference.carregarFragment(MainActivity.FRAGMENT_TIMES);
		}
	}
}
