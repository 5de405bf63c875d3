/*
 * Installs multidex support when the base context is attached, then initializes the mobile ads SDK
 * on creation and, below Lollipop, runs a second compatibility install.
 */
package com.evrolio.activty;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.google.android.gms.ads.MobileAds;

import compat.MultiDexCompat;
import multidex.MultiDexInstaller;

public class AdsApplication extends Application {
	@Override
	public final void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDexInstaller.install(this);
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		MobileAds.initialize(this);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			MultiDexCompat.install();
		}

	}
}
