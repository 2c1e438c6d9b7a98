/*
 * Answers each billing call at once on the calling thread, from one static set of bought SKUs
 * shared by every helper. The real helper queries the inventory on a background thread.
 */
package com.example.android.trivialdrivesample.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Google Play in-app billing, which cannot be had here. Setup succeeds and the
 * helper answers unpaid: the inventory owns nothing and every purchase flow ends in a failure
 * result. Only a test's own call to setBoughtForTest marks a SKU as bought; nothing in the app
 * calls it.
 */
public class IabHelper {

	private static final Set<String> bought = new HashSet<String>();

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	private boolean disposed = false;

	/**
	 * Both arguments are ignored. The real helper keeps them to bind the billing service and
	 * verify purchase signatures.
	 */
	public IabHelper(Context context, String base64PublicKey) {
	}

	/** For tests only: marks a SKU as bought, or takes the mark away. */
	public static void setBoughtForTest(String sku, boolean isBought) {
		if (isBought) {
			bought.add(sku);
		} else {
			bought.remove(sku);
		}
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(true, "Setup successful."));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		if (disposed) {
			listener.onQueryInventoryFinished(new IabResult(false, "Helper disposed."), null);
			return;
		}
		listener.onQueryInventoryFinished(new IabResult(true, "Inventory refreshed."), new Inventory(bought));
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		if (!disposed && bought.contains(sku)) {
			listener.onIabPurchaseFinished(new IabResult(true, "Success"), new Purchase(sku));
		} else {
			listener.onIabPurchaseFinished(new IabResult(false, "Purchase not completed."), null);
		}
	}

	/** The purchase flow answers at once, so no activity result is ever pending. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
		disposed = true;
	}
}
