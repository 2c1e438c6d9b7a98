/*
 * Keeps a launch count and the first-launch time in the private "apprater" preferences, and shows
 * the rating dialog once both limits are passed. A button that sets dontshowagain makes every
 * later app_launched return before counting. app_launched must be called once per launch, because
 * each call adds one to the count.
 */
package br.com.evlebex.leaguesbr;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts launches and, from the 7th launch and 3 days after the first, asks the user to rate the
 * app. "Avaliar" and "Não, obrigado" stop the question for good; "Mais tarde" asks again on a
 * later launch.
 */
public class AppRater {

	private static final String PREFERENCES = "apprater";
	private static final int DAYS_UNTIL_PROMPT = 3;
	private static final int LAUNCHES_UNTIL_PROMPT = 7;

	/**
	 * The count is saved before the check, so the 7th call is the first that can prompt. With 7
	 * launches in the first 3 days, the prompt waits for the first launch after 259,200,000 ms.
	 * From then on it comes on every launch until a choice is stored.
	 */
	public static void app_launched(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}
		long launchCount = prefs.getLong("launch_count", 0) + 1;
		long firstLaunch = prefs.getLong("date_firstlaunch", 0);
		// Zero means no time is stored, so only the first call records one and later calls keep
		// it.
		if (firstLaunch == 0) {
			firstLaunch = System.currentTimeMillis();
		}
		prefs.edit().putLong("launch_count", launchCount).putLong("date_firstlaunch", firstLaunch).commit();

		if (launchCount >= LAUNCHES_UNTIL_PROMPT
				&& System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
			showRateDialog(context, prefs);
		}
	}

	private static void showRateDialog(final Context context, final SharedPreferences prefs) {
		String appName = context.getString(R.string.app_name);
		new AlertDialog.Builder(context)
			.setTitle("Avaliar " + appName)
			.setMessage("Se você gosta do " + appName + ", avalie-o na loja. Obrigado pelo apoio!")
			.setPositiveButton("Avaliar", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					prefs.edit().putBoolean("dontshowagain", true).commit();
					context.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + context.getPackageName())));
				}
			})
			.setNeutralButton("Mais tarde", null)
			.setNegativeButton("Não, obrigado", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					prefs.edit().putBoolean("dontshowagain", true).commit();
				}
			})
			.show();
	}
}
