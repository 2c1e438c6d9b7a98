/*
 * Shows the league ranking as a list read from the local database through DAORanking, sortable by
 * four orders chosen with buttons. onCreateView inflates the layout, wires the buttons and list,
 * and fills the list at once from stored data. Only on the first view creation of this fragment
 * instance does it also ask the API for fresh data, and the success callback reloads the list. The
 * selected order lives in orderedBy, which updateDados and updateButtonsState both read, so
 * onClick sets it before reloading. Tapping a row opens the team detail screen with that row's
 * CLUBE_ID.
 */
package br.com.evlebex.leaguesbr;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import br.com.evlebex.leaguesbr.API.FutebasCallMethods;
import br.com.evlebex.leaguesbr.DB.DAORanking;
import br.com.evlebex.leaguesbr.adapters.RankingCursorAdapter;

public class RankingFragment extends Fragment implements View.OnClickListener, Refreashable, AdapterView.OnItemClickListener {

	Button btnPontos;
	Button btnJogos;
	Button btnVitorias;
	Button btnGolsPro;
	
	/**
	 * Cursor behind the list's current adapter; each reload closes it and replaces it.
	 */
	Cursor c;
	
	ListView listaRanking;
	
	RankingCursorAdapter rankingCursorAdapter = null;
	
	/**
	 * Holds one of the ORDER_BY_ constants and lives on the fragment instance, so a rebuilt view
	 * keeps the last chosen order.
	 */
	int orderedBy = ORDER_BY_PONTOS;	
	/**
	 * Cleared after the first API call, so later onCreateView calls on the same instance only
	 * reload from the database.
	 */
	boolean isFirstTime = true;
	
