/*
 * Stores and reads the three purchase flags as booleans in the private "MyPreferences" file, so
 * they persist across launches and decide whether ads and paid features show. A missing key reads
 * as false, so nothing is unlocked until a setter writes true. The Activity and Context overloads
 * read the same keys.
 */
package br.com.evlebex.leaguesbr;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class PremiumManager {
	
	public static boolean hasPremium(Activity context){
		SharedPreferences prefs = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
		return prefs.getBoolean("premium", false);
	}
	
	public static boolean hasPremium(Context context){
		SharedPreferences prefs = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
		return prefs.getBoolean("premium", false);
	}
	
	/**
	 * The ad-removal flag lives under the key "propaganda", not the SKU name "remove_propaganda";
	 * setRemovePropaganda writes the same key.
	 */
	public static boolean hasRemovePropaganda(Activity context){
		SharedPreferences prefs = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
		return prefs.getBoolean("propaganda", false);
	}
	
	public static boolean hasHistorico(Activity context){
		SharedPreferences prefs = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
		return prefs.getBoolean("historico", false);
	}
	
	public static boolean hasHistorico(Context context){
		SharedPreferences prefs = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
		return prefs.getBoolean("historico", false);
	}
	
	/**
	 * commit writes synchronously, so the flag is saved before callers go on to hide ads. Each
	 * setter opens its own editor, so flags change independently.
	 */
	public static void setPremium(Activity context, boolean premium){
		SharedPreferences prefs = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("premium", premium);
		editor.commit();
	}
	
	public static void setHistorico(Activity context, boolean historico){
		SharedPreferences prefs = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("historico", historico);
		editor.commit();
	}
	
	public static void setRemovePropaganda(Activity context, boolean removePropaganda){
		SharedPreferences prefs = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("propaganda", removePropaganda);
		editor.commit();
	}
	
}
