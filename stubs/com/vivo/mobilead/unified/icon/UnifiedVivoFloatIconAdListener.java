// Stand-in for the ad SDK, which can't be had here: what a float icon reports.
package com.vivo.mobilead.unified.icon;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoFloatIconAdListener {
    void onAdShow();

    void onAdFailed(VivoAdError adError);

    void onAdReady();

    void onAdClick();

    void onAdClose();
}
