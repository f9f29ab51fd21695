/*
 * Tests the splash activity and the setup around it. The ad ids and placement settings are present
 * in ChggManager as soon as it exists. The splash ad goes into splash_container_xm, and the back
 * key is swallowed while it shows. The game starts only once MMAdSplash.SHOW_MILLIS has passed, or
 * at once when the ad is closed or fails. It lands on HomeActivity1 unless the mainGame_Activity
 * preference names another activity.
 */
package com.zalratix.f;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.demo.HomeActivity1;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;
import com.zywx.dgqccc.mi.R;

import org.junit.Test;

public class GameSplashActivityTest extends AdLayerTest {
    @Test
    public void appReadsTheAdIdsFromItsResourcesAndManifest() {
        // Nothing is launched first, so these values exist as soon as the manager does.
        ChggManager manager = ChggManager.getInstance();
        assertEquals("YOUR_APP_ID", ChggManager.APPID);
        assertEquals("YOUR_SPLASH_POS_ID", ChggManager.SPLASH_POS_ID);
        assertEquals("YOUR_INSERT_POS_ID", manager.InsertADID);
        assertEquals("YOUR_BANNER_POS_ID", manager.BannerID);
        assertEquals("YOUR_VIDEO_POS_ID", manager.VIDEO_POS_ID);
        assertEquals("YOUR_NATIVE_ICON_POS_ID", manager.ad_native_icon);
        assertEquals(1, manager.BannerAD_Y);
        // The two interstitial ids, in the order showInsert rotates through them.
        assertArrayEquals(new String[]{"YOUR_INSERT_POS_ID_1", "YOUR_INSERT_POS_ID_2"}, manager.InsertIdArr);
        assertEquals(0, manager.insert_type);
    }

    @Test
    public void splashShowsItsAdThenLandsOnTheGame() throws Exception {
        GameSplashActivity splash = launch();
        View container = splash.findViewById(R.id.splash_container_xm);
        assertNotNull(adView(container));
        // dispatchKeyEvent returns true when the back press was consumed, and no next activity has
        // started.
        assertTrue("back is swallowed while the splash shows",
                splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Three seconds in, the ad is still up and nothing has started; the rest of SHOW_MILLIS is
        // then run as a second step.
        idle(3000);
        assertNull("the game waits while the ad shows", shadowOf(splash).getNextStartedActivity());
        idle(MMAdSplash.SHOW_MILLIS - 3000);
        assertNull("the ad dismissed itself", adView(container));
        String landed = shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
        System.out.println("Landed on " + landed);
        assertEquals(HomeActivity1.class.getName(), landed);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLandsOnTheActivityNamedByThePreference() {
        setPreference("mainGame_Activity", Activity.class.getName());
        GameSplashActivity splash = launch();
        // Closing the ad early moves on at once, with no need to wait out SHOW_MILLIS.
        close(splash.findViewById(R.id.splash_container_xm));
        assertEquals(Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashMovesOnAtOnceWhenItsAdFailsToLoad() {
        ChggManager.SPLASH_POS_ID = "";
        GameSplashActivity splash = launch();
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.splash_container_xm)).getChildCount());
        assertEquals(HomeActivity1.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
