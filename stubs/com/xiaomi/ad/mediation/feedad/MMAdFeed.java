/*
 * Stand-in for Xiaomi's ad mediation SDK, not the SDK itself: a feed position. It fills only with the ad
 * stocked for its id by MMFeedAd.stock; with nothing stocked the load is a no-fill error.
 */
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

import java.util.Collections;
import java.util.List;

public class MMAdFeed extends StandInAd {
    public MMAdFeed(Context context, String posId) {
        super(context, posId);
    }

    public void load(MMAdConfig config, FeedAdListener listener) {
        load(listener::onFeedAdLoadError, () -> {
            MMFeedAd ad = MMFeedAd.STOCK.get(posId);
            if (ad == null) {
                listener.onFeedAdLoadError(new MMAdError(ERROR_NO_FILL, "no fill"));
            } else {
                listener.onFeedAdLoaded(Collections.singletonList(ad));
            }
        });
    }

    public interface FeedAdListener {
        void onFeedAdLoaded(List<MMFeedAd> ads);

        void onFeedAdLoadError(MMAdError error);
    }
}
