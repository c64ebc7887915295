/*
 * Stand-in for the Google Mobile Ads banner, which no registry serves: a plain grey bar that
 * inflates from layout XML and shows a placeholder word once an ad is asked for. No ad is fetched.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The request is ignored; the library's loadAd sends it to fetch an ad.
	 */
	public void loadAd(AdRequest request) {
		setText("Ad");
	}
}
