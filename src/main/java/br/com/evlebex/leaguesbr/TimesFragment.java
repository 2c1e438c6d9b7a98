/*
 * Lists every club from a database cursor, sets the title to "Times" and turns off refresh.
 * Tapping a row opens the club detail fragment with that row's _id. The cursor is kept in a field
 * so onDestroyView can close it once the list's views are gone.
 */
package br.com.evlebex.leaguesbr;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import br.com.evlebex.leaguesbr.DB.DAOClube;
import br.com.evlebex.leaguesbr.adapters.TimesCursorAdapter;

public class TimesFragment extends Fragment implements AdapterView.OnItemClickListener{
	
	ListView listaTimes;
	Cursor c;
	boolean isFirstTime = true;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.fragment_times, container, false);
		
		MainActivity.mainActivityReference.setTituloText("Times");
		MainActivity.mainActivityReference.canRefresh(false);
		
		initializeItems(layout);
		updateDados();
		
		return layout;
	}
	
	private void initializeItems(LinearLayout layout){
		listaTimes = (ListView)layout.findViewById(R.id.listaTimes);
		listaTimes.setOnItemClickListener(this);
	}
	
	private void updateDados(){
		DAOClube daoClube = new DAOClube(getActivity());
		daoClube.openReadable();
		
		// The DAO is closed right after the query while the adapter keeps the cursor, which is
		// closed later in onDestroyView.
		c = daoClube.getCursorClube();
		listaTimes.setAdapter(new TimesCursorAdapter(getActivity(), c, false));
		
		daoClube.close();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Utility.tryToCloseCursor(c);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		
		// A cursor adapter's getItem returns its cursor moved to the given position, so the _id
		// read next belongs to the tapped row.
		Cursor cursor = (Cursor)listaTimes.getAdapter().getItem(position);
		
		bundle.putLong(TimeDetalheFragment.CLUBE_ID, cursor.getLong(cursor.getColumnIndex("_id")));
		
		MainActivity.mainActivityReference.carregarFragment(MainActivity.FRAGMENT_TIME_DETALHE, bundle);
	}
}
