/*
 * Hosts a game engine view full screen and places ads around it, with the screen setup done in
 * onCreate. onCreate sets window flags, hands itself to JSBridge and shows the splash and a
 * one-time privacy dialog. It then loads config from assets, checks the network, and may start the
 * engine, whose view goes to index 0 of the content frame. advertising() then creates banner,
 * interstitial, floating icon, rewarded video and native express ads, and the banner and express
 * views are stacked in that same frame. Rewarded video results reach game script through send2js,
 * and static fields share screen sizes, the splash and ad views with other classes.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

import java.io.InputStream;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ConchJNI;
import layaair.game.config.config;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {

    /**
     * Set by getAndroidScreenProperty as the last step of onCreate, so any read before that sees
     * 0.
     */
    static public int screenDPWidth = 0;
    static public int screenDPHeight = 0;
    static public int pixelStageWidth = 0;
    static public int pixelStageHeight = 0;
    public static final int AR_CHECK_UPDATE = 1;
    /**
     * Stays null until initEngine runs; the lifecycle callbacks only touch it when isLoad is true.
     */
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    /**
     * Becomes true only at the end of initEngine. It stays false while the network dialog is open
     * or after a failed update check, so onPause, onResume and onDestroy skip the engine then.
     */
    boolean isLoad = false;
    boolean isExit = false;
    /**
     * Static, so any class in the package can reach the splash without holding this activity.
     */
    public static SplashDialog mSplashDialog;

    private VivoBannerAd vivoBannerAd; // banner广告

    private VivoInterstitialAd mVivoInterstitialAd;//插屏广告

    private UnifiedVivoFloatIconAd vivoFloatIconAd;//icon广告

    private VivoVideoAd mVivoVideoAd;//全屏视频

    private UnifiedVivoNativeExpressAd nativeExpressAd;//模板广告

    /**
     * Built once in advertising(). loadIcon, loadVideo and LoadExpress read these builders, so
     * they must not run before advertising() has assigned them.
     */
    private AdParams adParams;

    private VideoAdParams.Builder Videobuilder;

    AdParams.Builder Expressbuilder;


    /**
     * The android.R.id.content frame, shared by the engine view (index 0) and the banner and
     * express ad views added above it.
     */
    public static FrameLayout contentView;//banner广告

    public static View adView;//banner广告

    /**
     * Holds a loaded express view between onAdReady and showExpress; destroyExpress sets it back
     * to null.
     */
    public static VivoNativeExpressView nativeExpressView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is set, so this has to stay ahead
        // of the content frame lookup below, which installs the window decor.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Registered under both fields before the engine is created, so script calls routed
        // through JSBridge can find this activity.
        JSBridge.mMainActivity = this;
        JSBridge.mainActivity = this;
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();
        // show() returns at once, so the rest of onCreate, engine start included, runs while the
        // dialog is still waiting for an answer.
        initPrivacyDialog();
        // Must be looked up before checkApkUpdate and advertising(), because both add views to
        // this frame.
        contentView = findViewById(android.R.id.content);//banner广告
        // When update handling is off, initEngine runs synchronously inside this call. Either way
        // the engine view goes to the back of the content frame, under the banner from advertising().
        checkApkUpdate(this);
        advertising();//vivo广告
        // Screen sizes are read last; code that runs earlier in onCreate still sees the static
        // size fields at 0.
        getAndroidScreenProperty();//获得屏幕大小
    }

    /**
     * 一次性隐私协议弹窗
     */
    private void initPrivacyDialog() {
        // The stored flag makes this a one-time dialog: once the user agrees, every later launch
        // returns right here.
        SpUtil spUtil = SpUtil.getInstance();

        boolean PassPrivacy = spUtil.getBoolean(SpUtil.PRIVACY_PASS, false);
        if (PassPrivacy) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("隐私协议");
        builder.setMessage("本协议介绍隐私数据相关政策和惯例，请您仔细阅读我们的隐私协议。  本游戏尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的服务，本软件会按照本隐私权政策的规定使用和披露您的个人信息。但本软件将以高度的勤勉、审慎义务对待这些信息。除本隐私权政策另有规定外，在征得您的同意前，本软件不会将这些信息向其他人或向第三方提供。本软件会不定时更新本隐私权政策。您在同意本软件服务使用协议之时，即表示您已经同意本隐私权政策的全部内容。本隐私权政策属于本软件服务使用协议不可分割的一部分。  适用范围 a) 本游戏为单机游戏，暂时不会需要任何您的个人信息，如果后期需要个人信息，将会更新此隐私政策。 信息使用 a) 本游戏不会向任何无关第三方提供、出售、出租、分享或交易您的个人信息。 b) 本游戏亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。 信息披露 在如下情况下，本游戏依据您的个人意愿或法律的规定全部或部分的披露您的个人信息： a) 经您事先同意，向第三方披露； b) 为提供您所要求的产品和服务，而必须和第三方分享您的个人信息； c) 根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露； d) 如您出现违反中国有关法律、法规或者本游戏服务协议或相关规则的情况，需要向第三方披露； e) 如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方处理可能的权利纠纷； 信息存储和交换 本软件收集的有关您的信息和资料将保存在本软件及（或）其关联公司的服务器上，这些信息和资料可能传送至您所在国家、地区或本软件收集信息和资料所在地的境外并在境外被访问、存储和展示。 信息安全 a)在使用本游戏进行网上交易时，您不可避免的要向交易对方或潜在的交易对方披露自己的个人信息，如联络方式或者邮政地址。请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，请您立即联络本软件客服，以便本软件采取相应措施。             抵制不良游戏，拒绝盗版游戏。      注意自我保护，谨防受骗上当。           适度游戏益脑，沉迷游戏伤身。          合理安排时间，享受健康生活                     如果对此游戏有任何宝贵的意见请联系我们:\nfeedback@mail.example          隐私协议生效时间：2021/10/19         隐私协议更新时间：2021/10/19");
        // Declining shows a toast, then kills the process after 1000 ms, which leaves the toast
        // time to appear.
        builder.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(MainActivity.this, "游戏退出", Toast.LENGTH_SHORT).show();
                // Created on the main thread, so the delayed kill runs on the main looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                }, 1000);
            }
        });
        builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The flag is saved before the dialog closes, so even an immediate exit afterwards
                // still counts as agreed.
                SpUtil.getInstance().putBoolean(SpUtil.PRIVACY_PASS, true);
                dialog.cancel();
            }
        });

        // Neither the back key nor a touch outside can dismiss the dialog; only one of the two
        // buttons closes it.
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    //屏幕竖版的dp和stage宽度
    public void getAndroidScreenProperty() {

        // Converts the default display size to dp by dividing pixels by density. For example,
        // 1080x2340 px at density 3.0 gives 360x780 dp.
        WindowManager windowManager = (WindowManager) getSystemService(MainActivity.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();

        windowManager.getDefaultDisplay().getMetrics(dm);

        int screenWidth = dm.widthPixels;         // 屏幕宽（像素，如：480px）

        int screenHeight = dm.heightPixels;       // 屏幕高（像素，如：800p）

        float density = dm.density;               // 屏幕密度（0.75 / 1.0 / 1.5）

        int densityDpi = dm.densityDpi;            // 屏幕密度dpi（120 / 160 / 240）

        // 屏幕宽度算法:屏幕宽度（像素）/屏幕密度

        int screenDpWidth = (int) (screenWidth / density);       // 屏幕宽（dp，如：320dp）

        // The int cast truncates: 2340 px at density 2.75 is 850.9 dp, stored as 850.
        int screenDpHeight = (int) (screenHeight / density);     // 屏幕高（dp，如：533dp）

        Log.d("我是杀手", "屏幕宽度（像素）：" + screenWidth);

        Log.d("我是杀手", "屏幕高度（像素）：" + screenHeight);

        Log.d("我是杀手", "屏幕密度（0.75 / 1.0 / 1.5）：" + density);

        Log.d("我是杀手", "屏幕密度dpi（120 / 160 / 240）：" + densityDpi);

        Log.d("我是杀手", "屏幕宽度（dp）：" + screenDpWidth);

        Log.d("我是杀手", "屏幕高度（dp）：" + screenDpHeight);

        // Published to statics so other classes can read the sizes without a reference to the
        // activity; the pixel fields keep the raw values.
        screenDPWidth = screenDpWidth;
        screenDPHeight = screenDpHeight;

        pixelStageWidth = screenWidth;
        pixelStageHeight = screenHeight;

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0 is handled. An empty result or a denied first permission finishes
        // the activity, a grant does nothing, and other codes are ignored.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else {
                finish();
            }
            return;
        }
    }

    /**
     * Creates the runtime proxy and the engine plugin, points the engine at a local script URL
     * with localization on, initializes it and attaches its view. isLoad is set last, so the
     * lifecycle callbacks only reach a fully set-up plugin.
     */
    public void initEngine() {
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(MainActivity.this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "true");
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
        mPlugin.game_plugin_init(3);

        View view = mPlugin.game_plugin_get_view();
        // Index 0 puts the engine view behind anything already in the frame, such as a banner
        // added earlier.
        contentView.addView(view, 0);

        isLoad = true;
    }

    public boolean isOpenNetwork(Context context) {
        // With the config's network check turned off, this always reports true. Otherwise the
        // active network must exist and be both available and connected.
        if (!config.GetInstance().m_bCheckNetwork) {
            return true;
        }
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager.getActiveNetworkInfo() != null && connManager.getActiveNetworkInfo().isAvailable() && connManager.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Offers to open wireless settings via startActivityForResult. When the user comes back,
     * onActivityResult sees AR_CHECK_UPDATE and reruns the whole check, so the loop repeats until
     * a network is found or the user picks the negative button, which finishes the activity.
     */
    public void settingNetwork(final Context context, final int requestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("连接失败，请检查网络或与开发商联系")
                .setMessage("是否对网络进行设置?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent = null;
                    //先判断当前系统版本
                    if (Integer.valueOf(Build.VERSION.SDK) > Build.VERSION_CODES.GINGERBREAD_MR1) {//3.0以上跳转界面不同
                        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent();
                        ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                        intent.setComponent(component);
                        intent.setAction("android.intent.action.VIEW");
                    }
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //关闭dialog
                dialog.cancel();
                ((Activity) context).finish();
            }
        });
        AlertDialog dialog = builder.create();
        // Only touches outside are blocked; the back key can still cancel the dialog, and then
        // neither button handler runs.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Reports through the callback in two ways: callback(1) at once when updates are not
     * self-managed, or whatever value AutoUpdateAPK delivers. Without a network it shows the
     * settings dialog and does not call the callback on this pass.
     */
    public void checkApkUpdate(final Context context, final ValueCallback<Integer> callback) {
        if (!isOpenNetwork(context)) {
            settingNetwork(context, AR_CHECK_UPDATE);
            return;
        }

        // A missing key defaults to "0", so without the setting the update step is skipped and the
        // engine starts at once.
        if ("0".equals(config.GetInstance().getProperty("IsHandleUpdateAPK", "0"))) {
            Log.e("0", "==============Java流程 checkApkUpdate 不许要自己管理update");
            callback.onReceiveValue(1);
            return;
        }
        Log.e("0", "==============Java流程 checkApkUpdate");
        new AutoUpdateAPK(context, new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer value) {
                Log.e("", ">>>>>>>>>>>>>>>>>>");
                callback.onReceiveValue(value);
            }
        });
    }

    /**
     * Loads config.ini from the classpath assets first, because both isOpenNetwork and the update
     * property read that config. Each call, retries from onActivityResult included, reloads it.
     */
    public void checkApkUpdate(final Context context) {
        InputStream fis = this.getClass().getResourceAsStream("/assets/config.ini");
        config.GetInstance().init(fis);
        checkApkUpdate(context, new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer value) {
                // Only 1 starts the engine; any other value closes the activity.
                if (value == 1) {
                    initEngine();
                } else {
                    finish();
                }
                return;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from the settings screen reruns the full check, config reload and network test
        // included.
        if (requestCode == AR_CHECK_UPDATE) {
            checkApkUpdate(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarded only after initEngine, since mPlugin is null before then.
        if (isLoad)
            mPlugin.game_plugin_onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLoad)
            mPlugin.game_plugin_onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the engine gets its own destroy call if it was started.
        if (isLoad)
            mPlugin.game_plugin_onDestory();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }












    // 添加所有vivo广告




    //*************************************************************************
    //************************************************************************
    /*                          广告                        */

    public void advertising() {

        // 初始化聚合Banner
        showBanner();

        // 初始化聚合插屏
        LoadInsertAd();

        // 初始化Icon
        adParams = new AdParams.Builder("38241351aa0246bc85681daf53c7136b").build();
        // adParams is assigned on the line above because loadIcon reads the field; the video and
        // express builders follow the same order.
        loadIcon();

        // 初始化视频广告
        Videobuilder = new VideoAdParams.Builder("af014f7f292b49d59d4ad13c0d7f90b7");
        loadVideo();

        // 初始化模板
        Expressbuilder = new AdParams.Builder("b8cee9f3186c4fe3beb8a255cbd229b1");
        LoadExpress();
    }


    /*------------------------------------banner广告------------------------------------*/

    //聚合banner广告回调
    private IAdListener BannerListener = new IAdListener() {
        // The banner callbacks only log; refreshing is left to the 30 second interval set in
        // showBanner.
        @Override
        public void onAdShow() {
            Log.d("我是杀手", "onAdShow: Bottom");
        }

        @Override
        public void onAdFailed(VivoAdError adError) {
            Log.d("我是杀手", "reason: Bottom" + adError);
        }

        @Override
        public void onAdReady() {
            Log.d("我是杀手", "Banner准备就绪");
        }

        @Override
        public void onAdClick() {
            Log.d("我是杀手", "onAdClick: Bottom");
        }

        @Override
        public void onAdClosed() {
            Log.d("我是杀手", "onAdClosed: Bottom");
        }

    };

    /**
     * Sets a 30 second refresh both in the params and with setRefresh. getAdView may return null;
     * only a non-null view is added, full width and wrapped height, pinned to the bottom over the
     * engine view.
     */
    public void showBanner() {
        BannerAdParams.Builder Builder = new BannerAdParams.Builder("248900805e2d43789cf8bce564393cc8")
                .setRefreshIntervalSeconds(30);
        vivoBannerAd = new VivoBannerAd(this, Builder.build(), BannerListener);
        vivoBannerAd.setRefresh(30);
        adView = vivoBannerAd.getAdView();
        if (adView != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
            contentView.addView(adView, params);
        }
    }

    /*---------------------------------插屏广告-------------------------------------*/
    // 插屏广告回调
    private IAdListener InsertAdListener = new IAdListener() {
        @Override
        public void onAdShow() {
            Log.i("我是杀手", "广告展示成功");
        }

        @Override
        public void onAdFailed(VivoAdError adError) {
            Log.i("我是杀手", "广告加载失败: " + adError);
            // Nulling the field makes the next showInsertAd take the load path instead of the show
            // path.
            mVivoInterstitialAd = null;
        }

        @Override
        public void onAdReady() {
            Log.i("我是杀手", "onAdReady");
        }

        // Both a click and a close replace mVivoInterstitialAd with a new instance that starts
        // loading at once, ready for the next showInsertAd.
        @Override
        public void onAdClick() {
            Log.i("我是杀手", "广告被点击");
            // TODO 广告被点击，请根据业务需求自定义操作行为
            LoadInsertAd();
        }

        @Override
        public void onAdClosed() {
            Log.i("我是杀手", "广告关闭");
            // TODO 广告被关闭，可根据需求自定义操作,比如继续加载广告
            LoadInsertAd();
        }

    };

    /**
     * A non-null field does not prove the ad finished loading, since LoadInsertAd assigns it
     * before load(). When the field is null this call only starts a load, and nothing is shown
     * this time.
     */
    public void showInsertAd() {
        if (mVivoInterstitialAd != null) {
            Log.d("我是杀手", "显示插屏");
            mVivoInterstitialAd.showAd();
        } else {
            Log.d("我是杀手", "加载插屏");
            LoadInsertAd();
        }
    }

    public void LoadInsertAd() {
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder("d2458b414754445b8650124c00818c10");
        //测试
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));

        // Assigning here replaces any earlier interstitial instance in the field.
        mVivoInterstitialAd = new VivoInterstitialAd(this, builder.build(), InsertAdListener);

        if (mVivoInterstitialAd != null) {
            //初始化完成，开始加载广告
            mVivoInterstitialAd.load();
        }
    }

    /*-----------------------------------icon广告-----------------------------------------*/

    private UnifiedVivoFloatIconAdListener IconAdListener = new UnifiedVivoFloatIconAdListener() {
        @Override
        public void onAdShow() {
            Log.d("我是杀手", "onAdShow");
        }

        @Override
        public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError adError) {
            Log.d("我是杀手", "onAdFailed: "+adError.toString());
        }

        @Override
        public void onAdReady() {
            // Shows the icon as soon as it is ready, so nothing has to call showIcon once loadIcon
            // has run.
            Log.d("我是杀手", "onAdReady");
            showIcon();
        }

        @Override
        public void onAdClick() {
            Log.d("我是杀手", "onAdClick");
            //广告点击后，可销毁当前广告
            if (vivoFloatIconAd != null) {
                vivoFloatIconAd.destroy();
            }
        }

        @Override
        public void onAdClose() {
            Log.d("我是杀手", "onAdClose");
            if (vivoFloatIconAd != null) {
                vivoFloatIconAd.destroy();
            }
        }
    };

    /**
     * Builds a new icon ad from the shared adParams on each call, replacing the field.
     */
    public void loadIcon() {
        vivoFloatIconAd = new UnifiedVivoFloatIconAd(this, adParams, IconAdListener);
        vivoFloatIconAd.loadAd();
    }

    /**
     * Relies on loadIcon having set vivoFloatIconAd.
     */
    public void showIcon() {
        vivoFloatIconAd.showAd(this);
    }

    /*--------------------------------- 视频广告----------------------------------*/
    private VideoAdListener mVideoAdListener = new VideoAdListener() {
        @Override
        public void onAdLoad() {
            Log.d("我是杀手", "广告请求成功");
            Log.v("我是杀手", "onAdLoad");
        }

        @Override
        public void onAdFailed(String errorMsg) {
            Log.v("我是杀手", "本地没有广告" + errorMsg);
        }

        @Override
        public void onVideoStart() {
            Log.v("我是杀手", "onVideoStart");
        }

        @Override
        public void onVideoCompletion() {
            Log.v("我是杀手", "视频播放完成");
        }

        @Override
        public void onVideoClose(int position) {
            Log.v("我是杀手", "视频播放被用户中断");
            // An early close tells the game "false", meaning no reward; the full-completion path
            // below sends "true".
            send2js("false");
        }

        @Override
        public void onVideoCloseAfterComplete() {
            Log.v("我是杀手", "视频播放完成回到游戏界面" + ", " + "开始发放奖励");
            // The reward signal goes out before the reload starts, so the game hears it first.
            send2js("true");
            loadVideo();
        }

        @Override
        public void onVideoError(String errorMsg) {
            Log.v("我是杀手", "视频播放错误" + errorMsg);
        }

        @Override
        public void onFrequency() {
            Log.v("我是杀手", "广告请求过于频繁");
        }

        @Override
        public void onNetError(String errorMsg) {
            Log.v("我是杀手", "onNetError");
        }

        @Override
        public void onRequestLimit() {
            Log.v("我是杀手", "onRequestLimit");
        }

        @Override
        public void onVideoCached() {
            Log.v("我是杀手", "onVideoCached");
        }

        @Override
        public void onRewardVerify() {
            Log.v("我是杀手", "onRewardVerify");
        }
    };

    /**
     * Each call replaces mVivoVideoAd with a new instance built from the shared Videobuilder and
     * starts loading it.
     */
    public void loadVideo() {
        mVivoVideoAd = new VivoVideoAd(this, Videobuilder.build(), mVideoAdListener);
        mVivoVideoAd.loadAd();
    }

    /**
     * The game gets one of three results: "true" or "false" from the listener after playback, or
     * "nonePlay" here when no instance exists. Both branches end in loadVideo, so the field then
     * holds a fresh instance for the next call.
     */
    public void showVideoAd() {
        Log.d("我是杀手", "视频广告显示");
        if (mVivoVideoAd != null) {
            Log.d("我是杀手", "显示视频广告");
            mVivoVideoAd.showAd(MainActivity.this);
        } else {
            Log.d("我是杀手", "本地没有广告");
            send2js("nonePlay");
        }
        loadVideo();
    }

    /*--------------------------------- 模板广告----------------------------------*/

    //模板广告回调
    private UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {
        // The view is only kept here; showExpress is what puts it on screen.
        @Override
        public void onAdReady(VivoNativeExpressView adView) {
            Log.i("我是杀手", "onAdReady................");
            if (adView != null) {
                //保存广告view，展示时再添加到容器中
                nativeExpressView = adView;
            }
        }

        @Override
        public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError adError) {
            Log.i("我是杀手", "onAdFailed................" + adError + toString());
            // Failure, click and close all clear the stored view. None of them reloads the ad;
            // showExpress starts a new load the next time it finds no view.
            destroyExpress();
        }

        @Override
        public void onAdClick(VivoNativeExpressView nativeExpressView) {
            Log.i("我是杀手", "onAdClick................");
            destroyExpress();
        }

        @Override
        public void onAdShow(VivoNativeExpressView nativeExpressView) {
            Log.i("我是杀手", "onAdShow................");
        }

        @Override
        public void onAdClose(VivoNativeExpressView nativeExpressView) {
            Log.i("我是杀手", "onAdClose................");
            destroyExpress();
        }
    };

    /**
     * Each call replaces nativeExpressAd and starts loading; the result arrives later in
     * expressListener.onAdReady.
     */
    public void LoadExpress() {
        nativeExpressAd = new UnifiedVivoNativeExpressAd(this, Expressbuilder.build(), expressListener);
        if (nativeExpressAd != null) {
            Log.d("我是杀手", "showNative: 加载模板");
            //初始化完成，开始加载广告
            nativeExpressAd.loadAd();
        }
    }

    /**
     * With a stored view, it is centered in the frame and added only if it has no parent, because
     * addView throws for a view that already has one, so repeated calls add it only once. Without
     * one, this starts a new load and shows an interstitial for this call instead.
     */
    public void showExpress() {
        if (nativeExpressView != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            if (nativeExpressView.getParent() == null)
                contentView.addView(nativeExpressView, params);
        } else {
            LoadExpress();
            showInsertAd();
        }
    }

    //销毁模板广告
    public void destroyExpress() {
        // The view is hidden and destroyed but not removed from contentView; GONE keeps it from
        // drawing or taking space.
        if (nativeExpressView != null) {
            nativeExpressView.setVisibility(View.GONE);
            nativeExpressView.destroy();
            nativeExpressView = null;
        }
    }


    /*---------------------------------给JS发数据-----------------------------------*/

    public static void send2js(String message) {
        // Builds a call such as window.natvieCallJs({"data":"true"}) for send2js("true").
        // JSONObject escapes the message, so quotes in it cannot break the script text.
        final StringBuilder call = new StringBuilder("window.natvieCallJs(");
        JSONObject j = new JSONObject();
        try {
            j.put("data", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call.append(j);
        call.append(')');
        ConchJNI.RunJS(call.toString());
    }

    /*--------------------------------------实现dp转换为px-----------------------------------*/

    public static int dp2px(Context ctx, double value) {
        // Rounds half up for positive values, e.g. 11 dp at density 1.5 gives 16.5 + 0.5 = 17 px.
        final float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5);
    }

    /**
     * Same rounding in reverse, e.g. 100 px at density 3.0 gives 33.3 + 0.5, stored as 33 dp.
     */
    public static int px2dip(Context context, double pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public void IconActivity() {
    }

    /*----------------------------------震动功能---------------------------------*/
    public void openVibrateShort() {
        // A single 300 ms pulse; the Vibrator service needs the VIBRATE permission.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(300); //只震动300毫秒
    }

    public void openVibrateLong() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Read as wait 1000 ms, vibrate 1000 ms, wait 2000 ms, vibrate 50 ms, about 4050 ms in
        // all; -1 plays the pattern once.
        long[] pattern = {1000, 1000, 2000, 50};                 // OFF/ON/OFF/ON...
        vibrator.vibrate(pattern, -1);            // 不重复
    }





    public void showNativeIcon(){

    }

}
