/*
 * Wraps an ad mediation SDK behind MchGGinterface for banner, interstitial, template, feed, icon
 * and rewarded-video ads. appInit reads position ids from string resources and manifest meta-data,
 * init starts the SDK, and activityInit stores the Activity, the screen size and the icon layout.
 * Show methods post to the Activity's UI thread, attach a container view or pass the Activity to
 * an SDK loader, and forward SDK events to AdCallback objects. Per-kind timestamps throttle
 * repeated calls, and interstitial ids rotate through InsertIdArr. getMessage parses
 * comma-separated command strings and routes them to the interstitial or icon paths.
 */
package com.zalratix.f;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.zalratix.ads.AdCallback;
import com.zalratix.ads.MchGGinterface;
import com.zalratix.ads.ReturnCallback;
import com.zalratix.util.AdTool;
import com.zalratix.util.SPUtil;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

/**
 * A static instance lets code such as autoInit reach the manager, and the Activity stored by
 * activityInit must be set before any show method runs, because each one casts context to
 * Activity.
 */
public class ChggManager implements MchGGinterface {

    //应用id
    public static String APPID = "";
    /**
     * Read from a string resource in appInit and written to the log; no splash path in this class
     * reads it.
     */
    public static String SPLASH_POS_ID = "";
    static boolean initOnce = false;
    /**
     * Assigned by every constructor call, so getInstance returns whichever ChggManager was built
     * last.
     */
    public static ChggManager instance;
    String id;
    public static boolean hasInitOver = false;
    public static final String FEED_POS_ID_1 = "YOUR_FEED_POS_ID_1";
    public static final String FEED_POS_ID_2 = "YOUR_FEED_POS_ID_2";
    public static final String FEED_POS_ID_3 = "YOUR_FEED_POS_ID_3";
    public String BannerID = "";
    public String VIDEO_POS_ID = "";
    /**
     * Any value other than 0 places the banner at the bottom, because showBanner tests only for 0.
     */
    public int BannerAD_Y = 0;//横幅位置，0是顶部，1是底部
    /**
     * Percent of the screen width used by autoInit for the icon's left edge; icon_y is the
     * matching percent of the screen height.
     */
    public int icon_x;
    public int icon_y;
    /**
     * Refresh period in one-second ticks for the auto icon; activityInit starts autoInit only when
     * this is above 0, which also keeps the modulo in autoInit from dividing by zero.
     */
    public int icon_flush;
    int icon_flush_time;
    /**
     * Icon width as a percent of the screen width; autoInit derives the height as 250/400 of it.
     */
    int size_w;
    int screenHeight;
    /**
     * 0 when the screen is taller than wide, otherwise 1; showBanner picks the banner width from
     * it.
     */
    int screenOrientation;
    int screenWidth;
    AdCallback bannerCallback;
    /**
     * Read when interstitial events fire rather than when loading starts, so a later showInsert
     * call redirects events of an ad that is still loading.
     */
    AdCallback insertCallback;
    /**
     * Application context stored by appInit, used for resources, the SDK init and Toasts that do
     * not need an Activity.
     */
    Context appcon;
    /**
     * Activity stored by activityInit; it is cast to Activity on every show path, so it must be an
     * Activity.
     */
    Context context;
    MMAdTemplate mAdTemplate;
    MMAdBanner mBannerAd;
    /**
     * Time of the last interstitial request, used for the one-minute gap when getGGType() is 1.
     */
    long cpctime;
    /**
     * Time of the last rewarded-video request, used for a five-second gap.
     */
    long spjgtime;
    /**
     * Time of the last banner request, used for a sixty-second gap.
     */
    long hftime;
    /**
     * Time of the last one-second tick in autoInit; its starting value of 0 makes the first tick
     * fire at once.
     */
    long jccptime;
    /**
     * Tick counter for autoInit; the icon refreshes on ticks where this is a multiple of
     * icon_flush, starting at tick 0.
     */
    int jctount;
    /**
     * Holds the latest banner container, which hideHengfObg removes from the view tree.
     */
    FrameLayout flbanner;
    /**
     * The current icon ad; nativeSelfRendImg_v1 hides it before replacing it, and
     * hideNativeCpingObg hides it on request.
     */
    VivoNativeAd_icon nativeIconAd;

    /**
     * Each construction overwrites the static instance, so a second instance takes over
     * getInstance.
     */
    public ChggManager() {
        instance = this;
    }

    /**
     * Creates an instance lazily only when none exists yet; otherwise it returns the one set by
     * the latest constructor.
     */
    public static ChggManager getInstance() {
        if (instance == null) {
            instance = new ChggManager();
        }
        return instance;
    }

    private MMAdRewardVideo adWorker;
    /**
     * Starts as a resource value but is overwritten by nativeAd(String), insertAd(String) and the
     * nativeAd_hf methods, so insertAd() without an id uses whichever id was set last.
     */
    public String InsertADID;
    /**
     * Filled in appInit by splitting the manifest value InsertIdArr on ';', for example "a;b;c"
     * gives three ids; it stays null if the key is missing.
     */
    String[] InsertIdArr;
    private MMAdFeed mmAdFeed;

