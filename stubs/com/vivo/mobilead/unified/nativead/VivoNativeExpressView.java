// Stand-in for the ad SDK, which can't be had here: a template ad's placeholder view.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.util.AdStandIn;

public class VivoNativeExpressView extends TextView {
    VivoNativeExpressView(Context context, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        AdStandIn.paint(this, Color.rgb(170, 30, 30), "Template", () -> listener.onAdClick(this), () -> listener.onAdShow(this));
    }

    public void destroy() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
