/* Stand-in for Xiaomi's ad mediation SDK, not the SDK itself: a template ad that shows in its container. */
package com.xiaomi.ad.mediation.template;

import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

public class MMTemplateAd {
    private final ViewGroup container;
    private final String posId;
    private View view;

    MMTemplateAd(ViewGroup container, String posId) {
        this.container = container;
        this.posId = posId;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        view = StandInAd.showView(container, posId, listener::onAdClicked, listener::onAdDismissed);
        listener.onAdShow();
    }

    public void destroy() {
        StandInAd.remove(view);
    }

    public interface TemplateAdInteractionListener {
        void onAdLoaded();

        void onAdRenderFailed();

        void onError(MMAdError error);

        void onAdClicked();

        void onAdShow();

        void onAdDismissed();
    }
}
