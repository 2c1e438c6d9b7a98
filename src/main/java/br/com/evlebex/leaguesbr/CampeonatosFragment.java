/*
 * Shows the list of seasons held in the local database. onCreateView sets the activity title,
 * turns refresh off, finds the ListView and fills it from a DAOTemporada cursor through
 * CampeonatosCursorAdapter. The cursor stays open while the list shows it and is closed in
 * onDestroyView.
 */
package br.com.evlebex.leaguesbr;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import br.com.evlebex.leaguesbr.DB.DAOTemporada;
import br.com.evlebex.leaguesbr.adapters.CampeonatosCursorAdapter;

public class CampeonatosFragment extends Fragment {

	ListView listaCampeonatos;
	
	/**
	 * Cursor backing the list adapter, kept as a field so onDestroyView can close it.
	 */
	Cursor c;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.fragment_campeonatos, container, false);
		
		MainActivity.mainActivityReference.setTituloText("Campeonatos");
		MainActivity.mainActivityReference.canRefresh(false);
		
		initializeItems(layout);
		
		updateDados();
		
		return layout;
	}
	
	private void initializeItems(LinearLayout layout) {
		listaCampeonatos = (ListView) layout.findViewById(R.id.listaCampeonatos);
	}
	
	private void updateDados() {
		DAOTemporada daoTemporada = new DAOTemporada(getActivity());
		daoTemporada.openReadable();
		
		c = daoTemporada.getCursorTemporadas();
		
		listaCampeonatos.setAdapter(new CampeonatosCursorAdapter(getActivity(), c, false));
		
		// Only the DAO is closed here; the cursor it returned stays with the adapter.
		daoTemporada.close();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Utility.tryToCloseCursor(c);
	}
}
