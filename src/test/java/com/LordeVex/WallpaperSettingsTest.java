/*
 * Robolectric tests of WallpaperSettings, which read and write the same SharedPreferences file as
 * the activity. Counters are committed to prefs before the activity opens, so the screen picks
 * them up. otvori drives the activity through setup and idles the main looper, so that the stub
 * InterstitialAd's posted load lands. Play services count as present only after
 * instalirajPlayServices adds the gms package, and that decides whether an interstitial exists at
 * all.
 */
package com.LordeVex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.ListPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingsTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences(
			WallpaperActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE);

	private WallpaperSettings otvori() {
		WallpaperSettings podesavanja = Robolectric.buildActivity(WallpaperSettings.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return podesavanja;
	}

	/**
	 * Each call opens a fresh activity, so the list reflects the Brojac value just committed.
	 */
	private ListPreference listaZa(int brojac) {
		prefs.edit().putInt("Brojac", brojac).commit();
		return (ListPreference) otvori().findPreference("optionOne");
	}

	private void instalirajPlayServices() {
		PackageInfo gms = new PackageInfo();
		gms.packageName = "com.google.android.gms";
		shadowOf(app.getPackageManager()).installPackage(gms);
	}

	@Test
	public void podesavanjaPokazujuListuIPamteIzbor() {
		WallpaperSettings podesavanja = otvori();
		assertNotNull(podesavanja.findViewById(R.id.adView));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, podesavanja.getRequestedOrientation());
		ListPreference lista = (ListPreference) podesavanja.findPreference("optionOne");
		assertEquals(5, lista.getEntries().length);

		// Picking index 2 stores its entry value, the string "3", under optionOne.
		lista.setValue(lista.getEntryValues()[2].toString());
		assertEquals("3", prefs.getString("optionOne", null));

		prefs.edit().putBoolean("Selektovano", true).commit();
		podesavanja.onBackPressed();
		assertTrue(podesavanja.izabrano);
	}

	@Test
	public void trecaReklamaPokazujeInterstitialIVracaBrojac() {
		instalirajPlayServices();
		otvori();
		// The first open leaves Reklama at 2, short of the third step that shows an ad, so nothing
		// is logged.
		assertEquals(2, prefs.getInt("Reklama", 0));
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());

		// The second open reaches the third step: the loaded ad is shown under the
		// adMobInterstitialNum unit id, and Reklama drops back to 1.
		WallpaperSettings podesavanja = otvori();
		assertEquals("shown " + app.getString(R.string.adMobInterstitialNum),
				ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
		assertEquals(1, prefs.getInt("Reklama", 0));
		// onResume asked again while the first load was pending, so a new ad waits
		assertTrue(podesavanja.interstitial.isLoaded());
	}

	@Test
	public void brojacOdredjujeVelicinuListe() {
		// Worked sizes: a Brojac of 7 gives 7 entries with the add-background title, 3 gives 10
		// entries with the plain title, and 12 gives the full optionOne_names array.
		ListPreference lista = listaZa(7);
		assertEquals(7, lista.getEntries().length);
		assertEquals(app.getString(R.string.optionOneTitleAddBg), lista.getDialogTitle());

		lista = listaZa(3);
		assertEquals(10, lista.getEntries().length);
		assertEquals(app.getString(R.string.optionOneTitle), lista.getDialogTitle());

		assertArrayEquals(app.getResources().getStringArray(R.array.optionOne_names), listaZa(12).getEntries());
	}

	@Test
	public void bezPlayServicesNemaInterstitialaABrojacIde() {
		// Starting from 3, the counter wraps to 1 even though no interstitial is created, and the
		// next open counts it to 2.
		prefs.edit().putInt("Reklama", 3).commit();
		assertNull(otvori().interstitial);
		assertEquals(1, prefs.getInt("Reklama", 0));
		otvori();
		assertEquals(2, prefs.getInt("Reklama", 0));
	}
}
