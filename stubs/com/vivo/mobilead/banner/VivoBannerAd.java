// Stand-in for the ad SDK, which can't be had here: a banner that loads as it is made and
// doesn't refresh.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.AdStandIn;

public class VivoBannerAd {
    private View adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        if (AdStandIn.fills(activity, params.positionId)) {
            adView = AdStandIn.paint(new TextView(activity), Color.rgb(0, 70, 160), "Banner", listener::onAdClick, listener::onAdShow);
            listener.onAdReady();
        } else {
            listener.onAdFailed(new VivoAdError(1, AdStandIn.NO_NETWORK));
        }
    }

    public void setRefresh(int seconds) {
    }

    public View getAdView() {
        return adView;
    }
}
