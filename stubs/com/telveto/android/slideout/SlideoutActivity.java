package com.telveto.android.slideout;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Stand-in for the slide-out menu library, which no registry serves. prepare keeps a picture of
 * the screen's content view and the width of the strip of it that stays visible; the menu screen,
 * a subclass, shows its list in R.id.slideout_placeholder with that strip in R.id.slidedout_cover
 * beside it. A tap on the strip closes the menu.
 */
public class SlideoutActivity extends Activity {

	private static Bitmap cover;
	private static int coverWidth;

	public static void prepare(Activity activity, int id, int width) {
		View view = activity.findViewById(id);
		cover = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(cover));
		coverWidth = width;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.slideout);
		ImageView coverView = (ImageView) findViewById(R.id.slidedout_cover);
		coverView.setLayoutParams(new LinearLayout.LayoutParams(coverWidth, LinearLayout.LayoutParams.MATCH_PARENT));
		coverView.setImageBitmap(cover);
		coverView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
