/*
 * Reads and writes boolean flags, such as PRIVACY_PASS, in the private preferences file named
 * demo, through a single shared instance. Each call fetches the preferences again from
 * JSBridge.mMainActivity, so that field must be set before any flag is touched; otherwise the call
 * throws NullPointerException.
 */
package demo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences, reached through the activity that JSBridge holds.
 */
public class SpUtil {

    public static final String PRIVACY_PASS = "privacy_pass";

    private static final SpUtil instance = new SpUtil();

    public static SpUtil getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return JSBridge.mMainActivity.getSharedPreferences("demo", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // straight after sees the new value.
        preferences().edit().putBoolean(key, value).apply();
    }
}
