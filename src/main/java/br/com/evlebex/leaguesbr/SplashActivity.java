/*
 * Opening screen that decides whether data must be loaded before entering MainActivity. When the
 * stored data version is below 1, it shows progress and starts two API loads, championships and
 * games. Each success sets its own flag, and only when both are set does it store version 1 and
 * move on. Otherwise it waits two seconds on a background thread and then moves on. onPause
 * finishes the activity.
 */
package br.com.evlebex.leaguesbr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.evlebex.leaguesbr.API.FutebasCallMethods;

/**
 * Splash inicial do app
 *
 */
public class SplashActivity extends Activity {
	
	/**
	 * Set by the two success callbacks; both must be true before data version 1 is stored.
	 */
	boolean campeonatosCompleted = false;
	boolean jogosCompleted = false;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        
        if (Utility.getDataVersion(this) < 1) {
        	ProgressBar progress = (ProgressBar) this.findViewById(R.id.splashProgress);
        	TextView txtSplash = (TextView) this.findViewById(R.id.splashTexto);
        	progress.setVisibility(View.VISIBLE);
        	txtSplash.setVisibility(View.VISIBLE);
        	
        	FutebasCallMethods futebasCallMethodsCampeonatos = new FutebasCallMethods(this) {

				@Override
				public void getCampeonatosSucceced() {
					
					super.getCampeonatosSucceced();
					SplashActivity.this.campeonatosCompleted = true;
					// Whichever load finishes second finds both flags set, so the version is
					// stored and the activity continues once.
					if (SplashActivity.this.campeonatosCompleted && SplashActivity.this.jogosCompleted) {
						Utility.setDataVersion(SplashActivity.this, 1);
						SplashActivity.this.prosseguirActivity();
					}
				}

				@Override
				public void errorOccurred(String errorMessage) {
					// On error no flag is set and the version stays below 1, so the app stays on
					// this screen and the next launch loads again.
					Utility.showErrorMessage(SplashActivity.this, "Um erro ocorreu na otimização dos dados, por favor entre em contato para ajudarmos.");
				}
        		
        	};
        	
        	futebasCallMethodsCampeonatos.getCampeonatos();

        	FutebasCallMethods futebasCallMethodsJogos = new FutebasCallMethods(this) {

				@Override
				public void getJogosSucceced() {
					super.getJogosSucceced();
					
					SplashActivity.this.jogosCompleted = true;
					if (SplashActivity.this.campeonatosCompleted && SplashActivity.this.jogosCompleted) {
						Utility.setDataVersion(SplashActivity.this, 1);
						SplashActivity.this.prosseguirActivity();
					}
				}

				@Override
				public void errorOccurred(String errorMessage) {

					super.errorOccurred(errorMessage);
					Utility.showErrorMessage(SplashActivity.this, "Um erro ocorreu na otimização dos dados, por favor entre em contato para ajudarmos.");
				}
        		
        	};
        	
        	futebasCallMethodsJogos.getJogosLocal();
        	
        } else {
        	
        	Thread timer = new Thread() {
				 
				@Override
				public void run () {
					try {
						sleep(2000);
					}
					catch(InterruptedException e)	{
						e.printStackTrace();
					} finally {
						// Being in finally, the move to MainActivity happens even if the sleep is
						// interrupted.
						prosseguirActivity ();
					}
				}
		    };
		    
		    timer.start();
        }
    }
	
	private void prosseguirActivity() {
    	Intent intent = new Intent(SplashActivity.this, MainActivity.class);
    	startActivity(intent);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The splash closes once MainActivity covers it, so pressing back does not return to it.
		finish();
	}
}
