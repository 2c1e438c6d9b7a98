/*
 * A static-only helper: register builds a UTF-8 form post, sends it and waits for the answer on
 * the calling thread, and records success with GCMRegistrar.
 */
package br.com.evlebex.leaguesbr.push;

import android.content.Context;

import com.google.android.gcm.GCMRegistrar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * Talks to the push server: registers the device's GCM registration id.
 */
public final class ServerUtilities {

	/**
	 * Private so that the class is never instantiated.
	 */
	private ServerUtilities() {
	}

	/**
	 * Posts regId, name and email to SERVER_URL. Only an answer of 200 marks the device as
	 * registered on the server; any failure leaves it unregistered, so the next launch tries
	 * again.
	 */
	public static void register(Context context, String name, String email, String regId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("regId", regId));
		params.add(new BasicNameValuePair("name", name));
		params.add(new BasicNameValuePair("email", email));
		try {
			HttpPost post = new HttpPost(CommonUtilities.SERVER_URL);
			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpResponse response = new DefaultHttpClient().execute(post);
			// Reads and discards the response body so the connection is released before the status
			// is checked.
			EntityUtils.consume(response.getEntity());
			if (response.getStatusLine().getStatusCode() == 200) {
				GCMRegistrar.setRegisteredOnServer(context, true);
			}
		} catch (Exception e) {
			// Failures are only printed and the method returns normally either way, so callers
			// learn the outcome through GCMRegistrar's registered-on-server flag.
			System.out.println(CommonUtilities.TAG + ": register failed: " + e);
		}
	}
}
