package com.zalratix.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.zywx.dgqccc.mi.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The native icon ad, its auto-refresh, and the self-rendered feed ad, with the ads stocked on the stand-in. */
public class NativeAdsTest extends AdLayerTest {
    /**
     * A large image and an icon with different URIs, so a test can tell which one a view loads.
     */
    static final String ICON_IMAGE = "file:///ads/icon-big.png";
    static final String ICON = "file:///ads/icon.png";
    final ChggManager manager = ChggManager.getInstance();

    static void stockIconAd(String posId, String... images) {
        // Stocks posId with texts built from the id, the shared icon and the given large images,
        // which may be null for an ad with only an icon.
        MMFeedAd.stock(posId, "Title " + posId, "Desc " + posId, "Brand", "Play", ICON, 1, 1, images);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String loading(View root, int id) {
        // Image loading is asynchronous, so tests check the URI the loader was asked for on that
        // view, not a decoded bitmap.
        return ImageLoader.getInstance().getLoadingUriForView((ImageView) root.findViewById(id));
    }

    static void assertPlace(View view, int x, int y, int w, int h) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        // Joins the four values into one string so a failure shows all of them at once.
        assertEquals(x + "," + y + "," + w + "," + h, lp.leftMargin + "," + lp.topMargin + "," + lp.width + "," + lp.height);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times, each pass sleeping 50 ms of real time and moving the looper 50
        // ms, so about five seconds before the final assert fails; the real sleep lets other
        // threads progress.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void iconAdMessageShowsTheStockedAdAtItsPlaceAndClosesOnItsCloseView() throws Exception {
        stockIconAd("YOUR_NATIVE_ICON_POS_ID", ICON_IMAGE);
        launchGame();
        // canshu 10;20;300;200--null--0 places the container at left 10, top 20, 300 wide and 200
        // high, with no button part and the manifest's icon position.
        manager.getMessage("what:ad,msg:nativeImage_self_v1,canshu:10;20;300;200--null--0", null);
        idle(0);
        FrameLayout first = manager.nativeIconAd.nativeAdContainer;
        assertPlace(first, 10, 20, 300, 200);
        assertEquals("Title YOUR_NATIVE_ICON_POS_ID", text(first, R.id.title_tv1_icon));
        assertEquals("Desc YOUR_NATIVE_ICON_POS_ID", text(first, R.id.desc_tv1_icon));
        assertEquals("Play", text(first, R.id.click_bn1_icon));
        // startsWith, because the loader's key adds the target size after the image's address.
        assertTrue(loading(first, R.id.img_iv1_icon).startsWith(ICON_IMAGE));
        // Without a button part no separate button container is made.
        assertNull(manager.nativeIconAd.btn_nativeAdContainer);

        manager.getMessage("what:ad,msg:nativeImage_self_v1,canshu:30;40;300;200--null--0", null);
        idle(0);
        assertNull("the second message replaces the first ad", first.getParent());
        FrameLayout second = manager.nativeIconAd.nativeAdContainer;
        assertPlace(second, 30, 40, 300, 200);

        second.findViewById(R.id.close_iv1_icon).performClick();
        assertNull(second.getParent());
    }

    @Test
    public void iconAdWithAButtonPartAndItsOwnPositionShowsItsIconAndHides() throws Exception {
        stockIconAd("ICON_ONLY_POS", (String[]) null);
        launchGame();
        // The button part puts a second container at left 400, top 500, 150 high, carrying the
        // call-to-action text.
        manager.getMessage("what:ad,msg:nativeImage_self_v1,canshu:10;20;300;200--400;500;200;150;img;1--ICON_ONLY_POS", null);
        idle(0);
        VivoNativeAd_icon ad = manager.nativeIconAd;
        assertEquals("Title ICON_ONLY_POS", text(ad.nativeAdContainer, R.id.title_tv1_icon));
        // With no large images stocked, the image view loads the icon instead.
        assertTrue(loading(ad.nativeAdContainer, R.id.img_iv1_icon).startsWith(ICON));
        assertPlace(ad.btn_nativeAdContainer, 400, 500, 250, 150);
        assertEquals("Play", text(ad.btn_nativeAdContainer, R.id.click_bn1_icon));

        // hideNativeCpingObg removes both containers.
        manager.hideNativeCpingObg();
        assertNull(ad.nativeAdContainer.getParent());
        assertNull(ad.btn_nativeAdContainer.getParent());

        // An ad with empty texts and no icon or images still renders its title.
        MMFeedAd.stock("BARE_POS", "Bare", "", "", "", null, 1, 1, (String[]) null);
        manager.getMessage("what:ad,msg:nativeImage_self_v1,canshu:10;20;300;200--null--BARE_POS", null);
        idle(0);
        assertEquals("Bare", text(manager.nativeIconAd.nativeAdContainer, R.id.title_tv1_icon));
    }

