/*
 * Declares what an ad layer offers a game: hooks the game forwards from its activity's lifecycle
 * and results, one-time setup for the application and then the activity, a string message channel
 * answered through ReturnCallback, and calls that show, preload, query or hide its ads, reporting
 * to an AdCallback.
 */
package com.zalratix.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

public interface MchGGinterface {
    void onDestroy();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onRestart();

    void onNewIntentInvoked(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void getMessage(String message, ReturnCallback getCallback);

    void appInit(Application application);

    void activityInit(Activity activity);

    void showBanner(AdCallback bannerCallback);

    void showInsert(AdCallback callback);

    void showVideo(AdCallback callback);

    void preloadSping();

    boolean isSpingReady();

    void fsSpingObj(AdCallback callback);

    void nativeCpingObg(int x, int y, int size, AdCallback callback);

    void hideNativeCpingObg();

    void hideHengfObg();
}
