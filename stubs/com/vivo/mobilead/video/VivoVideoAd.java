// Stand-in for the ad SDK, which can't be had here: a rewarded video that plays in a full-screen
// dialog for PLAY_MILLIS on the main looper's clock.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.util.AdStandIn;

public class VivoVideoAd {
    static final long PLAY_MILLIS = 15000;
    private final Activity activity;
    private final VideoAdParams params;
    private final VideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean cached;
    private long startedAt;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        cached = AdStandIn.fills(activity, params.positionId);
        if (cached) {
            listener.onAdLoad();
            listener.onVideoCached();
        } else {
            listener.onNetError(AdStandIn.NO_NETWORK);
        }
    }

    public void showAd(Activity activity) {
        if (!cached) {
            listener.onVideoError("no video cached");
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        Runnable end = () -> {
            listener.onVideoCompletion();
            dialog.dismiss();
            listener.onVideoCloseAfterComplete();
        };
        dialog.setContentView(AdStandIn.paint(new TextView(activity), Color.rgb(110, 40, 150), "Video", null, () -> {
            startedAt = SystemClock.uptimeMillis();
            listener.onVideoStart();
            handler.postDelayed(end, PLAY_MILLIS);
        }));
        dialog.setOnCancelListener(d -> {
            handler.removeCallbacks(end);
            listener.onVideoClose((int) ((SystemClock.uptimeMillis() - startedAt) / 1000));
        });
        dialog.show();
    }
}