    MMBannerAd mBannerAd_ad;
    /**
     * Set false when a rewarded video is shown and true on completion, then passed to onClose so
     * callers can tell a finished video from a skipped one.
     */
    boolean videoFinished;
    /**
     * getIdentifier returns 0 when no resource of that name and type exists, and getString(0) then
     * throws Resources.NotFoundException, so appInit needs every listed string resource to be
     * present.
     */
    public int getResId(String resName, String resType) {
        return appcon.getResources().getIdentifier(resName, resType, appcon.getPackageName());
    }

    String TG = "OPPOADManager";
    String TAG = "XMAD";

    /**
     * Manifest value: 0 routes interstitials to template ads with id rotation, any other value to
     * the full-screen interstitial loader.
     */
    int insert_type = 0;

    /**
     * The single template-ad container shared by the nativeAd variants and nativeAd_hf; each
     * removes the previous one before adding its own, so only one stays attached.
     */
    ViewGroup mContainer;
    String ad_native_icon;
    /**
     * Position in InsertIdArr for the next rotated interstitial in showInsert, wrapping back to 0
     * at the end of the array.
     */
    int idindex = 0;

    /**
     * activity 的 onDestroy
     */
    @Override
    public void onDestroy() {
        // Only the template ad last stored in mAd is destroyed here; banner, interstitial, feed
        // and video objects are not touched.
        MMTemplateAd ad = mAd.getValue();
        if (ad != null) {
            ad.destroy();
        }
    }

    /**
     * activity 的 onStart
     */
    @Override
    public void onStart() {

    }

    /**
     * activity 的 onResume
     */
    @Override
    public void onResume() {

    }

    /**
     * activity 的 onPause
     */
    @Override
    public void onPause() {

    }

    /**
     * activity onStop
     */
    @Override
    public void onStop() {

    }

    /**
     * activity onRestart
     */
    @Override
    public void onRestart() {

    }


    /**
     * onNewIntent
     */

    @Override
    public void onNewIntentInvoked(Intent intent) {

    }


