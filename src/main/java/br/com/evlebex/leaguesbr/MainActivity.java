/*
 * Hosts every screen of the app as a fragment swapped into one frame, under a shared title bar,
 * refresh control and ad banner. onCreate builds the view and schedules the start screen. It also
 * wires the menu and refresh buttons, decides from stored purchase flags whether to show ads, and
 * registers for push messages when a connection is present. Fragments reach the activity through
 * the static mainActivityReference to set the title, toggle refresh, open other screens, or start
 * and stop the in-app billing helper. A screen queued with carregarFragmentOnResume is loaded on
 * the next onResume.
 */
package br.com.evlebex.leaguesbr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import br.com.evlebex.leaguesbr.push.AlertDialogManager;
import br.com.evlebex.leaguesbr.push.ConnectionDetector;
import br.com.evlebex.leaguesbr.push.ServerUtilities;

import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Inventory;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.android.gcm.GCMRegistrar;
import com.telveto.android.slideout.SlideoutActivity;

public class MainActivity extends FragmentActivity {

	/**
	 * Set in onCreate, so it points to the most recently created MainActivity. Fragments call back
	 * into the activity through this static field.
	 */
	public static MainActivity mainActivityReference;
	
	/**
	 * Screen identifiers passed to the carregarFragment methods and kept in currentFragment. The
	 * starting value 0 means no screen has been loaded yet.
	 */
	public static final int FRAGMENT_INICIO = 1;
	public static final int FRAGMENT_CAMPEONATOS = 2;
	public static final int FRAGMENT_TIMES = 3;
	public static final int FRAGMENT_RANKING = 4;
	public static final int FRAGMENT_TIME_DETALHE = 5;
	public static final int FRAGMENT_CLASSIFICACAO = 6;
	public static final int FRAGMENT_TABELA = 7;
	public static final int FRAGMENT_PREMIUM = 8;
	public static final int FRAGMENT_WEBVIEW = 9;
	public static final int FRAGMENT_SOBRE = 10;
	/**
	 * Screen queued by carregarFragmentOnResume, loaded in onResume only while
	 * precisaTrocarFragment is true.
	 */
	int fragmentOnResume = 0;
	/**
	 * Last screen id processed by processoCarregarFrament, used to skip reloading the same
	 * top-level screen.
	 */
	int currentFragment = 0;
	private boolean precisaTrocarFragment = false;
	
	View mainView;
	
	TextView txtTitulo;
	LinearLayout layoutRefresh;
	ImageButton buttonRefresh;
	ProgressBar refreshProgress;
	
	IabHelper mHelper;

	AdView adView;
	
	/**
	 * Arguments for the queued screen. onResume clears them after use so a later queued screen
	 * without a bundle does not reuse them.
	 */
	private Bundle bundleForResume;
	
	AlertDialogManager alert = new AlertDialogManager();
	
	// Connection detector class
    ConnectionDetector cd;
    