	private static final int ORDER_BY_PONTOS = 0;
	private static final int ORDER_BY_JOGOS = 1;
	private static final int ORDER_BY_VITORIAS = 2;
	private static final int ORDER_BY_GOLSPRO = 3;
	    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.fragment_ranking, container, false);		
		MainActivity.mainActivityReference.setTituloText("Ranking");
		MainActivity.mainActivityReference.canRefresh(true);
		initializeItems(layout);
		
		// Stored data is shown right away, before any API answer arrives.
		updateDados();
		
		if (isFirstTime) {
			callApi();
			isFirstTime = false;
		}
		
		return layout;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	private void initializeItems(LinearLayout layout) {
		
		listaRanking = (ListView) layout.findViewById(R.id.listaRanking);
		btnPontos = (Button) layout.findViewById(R.id.rankingBtnPontos);
		btnJogos = (Button) layout.findViewById(R.id.rankingBtnJogos);
		btnVitorias = (Button) layout.findViewById(R.id.rankingBtnVitorias);
		btnGolsPro = (Button) layout.findViewById(R.id.rankingBtnGolsPro);
		
		btnPontos.setOnClickListener(this);
		btnJogos.setOnClickListener(this);
		btnVitorias.setOnClickListener(this);
		btnGolsPro.setOnClickListener(this);
		
		System.out.println("setonitemlistner");
		listaRanking.setOnItemClickListener(this);
	}
	
	private void updateDados() {
		
		updateButtonsState();
		
		DAORanking daoRanking = new DAORanking(getActivity());
		daoRanking.openReadable();
		// The list is about to get a new cursor, so the one it showed is released.
		Utility.tryToCloseCursor(c);
		// Points order uses the stored COLOCACAO ascending; each other order sorts by its own
		// total descending, breaks ties with the remaining totals, and finally by CLUBE_NOMECURTO
		// ascending. For example, two clubs with equal wins are ordered by points, then games,
		// then goals.
		if (orderedBy == ORDER_BY_PONTOS) {
			c = daoRanking.getCursorRankingOrderBy("COLOCACAO ASC");
		} else if (orderedBy == ORDER_BY_JOGOS) {
			c = daoRanking.getCursorRankingOrderBy("TOTALDEJOGOS DESC, TOTALDEPONTOS DESC, TOTALDEVITORIAS DESC, TOTALDEGOLS DESC, CLUBE_NOMECURTO ASC");
		} else if (orderedBy == ORDER_BY_VITORIAS) {
			c = daoRanking.getCursorRankingOrderBy("TOTALDEVITORIAS DESC, TOTALDEPONTOS DESC, TOTALDEJOGOS DESC, TOTALDEGOLS DESC, CLUBE_NOMECURTO ASC");
		} else if (orderedBy == ORDER_BY_GOLSPRO) {
			c = daoRanking.getCursorRankingOrderBy("TOTALDEGOLS DESC, TOTALDEPONTOS DESC, TOTALDEJOGOS DESC, TOTALDEVITORIAS DESC, CLUBE_NOMECURTO ASC");
		}
		rankingCursorAdapter = new RankingCursorAdapter(getActivity(), c, false);
		listaRanking.setAdapter(rankingCursorAdapter);
		daoRanking.close();
		
	}
	
	/**
	 * Both overrides call super first, so the base handling runs before this fragment reacts. On
	 * success the indicator is turned off and the list is rebuilt from the database. On error a
	 * message is shown and the indicator is turned off.
	 */
	private void callApi() {
		FutebasCallMethods futebasCallMethods = new FutebasCallMethods(getActivity()) {

			@Override
			public void getRankingSucceed() {
				super.getRankingSucceed();

				RankingFragment.this.setRefreshing(false);
				RankingFragment.this.updateDados();

			}

			@Override
			public void errorOccurred(String errorMessage) {

				super.errorOccurred(errorMessage);

				Utility.showErrorMessage(RankingFragment.this.getActivity(), errorMessage);
				RankingFragment.this.setRefreshing(false);

			}

		};

		// The indicator is switched on before the request, so either callback can switch it off.
		setRefreshing(true);
		futebasCallMethods.getRanking();
	}
	
	private void setRefreshing(boolean refreshing) {
		MainActivity.mainActivityReference.setRefreshing(refreshing);
	}
	
	
	private void updateButtonsState() {
		// The button for the current order is disabled, so it cannot be chosen again.
		if (orderedBy == ORDER_BY_PONTOS) {
			btnPontos.setEnabled(false);
			btnJogos.setEnabled(true);
			btnVitorias.setEnabled(true);
			btnGolsPro.setEnabled(true);
		} else if (orderedBy == ORDER_BY_JOGOS) {
			btnPontos.setEnabled(true);
			btnJogos.setEnabled(false);
			btnVitorias.setEnabled(true);
			btnGolsPro.setEnabled(true);
		} else if (orderedBy == ORDER_BY_VITORIAS) {
			btnPontos.setEnabled(true);
			btnJogos.setEnabled(true);
			btnVitorias.setEnabled(false);
			btnGolsPro.setEnabled(true);
		} else if (orderedBy == ORDER_BY_GOLSPRO) {
			btnPontos.setEnabled(true);
			btnJogos.setEnabled(true);
			btnVitorias.setEnabled(true);
			btnGolsPro.setEnabled(false);
		}
	}

	@Override
	public void onClick(View v) {

		// Each button id maps to one order. updateDados then rebuilds both the cursor and the
		// button states.
		switch(v.getId()) {
		case R.id.rankingBtnPontos:
			orderedBy = ORDER_BY_PONTOS;
			updateDados();
			break;
		case R.id.rankingBtnJogos:
			orderedBy = ORDER_BY_JOGOS;
			updateDados();
			break;
		case R.id.rankingBtnVitorias:
			orderedBy = ORDER_BY_VITORIAS;
			updateDados();
			break;
		case R.id.rankingBtnGolsPro:
			orderedBy = ORDER_BY_GOLSPRO;
			updateDados();
			break;
		}
	}

	@Override
	public void shouldRefresh() {

		// Called through Refreashable; it fetches from the API rather than only re-reading the
		// database.
		callApi();
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Bundle bundle = new Bundle();
		// The adapter's item is a Cursor placed on the tapped row, so CLUBE_ID is read from that
		// row.
		Cursor cursor = (Cursor) listaRanking.getAdapter().getItem(position);
		bundle.putLong("CLUBE_ID", cursor.getLong(cursor.getColumnIndex("CLUBE_ID")));
		MainActivity.mainActivityReference.carregarFragment(MainActivity.FRAGMENT_TIME_DETALHE, bundle);
	
	}
	
	
}
