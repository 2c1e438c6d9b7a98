/*
 * Static helpers shared by the screens. They show single-button alert dialogs, close cursors
 * without failing on null, set a view's background on old and new API levels, map a club label to
 * its crest drawable, and read and write an integer data version in the "MyPreferences" shared
 * preferences.
 */
package br.com.evlebex.leaguesbr;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.view.View;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Utility {

	/**
	 * English locale, so day and month names are read and written the same whatever the device
	 * language is.
	 */
	public static DateFormat formatter = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z",
			Locale.ENGLISH);

	/**
	 * The button's listener does nothing. The neutral button simply dismisses the dialog. The
	 * context must be able to show a dialog, such as an activity.
	 */
	public static void showNotConnectedMessage(Context context){
		new AlertDialog.Builder(context).setMessage("Você não possui uma conexão ativa de Internet, verifique seu sinal de celular ou conecte-se a uma rede sem fio.").
			setNeutralButton("Ok", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}
			}).show();
	}

	public static void showErrorMessage(Context context, String errorMessage) {
		new AlertDialog.Builder(context).setMessage(errorMessage).
			setNeutralButton("Ok", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}
			}).show();
		
	}
	
	/**
	 * Ignores null and swallows any exception from close, so callers can pass a cursor that is
	 * absent or already closed.
	 */
	public static void tryToCloseCursor(Cursor c){
		if(c != null){
			try{
				c.close();
			}catch(Exception e){}
		}
	}
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static void setBackgroundDrawable(View view, int drawable, Context context){
		// setBackground only exists from API 16. Older devices use the deprecated setter, and
		// TargetApi keeps lint from flagging the newer call.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
			view.setBackgroundDrawable(context.getResources().getDrawable(drawable));
		} else
			view.setBackground(context.getResources().getDrawable(drawable));
	}
	
	/**
	 * The label must match exactly, including accents and the state suffix. For example,
	 * "Santos-SP" returns R.drawable.santos_sp, while "Santos" or null falls through to 0.
	 */
	public static int getEscudo(String nome){
		if(nome != null){
	    	if(nome.equals("América-MG"))
	    		return R.drawable.america_mg;
	    	else if(nome.equals("América-RN"))
	    		return R.drawable.america_rn;
	    	else if(nome.equals("Atlético-GO"))
	    		return R.drawable.atletico_go;
	    	else if(nome.equals("Atlético-MG"))
	    		return R.drawable.atletico_mg;
	    	else if(nome.equals("Atlético-PR"))
	    		return R.drawable.atletico_pr;
	    	else if(nome.equals("Avaí-SC"))
	    		return R.drawable.avai_sc;
	    	else if(nome.equals("Bahia-BA"))
	    		return R.drawable.bahia_ba;
	    	else if(nome.equals("Botafogo-RJ"))
	    		return R.drawable.botafogo_rj;
	    	else if(nome.equals("Brasiliense-DF"))
	    		return R.drawable.brasiliense_df;
	    	else if(nome.equals("Ceará-CE"))
	    		return R.drawable.ceara_ce;
	    	else if(nome.equals("Corinthians-SP"))
	    		return R.drawable.corinthians_sp;
	    	else if(nome.equals("Coritiba-PR"))
	    		return R.drawable.coritiba_pr;
	    	else if(nome.equals("Criciúma-SC"))
	    		return R.drawable.criciuma_sc;
	    	else if(nome.equals("Cruzeiro-MG"))
	    		return R.drawable.cruzeiro_mg;
	    	else if(nome.equals("Figueirense-SC"))
	    		return R.drawable.figueirense_sc;
	    	else if(nome.equals("Flamengo-RJ"))
	    		return R.drawable.flamengo_rj;
	    	else if(nome.equals("Fluminense-RJ"))
	    		return R.drawable.fluminense_rj;
	    	else if(nome.equals("Fortaleza-CE"))
	    		return R.drawable.fortaleza_ce;
	    	else if(nome.equals("Goiás-GO"))
	    		return R.drawable.goias_go;
	    	else if(nome.equals("Grêmio-RS"))
	    		return R.drawable.gremio_rs;
	    	else if(nome.equals("Grêmio Prudente-SP"))
	    		return R.drawable.gremio_prudente_sp;
	    	else if(nome.equals("Guarani-SP"))
	    		return R.drawable.guarani_sp;
	    	else if(nome.equals("Internacional-RS"))
	    		return R.drawable.internacional_rs;
	    	else if(nome.equals("Ipatinga-MG"))
	    		return R.drawable.ipatinga_mg;
	    	else if(nome.equals("Juventude-RS"))
	    		return R.drawable.juventude_rs;
	    	else if(nome.equals("Náutico-PE"))
	    		return R.drawable.nautico_pe;
	    	else if(nome.equals("Palmeiras-SP"))
	    		return R.drawable.palmeiras_sp;
	    	else if(nome.equals("Paraná-PR"))
	    		return R.drawable.parana_pr;
	    	else if(nome.equals("Paysandu-PA"))
	    		return R.drawable.paysandu_pa;
	    	else if(nome.equals("Ponte Preta-SP"))
	    		return R.drawable.ponte_preta_sp;
	    	else if(nome.equals("Portuguesa-SP"))
	    		return R.drawable.portuguesa_sp;
	    	else if(nome.equals("Santa Cruz-PE"))
	    		return R.drawable.santa_cruz_pe;
	    	else if(nome.equals("Santo André-SP"))
	    		return R.drawable.santo_andre_sp;
	    	else if(nome.equals("Santos-SP"))
	    		return R.drawable.santos_sp;
	    	else if(nome.equals("São Caetano-SP"))
	    		return R.drawable.sao_caetano_sp;
	    	else if(nome.equals("São Paulo-SP"))
	    		return R.drawable.sao_paulo_sp;
	    	else if(nome.equals("Sport-PE"))
	    		return R.drawable.sport_pe;
	    	else if(nome.equals("Vasco da Gama-RJ"))
	    		return R.drawable.vasco_da_gama_rj;
	    	else if(nome.equals("Vitória-BA"))
	    		return R.drawable.vitoria_ba;
		}
    	// 0 is never a valid resource id, so callers test for a value above 0 to know a crest was
    	// found.
    	return 0;
	}
	
	public static int getDataVersion(Activity activity){
		SharedPreferences settings = activity.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        // Returns 0 when no version has ever been stored.
        return settings.getInt("dadosvr", 0);
	}
	
	public static void setDataVersion(Activity activity, int versao){
		SharedPreferences settings = activity.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

        editor.putInt("dadosvr", versao);
        
        // commit writes the change synchronously, and its boolean result is not checked.
        editor.commit();
	}
}
