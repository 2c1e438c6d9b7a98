/*
 * Shows a list of games from the local database in one of three modes picked by the TABELA_MODE
 * argument: one round of a season (left and right buttons cycle through the rounds), all games of
 * one team in a season, or all games between two teams. onCreate copies the arguments for the
 * chosen mode into fields. onCreateView binds the views, sets up the header through MainActivity's
 * static reference and fills the list with updateDados. In championship mode, for a season still
 * in progress, it also asks the server for games and reloads the list when they arrive. Each
 * reload closes the previous cursor before querying a new one.
 */
package br.com.evlebex.leaguesbr;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import br.com.evlebex.leaguesbr.API.FutebasCallMethods;
import br.com.evlebex.leaguesbr.DB.DAOJogo;
import br.com.evlebex.leaguesbr.DB.DAORodada;
import br.com.evlebex.leaguesbr.adapters.TabelaCursorAdapter;
import br.com.evlebex.leaguesbr.model.Rodada;

import java.util.ArrayList;

public class TabelaFragment extends Fragment implements View.OnClickListener, Refreashable{

	//Usados para construir o fragment
	public static final String TABELA_MODE = "MODE";
	/**
	 * Values stored under TABELA_MODE. A mode matching none of them leaves every branch below
	 * skipped, so the list stays empty.
	 */
	public static final int MODE_CAMPEONATO = 1;
	public static final int MODE_TIMES = 2;
	public static final int MODE_TIMES_2 = 3;
	
	//Identificadores dos campos do bundle
	public static final String TABELA_TEMPORADA_ID = "TEMPORADA_ID";
	/**
	 * Read as a long. 1 disables refresh and skips the server call. 0 enables both. Any other
	 * value enables refresh but makes no call, because the two checks test different values.
	 */
	public static final String TABELA_TEMPORADA_FINALIZADA = "TEMPORADA_FINALIZADA";
	public static final String TABELA_NOME = "NOME";
	public static final String TABELA_TIME_ID = "TIME_ID";
	public static final String TABELA_TIME_ID_CONFRONTO = "TIME_ID_CONFRONTO";
	
	
	Button botaoEsquerda;
	Button botaoDireita;
	TextView txtNomeRodada;
	ListView listaTabela;
	LinearLayout layoutTrocadorRodada;
	
	/**
	 * Cursor bound to the list. It is kept so the next reload can close it before replacing it.
	 */
	Cursor c;
	
	//Estas variaveis sao usadas para Campeonato (temporadaId tambem para times)
	private ArrayList<Rodada> rodadas;
	private long temporadaId;
	private long temporadaFinalizada;
	private String nome;
	
	//Esta tambem so
	private int currentRodada = 0;
	
	//Esta e usada para times
	private long timeId;
	
	//usada para times contra times
	private long timeIdConfronto;
	
	//Esta serve aos tres modos
	private int currentMode;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Each mode reads only its own keys. Fields for the other modes keep their defaults of 0
		// or null.
		Bundle bundle = getArguments();
        
        // getInt returns 0 when the key is absent, and 0 matches no mode.
        currentMode = bundle.getInt(TABELA_MODE);
        
