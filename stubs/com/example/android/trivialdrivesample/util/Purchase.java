package com.example.android.trivialdrivesample.util;

/**
 * Stand-in for Google Play billing's purchase record: the SKU that was bought.
 */
public class Purchase {

	private final String sku;

	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
