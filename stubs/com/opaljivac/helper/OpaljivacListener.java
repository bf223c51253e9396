// Stand-in for the Opaljivac ad SDK, which can't be had here: only what the app calls.
package com.opaljivac.helper;

public interface OpaljivacListener {

	void onAppExitFinished();

	void onSuccessfullyLoad();

	void onError(String error);
}
