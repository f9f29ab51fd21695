/*
 * Renders an already loaded mediation feed ad as an overlay on the Activity: onCreateView inflates
 * a banner or insert layout, places it on the content area, then logs the ad's fields and binds
 * them to the views. The ad comes from the MutableLiveData passed in, and renderAd registers that
 * same LiveData value with the SDK for click and exposure tracking. Clicking the ad or its close
 * icon detaches the overlay from its parent.
 */
package com.zalratix.f;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.zywx.dgqccc.mi.R;

import java.util.ArrayList;

public class FeedAdFragment {
    public static final String TAG = "FeedAdFragment";

    private int mAdIndex = 0;
    private ViewGroup mAdViewContainer;
    private View mView;
    private ViewGroup mAdContent;
    Context context;
    MutableLiveData<MMFeedAd> ad_self;

    /**
     * adIndex 1 selects the centred insert layout with a delayed close icon and pulsing button;
     * any other value gives a banner. The LiveData must already hold a non-null ad, since its
     * value is read straight away.
     */
    public View onCreateView(Context context, int adIndex, String mPosId, MutableLiveData<MMFeedAd> ad) {
        this.context = context;
        this.ad_self = ad;
        this.mAdIndex = adIndex;
        // The image loader gets a default configuration here because showImage relies on it later.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        LayoutInflater inflater = LayoutInflater.from(context);
        mView = inflater.inflate(R.layout.native_banner, null);
        if (adIndex == 1) {
            mView = inflater.inflate(R.layout.native_insert, null);
        }


        //获取屏幕宽高
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
        int wid = outMetrics.widthPixels;
        int hei = outMetrics.heightPixels;
        Log.w(TAG, "widthPixel = " + wid + ",heightPixel = " + hei);

        LayoutParams lp;
        if (mAdIndex == 1) {
            lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
        } else {
            lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.BOTTOM;
            // Banners sit at the bottom unless ChggManager's BannerAD_Y is 0, which moves them to
            // the top.
            if (ChggManager.getInstance().BannerAD_Y == 0) {
                lp.gravity = Gravity.TOP;
            }
            // In landscape the banner is half the screen wide with a quarter-width left margin, so
            // it is centred horizontally: a 2400x1080 screen gives width 1200 and leftMargin 600.
            // It is pinned to the bottom even when BannerAD_Y is 0.
            if (wid > hei) {
                lp = new LayoutParams(wid / 2, LayoutParams.WRAP_CONTENT);
                lp.leftMargin = (wid / 2) / 2;
                lp.gravity = Gravity.BOTTOM;
            }
        }
        ((Activity) context).addContentView(mView, lp);

        // Both views must exist in whichever layout was inflated; they are handed to registerView
        // as container and content.
        mAdContent = mView.findViewById(R.id.view_ad_view);
        mAdViewContainer = mView.findViewById(R.id.view_ad_container);

        onAdLoaded(ad_self.getValue()//获取到信息流广告组件
        );

        return mView;
    }

    /**
     * Maps the SDK pattern type to a label: 1 large image, 2 small image, 4 image group, anything
     * else unknown.
     */
    private String getAdStyleName(int adStyle) {
        if (adStyle == 1) {
            return "大图";
        } else if (adStyle == 2) {
            return "小图";
        } else if (adStyle == 4) {
            return "组图";
        }
        return "未知";
    }

    /**
     * Logging runs before rendering, so a null ad throws at the first getter before anything is
     * registered with the SDK.
     */
    private void onAdLoaded(MMFeedAd feedAd) {
        //输出广告信息到日志
        updateContent(feedAd);
        //渲染广告视图
        renderAd(feedAd);
    }

    /**
     * Builds a multi-line summary of the ad's creative fields and writes it only to the debug log;
     * nothing here reaches the screen.
     */
    private void updateContent(MMFeedAd feedAd) {
        String mediaTitle = feedAd.getTitle();
        String description = feedAd.getDescription();
        String mediaMainImage = getImageUrl(feedAd);
        String companyName = feedAd.getBrand();
        String creativeButtonText = feedAd.getCTAText();
        String mediaAdvertisementIconImage = feedAd.getIcon() != null ? feedAd.getIcon().getUrl() : null;
        String mediaType = String.valueOf(feedAd.getPatternType()) + " ";
        String dataOfCreative =
                "广告标题:" + mediaTitle + "\n" +
                        "广告描述:" + description + "\n" +
                        "广告主图:" + mediaMainImage + "" +
                        "广告标识:" + companyName + "\n" +
                        "操作按钮文案:" + creativeButtonText + "\n" +
                        "广告图标:" + mediaAdvertisementIconImage + "\n" +
                        "广告类别:" + mediaType + getAdStyleName(feedAd.getPatternType()) + "\n" +
                        "广告类型:" + getInteractType(feedAd.getInteractionType()) + "\n";
        Log.d(TAG, dataOfCreative);
    }

