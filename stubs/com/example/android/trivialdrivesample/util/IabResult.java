package com.example.android.trivialdrivesample.util;

/**
 * Stand-in for Google Play billing's result: success or failure with a message.
 */
public class IabResult {

	private final boolean success;
	private final String message;

	public IabResult(boolean success, String message) {
		this.success = success;
		this.message = message;
	}

	public boolean isFailure() {
		return !success;
	}

	@Override
	public String toString() {
		// Returns the message alone, while TrivialDrive's IabResult adds the prefix "IabResult: ".
		return message;
	}
}
