/*
 * Answers the engine's request for a cache folder with the absolute path of the hosting activity's
 * cache directory. The activity is fixed at construction, and the path is looked up afresh on each
 * call.
 */
package demo;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * Answers the game engine from the activity that hosts it.
 */
public class RuntimeProxy implements IPluginRuntimeProxy {

    private final Activity mActivity;

    public RuntimeProxy(Activity activity) {
        mActivity = activity;
    }

    @Override
    public String getCacheDir() {
        return mActivity.getCacheDir().getAbsolutePath();
    }
}
