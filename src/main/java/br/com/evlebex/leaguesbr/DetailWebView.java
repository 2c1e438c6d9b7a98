/*
 * A single-screen activity: onCreate inflates the layout, sets up the WebView and loads the
 * address from the starting intent's LINK extra.
 */
package br.com.evlebex.leaguesbr;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page given by the LINK extra in a WebView, and keeps the links it follows inside it.
 */
public class DetailWebView extends Activity {

	public static final String LINK = "LINK";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_webview_activity);

		WebView webview = (WebView) findViewById(R.id.webViewNoticias);
		webview.getSettings().setBuiltInZoomControls(true);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return false;
			}
		});
		webview.loadUrl(getIntent().getStringExtra(LINK));
	}
}
