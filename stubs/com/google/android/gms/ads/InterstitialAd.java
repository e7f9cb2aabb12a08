// Stand-in for the Google Mobile Ads SDK, an ad service not to be had here: it loads no ad.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Asks for no ad, so it never loads and show() has nothing to show.
 */
public class InterstitialAd {

	private String mAdUnitId;

	public InterstitialAd(final Context pContext) {
	}

	public void setAdUnitId(final String pAdUnitId) {
		this.mAdUnitId = pAdUnitId;
	}

	public void loadAd(final AdRequest pAdRequest) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}

}
