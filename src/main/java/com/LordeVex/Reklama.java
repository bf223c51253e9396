package com.LordeVex;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.opaljivac.Opaljivac;
import com.opaljivac.helper.OpaljivacListener;

/**
 * Shows an Opaljivac ad and finishes right away.
 */
public class Reklama extends Activity implements OpaljivacListener {

   
   //******************************************************************
   //		 							VARIABLES
   //******************************************************************	
    // Opaljivac object
	Opaljivac opaljivac;
	
	// Screen orientation passed to Opaljivac (0 = portrait, 1 = landscape)
	int orientation;
	//******************************************************************
    //	 OnCreate
    //******************************************************************
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Zakljucavanje orientacije
		// Lock orientation
		DisplayMetrics dm = getBaseContext().getResources().getDisplayMetrics();

		// Pixel diagonal over dots per inch gives inches: 1080x1920 at 480 dpi is about 2203 / 480
		// ≈ 4.6.
		double dijagonala = Math.sqrt(dm.widthPixels * dm.widthPixels + dm.heightPixels * dm.heightPixels) / dm.densityDpi;
		// Only screens under 6 inches get locked to portrait; larger ones keep the default
		// orientation.
		if(dijagonala < 6.0) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		// A square screen (equal sides) counts as landscape.
		if(dm.widthPixels < dm.heightPixels) {
			orientation = 0;
		} else {
			orientation = 1;
		}
		
		opaljivac = new Opaljivac (this, orientation, "WallpaperSounds", 1);
		
		// Postavi listener sebe
		opaljivac.setOpaljivacListener(this);
		// Inicijalizacija
		opaljivac.init(1);
		
		// The activity closes straight after starting initialisation, without waiting for any
		// listener callback.
		finish();
		
   }
	
   @Override
   protected void onStop() {
	   opaljivac.onStop();
	   super.onStop();
   }

   //******************************************************************
   //		      Opaljivac Override metods form Listener
   //******************************************************************
   
	@Override
	public void onAppExitFinished() {
		
	}
	
	/**
	 * Kada uspjesno ucita reklamu
	 * 
	 * When the ad was successfully loaded
	 */
	@Override
	public void onSuccessfullyLoad() {
		// Incremented before actionAdd, so the first successful load passes 1; the static count is
		// shared by every instance.
		UIApplication.brojacReklama++;
		if(opaljivac != null) {			
			if(opaljivac.checkActionAdd()){
				opaljivac.actionAdd(UIApplication.brojacReklama);
			}	
		}

	}
	
	/**
	 * Ako se desi greska pri ucitavanje reklame
	 * 
	 * If error occurs when loading the ad
	 */
	@Override
	public void onError(String error) {
		
	}
	
}
