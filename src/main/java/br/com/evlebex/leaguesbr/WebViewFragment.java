/*
 * Shows the web page given by the LINK argument inside a WebView, with zoom controls and
 * JavaScript turned on. It sets the title and turns off refresh.
 */
package br.com.evlebex.leaguesbr;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class WebViewFragment extends Fragment{

	public static final String LINK = "LINK";
	
	WebView webview;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.detail_webview_activity, container, false);
		MainActivity.mainActivityReference.setTituloText("Sobre A Empresa Exemplo");
		MainActivity.mainActivityReference.canRefresh(false);
		
		webview = (WebView)layout.findViewById(R.id.webViewNoticias);

		webview.getSettings().setBuiltInZoomControls(true);
		webview.getSettings().setJavaScriptEnabled(true);
		
		Bundle bundle = getArguments();
		
		
		// Without arguments nothing is loaded and the view stays blank.
		if (bundle != null){
			System.out.println("bundle really not null");
			String url = bundle.getString(LINK);
			
			// The client is set before loadUrl, so links followed from the first page are also
			// handled by this WebView.
			webview.setWebViewClient(new Callback()); 
			webview.loadUrl(url);
		}

		return layout;
	}
	
	private class Callback extends WebViewClient {
	   
		@Override
	   public boolean shouldOverrideUrlLoading(WebView view, String url) {
	      // Returning false lets the WebView load every link itself instead of passing it to
	      // another app.
	      return(false);
	   }
	}
}
