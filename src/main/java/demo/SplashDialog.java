/*
 * Builds a full-screen dialog with no title bar whose only content is a plain view filled with a
 * solid colour; showSplash and dismissSplash do nothing beyond show and dismiss.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Full-screen splash over the game while it starts; the game closes it through JSBridge.hideSplash.
 */
public class SplashDialog extends Dialog {

    public SplashDialog(Context context) {
        // The full-screen theme makes the dialog cover the status bar as well as the game view
        // beneath it.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View splash = new View(context);
        splash.setBackgroundColor(Color.rgb(255, 140, 0));
        setContentView(splash);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        dismiss();
    }
}
