/*
 * Shows standings from the local database in one of three modes read from the fragment arguments:
 * a season's table, a team's history across seasons, or a team's record against each opponent.
 * onCreateView reads the mode and ids, sets the title and whether refresh is allowed, and binds
 * the views. updateDados then loads a cursor from DAOClassificacao for that mode and for the
 * selected general, home or away button. For an unfinished season it also calls the server, and a
 * successful reply reloads the list; row clicks in the two team modes open the table fragment with
 * a bundle built from the clicked row.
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
import br.com.evlebex.leaguesbr.DB.DAOClassificacao;
import br.com.evlebex.leaguesbr.adapters.ClassificacaoCampeonatosCursorAdapter;

public class ClassificacaoFragment extends Fragment implements View.OnClickListener,Refreashable, AdapterView.OnItemClickListener{

	/**
	 * Which of the three standings buttons is selected; stored in currentButton and checked by
	 * updateDados and updateButtonsState.
	 */
	private static final int GERAL = 1;
	private static final int EM_CASA = 2;
	private static final int FORA = 3;
	
	LinearLayout headerCampeonatos, headerTimes, headerTimes2;
	Button btnGeral, btnEmCasa, btnFora;
	ListView listaClassificacao;
	
	/**
	 * Argument keys and MODE values read in onCreateView; onItemClick reuses TIME_ID, TEMPORADA_ID
	 * and MODE when it builds the bundle for the table fragment.
	 */
	public static final String MODE = "MODE";
	public static final int MODE_TYPE_CAMPEONATOS = 1;
	public static final int MODE_TYPE_TIMES = 2;
	public static final int MODE_TYPE_TIMES_2 = 3;
	
	public static final String TEMPORADA_FINALIZADA = "TEMPORADA_FINALIZADA";
	public static final String TEMPORADA_NOME = "TEMPORADA_NOME";
	public static final String TEMPORADA_ID = "TEMPORADA_ID";
	public static final String TIME_ID = "TIME_ID";
	
	/**
	 * Cursor currently backing listaClassificacao; updateDados closes it before assigning a new
	 * one.
	 */
	Cursor c;
	
	boolean isFirstTime = true;
	
	private boolean isFinalizada = false;
	
	private long temporadaId = 0;
	private long timeId = 0;
	
	/**
	 * Zero until onCreateView reads MODE; currentButton starts at GERAL, so the first load shows
	 * the general standings.
	 */
	private int currentMode = 0;
	private int currentButton = GERAL;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.fragment_classificacao, container, false);
		
		String nome = "";
		
		// getArguments must not be null here, since getInt is called on it directly. A MODE that
		// is missing or outside 1 to 3 matches no branch below, so no header is shown, no list is
		// loaded and the title is left unchanged.
		Bundle bundle = getArguments();
		
		currentMode = bundle.getInt(MODE);
		
		if (currentMode == MODE_TYPE_CAMPEONATOS) {
			
			try {
				// A nonzero value marks the season as finished; finished seasons are not fetched
				// from the server, so the refresh control is turned off and callApi is skipped
				// below.
				if (bundle.getLong(TEMPORADA_FINALIZADA) == 0) {
					isFinalizada = false;
				} else {
					isFinalizada = true;
				}
				nome = bundle.getString(TEMPORADA_NOME);
				temporadaId = bundle.getLong(TEMPORADA_ID);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			MainActivity.mainActivityReference.setTituloText("Classificação " + nome);
			MainActivity.mainActivityReference.canRefresh(!isFinalizada);
			
		} else if (currentMode == MODE_TYPE_TIMES) {
			try {
				nome = bundle.getString(TEMPORADA_NOME);
				timeId = bundle.getLong(TIME_ID);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			MainActivity.mainActivityReference.setTituloText("Histórico " + nome);
			MainActivity.mainActivityReference.canRefresh(false);
		} else if (currentMode == MODE_TYPE_TIMES_2) {
			try {
				nome = bundle.getString(TEMPORADA_NOME);
				timeId = bundle.getLong(TIME_ID);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			MainActivity.mainActivityReference.setTituloText("Confrontos " + nome);
			MainActivity.mainActivityReference.canRefresh(false);
		}
		
		// The views must be bound before updateDados, which enables the buttons and sets the
		// adapter on the list.
		initializeItems(layout);
		
		updateDados();
		
		// Local data is shown first; the server call then runs, and its success callback reloads
		// the list.
		if (currentMode == MODE_TYPE_CAMPEONATOS) {
			if (!isFinalizada) {
				callApi();
			}
		}
		
		return layout;
	}
	
	private void initializeItems(LinearLayout layout) {
		listaClassificacao = (ListView)layout.findViewById(R.id.listaClassificacao);
		
		btnGeral = (Button)layout.findViewById(R.id.classificacaoGeral);
		btnEmCasa = (Button)layout.findViewById(R.id.classificacaoEmCasa);
		btnFora = (Button)layout.findViewById(R.id.classificacaoFora);
		
		headerCampeonatos = (LinearLayout)layout.findViewById(R.id.layoutClassificacaoCampeonato);
		headerTimes = (LinearLayout)layout.findViewById(R.id.layoutClassificacaoTime);
		headerTimes2 = (LinearLayout)layout.findViewById(R.id.layoutClassificacaoTime2);
		
		btnGeral.setOnClickListener(this);
		btnEmCasa.setOnClickListener(this);
		btnFora.setOnClickListener(this);
		
		if (currentMode == MODE_TYPE_CAMPEONATOS) {
			headerCampeonatos.setVisibility(View.VISIBLE);
			headerTimes.setVisibility(View.GONE);
			headerTimes2.setVisibility(View.GONE);
		} else if (currentMode == MODE_TYPE_TIMES) {
			headerCampeonatos.setVisibility(View.GONE);
			headerTimes.setVisibility(View.VISIBLE);
			headerTimes2.setVisibility(View.GONE);
		} else if (currentMode == MODE_TYPE_TIMES_2) {
			headerCampeonatos.setVisibility(View.GONE);
			headerTimes.setVisibility(View.GONE);
			headerTimes2.setVisibility(View.VISIBLE);
		}
		
		listaClassificacao.setOnItemClickListener(this);
	}
	
	/**
	 * Picks the DAO query from the pair of mode and currentButton, nine combinations in all. The
	 * adapter's fourth argument is true only for the GERAL view, and the mode is passed along
	 * unchanged.
	 */
	private void updateDados() {
		updateButtonsState();	
		// The list is about to get a new cursor, so the one it showed is released.
		Utility.tryToCloseCursor(c);
		
		if (currentMode == MODE_TYPE_CAMPEONATOS) {
			DAOClassificacao daoClassificacao = new DAOClassificacao(getActivity());
			daoClassificacao.openReadable();
			
			if (currentButton == GERAL) {
				c = daoClassificacao.getCursorClassificacaoGeralForCampeonato(temporadaId);
				
				listaClassificacao.setAdapter(new ClassificacaoCampeonatosCursorAdapter(getActivity(), c, false, true, currentMode));
			} else if (currentButton == EM_CASA) {
				c = daoClassificacao.getCursorClassificacaoEmCasaForCampeonato(temporadaId);
				
				listaClassificacao.setAdapter(new ClassificacaoCampeonatosCursorAdapter(getActivity(), c, false, false, currentMode));
			} else if (currentButton == FORA) {
				c = daoClassificacao.getCursorClassificacaoForaForCampeonato(temporadaId);
				
				listaClassificacao.setAdapter(new ClassificacaoCampeonatosCursorAdapter(getActivity(), c, false, false, currentMode));
			}
			
			// The DAO is closed once the adapter holds the cursor; in this class the cursor itself
			// is closed only by the next updateDados call.
			daoClassificacao.close();
		} else if (currentMode == MODE_TYPE_TIMES) {
			DAOClassificacao daoClassificacao = new DAOClassificacao(getActivity());
			daoClassificacao.openReadable();
			
			if (currentButton == GERAL) {
				c = daoClassificacao.getCursorClassificacaoGeralForTime(timeId);
				
				listaClassificacao.setAdapter(new ClassificacaoCampeonatosCursorAdapter(getActivity(), c, false, true, currentMode));
			} else if (currentButton == EM_CASA) {
				c = daoClassificacao.getCursorClassificacaoEmCasaForTime(timeId);
				
				listaClassificacao.setAdapter(new ClassificacaoCampeonatosCursorAdapter(getActivity(), c, false, false, currentMode));
			} else if (currentButton == FORA) {
				c = daoClassificacao.getCursorClassificacaoForaForTime(timeId);
				
				listaClassificacao.setAdapter(new ClassificacaoCampeonatosCursorAdapter(getActivity(), c, false, false, currentMode));
			}
			
			daoClassificacao.close();
		} else if (currentMode == MODE_TYPE_TIMES_2) {
			DAOClassificacao daoClassificacao = new DAOClassificacao(getActivity());
			daoClassificacao.openReadable();
			
			if (currentButton == GERAL) {
				c = daoClassificacao.getCursorClassificacaoGeralForTimeAgainstTime(timeId);
				
				listaClassificacao.setAdapter(new ClassificacaoCampeonatosCursorAdapter(getActivity(), c, false, true, currentMode));
			} else if (currentButton == EM_CASA) {
				c = daoClassificacao.getCursorClassificacaoEmCasaForTimeAgainstTime(timeId);
				
				listaClassificacao.setAdapter(new ClassificacaoCampeonatosCursorAdapter(getActivity(), c, false, false, currentMode));
			} else if (currentButton == FORA) {
				c = daoClassificacao.getCursorClassificacaoForaForTimeAgainstTime(timeId);
				
				listaClassificacao.setAdapter(new ClassificacaoCampeonatosCursorAdapter(getActivity(), c, false, false, currentMode));
			}
			
			daoClassificacao.close();
		}
		
	}
	
	/**
	 * Does nothing outside season mode, so shouldRefresh has no effect in the team views. On
	 * success the callback runs the base handler, reloads the list from the database, then stops
	 * the refresh indicator. On error it runs the base handler and stops the indicator. The
	 * indicator is switched on before the request starts, so either outcome turns it off.
	 */
	private void callApi() {
		if (currentMode == MODE_TYPE_CAMPEONATOS) {
			FutebasCallMethods futebas = new FutebasCallMethods(getActivity()) {
				
				@Override
				public void getCampeonatosSucceced() {
					super.getCampeonatosSucceced();
					
					ClassificacaoFragment.this.updateDados();
					
					ClassificacaoFragment.this.setRefreshing(false);
				}
				
				@Override
				public void errorOccurred(String errorMessage) {
					super.errorOccurred(errorMessage);
					
					ClassificacaoFragment.this.setRefreshing(false);
				}
			};
			
			setRefreshing(true);
			
			futebas.getCampeonatosServidor(temporadaId);
		}
	}
	
	private void setRefreshing(boolean isRefreshing) {
		MainActivity.mainActivityReference.setRefreshing(isRefreshing);
	}
	
	/**
	 * The button for the view on screen is disabled and the other two are enabled, so the current
	 * view cannot be chosen again.
	 */
	private void updateButtonsState() {
		if (currentButton == GERAL) {
			btnGeral.setEnabled(false);
			btnFora.setEnabled(true);
			btnEmCasa.setEnabled(true);
		} else if (currentButton == EM_CASA) {
			btnGeral.setEnabled(true);
			btnFora.setEnabled(true);
			btnEmCasa.setEnabled(false);
		} else if (currentButton == FORA) {
			btnGeral.setEnabled(true);
			btnFora.setEnabled(false);
			btnEmCasa.setEnabled(true);
		}
	}

	@Override
	public void onClick(View v) {
		// Each button stores its choice and reloads the list; ids other than these three are
		// ignored.
		switch (v.getId()) {
			case R.id.classificacaoGeral:
				currentButton = GERAL;
				updateDados();
			break;
			case R.id.classificacaoEmCasa:
				currentButton = EM_CASA;
				updateDados();
			break;
			case R.id.classificacaoFora:
				currentButton = FORA;
				updateDados();
			break;
		}
	}

	@Override
	public void shouldRefresh() {
		callApi();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Clicks are handled only in the two team modes; in season mode a row click does nothing.
		// For example, in team history mode a click on a season row opens the table fragment with
		// the same team id and that row's TEMPORADA_ID column.
		if (currentMode == MODE_TYPE_TIMES) {
			Bundle bundle = new Bundle();
			bundle.putLong(TIME_ID, timeId);
			
			bundle.putInt(MODE, MODE_TYPE_TIMES);
			
			Cursor cursor = (Cursor) listaClassificacao.getAdapter().getItem(position);
			
			bundle.putLong(TEMPORADA_ID, cursor.getLong(cursor.getColumnIndex("TEMPORADA_ID")));
			
			MainActivity.mainActivityReference.carregarFragment(MainActivity.FRAGMENT_TABELA, bundle);
		} else if (currentMode == MODE_TYPE_TIMES_2) {
			Bundle bundle = new Bundle();
			
			Cursor cursor = (Cursor) listaClassificacao.getAdapter().getItem(position);
			
			bundle.putLong(TIME_ID, timeId);
			// The opponent's id is taken from the row's _id column and passed under its own key,
			// next to the team's own TIME_ID.
			bundle.putLong("TIME_ID_CONFRONTO", cursor.getLong(cursor.getColumnIndex("_id")));
			
			bundle.putInt(MODE, MODE_TYPE_TIMES_2);
			
			MainActivity.mainActivityReference.carregarFragment(MainActivity.FRAGMENT_TABELA, bundle);
		}
	}
}