        if(currentMode == MODE_CAMPEONATO){
        	try{
        		temporadaId = bundle.getLong(TABELA_TEMPORADA_ID);
        		temporadaFinalizada = bundle.getLong(TABELA_TEMPORADA_FINALIZADA);
        		nome = bundle.getString(TABELA_NOME);
        	}catch(Exception e){
        		e.printStackTrace();
        	}
        }else if(currentMode == MODE_TIMES){
        	try{
        		temporadaId = bundle.getLong(TABELA_TEMPORADA_ID);
        		timeId = bundle.getLong(TABELA_TIME_ID);
        	}catch(Exception e){
        		e.printStackTrace();
        	}
        } else if(currentMode == MODE_TIMES_2){
        	try{
        		// This mode reads no season id, so its query is not limited to one season.
        		timeId = bundle.getLong(TABELA_TIME_ID);
        		timeIdConfronto = bundle.getLong(TABELA_TIME_ID_CONFRONTO);
        	}catch(Exception e){
        		e.printStackTrace();
        	}
        }
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.fragment_tabela, container, false);
		
		initializeItems(layout);
		
		// Only championship mode sets the title and refresh availability. The other modes leave
		// whatever the previous screen set.
		if(currentMode == MODE_CAMPEONATO){
			if(temporadaFinalizada == 1){
				MainActivity.mainActivityReference.canRefresh(false);
			} else
				MainActivity.mainActivityReference.canRefresh(true);
				
			MainActivity.mainActivityReference.setTituloText("Tabela "+nome);
		} else if(currentMode == MODE_TIMES){
			// Team modes list games without grouping them by round, so the round switcher is
			// hidden and its buttons cannot be pressed.
			layoutTrocadorRodada.setVisibility(LinearLayout.GONE);
		} else if(currentMode == MODE_TIMES_2){
			layoutTrocadorRodada.setVisibility(LinearLayout.GONE);
		}
		
		// Local data is shown first. The server call below only refreshes it once the response
		// arrives.
		updateDados();
		
		if(currentMode == MODE_CAMPEONATO && temporadaFinalizada == 0){
			callApi();
		}
		
		return layout;
	}
	
	private void initializeItems(LinearLayout layout){
		botaoEsquerda = (Button)layout.findViewById(R.id.tabelaBotaoEsquerda);
		botaoDireita = (Button)layout.findViewById(R.id.tabelaBotaoDireita);
		txtNomeRodada = (TextView)layout.findViewById(R.id.tabelaNomeRodada);
		
		listaTabela = (ListView)layout.findViewById(R.id.tabelaLista);
		layoutTrocadorRodada = (LinearLayout)layout.findViewById(R.id.tabelaLayoutTrocadorDeRodadas);
		
		
		botaoEsquerda.setOnClickListener(this);
		botaoDireita.setOnClickListener(this);
		
	}
	
	/**
	 * Rebuilds the list adapter from a fresh cursor for the current mode. It opens a DAO for
	 * reading only for the length of the query.
	 */
	private void updateDados(){
		if(currentMode == MODE_CAMPEONATO){
			DAORodada daoRodada = new DAORodada(getActivity());
			daoRodada.openReadable();
			
			rodadas = daoRodada.getRodadasForTemporada(temporadaId);
			
			Rodada rodada = null;
			// A null or empty round list leaves rodada null. Then the label, the adapter and the
			// old cursor all stay as they were.
			if(rodadas != null && rodadas.size() > 0){
				// currentRodada is a position in rodadas, not a round id. It survives reloads, so
				// a server refresh keeps the same round on screen.
				rodada = rodadas.get(currentRodada);
			}
			
			if(rodada != null){
				// The old cursor is closed before the new query replaces the field, so each reload
				// leaves only one cursor in use.
				Utility.tryToCloseCursor(c);
				c = daoRodada.getJogosCursorWithTemporadaID(temporadaId, rodada.getId());
				txtNomeRodada.setText(rodada.getNome());
				
				listaTabela.setAdapter(new TabelaCursorAdapter(getActivity(), c, false));
			}
			daoRodada.close();
		} else if(currentMode == MODE_TIMES){
			
			DAOJogo daoJogo = new DAOJogo(getActivity());
			daoJogo.openReadable();
			
			Utility.tryToCloseCursor(c);
			c = daoJogo.getJogosCursorWithTemporadaIDAndTimeId(temporadaId, timeId);
			listaTabela.setAdapter(new TabelaCursorAdapter(getActivity(), c, false));
			
			daoJogo.close();
		} else if(currentMode == MODE_TIMES_2){
			System.out.println("olha eu aqui: "+timeId+":"+timeIdConfronto);
			DAOJogo daoJogo = new DAOJogo(getActivity());
			daoJogo.openReadable();
			
			Utility.tryToCloseCursor(c);
			// Unlike the season modes, this query takes only the two team ids.
			c = daoJogo.getJogosCursorWithTimeIdAndTimeIdConfronto(timeId, timeIdConfronto);
			listaTabela.setAdapter(new TabelaCursorAdapter(getActivity(), c, false));
			
			daoJogo.close();
		}
	}
	
	private void setRefreshing(boolean v){
		MainActivity.mainActivityReference.setRefreshing(v);
	}
	
	/**
	 * Does nothing outside championship mode, so shouldRefresh has no effect in the team modes.
	 */
	private void callApi(){
		
		
		if(currentMode == MODE_CAMPEONATO){
			FutebasCallMethods futebas = new FutebasCallMethods(getActivity()){
				
				@Override
				public void getJogosSucceced(){
					super.getJogosSucceced();
					// The indicator is cleared on success and on error alike; success also
					// reloads the list with the new games.
					TabelaFragment.this.updateDados();
					TabelaFragment.this.setRefreshing(false);
				}
				
				@Override
				public void errorOccurred(String message){
					super.errorOccurred(message);
					TabelaFragment.this.setRefreshing(false);
				}
			};
			// The indicator is turned on before the request starts, and each callback above turns
			// it off.
			setRefreshing(true);
			
			futebas.getJogosServidor(temporadaId);
		}

	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// Steps back one round and wraps from the first round to the last. With 5 rounds, index 0
		// becomes 4.
		case R.id.tabelaBotaoEsquerda:
			if(currentRodada <= 0){
				currentRodada = rodadas.size()-1;
			}else
				currentRodada--;
			updateDados();
			break;
		case R.id.tabelaBotaoDireita:
			// Steps forward one round and wraps from the last round to the first. With 5 rounds,
			// index 4 becomes 0.
			if(currentRodada >= rodadas.size()-1){
				currentRodada = 0;
			} else
				currentRodada++;
			updateDados();
			break;
		}
		
	}

	@Override
	public void shouldRefresh() {
		// Refresh from the main activity repeats the server call; its success reloads the list.
		callApi();
	}
}
