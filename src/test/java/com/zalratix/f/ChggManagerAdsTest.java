package com.zalratix.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** The calls the game makes on ChggManager once its activity has joined the layer. */
public class ChggManagerAdsTest extends AdLayerTest {
    /**
     * Obtained when JUnit builds the test object, before launchGame, so the manager's fields can
     * be checked after each call.
     */
    final ChggManager manager = ChggManager.getInstance();
    final Calls calls = new Calls();

    @Test
    public void realNumFlagsAreReadAtTheSplash() {
        // With realNum GD1GG1 stored before launch, the splash leaves getGDOpen and getGGType both
        // at 1; with 0, a freshly initialised deal reads 0 for both.
        setPreference("realNum", "GD1GG1");
        launch();
        assertEquals(1, ChggTakeValueDeal.getInstance().getGDOpen());
        assertEquals(1, ChggTakeValueDeal.getInstance().getGGType());

        setPreference("realNum", "0");
        // A new object rather than the singleton, so init reads the changed preference instead of
        // the values taken at the splash.
        ChggTakeValueDeal plain = new ChggTakeValueDeal();
        plain.init(RuntimeEnvironment.getApplication());
        assertEquals(0, plain.getGDOpen());
        assertEquals(0, plain.getGGType());
    }

    @Test
    public void getUmNumeLenCountsLeadingDigits() {
        ChggTakeValueDeal deal = ChggTakeValueDeal.getInstance();
        // Counts digits from the start up to the first non-digit: 123abc gives 3, GD1 gives 0
        // though it holds a digit, and 12 gives 2.
        assertEquals(3, deal.getUmNumeLen("123abc"));
        assertEquals(0, deal.getUmNumeLen("GD1"));
        assertEquals(2, deal.getUmNumeLen("12"));
    }

    @Test
    public void bannerShowsAtTheBottomRelaysItsEventsOnceAMinuteAndHides() throws Exception {
        launchGame();
        manager.showBanner(calls);
        idle(0);
        FrameLayout banner = manager.flbanner;
        // BannerAD_Y defaults to 1, which puts the banner at the bottom; the next test sets 0 for
        // the top.
        assertEquals(Gravity.BOTTOM, gravity(banner));
        adView(banner).performClick();
        close(banner);
        // For a banner the close flag is false, and the click comes between show and close.
        assertEquals(Arrays.asList("show", "click", "close:false"), calls.seen);

        Calls second = new Calls();
        manager.showBanner(second);
        idle(0);
        // The refused call leaves the same container in flbanner and tells its callback nothing,
        // not even failed.
        assertSame("a second banner within the minute is refused", banner, manager.flbanner);
        assertEquals(Collections.emptyList(), second.seen);

        manager.hideHengfObg();
        // hideHengfObg detaches the banner's container from its parent.
        assertNull(banner.getParent());
    }

    @Test
    public void bannerAtTheTopFailsOnALoadError() throws Exception {
        launchGame();
        manager.BannerAD_Y = 0;
        manager.BannerID = "";
        manager.showBanner(calls);
        idle(0);
        assertEquals(Gravity.TOP, gravity(manager.flbanner));
        assertEquals(Collections.singletonList("failed"), calls.seen);
    }

    @Test
    public void showInsertRotatesTemplateAdsOverInsertIdArr() throws Exception {
        launchGame();
        // Each call moves to the next id in InsertIdArr and wraps after the last: id 1, id 2, then
        // id 1 again.
        for (String id : new String[]{"YOUR_INSERT_POS_ID_1", "YOUR_INSERT_POS_ID_2", "YOUR_INSERT_POS_ID_1"}) {
            manager.showInsert(calls);
            idle(0);
            assertEquals(id, manager.InsertADID);
            assertNotNull(adView(manager.mContainer));
        }
    }

