// Stand-in for the ads SDK's ad listener (the ad service is not rebuilt here). Since no ad ever
// loads, nothing calls it.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}
