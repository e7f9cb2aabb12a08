// Stand-in for the Google Mobile Ads SDK, an ad service not to be had here: it loads no ad.
package com.google.android.gms.ads;

public class AdView {

	public void resume() {
	}

}
