package com.example.android.trivialdrivesample.util;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Google Play billing's inventory: the SKUs the user owns.
 */
public class Inventory {

	private final Set<String> owned;

	Inventory(Set<String> owned) {
		this.owned = new HashSet<String>(owned);
	}

	public boolean hasPurchase(String sku) {
		return owned.contains(sku);
	}
}
