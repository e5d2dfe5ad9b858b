// Stand-in for the ads library, which the registries here don't serve: ad serving is not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

	public static void initialize(Context context) {
	}
}
