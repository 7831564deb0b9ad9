/*
 * Stand-in for the AdMob SDK's banner AdView: ad services are not rebuilt here. It inflates
 * from a layout, draws nothing and logs the requests it gets.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
		Log.d("AdView", "banner loadAd");
	}
}
