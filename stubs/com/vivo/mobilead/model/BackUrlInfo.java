// Stand-in for the ad SDK, which can't be had here: where an ad's landing page leads back to.
// No landing page opens here, so nothing reads it.
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
