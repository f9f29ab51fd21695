/*
 * Shows a mediation splash ad at launch and then starts the game Activity whose class name is
 * stored in preferences, falling back to HomeActivity1. The ad's error, dismiss and skip callbacks
 * each move on through nextAct, and a 3000 ms timer moves on only if no callback has set
 * responded.
 */
package com.zalratix.f;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zalratix.util.SPUtil;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.demo.HomeActivity1;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;
import com.zywx.dgqccc.mi.R;

public class GameSplashActivity extends Activity {
    private static final String TAG = "SplashActivity";
    private ViewGroup mContainer;
    private MMAdSplash mWorker;
    private boolean mCanJump = false;

    boolean canJump;

    Class actClass;

    int timeout = 1000;

    boolean responded = false;//无响应，无广告

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_xm);

        // The realNum flags are parsed by ChggTakeValueDeal before ChggManager.init runs.
        ChggTakeValueDeal.getInstance().init(this);
        ChggManager.getInstance().init();

        Log.d(TAG, "onCreate");

        System.out.println("SoppoplashActivity oncreate");

        try {
            // A missing preference gives null, so Class.forName throws and the catch falls back to
            // HomeActivity1; an unknown class name ends the same way.
            String lac = SPUtil.getValue(this, "mainGame_Activity", null);
            actClass = Class.forName(lac);
            System.out.println("==actClass==" + actClass);
        } catch (Exception e) {
            e.printStackTrace();
            actClass = HomeActivity1.class;
        }


        mContainer = findViewById(R.id.splash_container_xm);
        mWorker = new MMAdSplash(this, ChggManager.SPLASH_POS_ID);

        mWorker.onCreate();

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        // The SDK gets 1000 ms to load the ad, well inside the 3000 ms outer timer.
        adConfig.splashAdTimeOut = timeout;
        adConfig.setSplashActivity(this);
        adConfig.setSplashContainer(mContainer);
        adConfig.sloganColor = android.R.color.black;
        mWorker.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onError(MMAdError mmAdError) {
                responded = true;
                System.out.println("====MMAdError=====splah=====" + mmAdError.errorCode + "," + mmAdError.errorMessage);
                nextAct();
            }

            // Showing the ad only marks a response; leaving the splash waits for dismiss, skip or
            // error.
            @Override
            public void onAdShow() {
                responded = true;

            }

            @Override
            public void onAdDismissed() {
                responded = true;
                nextAct();
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdSkip() {
                responded = true;
                nextAct();
            }
        });

        //最外层超时机制，怎么加载超时，进入下一个
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                System.out.println("==responded==" + responded);
                // Once any callback has fired this timer does nothing, so a shown ad leaves the
                // splash only through dismiss or skip.
                if (!responded) {
                    nextAct();
                }
            }
        }, 3000);

    }

    /**
     * Starts the chosen Activity and finishes the splash so Back does not return to it.
     */
    public void nextAct() {
        Intent intent = new Intent(GameSplashActivity.this, actClass);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        canJump = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is swallowed while the splash container is visible, so the user cannot leave during
        // the ad.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mContainer.getVisibility() == View.VISIBLE) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

}
