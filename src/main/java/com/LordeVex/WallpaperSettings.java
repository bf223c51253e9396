/*
 * Drives a wallpaper settings screen built from a preference XML, with a banner ad and an
 * interstitial ad that is shown on every third opening. onCreate reads three values from the file
 * named by WallpaperActivity.SHARED_PREFS_NAME: a selection flag, an entry count that decides how
 * many choices the "optionOne" list offers, and a visit counter that cycles 1, 2, 3. onCreate
 * advances the counter and writes it back on each creation. The interstitial's load listener also
 * rewrites it, so both paths share the field and the "Reklama" key. The lifecycle methods pause,
 * resume, reload and release the ads.
 */
package com.LordeVex;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class WallpaperSettings extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Copy of the "Selektovano" flag, read in onCreate and again when Back is pressed.
	 */
	public boolean izabrano;
	public boolean ShowBg;

	/**
	 * How many leading entries of the optionOne_names and optionOne_values arrays the list offers,
	 * from "Brojac" with a default of 5.
	 */
	int brojac;
	/**
	 * Visit counter stored under "Reklama" and kept between 1 and 3 by this class; the value 3
	 * marks the visit on which the interstitial is due.
	 */
	public int TrecaReklama;
	AdView adView;
	InterstitialAd interstitial;
	SharedPreferences prefs;

	/**
	 * Creates the interstitial and starts its load, which finishes asynchronously, so the decision
	 * to show it is made in onAdLoaded. Must run after prefs is assigned, because the listener
	 * writes through it.
	 */
	void initialiseInterestial() {
		interstitial = new InterstitialAd(WallpaperSettings.this);
		interstitial.setAdUnitId(getString(R.string.adMobInterstitialNum));

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Sees 3 when this opening raised the counter from 2 to 3. For example, stored 2
				// makes onCreate store 3; the ad then loads, is shown, and 1 is stored.
				if (TrecaReklama == 3) {
					if (interstitial != null) {
						if (interstitial.isLoaded()) {
							TrecaReklama = 1;
							interstitial.show();
						}
					}
				}
				// Stores the counter on every load, whether or not the ad was shown, including
				// loads started from onResume.
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("Reklama", TrecaReklama);
				editor.commit();
				editor.apply();
			}
			@Override
			public void onAdClosed() {
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
			@Override
			public void onAdLeftApplication() {
			}
			@Override
			public void onAdOpened() {
			}
		});
	}

	protected void onCreate(Bundle icicle) { 
		super.onCreate(icicle);

		setContentView(R.layout.baner);

		// Diagonal in inches is the pixel diagonal over the density. For example, 1080 by 1920 at
		// 480 dpi gives sqrt(4852800) ≈ 2203 pixels, about 4.6 inches, so the screen is locked to
		// portrait. Screens of 6 inches or more keep free rotation.
		DisplayMetrics dm = this.getBaseContext().getResources().getDisplayMetrics();
		double screenInches = Math.sqrt(dm.widthPixels * dm.widthPixels
				+ dm.heightPixels * dm.heightPixels)
				/ dm.densityDpi;
		if (screenInches < 6.0) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// Must come before the reads below and before initialiseInterestial, whose listener writes
		// through this field.
		prefs = getSharedPreferences(WallpaperActivity.SHARED_PREFS_NAME,MODE_PRIVATE);
		prefs.registerOnSharedPreferenceChangeListener(this);
		izabrano = prefs.getBoolean("Selektovano", false);
		brojac = prefs.getInt("Brojac", 5);
		TrecaReklama = prefs.getInt("Reklama", 1);

		// The file name is set before the XML is inflated so that the preferences bind to the same
		// file read above.
		getPreferenceManager().setSharedPreferencesName(
				WallpaperActivity.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.wp_settings);

		getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);

		// R.layout.baner must contain this view. It is paused, resumed and destroyed even when no
		// request was made.
		adView = this.findViewById(R.id.adView);

		int response = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(getApplicationContext());
		// Without Play services neither ad is requested and interstitial stays null, which the
		// later null checks rely on.
		if (response == ConnectionResult.SUCCESS) {
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			initialiseInterestial();
		}

		// Each branch copies the first brojac names and values into the list, so 7 gives entries 0
		// to 6. The arrays must hold at least that many items or the indexing throws.
		if (brojac == 5) {
			String[] optionOne_names = getResources().getStringArray(
					R.array.optionOne_names);
			String[] optionOne_values = getResources().getStringArray(
					R.array.optionOne_values);

			CharSequence[] icons = { optionOne_names[0], optionOne_names[1],
					optionOne_names[2], optionOne_names[3], optionOne_names[4] };
			CharSequence[] newValues = { optionOne_values[0],
					optionOne_values[1], optionOne_values[2],
					optionOne_values[3], optionOne_values[4] };
			ListPreference lp = (ListPreference) findPreference("optionOne");
			lp.setEntries(icons);
			lp.setEntryValues(newValues);
			lp.setTitle(getResources().getString(R.string.optionOneTitle));
			lp.setDialogTitle(getResources().getString(
					R.string.optionOneTitleAddBg));
		} else if (brojac == 6) {
			String[] optionOne_names = getResources().getStringArray(
					R.array.optionOne_names);
			String[] optionOne_values = getResources().getStringArray(
					R.array.optionOne_values);

			CharSequence[] icons = { optionOne_names[0], optionOne_names[1],
					optionOne_names[2], optionOne_names[3], optionOne_names[4],
					optionOne_names[5] };
			CharSequence[] newValues = { optionOne_values[0],
					optionOne_values[1], optionOne_values[2],
					optionOne_values[3], optionOne_values[4],
					optionOne_values[5] };
			ListPreference lp = (ListPreference) findPreference("optionOne");
			lp.setEntries(icons);
			lp.setEntryValues(newValues);
			lp.setTitle(getResources().getString(R.string.optionOneTitle));
			lp.setDialogTitle(getResources().getString(
					R.string.optionOneTitleAddBg));
		} else if (brojac == 7) {
			String[] optionOne_names = getResources().getStringArray(
					R.array.optionOne_names);
			String[] optionOne_values = getResources().getStringArray(
					R.array.optionOne_values);

			CharSequence[] icons = { optionOne_names[0], optionOne_names[1],
					optionOne_names[2], optionOne_names[3], optionOne_names[4],
					optionOne_names[5], optionOne_names[6] };
			CharSequence[] newValues = { optionOne_values[0],
					optionOne_values[1], optionOne_values[2],
					optionOne_values[3], optionOne_values[4],
					optionOne_values[5], optionOne_values[6] };
			ListPreference lp = (ListPreference) findPreference("optionOne");
			lp.setEntries(icons);
			lp.setEntryValues(newValues);
			lp.setTitle(getResources().getString(R.string.optionOneTitle));
			lp.setDialogTitle(getResources().getString(
					R.string.optionOneTitleAddBg));
		} else if (brojac == 8) {
			String[] optionOne_names = getResources().getStringArray(
					R.array.optionOne_names);
			String[] optionOne_values = getResources().getStringArray(
					R.array.optionOne_values);

			CharSequence[] icons = { optionOne_names[0], optionOne_names[1],
					optionOne_names[2], optionOne_names[3], optionOne_names[4],
					optionOne_names[5], optionOne_names[6], optionOne_names[7] };
			CharSequence[] newValues = { optionOne_values[0],
					optionOne_values[1], optionOne_values[2],
					optionOne_values[3], optionOne_values[4],
					optionOne_values[5], optionOne_values[6],optionOne_values[7] };
			ListPreference lp = (ListPreference) findPreference("optionOne");
			lp.setEntries(icons);
			lp.setEntryValues(newValues);
			lp.setTitle(getResources().getString(R.string.optionOneTitle));
			lp.setDialogTitle(getResources().getString(R.string.optionOneTitleAddBg));
		} else if (brojac == 9) {
			String[] optionOne_names = getResources().getStringArray(
					R.array.optionOne_names);
			String[] optionOne_values = getResources().getStringArray(
					R.array.optionOne_values);

			CharSequence[] icons = { optionOne_names[0], optionOne_names[1],
					optionOne_names[2], optionOne_names[3], optionOne_names[4],
					optionOne_names[5], optionOne_names[6], optionOne_names[7],
					optionOne_names[8]};
			CharSequence[] newValues = { optionOne_values[0],
					optionOne_values[1], optionOne_values[2],
					optionOne_values[3], optionOne_values[4],
					optionOne_values[5], optionOne_values[6],optionOne_values[7],
					optionOne_values[8]};
			ListPreference lp = (ListPreference) findPreference("optionOne");
			lp.setEntries(icons);
			lp.setEntryValues(newValues);
			lp.setTitle(getResources().getString(R.string.optionOneTitle));
			lp.setDialogTitle(getResources().getString(R.string.optionOneTitleAddBg));
		}  else if (brojac <= 10) {
			String[] optionOne_names = getResources().getStringArray(
					R.array.optionOne_names);
			String[] optionOne_values = getResources().getStringArray(
					R.array.optionOne_values);

			CharSequence[] icons = { optionOne_names[0], optionOne_names[1],
					optionOne_names[2], optionOne_names[3], optionOne_names[4],
					optionOne_names[5], optionOne_names[6], optionOne_names[7],
					optionOne_names[8], optionOne_names[9]};
			CharSequence[] newValues = { optionOne_values[0],
					optionOne_values[1], optionOne_values[2],
					optionOne_values[3], optionOne_values[4],
					optionOne_values[5], optionOne_values[6],optionOne_values[7],
					optionOne_values[8],optionOne_values[9]};
			ListPreference lp = (ListPreference) findPreference("optionOne");
			lp.setEntries(icons);
			lp.setEntryValues(newValues);
			lp.setTitle(getResources().getString(R.string.optionOneTitle));
			// Unlike the other branches, the dialog title here reuses optionOneTitle.
			lp.setDialogTitle(getResources().getString(R.string.optionOneTitle));
		} 

		// Cycles 1→2→3→1 across openings. On an opening that reads 3, the counter resets and the
		// interstitial is shown only if it has already finished loading.
		if (TrecaReklama < 3) {
			TrecaReklama++;
		} else {
			TrecaReklama = 1;
			if (interstitial != null) {
				if (interstitial.isLoaded()) {
					interstitial.show();
				}
			}
		}
		// Saved so that the next opening continues the cycle.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("Reklama", TrecaReklama);
		editor.commit();
		editor.apply();
	}

	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
		// Requests a new interstitial when the current one is not ready, for instance after it was
		// shown; its onAdLoaded then runs again with the current counter.
		if (interstitial != null) {
			if (!interstitial.isLoaded()) {
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
			}
		}
	}

	/**
	 * Pauses the banner before the superclass call.
	 */
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Undoes the registration made on the preference manager's preferences in onCreate, and
		// releases the banner.
		getPreferenceManager().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// This local handle to the same file shadows the field.
		SharedPreferences prefs = getSharedPreferences(
				WallpaperActivity.SHARED_PREFS_NAME, MODE_PRIVATE);
		// Besides onCreate, this is the only place that refreshes izabrano.
		izabrano = prefs.getBoolean("Selektovano", false);

		// Queues an asynchronous write of an editor that holds no changes.
		getPreferenceManager().getSharedPreferences().edit().apply();
	}

	/**
	 * Registered in onCreate but handles nothing, so edits made on this screen update none of this
	 * activity's fields.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
	}

}
