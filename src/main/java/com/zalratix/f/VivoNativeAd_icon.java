/*
 * Loads one feed ad through the MMAdFeed mediation SDK as soon as the object is built, then shows
 * it as views placed over the host Activity's content. When the load succeeds, onFeedAdLoaded
 * stores the first ad in feedAd and ad_self, logs its fields and runs showAd on the UI thread.
 * showAd builds a FrameLayout at the position and size given by adTool, with an optional separate
 * button container from btnAdTool, fills in the ad's image, texts and button, and registers the
 * views with the SDK. The close icon calls hideNativeCping, which detaches both containers, and
 * then reports onClose(false). The context is cast to Activity in several places, so it must be
 * one.
 */
package com.zalratix.f;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.zalratix.ads.AdCallback;
import com.zalratix.ads.ReturnCallback;
import com.zalratix.util.AdTool;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.zywx.dgqccc.mi.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class VivoNativeAd_icon implements MMAdFeed.FeedAdListener {
    private static final String TAG = "NativeAdvance640X320Activity";
    String id;
    /**
     * adTool gives the main container's position and size (x, y, w, h). btnAdTool is optional:
     * when it is null, no separate button container is built.
     */
    AdTool adTool, btnAdTool;
    int x, y;
    /**
     * Both containers are detached and rebuilt on each showAd call, and removed again by
     * hideNativeCping.
     */
    public FrameLayout nativeAdContainer, btn_nativeAdContainer;
    int screenWidth;
    int screenHeight, size;
    /**
     * Set in onFeedAdLoaded; showAd does nothing while this is null.
     */
    MMFeedAd feedAd;

    ReturnCallback returnCallback;
    /**
     * Holds the same ad as feedAd; showAd registers views through this value.
     */
    MutableLiveData<MMFeedAd> ad_self = new MutableLiveData<>();
    /**
     * Receives an MMAdError with code -100 when a load returns no ads; nothing in this class reads
     * it.
     */
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    private MMAdFeed mmAdFeed;
    private Context context;
    private AdCallback adCallback;

    /**
     * Starts the ad load right away. Results arrive through this object's FeedAdListener methods,
     * so showAd is first reached from onFeedAdLoaded.
     */
    public VivoNativeAd_icon(Context context, String id, AdTool adTool, AdTool btnAdTool, AdCallback callback) {
        this.context = context;
        adCallback = callback;
        this.id = id;
        this.adTool = adTool;
        this.btnAdTool = btnAdTool;
        // Sets up the ImageLoader singleton with default settings; showImage depends on this
        // having run.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        System.out.println(id);
        // Above API R the size comes from the current window metrics bounds; older versions use
        // the display metrics. Both values are in pixels.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            screenWidth = ((Activity) context).getWindowManager().getCurrentWindowMetrics().getBounds().width();// 屏幕宽度，像素
            screenHeight = ((Activity) context).getWindowManager().getCurrentWindowMetrics().getBounds().height();// 屏幕高度，像素
            ((Activity) context).getWindowManager().getCurrentWindowMetrics().getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
        } else {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        }
        mmAdFeed = new MMAdFeed(context, id);
        // onCreate is called on the feed loader before load is started.
        mmAdFeed.onCreate();
        MMAdConfig adConfig = new MMAdConfig();

        // Asks for a single 240x240 ad; only the first ad of the result is used anyway.
        adConfig.imageWidth = 240;
        adConfig.imageHeight = 240;
        adConfig.adCount = 1;


        mmAdFeed.load(adConfig, this);
        System.out.println("==load ====");
    }

    /**
     * Must run on the UI thread because it adds views to the Activity; onFeedAdLoaded posts it
     * there.
     */
    public void showAd() {
        System.out.println("==showAd==00");
        if (feedAd != null) {
            System.out.println("==showAd==1111");
            int sw, sh;
            sw = adTool.w;
            sh = adTool.h;

            x = adTool.x;
            y = adTool.y;
            System.out.println(sw + "==swh==" + sh);

            // Detaches the containers left from an earlier call so repeated calls do not stack
            // copies on screen.
            if (nativeAdContainer != null) {
                if (nativeAdContainer.getParent() != null) {
                    ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
                }

            }
            if (btn_nativeAdContainer != null) {
                if (btn_nativeAdContainer.getParent() != null) {
                    ((ViewGroup) btn_nativeAdContainer.getParent()).removeView(btn_nativeAdContainer);
                }
            }
            int icon_w, icon_h;
            // The 12s cancel, leaving a percentage of the width in integer steps: with screenWidth
            // 1080 and size 10, 1080*12*10 = 129600, /100 = 1296, /12 = 108.
            icon_w = screenWidth * 12 * size / 100 / 12;
            if (screenHeight > screenWidth) {
                icon_h = screenHeight * 12 * size / 100 / 12;
            }
            // The main container is sw by sh pixels, offset by leftMargin x and topMargin y, and
            // addContentView lays it over the existing content.
            nativeAdContainer = new FrameLayout(context);

            FrameLayout.LayoutParams vlp = new FrameLayout.LayoutParams(sw, sh);
            vlp.leftMargin = x;
            vlp.topMargin = y;

            // Inflated with no parent, then the ad view is taken out of its inflated parent, since
            // a view that still has a parent cannot be added to another one.
            ViewGroup adViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.activity_native_advance_text_img_640_320_2, null);
            View adView = adViewGroup.findViewById(R.id.native_ad_container1_icon);
            adViewGroup.removeView(adView);
            nativeAdContainer.addView(adView);
            ((Activity) context).addContentView(nativeAdContainer, vlp);


            if (btnAdTool != null) {
                btn_nativeAdContainer = new FrameLayout(context);

                FrameLayout.LayoutParams btn_vlp = new FrameLayout.LayoutParams(btnAdTool.w, btnAdTool.h);
                // When adIndex is 1 the button is widened by a quarter using integer math, for
                // example w 200 gives 250.
                if (btnAdTool.adIndex == 1) {
                    System.out.println(btnAdTool.w * 5 / 4);
                    btn_vlp = new FrameLayout.LayoutParams(btnAdTool.w * 5 / 4, btnAdTool.h);

                }
                btn_vlp.leftMargin = btnAdTool.x;
                btn_vlp.topMargin = btnAdTool.y;
                System.out.println(btnAdTool.w + "," + btnAdTool.h);

                ViewGroup adViewGroup_btn = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.activity_native_advance_text_img_640_320_icon_btn, null);
                View adView_btn = adViewGroup_btn.findViewById(R.id.click_bn1_icon);

                // Same detach step as for the main ad view, so the button can be moved into
                // btn_nativeAdContainer.
                ViewGroup viewGroup = ((ViewGroup) adView_btn.getParent());

                viewGroup.removeView(adView_btn);
                btn_nativeAdContainer.addView(adView_btn);
                ((Activity) context).addContentView(btn_nativeAdContainer, btn_vlp);

            }
            System.out.println("==dnae.getImgFiles().size()==" + (feedAd.getImageList() != null ? feedAd.getImageList().size() : 0));
            // Prefers the first image in the ad's image list and falls back to the ad icon; if
            // neither exists, no image is loaded.
            if (feedAd.getImageList() != null && feedAd.getImageList().size() > 0) {
                MMAdImage ad_image = feedAd.getImageList().get(0);

                System.out.println("url" + ad_image.getUrl());
                // This lookup searches the whole Activity view tree, not just nativeAdContainer.
                ImageView imageView = ((Activity) context).findViewById(R.id.img_iv1_icon);

                showImage(ad_image.getUrl(), imageView);
            } else {
                if (feedAd.getIcon() != null) {
                    showImage(feedAd.getIcon().getUrl(), nativeAdContainer.findViewById(R.id.img_iv1_icon));
                }
            }

            System.out.println(feedAd.getTitle());
            TextView titleTv = nativeAdContainer.findViewById(R.id.title_tv1_icon);
            TextView descTv = nativeAdContainer.findViewById(R.id.desc_tv1_icon);

            // A null title, description or CTA text is shown as an empty string.
            titleTv.setText(feedAd.getTitle() != null ? feedAd.getTitle() : "");

            descTv.setText(feedAd.getDescription() != null ? feedAd.getDescription() : "");

            Button clickBn = nativeAdContainer.findViewById(R.id.click_bn1_icon);
            System.out.println((feedAd.getCTAText() != null ? feedAd.getCTAText() : ""));

            clickBn.setText(feedAd.getCTAText() != null ? feedAd.getCTAText() : "");

            // The button in the separate container gets its background from the asset file named
            // by btnAdTool.btnname. Its text size is a sixth of its height, for example h 120
            // gives 20, and it is then set to GONE.
            if (btn_nativeAdContainer != null) {

                clickBn = btn_nativeAdContainer.findViewById(R.id.click_bn1_icon);
                Bitmap bitmap = getImageFromAssetsFile(context, btnAdTool.btnname);
                Drawable drawable = new BitmapDrawable(bitmap);
                clickBn.setBackground(drawable);
                clickBn.setTextSize(btnAdTool.h / 6);
                clickBn.setText(feedAd.getCTAText() != null ? feedAd.getCTAText() : "");
                System.out.println(btnAdTool.h + "===text==" + feedAd.getCTAText());
                clickBn.setVisibility(View.GONE);
            }

            View unlikeIcon = nativeAdContainer.findViewById(R.id.close_iv1_icon);

            // The close icon removes both containers and tells the caller the ad was closed with
            // onClose(false).
            unlikeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("===unlike=");

                    hideNativeCping();
                    adCallback.onClose(false);


                }
            });
            // This is the same view that was moved into nativeAdContainer earlier.
            FrameLayout mAdContent = nativeAdContainer.findViewById(R.id.native_ad_container1_icon);
            List<View> clickViews = new ArrayList<>();
            clickViews.add(mAdContent);
            // At this point clickBn is the button in the separate container when that container
            // exists, and otherwise the button in the main container.
            clickViews.add(clickBn);
            List<View> creativeViews = new ArrayList<>();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);
            // Hands the container, content view and click views to the SDK. The interaction
            // callbacks only log.
            ad_self.getValue().registerView(context, nativeAdContainer, mAdContent, clickViews, creativeViews, layoutParams, new MMFeedAd.FeedAdInteractionListener() {
                @Override
                public void onAdShown(MMFeedAd mmFeedAd) {
                    System.out.println("===onAdShown==");

                }

                @Override
                public void onAdClicked(MMFeedAd mmFeedAd) {
                    System.out.println("===onAdClicked==");
                }

                @Override
                public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
                    mAdContent.getResources().getString(R.string.ad_load_error, mmAdError.errorMessage);

                    System.out.println("===onAdError==" + mmAdError.errorMessage + "," + mmAdError.errorCode);
                }
            }, null);


        }
    }

    /**
     * Turns a pattern type into a label: 1, 2 and 4 each have their own label, and any other value
     * gets the unknown label. It is only used in updateContent's log text.
     */
    private String getAdStyleName(int style) {
        if (style == 1) {
            return "大图";
        } else if (style == 2) {
            return "小图";
        } else {
            return style == 4 ? "组图" : "未知";
        }
    }

    /**
     * Builds a multi-line summary of the ad's fields and prints it; nothing on screen changes.
     */
    private void updateContent(MMFeedAd mmFeedAd) {
        String title = mmFeedAd.getTitle();
        String desc = mmFeedAd.getDescription();
        String adImages = getImageUrl(mmFeedAd);
        String brand = mmFeedAd.getBrand();

        String cta = mmFeedAd.getCTAText();

        String icon = mmFeedAd.getIcon() != null ? mmFeedAd.getIcon().getUrl() : null;

        String style = mmFeedAd.getPatternType() + " ";

        String interactionType = getInteractType(mmFeedAd.getInteractionType());
        String text = "广告标题:" + title + "\n广告描述:" + desc + "\n广告主图:" + adImages + "广告标识:" + brand + "\n操作按钮文案:" + cta + "\n广告图标:" + icon + "\n广告类别:" + style + getAdStyleName(mmFeedAd.getPatternType()) + "\n广告类型:" + interactionType + "\n";


        System.out.println(text);

    }

    /**
     * Maps interaction types 0 to 4 to names, and any other value gives "unknown". Case 4 has no
     * break, but the default case that follows is empty, so "makecall" is kept.
     */
    private String getInteractType(int type) {

        String typeName = "unknown";
        switch (type) {
            case 0:
                typeName = "unknown";
                break;
            case 1:
                typeName = "download";
                break;
            case 2:
                typeName = "webpage";
                break;
            case 3:
                typeName = "deeplink";
                break;
            case 4:
                typeName = "makecall";
            default:
        }

        return typeName;
    }

    private Context requireContext() {
        return context;
    }

    /**
     * Adds each image URL followed by a newline, and returns an empty string when the image list
     * is null.
     */
    private String getImageUrl(MMFeedAd mmFeedAd) {
        StringBuilder sb = new StringBuilder();

        for (MMAdImage image : mmFeedAd.getImageList() != null ? mmFeedAd.getImageList() : new ArrayList<MMAdImage>()) {
            sb.append(image.getUrl() + "\n");
        }

        return sb.toString();
    }

    /**
     * The removal is posted to the UI thread, so this can be called from any thread. The main
     * container is emptied before it is detached, while the button container is only detached.
     */
    public void hideNativeCping() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nativeAdContainer != null && nativeAdContainer.getParent() != null) {
                    nativeAdContainer.removeAllViews();
                    ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
                }
                if (btn_nativeAdContainer != null && btn_nativeAdContainer.getParent() != null)
                    ((ViewGroup) btn_nativeAdContainer.getParent()).removeView(btn_nativeAdContainer);
            }
        });

    }

    /**
     * Returns the decoded asset, or null if the file cannot be opened or read (the IOException is
     * printed) or cannot be decoded.
     */
    public Bitmap getImageFromAssetsFile(Context context, String fName) {
        Bitmap image = null;
        AssetManager am = context.getResources().getAssets();
        try {
            InputStream is = am.open(fName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Loads the URL into the view asynchronously through the ImageLoader singleton set up in the
     * constructor.
     */
    private void showImage(String url, ImageView imageView) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.displayImage(url, imageView);

    }

    @Override
    public void onFeedAdLoaded(List<MMFeedAd> ads) {

        if (ads == null || ads.size() == 0) {
            mAdError.setValue(new MMAdError(-100));
        } else {
            ad_self.setValue(ads.get(0));
            feedAd = ads.get(0);
            updateContent(feedAd);
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("=====onFeedAdLoaded===");
                showAd();
            }
        });

    }

    @Override
    public void onFeedAdLoadError(MMAdError mmAdError) {
        // A load error is only passed on to onFailed with its code and message; it is dropped if
        // there is no callback, and no views are added.
        if (adCallback != null) adCallback.onFailed("加载原生广告失败,错误码：" + mmAdError.errorCode + "," + mmAdError.errorMessage);

    }
}
