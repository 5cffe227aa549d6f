// Stand-in for the ad SDK, which can't be had here: where an ad's landing page leads back to.
package com.vivo.mobilead.model;

public class BackUrlInfo {
    final String backUrl;
    final String btnName;

    public BackUrlInfo(String backUrl, String btnName) {
        this.backUrl = backUrl;
        this.btnName = btnName;
    }
}