    /**
     * onActivityResult
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    /**
     * getRealSize measures the full display including system bars, so this can exceed the width
     * used in activityInit; context must be an Activity or the cast throws ClassCastException.
     */
    public int getScreenWidth(Context context) {
        Point point = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    /**
     * Same measurement as getScreenWidth, returning the full display height.
     */
    public int getScreenHeight(Context context) {
        Point point = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    /**
     * Expects "key:value" fields split by commas, such as
     * "what:ad,msg:nativeinsert_type,canshu:2", which gives msg "nativeinsert_type" and ss "2";
     * fewer than three fields or a field without ':' throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void getMessage(String message, ReturnCallback getCallback) {
        String[] cont = message.split(",");
        // split(":")[1] keeps only the text between the first and second colon, so a value
        // containing ':' is cut short.
        String msg = cont[1].split(":")[1];
        String ss = cont[2].split(":")[1];
        System.out.println(message);
        // This path passes a null callback, so callers get no AdCallback events from it.
        if (msg.equals("nativeinsert_type")) {
            // This local shadows the field, so a direct index request does not move the rotation
            // used by showInsert.
            int idindex = Integer.parseInt(ss);
            System.out.println(idindex);
            showInsertByIndex(null, idindex);
        } else if (msg.equals("nativeImage_self_v1")) {
            System.out.println("native --icon");
            // ss holds three '--' parts, "x;y;w;h--x;y;w;h;img;index--posid"; with autoInit's
            // "54;240;324;202--400;400;200;150;null;0--0", the first part is the icon box, the
            // second a button and the third "0" keeps the current position id.
            String[] paraArr = ss.split("--");
            String[] paraArr1 = paraArr[0].split(";");
            System.out.println(paraArr1[0]);
            // Parsing as float and casting truncates toward zero, so "12.7" becomes 12.
            int x1 = (int) Float.valueOf(paraArr1[0]).floatValue();
            int y1 = (int) Float.valueOf(paraArr1[1]).floatValue();
            int w1 = (int) Float.valueOf(paraArr1[2]).floatValue();
            int h1 = (int) Float.valueOf(paraArr1[3]).floatValue();
            AdTool iconTool = new AdTool(x1, y1, w1, h1);
            System.out.println(iconTool.x + "," + iconTool.y + "," + iconTool.w + "," + iconTool.h + ",");
            AdTool btnTool = null;
            // Only a second part that starts with "null" skips the button; autoInit's part starts
            // with "400", so it builds a button named "null.png" with adIndex 0.
            if (!paraArr[1].startsWith("null")) {
                String[] paraArr2 = paraArr[1].split(";");
                int x2 = (int) Float.valueOf(paraArr2[0]).floatValue();
                int y2 = (int) Float.valueOf(paraArr2[1]).floatValue();
                int w2 = (int) Float.valueOf(paraArr2[2]).floatValue();
                int h2 = (int) Float.valueOf(paraArr2[3]).floatValue();
                String imgname = paraArr2[4];
                // Integer.valueOf needs a whole number here, so "0.0" throws
                // NumberFormatException, which nothing in getMessage catches.
                int adindex = Integer.valueOf(paraArr2[5]);
                btnTool = new AdTool(x2, y2, w2, h2);
                btnTool.btnname = imgname + ".png";
                btnTool.adIndex = adindex;
                System.out.println(btnTool.x + "," + btnTool.y + "," + btnTool.w + "," + btnTool.h + ",");
            }
            nativeSelfRendImg_v1(iconTool, btnTool, paraArr[2]);


        }
    }

    /**
     * Runs on the UI thread, and any exception there is caught and printed. A posid other than "0"
     * replaces ad_native_icon for all later calls, and the old icon is hidden before a new one is
     * built, so one icon is live at a time.
     */
    public void nativeSelfRendImg_v1(AdTool iconTool, AdTool btnTool, String posid) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    System.out.println("oppo_ad_native_icon:" + ad_native_icon);
                    if (!posid.equals("0")) {
                        ad_native_icon = posid;
                        System.out.println("posid:" + ad_native_icon);
                    }
                    // Only failures and shows are logged; close, reward and click are ignored.
                    AdCallback nativeCallback = new AdCallback() {
                        @Override
                        public void onFailed(String msg) {
                            debugLog(msg);
                        }

                        @Override
                        public void onGgShow() {
                            Log.i(TAG, "-----------------onVivoAdShow");
                        }

                        @Override
                        public void onClose(boolean fs) {

                        }

                        @Override
                        public void onCompleteAward() {

                        }

                        @Override
                        public void onClick() {


                        }
                    };
                    if (nativeIconAd != null) {
                        nativeIconAd.hideNativeCping();
                    }
                    nativeIconAd = new VivoNativeAd_icon(context, ad_native_icon, iconTool, btnTool, nativeCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns null on a null context or when reading the label throws anything; otherwise returns
     * the label as a string.
     */
    public static String getAppName(Context context) {
        if (context == null) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            return String.valueOf(packageManager.getApplicationLabel(context.getApplicationInfo()));
        } catch (Throwable e) {
            Log.i("=", "getAppName >> e:" + e.toString());
        }
        return null;
    }

    /**
     * Holds the template ad last shown; onDestroy reads it. LiveData.setValue must run on the main
     * thread.
     */
    private MutableLiveData<MMTemplateAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    /**
     * Holds the last loaded feed ad; selfRenderingAd passes it to FeedAdFragment.
     */
    private MutableLiveData<MMFeedAd> mAd_self = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError_self = new MutableLiveData<>();

    /**
     * 读取广告位配置
     *
     * @param application 应用的Application
     */
    @Override
    public void appInit(Application application) {
        appcon = application;
        System.out.println("===初始化===");
        APPID = application.getResources().getString(getResId("APPID", "string"));
        InsertADID = application.getResources().getString(getResId("InsertADID", "string"));
        BannerID = application.getResources().getString(getResId("BannerID", "string"));
        VIDEO_POS_ID = application.getResources().getString(getResId("VIDEO_POS_ID", "string"));
        SPLASH_POS_ID = application.getResources().getString(getResId("SPLASH_POS_ID", "string"));
        ad_native_icon = application.getResources().getString(getResId("ad_native_icon", "string"));
        BannerAD_Y = Integer.valueOf(application.getResources().getString(getResId("BannerAD_Y", "string")));
        /**读取清单文件meta-data中的插屏id列表和插屏类型*/

        try {
            // If InsertIdArr is missing, getString returns null and split throws inside the try,
            // so insert_type is never read and stays 0 even when the manifest sets it.
            ApplicationInfo appInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            String strarr = appInfo.metaData.getString("InsertIdArr");
            InsertIdArr = strarr.split(";");
            System.out.println("===InsertIdArr======" + strarr);
            insert_type = appInfo.metaData.getInt("insert_type");
            System.out.println("===insert_type======" + insert_type);

        } catch (Exception e) {

            e.printStackTrace();
        }

        // Stores false under three keys through SPUtil on every app start.
        SPUtil.putValue(appcon, "xmqd", false);
        SPUtil.putValue(appcon, "xmad", false);
        SPUtil.putValue(appcon, "rpac", false);
        System.out.println("==APPID====" + APPID);
        System.out.println("==InsertADID====" + InsertADID);
        System.out.println("==SPLASH_POS_ID====" + SPLASH_POS_ID);
        System.out.println("==VIDEO_POS_ID====" + VIDEO_POS_ID);
        System.out.println("==BannerID====" + BannerID);

    }

    /**
     * Uses appcon and APPID from appInit, so it must be called after appInit; the listener only
     * logs success or failure.
     */
    public void init(){
        System.out.println("=====init===");
        MiMoNewSdk.init(appcon, APPID, getAppName(appcon), new MIMOAdSdkConfig.Builder()
                .setDebug(false) //是否为Debug版本
                .build(), new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "mediation config init success");

                    }

                    @Override
                    public void onFailed(int code) {
                        Log.d(TAG, "mediation config init failed");

                    }
                });
    }

    /**
     * 读取屏幕尺寸和图标配置
     *
     * @param activity 当前Activity
     */
    @Override
    public void activityInit(Activity activity) {
        context = activity;
        // These sizes exclude parts of the screen such as system bars; autoInit replaces them with
        // full display sizes from getRealSize.
        screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        if (screenHeight > screenWidth) {
            screenOrientation = 0;
        } else {
            screenOrientation = 1;
        }
        try {
            ApplicationInfo appInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            icon_x = appInfo.metaData.getInt("icon_x");
            icon_y = appInfo.metaData.getInt("icon_y");
            size_w = appInfo.metaData.getInt("size_w");
            icon_flush = appInfo.metaData.getInt("icon_flush");
        } catch (Exception e) {

            e.printStackTrace();
        }
        if (icon_flush > 0) {//大于0代表自动刷新ICON，0是不自动刷新
            autoInit();
        }
    }

    /**
     * 自动刷新初始化；
     */
    public void autoInit() {
        screenWidth = getScreenWidth(context);
        screenHeight = getScreenHeight(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    if (System.currentTimeMillis() - jccptime >= 1000) {//每秒轮询一次
                        jccptime = System.currentTimeMillis();
                        if (jctount % icon_flush == 0) {
                            // Multiplying before dividing keeps integer precision: with a 1080 by
                            // 2400 screen, icon_x 5, icon_y 10 and size_w 30, x = 54, y = 240, w =
                            // 324 and h = 324 * 250 / 400 = 202.
                            int x = icon_x * screenWidth / 100;
                            int y = icon_y * screenHeight / 100;
                            int w = size_w * screenWidth / 100;
                            int h = w * 250 / 400;
                            // The final "--0" keeps the current icon position id, and the fixed
                            // button part means a button is always requested.
                            String alladsp = x + ";" + y + ";" + w + ";" + h + "--" + "400;400;200;150;null;0--0";
                            getInstance().getMessage("what:ad,msg:nativeImage_self_v1,canshu:" + alladsp, null);

                        }
                        jctount = jctount + 1;
                    }
                }
            }
        }).start();
    }

    /**
     * 展示banner广告
     */
    @Override
    public void showBanner(AdCallback bannerCallback) {
        this.bannerCallback = bannerCallback;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The stamp is taken before loading, so a failed load still blocks further banners
                // for sixty seconds.
                if (System.currentTimeMillis() - hftime < 60 * 1000) {
                    System.out.println("hengfu time shaoyu 60");
                    return;
                }
                hftime = System.currentTimeMillis();


                // The old banner is only set to GONE and stays in the view tree; hideHengfObg
                // later removes only the newest container.
                if (flbanner != null && flbanner.getVisibility() == View.VISIBLE) {
                    flbanner.setVisibility(View.GONE);
                }

                int w = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
                flbanner = new FrameLayout(context);
                FrameLayout.LayoutParams vlp;
                if (screenOrientation == 0) {
                    vlp = new FrameLayout.LayoutParams(w, FrameLayout.LayoutParams.WRAP_CONTENT);
                } else {
                    // In landscape the banner takes 3/5 of the width with a 1/5 left margin, which
                    // centres it: on a 2400-wide screen, 480 + 1440 + 480 = 2400.
                    vlp = new FrameLayout.LayoutParams(w * 3 / 5, FrameLayout.LayoutParams.WRAP_CONTENT);
                    vlp.leftMargin = screenWidth * 5 / 25;
                    flbanner.setLayoutParams(vlp);


                }


                // Gravity takes effect because vlp is passed to addContentView below, in both
                // orientations.
                if (BannerAD_Y == 0) {
                    vlp.gravity = Gravity.TOP;
                } else {
                    vlp.gravity = Gravity.BOTTOM;
                }
                System.out.println("BannerAD_Y：" + BannerAD_Y);
                System.out.println("vlp.topMargin：" + vlp.topMargin);

                ((Activity) context).addContentView(flbanner, vlp);
                try {
                    mBannerAd = new MMAdBanner(context, BannerID);
                    mBannerAd.onCreate();
                    MMAdConfig adConfig = new MMAdConfig();
                    adConfig.supportDeeplink = true;
                    adConfig.imageWidth = 640;
                    adConfig.imageHeight = 320;
                    adConfig.viewWidth = 600;
                    adConfig.viewHeight = 120;
                    adConfig.setBannerContainer(flbanner);
                    adConfig.setBannerActivity((Activity) context);
                    // On load, only the first banner in the list is shown; an empty or null list
                    // gives no callback at all.
                    mBannerAd.load(adConfig, new MMAdBanner.BannerAdListener() {
                        @Override
                        public void onBannerAdLoaded(List<MMBannerAd> list) {
                            if (list != null && list.size() > 0) {
                                mBannerAd_ad = list.get(0);
                                // Render failure, dismissal, clicks and shows are each forwarded
                                // to the callback if one was given; failures pass an empty
                                // message.
                                mBannerAd_ad.show(new MMBannerAd.AdBannerActionListener() {
                                    @Override
                                    public void onAdRenderFail(int code, String msg) {
                                        if (bannerCallback != null) {
                                            bannerCallback.onFailed("");
                                        }
                                        debugLog("=====MMAdError==show=" + code + "," + msg);

                                    }

                                    @Override
                                    public void onAdDismissed() {
                                        if (bannerCallback != null) {
                                            bannerCallback.onClose(false);
                                        }
                                    }

                                    @Override
                                    public void onAdClicked() {
                                        if (bannerCallback != null) {
                                            bannerCallback.onClick();
                                        }


                                    }

                                    @Override
                                    public void onAdShow() {
                                        if (bannerCallback != null) {
                                            bannerCallback.onGgShow();
                                        }

                                    }
                                });
                            }
                        }

                        @Override
                        public void onBannerAdLoadError(MMAdError mmAdError) {
                            if (bannerCallback != null) {
                                bannerCallback.onFailed("");
                            }
                            debugLog("=====MMAdError===" + mmAdError.errorCode + "," + mmAdError.errorMessage);
                        }
                    });


                } catch (Exception e) {
                }


            }
        });

    }

    /**
     * 展示插屏广告，insert_type为0时按顺序轮换InsertIdArr中的id
     */
    @Override
    public void showInsert(AdCallback callback) {
        insertCallback = callback;
        System.out.println("xm_ad_insertPosId:" + InsertADID);
        if (ChggTakeValueDeal.getInstance().getGGType() == 1) {
            if (System.currentTimeMillis() - cpctime < 1 * 60 * 1000) {
                debugLog("插屏时间间隔剩余：" + ((System.currentTimeMillis() - cpctime) / 1000) + "秒");
                return;
            }
        }
        cpctime = System.currentTimeMillis();

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                System.out.println("zx---2");
                Log.i(TG, insert_type + "++++++++++++++++loadInsertAd++id+" + InsertADID);
                if (insert_type == 0) {
                    System.out.println("yuan sheng");
                    // Clearing the stamp lets showInsertByIndex pass its own one-minute check, and
                    // that method then stamps the time again.
                    cpctime = 0;//由showInsertByIndex重新计时
                    showInsertByIndex(insertCallback, idindex);
                    idindex++;
                    // Wraps the rotation before the next call; a null array also resets it to 0.
                    if (InsertIdArr == null || idindex >= InsertIdArr.length) {
                        idindex = 0;
                    }
                } else {
                    System.out.println("chaping");
                    insertAd();

                }
            }


        });

    }

    //调用SDK展示插屏大图广告
    public void showInsertByIndex(AdCallback callback, int idindex) {
        // Replaces the shared callback even with null, so a getMessage request drops the callback
        // of an earlier showInsert.
        insertCallback = callback;
        System.out.println("xm_ad_insertPosId:" + InsertADID);
        if (ChggTakeValueDeal.getInstance().getGGType() == 1) {
            if (System.currentTimeMillis() - cpctime < 1 * 60 * 1000) {
                debugLog("插屏时间间隔剩余：" + ((System.currentTimeMillis() - cpctime) / 1000) + "秒");
                return;
            }

        }
        cpctime = System.currentTimeMillis();
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                System.out.println("zx---2");
                Log.i(TG, "++++++++++++++++loadInsertAd++id+" + InsertADID);
                if (InsertIdArr == null) {
                    Toast.makeText(appcon, "没发现InsertIdArr确认id文件里是否有设置", Toast.LENGTH_SHORT).show();
                    return;
                }

                // An out-of-range index only shows a Toast, and the field id keeps its previous
                // value, which is null before the first valid index.
                if (idindex >= InsertIdArr.length) {

                    Toast.makeText(appcon, "id" + idindex + "大于id数组的的最大值" + InsertIdArr.length, Toast.LENGTH_SHORT).show();

                } else {
                    id = InsertIdArr[idindex];
                }

                System.out.println("hganxr_type：id:" + id);
                if (insert_type == 0) {
                    System.out.println("yuan sheng");
                    nativeAd(id);
                } else {
                    System.out.println("chaping");
                    insertAd(id);
                }
            }


        });

    }

    /**
     * Removes any earlier template container, adds a centred one (full width in portrait, half
     * width in landscape) and loads a template ad for the current InsertADID; interaction events
     * are only logged.
     */
    private void nativeAd() {
        if (mContainer != null && mContainer.getParent() != null) {
            ((ViewGroup) mContainer.getParent()).removeView(mContainer);
        }
        mContainer = new FrameLayout(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        if (screenWidth > screenHeight) {
            lp = new FrameLayout.LayoutParams(screenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
        }

        ((Activity) context).addContentView(mContainer, lp);
        System.out.println(context);
        mAdTemplate = new MMAdTemplate(context, InsertADID);
        mAdTemplate.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        // Padding of 50 px on each side keeps the template away from the container edges.
        mContainer.setPadding(50, 50, 50, 50);
        adConfig.setTemplateContainer(mContainer);
        mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                if (list != null && list.size() > 0) {
                    // Only the first ad is kept and shown; an empty list records error code -100
                    // instead.
                    mAd.setValue(list.get(0));
                    mAd.getValue().showAd(new MMTemplateAd.TemplateAdInteractionListener() {
                        @Override
                        public void onAdLoaded() {
                            debugLog("==onAdLoaded===");
                        }

                        @Override
                        public void onAdRenderFailed() {
                            debugLog("==onAdRenderFailed===");
                        }

                        @Override
                        public void onError(MMAdError mmAdError) {
                            debugLog("==MMAdError===" + mmAdError.errorCode + "," + mmAdError.errorMessage);
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdShow() {
                            debugLog("==onAdShow===");
                        }

                        @Override
                        public void onAdDismissed() {

                        }
                    });
                } else {
                    mAdError.setValue(new MMAdError(-100));
                    debugLog("==MMAdError===-100,没有广告");
                }
            }

            @Override
            public void onTemplateAdLoadError(MMAdError mmAdError) {
                mAdError.setValue(mmAdError);
                debugLog("==MMAdError===" + mmAdError.errorCode + "," + mmAdError.errorMessage);
            }
        });
    }


    /**
     * Same as nativeAd() except that the given id is first stored in InsertADID, so later calls
     * without an id reuse it.
     */
    private void nativeAd(String id) {
        if (mContainer != null && mContainer.getParent() != null) {
            ((ViewGroup) mContainer.getParent()).removeView(mContainer);
        }
        mContainer = new FrameLayout(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        if (screenWidth > screenHeight) {
            lp = new FrameLayout.LayoutParams(screenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
        }

        ((Activity) context).addContentView(mContainer, lp);
        System.out.println(context);
        InsertADID = id;
        System.out.println("lastest InsertADID:" + InsertADID);
        mAdTemplate = new MMAdTemplate(context, InsertADID);
        mAdTemplate.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        mContainer.setPadding(50, 50, 50, 50);
        adConfig.setTemplateContainer(mContainer);
        mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                if (list != null && list.size() > 0) {
                    mAd.setValue(list.get(0));
                    mAd.getValue().showAd(new MMTemplateAd.TemplateAdInteractionListener() {
                        @Override
                        public void onAdLoaded() {
                            debugLog("==onAdLoaded===");
                        }

                        @Override
                        public void onAdRenderFailed() {
                            debugLog("==onAdRenderFailed===");
                        }

                        @Override
                        public void onError(MMAdError mmAdError) {
                            debugLog("==MMAdError===" + mmAdError.errorCode + "," + mmAdError.errorMessage);
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdShow() {
                            debugLog("==onAdShow===");
                        }

                        @Override
                        public void onAdDismissed() {

                        }
                    });
                } else {
                    mAdError.setValue(new MMAdError(-100));
                    debugLog("==MMAdError===-100,没有广告");
                }
            }

            @Override
            public void onTemplateAdLoadError(MMAdError mmAdError) {
                mAdError.setValue(mmAdError);
                debugLog("==MMAdError===" + mmAdError.errorCode + "," + mmAdError.errorMessage);
            }
        });
    }


    /**
     * 在屏幕底部展示模板广告
     */
    public void nativeAd_hf() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                System.out.println("zx---2");
                Log.i(TG, "++++++++++++++++loadInsertAd++id+" + InsertADID);

                if (mContainer != null && mContainer.getParent() != null) {
                    ((ViewGroup) mContainer.getParent()).removeView(mContainer);
                }
                mContainer = new FrameLayout(context);
                System.out.println(context);
                InsertADID = "YOUR_TEMPLATE_POS_ID";

                mAdTemplate = new MMAdTemplate(context, InsertADID);
                mAdTemplate.onCreate();
                MMAdConfig adConfig = new MMAdConfig();
                adConfig.imageHeight = 320;
                adConfig.imageWidth = 1080;
                mContainer.setPadding(50, 50, 50, 50);
                adConfig.setTemplateContainer(mContainer);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.BOTTOM;
                lp.bottomMargin = -screenHeight / 25;
                // In landscape the container is half the width with a left margin of a quarter,
                // which centres it, and the bottom margin becomes -screenHeight / 15, for example
                // -72 on a 1080 px height.
                if (screenWidth > screenHeight) {
                    lp = new FrameLayout.LayoutParams(screenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.leftMargin = (screenWidth / 2) / 2;
                    lp.bottomMargin = -screenHeight / 15;
                    lp.gravity = Gravity.BOTTOM;
                }

                ((Activity) context).addContentView(mContainer, lp);
                mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
                    @Override
                    public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                        if (list != null && list.size() > 0) {
                            mAd.setValue(list.get(0));
                            mAd.getValue().showAd(new MMTemplateAd.TemplateAdInteractionListener() {
                                @Override
                                public void onAdLoaded() {
                                    debugLog("==onAdLoaded===");
                                }

                                @Override
                                public void onAdRenderFailed() {
                                    debugLog("==onAdRenderFailed===");
                                }

                                @Override
                                public void onError(MMAdError mmAdError) {
                                    debugLog("==MMAdError===" + mmAdError.errorCode + "," + mmAdError.errorMessage);
                                }

                                @Override
                                public void onAdClicked() {
                                }

                                @Override
                                public void onAdShow() {
                                    debugLog("==onAdShow===");
                                }

                                @Override
                                public void onAdDismissed() {

                                }
                            });
                        } else {
                            mAdError.setValue(new MMAdError(-100));
                            debugLog("==MMAdError===-100,没有广告");
                        }
                    }

                    @Override
                    public void onTemplateAdLoadError(MMAdError mmAdError) {
                        mAdError.setValue(mmAdError);
                        debugLog("==MMAdError===" + mmAdError.errorCode + "," + mmAdError.errorMessage);
                    }
                });
            }
        });
    }

    /**
     * Same steps, layout and fixed position id as nativeAd_hf.
     */
    public void nativeAd_hf11() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                System.out.println("zx---2");
                Log.i(TG, "++++++++++++++++loadInsertAd++id+" + InsertADID);


                if (mContainer != null && mContainer.getParent() != null) {
                    ((ViewGroup) mContainer.getParent()).removeView(mContainer);
                }
                mContainer = new FrameLayout(context);
                System.out.println(context);
                InsertADID = "YOUR_TEMPLATE_POS_ID";

                mAdTemplate = new MMAdTemplate(context, InsertADID);
                mAdTemplate.onCreate();
                MMAdConfig adConfig = new MMAdConfig();
                adConfig.imageHeight = 320;
                adConfig.imageWidth = 1080;
                mContainer.setPadding(50, 50, 50, 50);
                adConfig.setTemplateContainer(mContainer);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.BOTTOM;
                lp.bottomMargin = -screenHeight / 25;
                if (screenWidth > screenHeight) {
                    lp = new FrameLayout.LayoutParams(screenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.leftMargin = (screenWidth / 2) / 2;
                    lp.bottomMargin = -screenHeight / 15;
                    lp.gravity = Gravity.BOTTOM;
                }

                ((Activity) context).addContentView(mContainer, lp);
                mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
                    @Override
                    public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                        if (list != null && list.size() > 0) {
                            mAd.setValue(list.get(0));
                            mAd.getValue().showAd(new MMTemplateAd.TemplateAdInteractionListener() {
                                @Override
                                public void onAdLoaded() {
                                    debugLog("==onAdLoaded===");
                                }

                                @Override
                                public void onAdRenderFailed() {
                                    debugLog("==onAdRenderFailed===");
                                }

                                @Override
                                public void onError(MMAdError mmAdError) {
                                    debugLog("==MMAdError===" + mmAdError.errorCode + "," + mmAdError.errorMessage);
                                }

                                @Override
                                public void onAdClicked() {
                                }

                                @Override
                                public void onAdShow() {
                                    debugLog("==onAdShow===");
                                }

                                @Override
                                public void onAdDismissed() {

                                }
                            });
                        } else {
                            mAdError.setValue(new MMAdError(-100));
                            debugLog("==MMAdError===-100,没有广告");
                        }
                    }

                    @Override
                    public void onTemplateAdLoadError(MMAdError mmAdError) {
                        mAdError.setValue(mmAdError);
                        debugLog("==MMAdError===" + mmAdError.errorCode + "," + mmAdError.errorMessage);
                    }
                });
            }
        });
    }

    /**
     * Replaced on each full-screen interstitial load.
     */
    private MMAdFullScreenInterstitial mAdWorker;

    /**
     * Loads a full-screen interstitial for the current InsertADID and shows it as soon as it
     * loads. Clicks, shows, closes and video completion go to insertCallback, while load and
     * render errors are only logged, so callers get no onFailed on this path.
     */
    private void insertAd() {
        System.out.println("==insertAd==" + InsertADID);
        mAdWorker = new MMAdFullScreenInterstitial(context, InsertADID);
        mAdWorker.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;

        adConfig.setInsertActivity((Activity)
                context);

        mAdWorker.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                mmFullScreenInterstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                    @Override
                    public void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String msg) {
                        debugLog("==onAdRenderFail===" + code + "," + msg);


                    }

                    @Override
                    public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                        if (insertCallback != null) {
                            insertCallback.onClick();
                        }

                    }

                    @Override
                    public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                        if (insertCallback != null) {
                            insertCallback.onGgShow();
                        }

                    }

                    @Override
                    public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                        if (insertCallback != null) {
                            insertCallback.onClose(false);
                        }

                    }

                    @Override
                    public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                        if (insertCallback != null) {
                            insertCallback.onCompleteAward();
                        }


                    }

                    @Override
                    public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    }
                });
                mmFullScreenInterstitialAd.showAd((Activity) context);

            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                debugLog("==MMAdError===" + mmAdError.errorCode + "," + mmAdError.errorMessage);
            }
        });
    }

    /**
     * Same as insertAd() but first stores the given id in InsertADID.
     */
    private void insertAd(String id) {
        InsertADID = id;
        System.out.println("==insertAd==" + InsertADID);
        mAdWorker = new MMAdFullScreenInterstitial(context, InsertADID);
        mAdWorker.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;

        adConfig.setInsertActivity((Activity) context);

        mAdWorker.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                mmFullScreenInterstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                    @Override
                    public void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String msg) {
                        debugLog("==onAdRenderFail===" + code + "," + msg);


                    }

                    @Override
                    public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                        if (insertCallback != null) {
                            insertCallback.onClick();
                        }

                    }

                    @Override
                    public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                        if (insertCallback != null) {
                            insertCallback.onGgShow();
                        }

                    }

                    @Override
                    public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                        if (insertCallback != null) {
                            insertCallback.onClose(false);
                        }

                    }

                    @Override
                    public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                        if (insertCallback != null) {
                            insertCallback.onCompleteAward();
                        }


                    }

                    @Override
                    public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    }
                });
                mmFullScreenInterstitialAd.showAd((Activity) context);

            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                debugLog("==MMAdError===" + mmAdError.errorCode + "," + mmAdError.errorMessage);
            }
        });
    }


    /**
     * Loads one 240 by 240 feed ad on the UI thread, then hands context, type, posid and the
     * mAd_self holder to FeedAdFragment.onCreateView. A load error is recorded and printed, and no
     * fragment is built.
     */
    public void selfRenderingAd(int type, String posid) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mmAdFeed = new MMAdFeed(context, posid);
                mmAdFeed.onCreate();
                MMAdConfig adConfig = new MMAdConfig();
                adConfig.imageWidth = 240;
                adConfig.imageHeight = 240;
                adConfig.adCount = 1;
                mmAdFeed.load(adConfig, new MMAdFeed.FeedAdListener() {

                    @Override
                    public void onFeedAdLoaded(List<MMFeedAd> list) {
                        if (list != null && list.size() != 0) {
                            mAd_self.setValue(list.get(0));
                        } else {
                            mAdError.setValue(new MMAdError(-100));
                        }
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                System.out.println("=====onFeedAdLoaded===");

                                FeedAdFragment faf = new FeedAdFragment();
                                faf.onCreateView(context, type, posid, mAd_self);
                            }
                        });

                    }

                    @Override
                    public void onFeedAdLoadError(MMAdError mmAdError) {
                        mAdError.setValue(mmAdError);
                        System.out.println("=====onFeedAdLoadError===" + mmAdError.errorMessage + ":code:" + mmAdError.errorCode);
                    }
                });
            }
        });
    }


    /**
     * When getGDOpen() is 1 the message is shown as a Toast, which needs a thread with a Looper,
     * such as the main thread; otherwise it goes to standard output.
     */
    void debugLog(String logString) {
        if (ChggTakeValueDeal.getInstance().getGDOpen() == 1) {
            Toast.makeText(context, logString, Toast.LENGTH_SHORT).show();
        } else {
            System.out.println(logString);
        }
    }




    /**
     * Ignores calls within five seconds of the last one, stamping the time before loading so a
     * failed load also counts. Otherwise it loads a rewarded video on the UI thread, orienting it
     * by screen size, and shows it as soon as it loads.
     */
    @Override
    public void showVideo(AdCallback callback) {

        if (System.currentTimeMillis() - spjgtime < 5000) {
            System.out.println("video time not count");
            return;
        }
        spjgtime = System.currentTimeMillis();
        System.out.println("VIDEO_POS_ID:" + VIDEO_POS_ID);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("VIDEO_POS_ID:" + VIDEO_POS_ID);

                // The flag is cleared for each new video; overlapping videos share it.
                hasgetAward = false;
                adWorker = new MMAdRewardVideo(context, VIDEO_POS_ID);
                adWorker.onCreate();
                MMAdConfig adConfig = new MMAdConfig();
                adConfig.imageWidth = 1080;    //ad image width
                adConfig.imageHeight = 1920;   //ad image height
                adConfig.rewardCount = 5;   //reward count can custom by developer
                adConfig.rewardName = "金币";
                adConfig.userId = "test1234";

                adConfig.setRewardVideoActivity((Activity) context);

                // A wider-than-tall screen, using the size from activityInit or autoInit, requests
                // a horizontal video.
                if (screenWidth > screenHeight) {
                    adConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
                } else {
                    adConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
                }
                adWorker.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
                    @Override
                    public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                        mmRewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                            @Override
                            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                                if (callback != null) {

                                    callback.onGgShow();
                                }
                                System.out.println("========onAdShown======");
                                videoFinished = false;
                            }

                            @Override
                            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                                if (callback != null) {

                                    callback.onClick();
                                }

                            }

                            @Override
                            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                                debugLog("==MMAdError===" + mmAdError.errorCode + "," + mmAdError.errorMessage);
                                if (callback != null) {

                                    callback.onFailed("");
                                }
                            }

                            @Override
                            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                                System.out.println("========onAdVideoComplete========");

                                // Completion marks the video finished and grants the reward when a
                                // callback exists, setting hasgetAward so onAdReward does not
                                // grant it again.
                                videoFinished = true;
                                if (callback != null) {
                                    hasgetAward = true;
                                    callback.onCompleteAward();
                                }
                            }

                            @Override
                            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                                // Grants the reward only if completion has not already done so;
                                // this handler does not set hasgetAward, so a completion event
                                // arriving after it grants again.
                                if (!hasgetAward && callback != null) {
                                    callback.onCompleteAward();

                                }

                                System.out.println("========onAdReward========");

                            }

                            @Override
                            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                                if (callback != null) {
                                    // Passes true only if the completion event arrived before
                                    // closing, so callers can withhold rewards for unfinished
                                    // videos.
                                    callback.onClose(videoFinished);
                                }
                                System.out.println("========onAdClosed========");
                            }

                            @Override
                            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                                System.out.println("========onAdVideoSkipped========");
                                // A skip also reports a close, with the same finished flag as
                                // onAdClosed.
                                if (callback != null) {
                                    callback.onClose(videoFinished);
                                }
                            }
                        });
                        mmRewardVideoAd.showAd((Activity) context);
                        System.out.println("========onload========");
                    }

                    @Override
                    public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                        debugLog("==MMAdError===" + mmAdError.errorCode + "," + mmAdError.errorMessage);
                        if (callback != null) {

                            callback.onFailed("");
                        }
                    }
                });
            }
        });
    }


    /**
     * Does nothing; there is no preloading.
     */
    @Override
    public void preloadSping() {

    }

    @Override
    public boolean isSpingReady() {
        // Reports ready in every case, since nothing is loaded here.
        return true;
    }

    @Override
    public void fsSpingObj(AdCallback callback) {
    }

    /**
     * Set when completion grants the reward, so onAdReward can avoid granting it a second time for
     * the same video.
     */
    boolean hasgetAward = false;

    @Override
    public void nativeCpingObg(int x, int y, int size, AdCallback callback) {

    }


    /**
     * Hides the current icon ad if there is one; the reference is kept, so the next
     * nativeSelfRendImg_v1 call hides it again before replacing it.
     */
    @Override
    public void hideNativeCpingObg() {
        if (nativeIconAd != null) {
            nativeIconAd.hideNativeCping();
        }
    }

    /**
     * Posts to the UI thread and detaches only the newest banner container; banners hidden earlier
     * by showBanner stay in the tree as GONE views.
     */
    @Override
    public void hideHengfObg() {

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (flbanner != null && flbanner.getParent() != null) {
                    ((ViewGroup) flbanner.getParent()).removeView(flbanner);

                }
            }
        });
    }
}
