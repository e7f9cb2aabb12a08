// Stand-in for the Google Mobile Ads SDK, an ad service not to be had here: it loads no ad.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}

	}

}
