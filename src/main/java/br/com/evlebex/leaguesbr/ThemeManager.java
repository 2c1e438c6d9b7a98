/*
 * Declares four public static color integers, which default to zero, and a static hook that loads
 * a club theme.
 */
package br.com.evlebex.leaguesbr;

import android.content.Context;

public class ThemeManager {
	
	public static int COR1;
	public static int COR2;
	public static int COR3;
	public static int COR4;
	
	public static void loadThemeClube(Context context, int pkClube){
		
	}
	
}
