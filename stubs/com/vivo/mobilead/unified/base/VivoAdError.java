// Stand-in for the ad SDK, which can't be had here: why a unified ad failed.
package com.vivo.mobilead.unified.base;

public class VivoAdError extends com.vivo.mobilead.model.VivoAdError {
    public VivoAdError(int code, String msg) {
        super(code, msg);
    }
}
