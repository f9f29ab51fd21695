package com.zalratix.f;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.StandInAd;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;
import com.zalratix.McSdkManager;
import com.zalratix.ads.AdCallback;
import com.zalratix.McUIManager;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The app as Android starts it: each test is a new process, so the layer's singletons start anew. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdLayerTest {
    @After
    public void endProcess() {
        ChggManager.instance = null;
        ChggTakeValueDeal.instance = null;
        McUIManager.instance = null;
        McSdkManager.instance = null;
    }

    protected static void setPreference(String key, String value) {
        // commit writes synchronously, so the preference is stored before the call returns and
        // before any code under test reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(key, value).commit();
    }

    protected static void idle(long millis) {
        // Moves the paused main looper's clock forward by millis and runs every task due by then;
        // idle(0) runs only what is already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Launches the app as the launcher does and returns the started splash, its ad loaded. */
    protected static GameSplashActivity launch() {
        GameSplashActivity splash = Robolectric.setupActivity(GameSplashActivity.class);
        idle(0);
        return splash;
    }

    /** Launches the app, lets the splash finish and opens the activity it lands on: the game's. */
    @SuppressWarnings("unchecked")
    protected static ActivityController<Activity> launchGame() throws ClassNotFoundException {
        GameSplashActivity splash = launch();
        idle(MMAdSplash.SHOW_MILLIS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class comes from the splash's own intent, so whichever activity the splash picks (a
        // preference can name it) is the one built.
        Class<Activity> game = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        // setup takes the activity through create, start and resume, and the same intent is passed
        // on so the game sees what the splash sent.
        return Robolectric.buildActivity(game, next).setup();
    }

    protected static int gravity(View view) {
        // Assumes the view was added with FrameLayout params; any other params type throws
        // ClassCastException.
        return ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
    }

    protected static View adView(View root) {
        return root.findViewWithTag(StandInAd.AD_TAG);
    }

    protected static void close(View root) {
        root.findViewWithTag(StandInAd.CLOSE_TAG).performClick();
        idle(0);
    }

    /** The game's callback: records what it was told, in order. */
    protected static class Calls implements AdCallback {
        /**
         * Event names in arrival order, with onClose adding its flag (close:true or close:false),
         * so a test compares a whole sequence in one assertEquals.
         */
        final List<String> seen = new ArrayList<>();

        @Override
        public void onFailed(String msg) {
            seen.add("failed");
        }

        @Override
        public void onGgShow() {
            seen.add("show");
        }

        @Override
        public void onClose(boolean fs) {
            seen.add("close:" + fs);
        }

        @Override
        public void onCompleteAward() {
            seen.add("award");
        }

        @Override
        public void onClick() {
            seen.add("click");
        }
    }
}
