/*
 * Stand-in for Xiaomi's ad mediation SDK, not the SDK itself: a splash position. Its ad shows in the
 * splash container, its close view skips it, and it dismisses itself after SHOW_MILLIS.
 */
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

public class MMAdSplash extends StandInAd {
    public static final long SHOW_MILLIS = 5000;

    public MMAdSplash(Context context, String posId) {
        super(context, posId);
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        load(listener::onError, () -> {
            View ad = showView(config.container, posId, listener::onAdClicked, listener::onAdSkip);
            listener.onAdShow();
            postDelayed(() -> {
                if (ad.getParent() != null) {
                    remove(ad);
                    listener.onAdDismissed();
                }
            }, SHOW_MILLIS);
        });
    }

    public interface SplashAdInteractionListener {
        void onError(MMAdError error);

        void onAdShow();

        void onAdDismissed();

        void onAdClicked();

        void onAdSkip();
    }
}
