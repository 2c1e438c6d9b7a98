/*
 * Inflates the about layout, sets MainActivity's title and turns refresh off, then sends every
 * logo tap through one onClick that picks the target by view id. The mail logo reuses
 * MenuActivity's e-mail intent. The site opens as a screen inside MainActivity rather than as a
 * separate activity.
 */
package br.com.evlebex.leaguesbr;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * About screen: five logos. The mail logo starts an e-mail, the chrome logo opens the company
 * site in WebViewFragment, and the android, facebook and twitter logos open their pages in
 * DetailWebView.
 */
public class SobreFragment extends Fragment implements View.OnClickListener {

	public static final String SITE = "http://www.empresa-exemplo.example";
	public static final String ANDROID = "http://play.empresa-exemplo.example/apps";
	public static final String FACEBOOK = "http://www.facebook.example/empresaexemplo";
	public static final String TWITTER = "http://www.twitter.example/empresaexemplo";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View layout = inflater.inflate(R.layout.fragment_sobre, container, false);

		// These run on every onCreateView, so they take effect each time this screen's view is
		// built.
		MainActivity.mainActivityReference.setTituloText("Sobre");
		MainActivity.mainActivityReference.canRefresh(false);

		layout.findViewById(R.id.logoMail).setOnClickListener(this);
		layout.findViewById(R.id.logoChrome).setOnClickListener(this);
		layout.findViewById(R.id.logoAndroid).setOnClickListener(this);
		layout.findViewById(R.id.logoFacebook).setOnClickListener(this);
		layout.findViewById(R.id.logoTwitter).setOnClickListener(this);

		return layout;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.logoMail) {
			startActivity(MenuActivity.email(getActivity(), null));
		} else if (v.getId() == R.id.logoChrome) {
			Bundle bundle = new Bundle();
			bundle.putString(WebViewFragment.LINK, SITE);
			MainActivity.mainActivityReference.carregarFragment(MainActivity.FRAGMENT_WEBVIEW, bundle);
		} else {
			// Only the five logos have this listener, so any id other than android and facebook is
			// taken as twitter.
			String link = v.getId() == R.id.logoAndroid ? ANDROID
					: v.getId() == R.id.logoFacebook ? FACEBOOK : TWITTER;
			// The address travels in the LINK extra, which DetailWebView loads when it is created.
			Intent intent = new Intent(getActivity(), DetailWebView.class);
			intent.putExtra(DetailWebView.LINK, link);
			startActivity(intent);
		}
	}
}