    @Test
    public void withGGType1OneInterstitialAMinute() throws Exception {
        // With GGType 1, a second showInsert within the minute is held back, so InsertADID stays
        // on id 1 instead of moving to id 2.
        setPreference("realNum", "GG1");
        launchGame();
        manager.showInsert(calls);
        idle(0);
        assertEquals("YOUR_INSERT_POS_ID_1", manager.InsertADID);
        assertNotNull(adView(manager.mContainer));

        manager.showInsert(calls);
        idle(0);
        assertEquals("YOUR_INSERT_POS_ID_1", manager.InsertADID);
    }

    @Test
    public void fullScreenInterstitialRelaysShowCompletionClickAndClose() throws Exception {
        Activity game = launchGame().get();
        // insert_type 1 picks the full-screen interstitial, which shows over the activity's decor
        // view rather than in mContainer.
        manager.insert_type = 1;
        manager.showInsert(calls);
        idle(0);
        View decor = game.getWindow().getDecorView();
        adView(decor).performClick();
        close(decor);
        // This interstitial reports award right after show, before the click, and closes with
        // false.
        assertEquals(Arrays.asList("show", "award", "click", "close:false"), calls.seen);
        assertNull(adView(decor));
    }

    @Test
    public void showInsertByIndexToastsPastTheEndOrWithoutIds() throws Exception {
        launchGame();
        // Index 2 lies past the end of the two-id array, so the call toasts instead of loading;
        // the toast names the index and the array's last index.
        manager.showInsertByIndex(calls, 2);
        assertEquals("id2大于id数组的的最大值2", ShadowToast.getTextOfLatestToast());

        // With InsertIdArr null, showInsert toasts rather than throwing.
        manager.InsertIdArr = null;
        manager.showInsert(calls);
        assertEquals("没发现InsertIdArr确认id文件里是否有设置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardVideoAwardsOnceAndClosesFinishedOncePer5Seconds() throws Exception {
        Activity game = launchGame().get();
        manager.showVideo(calls);
        idle(0);
        View decor = game.getWindow().getDecorView();
        adView(decor).performClick();
        close(decor);
        // The reward video closes with true after award, unlike the banner and interstitial.
        assertEquals(Arrays.asList("show", "award", "click", "close:true"), calls.seen);

        Calls second = new Calls();
        // Called again at once, inside the five-second limit, the video is refused without any
        // event.
        manager.showVideo(second);
        idle(0);
        assertEquals(Collections.emptyList(), second.seen);
    }

    @Test
    public void rewardVideoLoadErrorFails() throws Exception {
        launchGame();
        // An empty VIDEO_POS_ID makes the load fail, reported only as failed.
        manager.VIDEO_POS_ID = "";
        manager.showVideo(calls);
        idle(0);
        assertEquals(Collections.singletonList("failed"), calls.seen);
    }

    @Test
    public void nativeInsertTypeMessageShowsThatInterstitial() throws Exception {
        launchGame();
        // The message is comma-separated key:value pairs; msg nativeinsert_type with canshu 1
        // shows the interstitial for index 1 of InsertIdArr, the second id. A null ReturnCallback
        // is accepted.
        manager.getMessage("what:ad,msg:nativeinsert_type,canshu:1", null);
        idle(0);
        assertEquals("YOUR_INSERT_POS_ID_2", manager.InsertADID);
        assertNotNull(adView(manager.mContainer));
    }

    @Test
    public void templateBannersSitAtTheBottomAndGoWithTheActivity() throws Exception {
        ActivityController<Activity> game = launchGame();
        manager.nativeAd_hf();
        idle(0);
        View first = manager.mContainer;
        assertEquals(Gravity.BOTTOM, gravity(first));
        assertNotNull(adView(first));

        manager.nativeAd_hf11();
        idle(0);
        // nativeAd_hf11 detaches the earlier template container before placing its own.
        assertNull("the new one replaces the first", first.getParent());
        assertEquals(Gravity.BOTTOM, gravity(manager.mContainer));
        assertNotNull(adView(manager.mContainer));

        // Destroying the game activity takes the template ad out of mContainer.
        game.destroy();
        assertNull(adView(manager.mContainer));
    }
}
