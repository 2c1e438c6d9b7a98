/*
 * Builds a ListView of menu entries at run time and puts it in the slide-out placeholder. A tap is
 * resolved through two parallel arrays indexed by list position. TELAS maps a position to a
 * MainActivity screen code, and a zero there means the entry opens an e-mail instead of a screen.
 */
package br.com.evlebex.leaguesbr;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import br.com.evlebex.leaguesbr.adapters.MenuAdapter;

import com.telveto.android.slideout.SlideoutActivity;

/**
 * The slide-out menu. A screen item asks MainActivity to show that screen when it resumes and
 * closes the menu; Contato and Reportar Erro start an e-mail to the company.
 */
public class MenuActivity extends SlideoutActivity implements AdapterView.OnItemClickListener {

	public static final String EMAIL = "contato@empresa-exemplo.example";

	// The order follows MenuAdapter, whose icons and headers go by position.
	private static final String[] ITENS = { "Início", "Campeonatos", "Times", "Ranking", "Premium",
			"Contato", "Reportar Erro", "Sobre" };
	/**
	 * Same length and order as ITENS; 0 marks Contato and Reportar Erro, which have no screen.
	 */
	private static final int[] TELAS = { MainActivity.FRAGMENT_INICIO, MainActivity.FRAGMENT_CAMPEONATOS,
			MainActivity.FRAGMENT_TIMES, MainActivity.FRAGMENT_RANKING, MainActivity.FRAGMENT_PREMIUM,
			0, 0, MainActivity.FRAGMENT_SOBRE };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView lista = new ListView(this);
		lista.setAdapter(new MenuAdapter(this, R.layout.listviewitem_menu, ITENS));
		lista.setOnItemClickListener(this);
		((FrameLayout) findViewById(R.id.slideout_placeholder)).addView(lista);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The request goes through MainActivity's static reference, which must be set before the
		// menu is used. finish closes the menu so that MainActivity resumes and shows the screen.
		if (TELAS[position] != 0) {
			MainActivity.mainActivityReference.carregarFragmentOnResume(TELAS[position]);
			finish();
		} else if (ITENS[position].equals("Contato")) {
			startActivity(email(this, null));
		} else {
			// Only position 6, Reportar Erro, reaches here, and its subject adds the app name.
			startActivity(email(this, "Erro no " + getString(R.string.app_name)));
		}
	}

	/**
	 * An e-mail to the company, with the subject when one is given.
	 */
	static Intent email(Context context, String assunto) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + EMAIL));
		if (assunto != null) {
			intent.putExtra(Intent.EXTRA_SUBJECT, assunto);
		}
		return intent;
	}
}
