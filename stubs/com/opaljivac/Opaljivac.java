// Stand-in for the Opaljivac ad SDK, which can't be had here: only what the app calls.
// init answers later on the main thread, as a load from the network would; actionAdd only logs.
package com.opaljivac;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.opaljivac.helper.OpaljivacListener;

public class Opaljivac {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OpaljivacListener listener;
	private boolean ucitano;

	private final Runnable ucitavanje = new Runnable() {
		@Override
		public void run() {
			ucitano = true;
			if (listener != null) {
				listener.onSuccessfullyLoad();
			}
		}
	};

	public Opaljivac(Activity activity, int orientation, String appName, int mode) {
	}

	public void setOpaljivacListener(OpaljivacListener listener) {
		this.listener = listener;
	}

	public void init(int mode) {
		handler.post(ucitavanje);
	}

	public boolean checkActionAdd() {
		return ucitano;
	}

	public void actionAdd(int count) {
		Log.i("Opaljivac", "action ad " + count);
	}

	public void onStop() {
		handler.removeCallbacks(ucitavanje);
	}
}
