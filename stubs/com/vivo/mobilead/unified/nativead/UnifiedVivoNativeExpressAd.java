// Stand-in for the ad SDK, which can't be had here: a template ad that hands over its view when ready.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.AdStandIn;

public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        if (AdStandIn.fills(activity, params.positionId)) {
            listener.onAdReady(new VivoNativeExpressView(activity, listener));
        } else {
            listener.onAdFailed(new VivoAdError(1, AdStandIn.NO_NETWORK));
        }
    }
}
