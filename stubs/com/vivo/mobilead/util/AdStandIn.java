// Stand-in for the ad SDK, which can't be had here: what its ads share. An ad fills when the
// device has an active network, as the real service would, and shows as a plain placeholder.
package com.vivo.mobilead.util;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdStandIn {
    public static final String NO_NETWORK = "no network";

    public static boolean fills(Context context, String positionId) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        boolean fills = network != null && network.isConnected();
        Log.i("AdStandIn", (fills ? "fill " : "no fill ") + positionId);
        return fills;
    }

    /** Paints view as one solid shape with a word on it; onShow runs once it is on screen. */
    public static <T extends TextView> T paint(T view, int color, String word, Runnable onClick, final Runnable onShow) {
        view.setBackgroundColor(color);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        view.setText(word);
        if (onClick != null) {
            view.setOnClickListener(v -> onClick.run());
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }
}
