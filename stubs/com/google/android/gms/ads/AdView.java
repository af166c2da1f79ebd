// Stand-in for the ads SDK's banner view (the ad service is not rebuilt here): an empty view that
// never loads or shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/* No ad service: the request is dropped and the view stays empty. */
	public void loadAd(AdRequest adRequest) {
	}
}