    // Asynctask
    AsyncTask<Void, Void, Void> mRegisterTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_main);

		LayoutInflater inflater = (LayoutInflater)  getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated by hand so its root can be kept in mainView for the findViewById
		// calls below. The second setContentView replaces the first.
		mainView = inflater.inflate(R.layout.activity_main, null, false);
		
		setContentView(mainView);
		
		mainActivityReference = this;
		
		loadClubes();
		
		txtTitulo = (TextView) mainView.findViewById(R.id.txtSistemaTitulo);
		layoutRefresh = (LinearLayout) mainView.findViewById(R.id.refreshLayout);
		buttonRefresh = (ImageButton) mainView.findViewById(R.id.refreshButton);
		refreshProgress = (ProgressBar) mainView.findViewById(R.id.refreshProgress);
		
		// Posted to run after onCreate returns and the view is attached, rather than committing
		// the first transaction in the middle of onCreate.
		mainView.post(new Runnable() {
			
			@Override
			public void run() {
				mainActivityReference.carregarFragment(FRAGMENT_INICIO);				
			}
		});
		
        findViewById(R.id.sample_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Converts 40dp to pixels for this screen, e.g. 80 px at density 2.0.
                // SlideoutActivity is prepared with that offset before MenuActivity opens, and the
                // zero transition leaves the animation to it.
                float offset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
                SlideoutActivity.prepare(MainActivity.this, R.id.inner_content, (int) offset);
                startActivity(new Intent(MainActivity.this, MenuActivity.class));
                overridePendingTransition(0, 0);
            }
        });
        
        buttonRefresh.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				  // Asks the fragment in the main frame to reload, but only if it implements
				  // Refreashable. Other fragments ignore the button.
				  Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.framePrincipal);
				  
				  if(Refreashable.class.isAssignableFrom(fragment.getClass())){
					  Refreashable refresh = (Refreashable) fragment;
					  refresh.shouldRefresh();
				  }
			}
		});
        
        adView = (AdView) findViewById(R.id.adView);
        
        // Ads load only when neither the ad-removal flag nor the premium flag is stored; either
        // flag hides the banner instead.
        if(!(PremiumManager.hasRemovePropaganda(this)) && !(PremiumManager.hasPremium(this))){
        	carregaAd();
        }else{
        	removeAds();
        }
        AppRater.app_launched(this);
        
        cd = new ConnectionDetector(getApplicationContext());
		
		// When offline, GCM registration is skipped and the receiver is never registered, which is
		// why onDestroy wraps unregisterReceiver in a try.
		if(cd.isConnectingToInternet()){
			
			GCMRegistrar.checkDevice(this);
	        GCMRegistrar.checkManifest(this);
	        registerReceiver(mHandleMessageReceiver, new IntentFilter(
	                "br.com.evlebex.leaguesbr.push.DISPLAY_MESSAGE"));
	        final String regId = GCMRegistrar.getRegistrationId(this);
	        System.out.println("reg id: "+regId);
	        // An empty id means the device has no GCM registration yet, so one is requested.
	        // Otherwise, if the app server has not been told about the id, it is sent from a
	        // background thread.
	        if (regId.equals("")) {
	        	GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
	        } else if (!GCMRegistrar.isRegisteredOnServer(this)) {
	                 
	                 final Context context = this;
	                 mRegisterTask = new AsyncTask<Void, Void, Void>() {
	 
	                     @Override
	                     protected Void doInBackground(Void... params) {
	                         String name = "Miojo";
	 
	                         String email = "email";
	 
	                         ServerUtilities.register(context, name, email, regId);
	                         return null;
	                     }
	 
	                     @Override
	                     protected void onPostExecute(Void result) {
	                         // Clearing the field tells onDestroy there is no running task left to
	                         // cancel.
	                         mRegisterTask = null;
	                     }
	 
	                 };
	                 mRegisterTask.execute(null, null, null);
	        }
		}
		
	}
	
	/**
	 * Only records the request. The transaction happens in onResume, so callers can use this while
	 * the activity is not in the foreground.
	 */
	public void carregarFragmentOnResume(int telaAseMostrar){
		precisaTrocarFragment = true;
		fragmentOnResume = telaAseMostrar;
	}
	
	public void carregarFragmentOnResume(int telaAseMostrar, Bundle bundle){
		precisaTrocarFragment = true;
		bundleForResume = bundle;
		fragmentOnResume = telaAseMostrar;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The back stack is emptied first, so the queued screen begins a fresh navigation path.
		if(precisaTrocarFragment){
			precisaTrocarFragment = false;
			clearBackStack();
			
			if(bundleForResume == null){
				carregarFragment(fragmentOnResume);
			}else{
				carregarFragment(fragmentOnResume, bundleForResume);
				bundleForResume= null;
			}
		}
		
	}
	
	/**
	 * Pops every entry, including the oldest. Nothing happens when the stack is already empty.
	 */
	public void clearBackStack(){
		FragmentManager fm = getSupportFragmentManager();
		if(fm.getBackStackEntryCount() > 0){
		   fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
	}
	
	/**
	 * Same as carregarFragment but uses commitAllowingStateLoss, so it does not throw after the
	 * activity state was saved. The change can then be lost if the activity is restored.
	 */
	public void carregarFragmentNaoSeguro(int telaAseMostrar){
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		processoCarregarFrament(ft, telaAseMostrar, null);
		ft.commitAllowingStateLoss();
	}
	
	/**
	 * commit throws IllegalStateException if called after the state is saved; use the NaoSeguro or
	 * OnResume variants in that case.
	 */
	public void carregarFragment(int telaAseMostrar){
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		processoCarregarFrament(ft, telaAseMostrar, null);
		ft.commit();
	}
	
	public void carregarFragmentNaoSeguro(int telaAseMostrar, Bundle bundle){
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		processoCarregarFrament(ft, telaAseMostrar, bundle);
		ft.commitAllowingStateLoss();
	}
	
	public void carregarFragment(int telaAseMostrar, Bundle bundle){
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		processoCarregarFrament(ft, telaAseMostrar, bundle);
		ft.commit();
	}
	
	/**
	 * Adds the replace for the requested screen to ft without committing it. Screens 1 to 4 are
	 * skipped when already current, so asking for FRAGMENT_TIMES while on it leaves ft empty.
	 * Screens 5 to 7 are always created, receive the bundle if given, and go on the back stack.
	 * Screens 8 to 10 always replace without a back-stack entry, and an unknown id adds nothing.
	 */
	private void processoCarregarFrament(FragmentTransaction ft, int telaAseMostrar, Bundle bundle){
		if(telaAseMostrar == FRAGMENT_INICIO && currentFragment != FRAGMENT_INICIO){
			InicioFragment inicioFragment = new InicioFragment();
			ft.replace(R.id.framePrincipal, inicioFragment);
		}else if(telaAseMostrar == FRAGMENT_CAMPEONATOS && currentFragment != FRAGMENT_CAMPEONATOS){
			CampeonatosFragment campeonatosFragment = new CampeonatosFragment();
			ft.replace(R.id.framePrincipal, campeonatosFragment);
		}else if(telaAseMostrar == FRAGMENT_TIMES && currentFragment != FRAGMENT_TIMES){
			TimesFragment timesFragment = new TimesFragment();
			ft.replace(R.id.framePrincipal, timesFragment);
		}else if(telaAseMostrar == FRAGMENT_RANKING && currentFragment != FRAGMENT_RANKING){
			RankingFragment rankingFragment = new RankingFragment();
			ft.replace(R.id.framePrincipal, rankingFragment);
		}else if(telaAseMostrar == FRAGMENT_TIME_DETALHE){
			TimeDetalheFragment timeDetalheFragment = new TimeDetalheFragment();
			if(bundle != null){
				timeDetalheFragment.setArguments(bundle);
			}
			
			// Pushed on the back stack so back returns to the screen that opened the detail.
			ft.addToBackStack("backtimedetalhe");
			ft.replace(R.id.framePrincipal, timeDetalheFragment);
		}else if(telaAseMostrar == FRAGMENT_CLASSIFICACAO){
            ClassificacaoFragment classificacaoFragment = new ClassificacaoFragment();
            if(bundle != null){
                classificacaoFragment.setArguments(bundle);
            }
			
			ft.addToBackStack("backClassificacao");
			ft.replace(R.id.framePrincipal, classificacaoFragment);
		}else if(telaAseMostrar == FRAGMENT_TABELA){
            TabelaFragment tabelaFragment = new TabelaFragment();
            if(bundle != null){
                tabelaFragment.setArguments(bundle);
            }
			ft.addToBackStack("backTabela");
			ft.replace(R.id.framePrincipal, tabelaFragment);
		}else if(telaAseMostrar == FRAGMENT_PREMIUM){
            PremiumFragment premiumFragment = new PremiumFragment();
			ft.replace(R.id.framePrincipal, premiumFragment);
		}else if(telaAseMostrar == FRAGMENT_WEBVIEW){
            WebViewFragment webViewFragment = new WebViewFragment();
			if(bundle != null){
				webViewFragment.setArguments(bundle);
			}
            ft.replace(R.id.framePrincipal, webViewFragment);
		}else if(telaAseMostrar == FRAGMENT_SOBRE){
            SobreFragment sobreFragment = new SobreFragment();
			if(bundle != null){
				sobreFragment.setArguments(bundle);
			}
            ft.replace(R.id.framePrincipal, sobreFragment);
		}

		// Only a change of screen sets the fade and updates currentFragment, so reopening a detail
		// of the same type replaces it with no transition.
		if(currentFragment != telaAseMostrar){
			currentFragment = telaAseMostrar;
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		}
		
	}
	
	/**
	 * Back on the start screen falls through to the default handling. Back on any other screen
	 * with an empty back stack loads the start screen and consumes the key; with entries on the
	 * stack, the default handling pops the top one.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if(keyCode == KeyEvent.KEYCODE_BACK){
			
			final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.framePrincipal);
			if(fragment instanceof InicioFragment){
				
				
				return super.onKeyDown(keyCode, event);
			}
			
			if (getSupportFragmentManager().getBackStackEntryCount()==0) {
				System.out.println("OI2");
				mainActivityReference.carregarFragment(FRAGMENT_INICIO);
				return true;
			}
		}
			
		return super.onKeyDown(keyCode, event);
	}
	
	private void loadClubes(){
		
	}
	
	public void setTituloText(String texto){
		txtTitulo.setText(texto);
	}
	
	/**
	 * true shows the refresh area in its idle state, with the button visible and the spinner
	 * hidden. false hides the whole area. setRefreshing then swaps button and spinner inside it.
	 */
	public void canRefresh(boolean refresh){
		if(refresh){
			layoutRefresh.setVisibility(View.VISIBLE);
			buttonRefresh.setVisibility(View.VISIBLE);
			refreshProgress.setVisibility(View.GONE);
		}else{
			layoutRefresh.setVisibility(View.GONE);
		}
	}
	
	public void setRefreshing(boolean refreshing){
		if(refreshing){
			buttonRefresh.setVisibility(View.GONE);
			refreshProgress.setVisibility(View.VISIBLE);
		}else{
			buttonRefresh.setVisibility(View.VISIBLE);
			refreshProgress.setVisibility(View.GONE);
		}
	}

	/**
	 * Disposes any previous helper, creates a new one and starts its setup asynchronously, so the
	 * returned helper is not usable until setup finishes. After a successful setup, each owned SKU
	 * in the inventory stores its flag, and premium or remove_propaganda also hide the banner.
	 * Flags are only ever set to true here, never cleared.
	 */
	public IabHelper startInApp(){
		stopInApp();
		final IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		   public void onQueryInventoryFinished(IabResult result, Inventory inv) {
			   
		     if (result.isFailure()) {
		    	 return; //Caso não possa verificar os produtos, não faz nada.
		     } 
		     else {
		    	 
		    	if(inv.hasPurchase("premium")){
		    		PremiumManager.setPremium(MainActivity.this, true);
		    		mainActivityReference.removeAds();
		    	}
		    	
		    	if(inv.hasPurchase("historico")){
		    		PremiumManager.setHistorico(MainActivity.this, true);
		    	}
		    	
		    	if(inv.hasPurchase("remove_propaganda")){
		    		PremiumManager.setRemovePropaganda(MainActivity.this, true);
		    		mainActivityReference.removeAds();//Remover propaganda
		    	}
		     }
		   }
		};
		
		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
		mHelper = new IabHelper(this, base64EncodedPublicKey);
		mHelper.startSetup(new
				   IabHelper.OnIabSetupFinishedListener() {
				   public void onIabSetupFinished(IabResult result)
				   {
				      if (result.isFailure()) {
				    Utility.showErrorMessage(MainActivity.this, "Um problema ocorreu! Para poder efetuar compras dentro do app certifique-se que você possui a ultima versão da Google Play instalada no seu celular");
				      }else{
				    	  System.out.println("Certo");
				    	  mHelper.queryInventoryAsync(mGotInventoryListener);
				      }
				   }
				});
		return mHelper;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	   // Results from launchPurchaseFlow come back here and are handed to the current helper. Only
	   // results the helper does not handle reach the superclass.
	   if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
	      super.onActivityResult(requestCode, resultCode, data);
	   }
	}
	/**
	 * Releases the helper if there is one and always leaves the field null.
	 */
	public void stopInApp(){
		if (mHelper != null) 
			mHelper.dispose();
	      mHelper = null;
	}

	public void carregaAd(){
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
	}
	
	/**
	 * Hides the banner for this session; later launches skip loading ads because onCreate checks
	 * the stored flags.
	 */
	public void removeAds(){
		adView.setVisibility(View.GONE);
	}
	
	 /**
     * Receiving push messages
     * */
    private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Shows the "message" extra of the DISPLAY_MESSAGE broadcast registered in onCreate as
            // a long toast.
            String newMessage = intent.getExtras().getString("message");
            Toast.makeText(getApplicationContext(), "Nova Mensagem: " + newMessage, Toast.LENGTH_LONG).show();        
        }
    };

    @Override
    protected void onDestroy() {
        // Cancels a server registration still running so the task does not outlive the activity.
        if (mRegisterTask != null) {
            mRegisterTask.cancel(true);
        }
        // The receiver is registered only if a connection was present at startup, so
        // unregisterReceiver can throw here. The catch also swallows any failure from
        // GCMRegistrar.onDestroy.
        try {
            unregisterReceiver(mHandleMessageReceiver);
            GCMRegistrar.onDestroy(this);
        } catch (Exception e) {
        }
        super.onDestroy();
    }
	
	
}
