package com.LordeVex;

/**
 * The wallpaper's side of the settings: the file that both read and write.
 */
public class WallpaperActivity {

	// Ime fajla sa podesavanjima
	// Name of the preferences file
	public static final String SHARED_PREFS_NAME = "wallpaper_settings";
}
