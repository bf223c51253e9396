/*
 * Robolectric tests of the ad screen Reklama and of the static counter brojacReklama. Each test
 * builds the activity through setup and then idles the main looper, so the Opaljivac stub's posted
 * load reaches the listener. The default phone configuration locks the screen to portrait, while
 * an xlarge landscape one leaves the orientation unspecified.
 */
package com.LordeVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ReklamaTest {

	@Test
	public void pokretanjeNuliraBrojacReklama() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof UIApplication);
		// The value 5 only proves the reset: calling onCreate a second time by hand must bring the
		// static back to 0.
		UIApplication.brojacReklama = 5;
		RuntimeEnvironment.getApplication().onCreate();
		assertEquals(0, UIApplication.brojacReklama);
	}

	@Test
	public void reklamaSeZatvaraBrojiUcitavanjeITraziAkcijskuReklamu() {
		Reklama reklama = Robolectric.buildActivity(Reklama.class).setup().get();
		// Reklama is already finishing after setup, yet its ad load still completes once the
		// looper idles.
		assertTrue(reklama.isFinishing());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, reklama.getRequestedOrientation());
		assertEquals(0, reklama.orientation);

		// Without idling, the stub's init stays queued, so the counter would still read 0 and
		// nothing would be logged yet.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, UIApplication.brojacReklama);
		assertEquals("action ad 1", ShadowLog.getLogsForTag("Opaljivac").get(0).msg);
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
	public void velikiEkranNijeZakljucan() {
		Reklama reklama = Robolectric.buildActivity(Reklama.class).setup().get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, reklama.getRequestedOrientation());
		assertEquals(1, reklama.orientation);
		WallpaperSettings podesavanja = Robolectric.buildActivity(WallpaperSettings.class).setup().get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, podesavanja.getRequestedOrientation());
	}
}
