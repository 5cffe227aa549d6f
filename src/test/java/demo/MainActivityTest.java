/*
 * Drives MainActivity under Robolectric and checks what the user and the game get: splash, privacy
 * dialog, network check, engine start, ads and vibration. launch builds the activity from the
 * launcher intent, optionally with no active network, and runs it up to resumed. fromScript calls
 * JSBridge from another thread and then drains the main looper, which is when the posted UI work
 * actually runs. Results are read back from shadows: the latest dialog, toasts, started intents,
 * vibrator settings, and log lines under the tags GameEngine, AdStandIn and ConchJNI. Several
 * tests read MainActivity's static fields, which hold whatever the most recent launch left in
 * them.
 */
package demo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import layaair.game.config.config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

/**
 * Dialog assertions go through ShadowDialog.getLatestDialog, so within a test the order of
 * launches and clicks decides which dialog is being checked; an extra dialog shown in between
 * would shift every such assertion.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Builds MainActivity from the launcher's intent and starts it, online or offline. */
    private static ActivityController<MainActivity> launch(boolean online) {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher activity stops being demo.MainActivity, since
        // every test launches through this intent.
        assertEquals("demo.MainActivity", intent.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        // The network is cut on the built but not yet created activity, so onCreate already sees
        // no active network.
        if (!online) {
            network(controller.get()).setActiveNetworkInfo(null);
        }
        // setup runs create, start, postCreate, resume and visible in that order; the first
        // GameEngine onResume line comes from here.
        return controller.setup();
    }

    private static ShadowConnectivityManager network(Activity activity) {
        // setActiveNetworkInfo on this shadow decides what getActiveNetworkInfo returns, which is
        // what both the activity's network check and every ad fill decision read.
        return shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    /** Calls JSBridge from another thread, as the engine's script does, then lets the UI thread run. */
    private static void fromScript(Runnable call) throws InterruptedException {
        Thread script = new Thread(call);
        script.start();
        // join guarantees that runOnUiThread has already posted before the looper is drained;
        // without it idle could run first and the assertions would see no effect.
        script.join();
        idle();
    }

    private static void online(Activity activity) {
        // A connected Wi-Fi network, so isConnected is true and ads fill from now on.
        network(activity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static void idle() {
        // Runs every main-looper task that is due now; delayed tasks stay queued until idleFor
        // moves the clock past them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Assumes the latest dialog is an AlertDialog, and throws ClassCastException otherwise. Button
     * clicks reach their listener through a posted message, hence the idle afterwards.
     */
    private static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    private static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        // Keeps only the message text, in logging order; ShadowLog keeps everything logged since
        // the test started.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static FrameLayout content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * xxhdpi means a density of 3, so each dp size is the pixel size divided by 3 and truncated.
     * For example, 1080 pixels gives 360 dp, which is why the pixel width must exceed the dp
     * width.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void startShowsSplashRunsEngineAndRecordsScreen() {
        ActivityController<MainActivity> controller = launch(true);
        MainActivity activity = controller.get();

        assertTrue(MainActivity.mSplashDialog.isShowing());
        assertEquals("Game", text(content(activity).getChildAt(0)));
        // Index 2 is init because exactly two option lines are logged before it, one per
        // game_plugin_set_option call. The leading "init 3" is the threadMode argument, and the
        // option map is printed inside the same line.
        String init = log("GameEngine").get(2);
        assertTrue(init, init.startsWith("init 3 ") && init.contains("localize=true")
                && init.contains("gameUrl=http://stand.alone.version/index.js"));
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels, MainActivity.pixelStageWidth);
        assertEquals(metrics.heightPixels, MainActivity.pixelStageHeight);
        assertEquals((int) (metrics.widthPixels / metrics.density), MainActivity.screenDPWidth);
        assertEquals((int) (metrics.heightPixels / metrics.density), MainActivity.screenDPHeight);
        assertTrue(MainActivity.pixelStageWidth > MainActivity.screenDPWidth);

        controller.pause().resume().destroy();
        List<String> calls = log("GameEngine");
        // Everything after init is lifecycle: the onResume from setup, then one line for each of
        // pause, resume and destroy, with names as GameEngine logs them.
        assertEquals(List.of("onResume", "onPause", "onResume", "onDestory"), calls.subList(3, calls.size()));
    }

    /**
     * Offline, a dialog appears instead of the engine. Its negative button finishes the activity;
     * its positive button opens wireless settings for a result, and a result that comes back with
     * a network present starts the engine.
     */
    @Test
    public void offlineStartAsksForNetworkSettings() {
        MainActivity refused = launch(false).get();
        assertEquals("连接失败，请检查网络或与开发商联系", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(refused.isFinishing());

        MainActivity activity = launch(false).get();
        click(DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());
        // No GameEngine line at all means no option was set and init never ran while offline.
        assertTrue(log("GameEngine").isEmpty());

        online(activity);
        // Delivering the settings result after going online must run the network check again and
        // start the engine, putting the game view first in content.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals("Game", text(content(activity).getChildAt(0)));
    }

    @Test
    public void updaterOnAnswersOneToStartTheEngine() {
        MainActivity activity = launch(true).get();
        // Config with IsHandleUpdateAPK=1 and CheckNetwork=1 sends checkApkUpdate down the updater
        // path; the answer arrives before the call returns, so no idle is needed.
        config.GetInstance().init(new ByteArrayInputStream("IsHandleUpdateAPK=1\nCheckNetwork=1".getBytes()));
        // A one-slot array lets the lambda store the value, because a captured local variable must
        // be effectively final.
        Integer[] answer = new Integer[1];
        activity.checkApkUpdate(activity, value -> answer[0] = value);
        assertEquals(Integer.valueOf(1), answer[0]);
    }

    /**
     * Any denied entry, or an empty result as after an interrupted request, finishes the activity;
     * a result with every entry granted leaves it running.
     */
    @Test
    public void deniedOrInterruptedPermissionRequestFinishes() {
        MainActivity activity = launch(true).get();
        activity.onRequestPermissionsResult(0, new String[] {"android.permission.VIBRATE"}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertFalse(activity.isFinishing());
        activity.onRequestPermissionsResult(0, new String[] {"android.permission.VIBRATE"}, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());

        MainActivity interrupted = launch(true).get();
        interrupted.onRequestPermissionsResult(0, new String[0], new int[0]);
        assertTrue(interrupted.isFinishing());
    }

    @Test
    public void bannerStandsAtTheBottomAboveTheGameWhenOnline() {
        MainActivity activity = launch(true).get();
        FrameLayout content = content(activity);
        // Online, the banner is the second child of content, right after the game view, pinned to
        // the bottom centre.
        View banner = MainActivity.adView;
        assertEquals("Game", text(content.getChildAt(0)));
        assertSame(banner, content.getChildAt(1));
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // An engine that starts after the banner, as on a retried check, goes under it.
        activity.onActivityResult(MainActivity.AR_CHECK_UPDATE, Activity.RESULT_OK, null);
        // Only the parent is checked, not the index: restarting the engine must leave the banner
        // attached to content.
        assertSame(content, banner.getParent());

        // An offline launch leaves the static adView null, because no banner fills without a
        // network.
        launch(false);
        assertNull(MainActivity.adView);
    }

    @Test
    public void interstitialShowsReloadsAfterCloseAndLoadsAgainAfterFailure() throws InterruptedException {
        // Launched offline, the first interstitial load failed. The first showInsertAd after going
        // online opens no new dialog, so the latest one is still the network dialog; only the
        // second call shows the ad.
        MainActivity activity = launch(false).get();
        Dialog networkDialog = ShadowDialog.getLatestDialog();
        online(activity);
        fromScript(JSBridge::showInsertAd);
        assertSame(networkDialog, ShadowDialog.getLatestDialog());

        fromScript(JSBridge::showInsertAd);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertEquals("Ad", text(((FrameLayout) ad.findViewById(android.R.id.content)).getChildAt(0)));
        // Dismissing the ad triggers exactly one more successful fill for the interstitial
        // position, so the next call has an ad ready.
        int loads = interstitialLoads();
        ad.dismiss();
        idle();
        assertEquals(loads + 1, interstitialLoads());
    }

    private static int interstitialLoads() {
        // Counts successful fills that AdStandIn.fills logged for the interstitial's position id;
        // a different id in MainActivity would make the count stay 0.
        return Collections.frequency(log("AdStandIn"), "fill d2458b414754445b8650124c00818c10");
    }

    @Test
    public void floatIconShowsWhenReadyAndATapDestroysIt() {
        FrameLayout content = content(launch(true).get());
        // Index 2 assumes the add order game view, banner, icon; a tap must take the icon out of
        // its parent.
        View icon = content.getChildAt(2);
        assertEquals("Icon", text(icon));
        icon.performClick();
        assertNull(icon.getParent());
    }

    @Test
    public void rewardedVideoTellsTheGameWhetherItPlayedToTheEnd() throws InterruptedException {
        launch(true);
        // Advancing the clock 15 s reaches VivoVideoAd.PLAY_MILLIS, so the video completes and the
        // game gets data true.
        fromScript(JSBridge::showVideoAd);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(List.of("window.natvieCallJs({\"data\":\"true\"})"), log("ConchJNI"));

        fromScript(JSBridge::showVideoAd);
        // Back cancels the dialog before the end; the close is reported as data false in the
        // second ConchJNI line.
        ShadowDialog.getLatestDialog().onBackPressed();
        idle();
        assertEquals("window.natvieCallJs({\"data\":\"false\"})", log("ConchJNI").get(1));
    }

    @Test
    public void templateAdShowsAndATapReplacesItWithAnInterstitial() throws InterruptedException {
        FrameLayout content = content(launch(true).get());
        fromScript(JSBridge::showExpress);
        View express = MainActivity.nativeExpressView;
        assertSame(content, express.getParent());
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) express.getLayoutParams()).gravity);
        // A second showExpress while the template is on screen keeps the same view attached,
        // without reloading it or adding a duplicate.
        fromScript(JSBridge::showExpress);
        assertSame(content, express.getParent());
        express.performClick();
        assertNull(express.getParent());

        // After a tap, the next showExpress shows an interstitial instead of a template, and the
        // call after that attaches a newly loaded template view, which destroyExpress then
        // removes.
        fromScript(JSBridge::showExpress);
        assertEquals("Ad", text(((FrameLayout) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)));
        fromScript(JSBridge::showExpress);
        View reloaded = MainActivity.nativeExpressView;
        assertSame(content, reloaded.getParent());
        fromScript(JSBridge::destroyExpress);
        assertNull(reloaded.getParent());
    }

    @Test
    public void gameHidesTheSplash() throws InterruptedException {
        launch(true);
        fromScript(JSBridge::hideSplash);
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void gameVibratesShortAndLong() throws InterruptedException {
        Activity activity = launch(true).get();
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        // Short is one 300 ms vibration. Long is the pattern wait 1000, vibrate 1000, wait 2000,
        // vibrate 50 (in ms), and repeat -1 plays it once.
        fromScript(JSBridge::openVibrateShort);
        assertEquals(300, vibrator.getMilliseconds());
        fromScript(JSBridge::openVibrateLong);
        assertArrayEquals(new long[] {1000, 1000, 2000, 50}, vibrator.getPattern());
        assertEquals(-1, vibrator.getRepeat());
    }

    @Test
    public void privacyDialogShowsOnFirstLaunchUntilAccepted() {
        launch(true);
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("隐私协议", shadowOf(privacy).getTitle());
        // The privacy dialog opens on top of the splash; back must leave it open, so the only way
        // out is a choice.
        assertTrue(MainActivity.mSplashDialog.isShowing());
        privacy.onBackPressed();
        idle();
        assertTrue(privacy.isShowing());
        click(DialogInterface.BUTTON_POSITIVE);
        assertFalse(privacy.isShowing());

        // Acceptance is kept in preferences that outlive the activity, so the next launch shows
        // only the splash.
        launch(true);
        assertSame(MainActivity.mSplashDialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusingPrivacySchedulesTheExitASecondLater() {
        launch(true);
        // Read before the click; the scheduled time equals it plus 1000 ms because the test
        // looper's clock only moves when told to.
        long clicked = SystemClock.uptimeMillis();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("游戏退出", ShadowToast.getTextOfLatestToast());
        // The exit stays queued: running it would end the test run.
        assertEquals(Duration.ofMillis(clicked + 1000), shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
