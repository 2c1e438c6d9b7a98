package br.com.evlebex.leaguesbr.push;

import android.content.Context;
import android.content.Intent;

public class CommonUtilities {

	// give your server registration url here
	static final String SERVER_URL = "http://www.push-server.example/leaguesbr/pushandroid/register.php";

	// Google project id
	public static final String SENDER_ID = "YOUR_SENDER_ID";

	/**
	 * Tag used on log messages.
	 */
	static final String TAG = "GCM MIO";

	/**
	 * Receivers' IntentFilter must use exactly this action, or displayMessage broadcasts never
	 * reach them.
	 */
	public static final String DISPLAY_MESSAGE_ACTION = "br.com.evlebex.leaguesbr.push.DISPLAY_MESSAGE";

	/**
	 * Receivers read the text back under this same key.
	 */
	public static final String EXTRA_MESSAGE = "message";

	/**
	 * Notifies UI to display a message.
	 */
	public static void displayMessage(Context context, String message) {
		Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
		intent.putExtra(EXTRA_MESSAGE, message);
		context.sendBroadcast(intent);
	}
}
