package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad service's banner view (AdMob), which cannot be had here. It makes no
 * network call: loadAd shows a plain placeholder banner with the word "Publicidade".
 */
public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
	}

	/**
	 * The request argument is ignored.
	 */
	public void loadAd(AdRequest request) {
		setText("Publicidade");
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.rgb(255, 204, 0));
		setVisibility(VISIBLE);
	}
}
