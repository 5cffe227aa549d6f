// Stand-in for the ad SDK, which can't be had here: what a banner or an interstitial reports.
package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

public interface IAdListener {
    void onAdShow();

    void onAdFailed(VivoAdError adError);

    void onAdReady();

    void onAdClick();

    void onAdClosed();
}