    @Test
    public void iconAdWithNothingStockedToastsTheLoadErrorWithGD1() throws Exception {
        setPreference("realNum", "GD1");
        launchGame();
        manager.getMessage("what:ad,msg:nativeImage_self_v1,canshu:10;20;300;200--null--EMPTY_POS", null);
        idle(0);
        assertEquals("加载原生广告失败,错误码：-302,no fill", ShadowToast.getTextOfLatestToast());
        assertNull(manager.nativeIconAd.nativeAdContainer);
    }

    @Test
    public void activityInitWithIconFlushShowsTheIconAdAndRefreshesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Writes icon_flush into the app's manifest metadata before the game starts, so the game's
        // setup sees it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putInt("icon_flush", 1);
        stockIconAd("YOUR_NATIVE_ICON_POS_ID", ICON_IMAGE);
        Activity game = launchGame().get();
        try {
            // The icon ad appears some time after launch, so the test polls instead of idling
            // once.
            waitFor(() -> manager.nativeIconAd != null && manager.nativeIconAd.nativeAdContainer != null);
            Point screen = new Point();
            game.getWindowManager().getDefaultDisplay().getRealSize(screen);
            // Default placement scales with the screen: left at 70% and top at 20% of it, width
            // 25% of its width and height 250/400 of that; a 1080-wide screen gives w 270 and
            // height 168.
            int w = 25 * screen.x / 100;
            assertPlace(manager.nativeIconAd.nativeAdContainer, 70 * screen.x / 100, 20 * screen.y / 100, w, w * 250 / 400);

            VivoNativeAd_icon first = manager.nativeIconAd;
            // Waits for the refresh to swap in another VivoNativeAd_icon that has a container.
            waitFor(() -> manager.nativeIconAd != first && manager.nativeIconAd.nativeAdContainer != null);
            assertNull("the refreshed ad replaces the first", first.nativeAdContainer.getParent());
        } finally {
            manager.icon_flush = 0; // the refresh loop ends at its next tick, which divides by icon_flush
            // Gives the background refresh loop time to reach that tick and stop before the next
            // test.
            Thread.sleep(1500);
        }
    }

    @Test
    public void feedAdBannerSitsAtTheBannerEdgeAndGoesOnAClickOrItsCloseView() throws Exception {
        MMFeedAd.stock("FEED_POS", "Feed title", "Feed desc", "Feed brand", "Get", ICON, 1, 1, ICON_IMAGE);
        Activity game = launchGame().get();
        // Kind 0 shows the feed ad as a banner; BannerAD_Y, still 1, puts it at the bottom.
        manager.selfRenderingAd(0, "FEED_POS");
        idle(0);
        View bottom = game.findViewById(R.id.view_ad_container);
        assertEquals(Gravity.BOTTOM, gravity(bottom));
        assertEquals("Feed title", text(bottom, R.id.view_title));
        assertEquals("Feed desc", text(bottom, R.id.view_desc));
        assertEquals("Feed brand", text(bottom, R.id.view_ad_logo));
        assertTrue(loading(bottom, R.id.view_large_image).startsWith(ICON_IMAGE));
        // A click on the ad's view removes the whole banner.
        bottom.findViewById(R.id.view_ad_view).performClick();
        assertNull(bottom.getParent());

        // A null brand and icon and no images still render; BannerAD_Y 0 moves this banner to the
        // top.
        MMFeedAd.stock("BARE_POS", "Bare", "", null, "", null, 1, 1, (String[]) null);
        manager.BannerAD_Y = 0;
        manager.selfRenderingAd(0, "BARE_POS");
        idle(0);
        View top = game.findViewById(R.id.view_ad_container);
        assertEquals(Gravity.TOP, gravity(top));
        assertEquals("Bare", text(top, R.id.view_title));
        top.findViewById(R.id.close_iv1).performClick();
        assertNull(top.getParent());
    }

    @Test
    public void feedAdInsertIsCentredWithItsCloseShownAfterASecondAndNothingStockedShowsNothing() throws Exception {
        MMFeedAd.stock("FEED_POS", "Feed title", "Feed desc", "Feed brand", "Get", ICON, 1, 1, ICON_IMAGE);
        Activity game = launchGame().get();
        ShadowChoreographer.setPaused(true); // the button's pulse runs only as the clock is moved on
        manager.selfRenderingAd(1, "FEED_POS");
        idle(0);
        View insert = game.findViewById(R.id.view_ad_container);
        assertEquals(Gravity.CENTER, gravity(insert));
        View close = insert.findViewById(R.id.close_iv1);
        // The insert's close view starts gone and shows only one second later.
        assertEquals(View.GONE, close.getVisibility());
        idle(1000);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertNull(insert.getParent());

        // EMPTY_POS has nothing stocked, so no container is added.
        manager.selfRenderingAd(1, "EMPTY_POS");
        idle(0);
        assertNull(game.findViewById(R.id.view_ad_container));
    }
}
