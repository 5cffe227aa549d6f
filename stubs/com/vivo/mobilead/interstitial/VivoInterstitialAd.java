// Stand-in for the ad SDK, which can't be had here: an interstitial shown in a dialog.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.AdStandIn;

public class VivoInterstitialAd {
    private final Activity activity;
    private final InterstitialAdParams params;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        if (AdStandIn.fills(activity, params.positionId)) {
            listener.onAdReady();
        } else {
            listener.onAdFailed(new VivoAdError(1, AdStandIn.NO_NETWORK));
        }
    }

    public void showAd() {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        dialog.setContentView(AdStandIn.paint(new TextView(activity), Color.rgb(0, 120, 120), "Ad", listener::onAdClick, listener::onAdShow));
        dialog.setOnDismissListener(d -> listener.onAdClosed());
        dialog.show();
    }
}
