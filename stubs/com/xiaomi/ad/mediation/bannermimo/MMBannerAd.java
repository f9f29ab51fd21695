/* Stand-in for Xiaomi's ad mediation SDK, not the SDK itself: a banner that shows in its container. */
package com.xiaomi.ad.mediation.bannermimo;

import android.view.ViewGroup;

import com.xiaomi.ad.mediation.StandInAd;

public class MMBannerAd {
    private final ViewGroup container;
    private final String posId;

    MMBannerAd(ViewGroup container, String posId) {
        this.container = container;
        this.posId = posId;
    }

    public void show(AdBannerActionListener listener) {
        StandInAd.showView(container, posId, listener::onAdClicked, listener::onAdDismissed);
        listener.onAdShow();
    }

    public interface AdBannerActionListener {
        void onAdRenderFail(int code, String msg);

        void onAdDismissed();

        void onAdClicked();

        void onAdShow();
    }
}
