/*
 * Relays the game's calls into the host activity. Each method posts a lambda through runOnUiThread
 * on mMainActivity, and every lambda except hideSplash's calls the method of the same name on
 * mainActivity. Both static fields must be set before the first call. If mMainActivity is null the
 * call itself throws NullPointerException; if mainActivity is null the posted lambda throws later,
 * on the UI thread.
 */
package demo;

import android.app.Activity;

/**
 * The game's calls into the app. The engine calls these static methods by name from its script
 * thread, so each one runs its work on the UI thread.
 */
public class JSBridge {

    /**
     * Only used to reach the UI thread here; SpUtil also opens its preferences through this field,
     * so it is shared state for the whole app.
     */
    public static Activity mMainActivity;
    /**
     * Target of the ad and vibration calls, typed as MainActivity because those methods are not on
     * Activity.
     */
    public static MainActivity mainActivity;

    public static void hideSplash() {
        // The splash dialog is read when the lambda runs on the UI thread, not when the call is
        // made, so MainActivity.mSplashDialog only has to exist by then.
        mMainActivity.runOnUiThread(() -> MainActivity.mSplashDialog.dismissSplash());
    }

    public static void showVideoAd() {
        mMainActivity.runOnUiThread(() -> mainActivity.showVideoAd());
    }

    public static void showInsertAd() {
        mMainActivity.runOnUiThread(() -> mainActivity.showInsertAd());
    }

    public static void showExpress() {
        mMainActivity.runOnUiThread(() -> mainActivity.showExpress());
    }

    public static void destroyExpress() {
        mMainActivity.runOnUiThread(() -> mainActivity.destroyExpress());
    }

    public static void openVibrateShort() {
        mMainActivity.runOnUiThread(() -> mainActivity.openVibrateShort());
    }

    public static void openVibrateLong() {
        mMainActivity.runOnUiThread(() -> mainActivity.openVibrateLong());
    }
}
