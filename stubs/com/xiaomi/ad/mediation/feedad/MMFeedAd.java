/*
 * Stand-in for Xiaomi's ad mediation SDK, not the SDK itself: a self-rendered feed ad. The app draws it;
 * registerView reports it shown and turns a click on any clickable view into onAdClicked.
 */
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MMFeedAd {
    static final Map<String, MMFeedAd> STOCK = new HashMap<>();

    private final String title;
    private final String description;
    private final String brand;
    private final String ctaText;
    private final MMAdImage icon;
    private final List<MMAdImage> images;
    private final int patternType;
    private final int interactionType;

    private MMFeedAd(String title, String description, String brand, String ctaText, String iconUrl,
                     int patternType, int interactionType, String... imageUrls) {
        this.title = title;
        this.description = description;
        this.brand = brand;
        this.ctaText = ctaText;
        this.icon = iconUrl == null ? null : new MMAdImage(iconUrl);
        this.patternType = patternType;
        this.interactionType = interactionType;
        if (imageUrls == null) {
            this.images = null;
        } else {
            this.images = new ArrayList<>();
            for (String url : imageUrls) {
                images.add(new MMAdImage(url));
            }
        }
    }

    /** Stocks the ad that the feed position posId fills with from now on; null imageUrls: an ad with no image list. */
    public static void stock(String posId, String title, String description, String brand, String ctaText,
                             String iconUrl, int patternType, int interactionType, String... imageUrls) {
        STOCK.put(posId, new MMFeedAd(title, description, brand, ctaText, iconUrl, patternType, interactionType, imageUrls));
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getBrand() {
        return brand;
    }

    public String getCTAText() {
        return ctaText;
    }

    public MMAdImage getIcon() {
        return icon;
    }

    public List<MMAdImage> getImageList() {
        return images;
    }

    public int getPatternType() {
        return patternType;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void registerView(Context context, ViewGroup container, View adContent, List<View> clickViews,
                             List<View> creativeViews, FrameLayout.LayoutParams adLogoParams,
                             FeedAdInteractionListener listener, View dislikeView) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(this));
        }
        listener.onAdShown(this);
    }

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);
    }
}