    /**
     * Codes 0 to 4 map to unknown, download, webpage, deeplink and make-call; any other code keeps
     * the default "unknown".
     */
    private String getInteractType(int actionType) {
        String interactionType = "unknown";
        switch (actionType) {
            case 0:
                interactionType = "unknown";
                break;
            case 1:
                interactionType = "download";
                break;
            case 3:
                interactionType = "deeplink";
                break;
            case 2:
                interactionType = "webpage";
                break;
            case 4:
                interactionType = "makecall";
                break;
            default:
                break;
        }
        return interactionType;
    }

    private Context requireContext() {
        return context;
    }

    /**
     * Concatenates every image URL, each followed by a newline; a null image list is treated as
     * empty and yields an empty string.
     */
    private String getImageUrl(MMFeedAd feedAd) {
        StringBuilder sb = new StringBuilder();
        for (MMAdImage image : feedAd.getImageList() != null ? feedAd.getImageList() : new ArrayList<MMAdImage>()) {
            sb.append(image.getUrl() + "\n");
        }
        return sb.toString();
    }

    /**
     * Registers the ad with the SDK, then fills title, description, brand and the first image,
     * wires the close icon, and for the insert style adds the delayed close and the button
     * animation.
     */
    private void renderAd(final MMFeedAd feedAd) {
        ImageView downbtn = mView.findViewById(R.id.view_ad_download_title);

        // The download button and the whole ad content both act as click targets; no creative
        // views are registered.
        ArrayList<View> clickable = new ArrayList<>();
        clickable.add(downbtn);
        clickable.add(mAdContent);
        ArrayList<View> creativeView = new ArrayList();

        System.out.println("==mAdContent==");

        FrameLayout.LayoutParams overlayParam = new FrameLayout.LayoutParams(0, 0);
        //给广告扭设置交互监听，监听点击、曝光回调
        ad_self.getValue().registerView(
                context,
                mAdViewContainer,
                mAdContent,
                clickable,
                creativeView,
                overlayParam,
                new MMFeedAd.FeedAdInteractionListener() {
                    @Override
                    public void onAdShown(MMFeedAd mmFeedAd) {
                        //广告扭曝光回调函数
                        System.out.println("===onAdShown==");
                    }

                    // A click removes the overlay from its parent, so the ad disappears after one
                    // tap.
                    @Override
                    public void onAdClicked(MMFeedAd mmFeedAd) {
                        //广告扭点击回调函数
                        System.out.println("===onAdClicked==");
                        ((ViewGroup) mView.getParent()).removeView(mView);
                    }

                    @Override
                    public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
                        mAdContent.getResources().getString(R.string.ad_load_error, mmAdError.errorMessage);
                        System.out.println("===onAdError==" + mmAdError.errorMessage + "," + mmAdError.errorCode);
                    }
                }, null);

        ((TextView) mView.findViewById(R.id.view_title)).setText(feedAd.getTitle());
        ((TextView) mView.findViewById(R.id.view_desc)).setText(feedAd.getDescription());
        TextView logoTextView = mView.findViewById(R.id.view_ad_logo);

        if (feedAd.getBrand() != null) {
            logoTextView.setText(feedAd.getBrand());
            System.out.println(" ad logo:");
        } else {
            logoTextView.setText(null);
            System.out.println(" ad logo:null");
        }

        ImageView viewLargeImage = mView.findViewById(R.id.view_large_image);
        System.out.println("==ad.getPatternType()==" + feedAd.getPatternType());
        // Only the first image is shown, and only when the list is non-null, non-empty and its
        // first URL is set; otherwise the large image view keeps what the layout gives it.
        if (feedAd.getImageList() != null && feedAd.getImageList().size() > 0 && feedAd.getImageList().get(0).getUrl() != null) {
            showImage(feedAd.getImageList().get(0).getUrl(), viewLargeImage);
        }

        ImageView closeView = mView.findViewById(R.id.close_iv1);
        // The close icon detaches the whole overlay from the Activity content.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) mView.getParent()).removeView(mView);
            }
        });
        // For the insert style the close icon stays hidden for 1000 ms, and the download button
        // scales from 1 to 1.2 and back over 1500 ms on both axes, with a repeat count of 999.
        if (mAdIndex == 1) {
            closeView.setVisibility(View.GONE);
            // new Handler() binds to the calling thread's Looper, so onCreateView is expected to
            // run on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeView.setVisibility(View.VISIBLE);
                }
            }, 1000);

            animator = ObjectAnimator.ofFloat(downbtn, "scaleY", 1, 1.2f, 1f);
            animator.setDuration(1500);
            animator.start();
            animator.setRepeatCount(999);

            animator1 = ObjectAnimator.ofFloat(downbtn, "scaleX", 1, 1.2f, 1f);
            animator1.setDuration(1500);
            animator1.start();
            animator1.setRepeatCount(999);
        }
    }

    ObjectAnimator animator, animator1;

    private void showImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }

}
