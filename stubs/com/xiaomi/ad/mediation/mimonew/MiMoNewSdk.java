/*
 * Stand-in for Xiaomi's ad mediation SDK, not the SDK itself: its start. An app id that is not empty
 * initialises the SDK for that application at once and answers onSuccess; an empty one answers onFailed.
 */
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.StandInAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static final int ERROR_NO_APP_ID = -200;
    private static Context initialised;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        boolean ok = appId != null && !appId.isEmpty();
        initialised = ok ? context.getApplicationContext() : null;
        StandInAd.post(() -> {
            if (ok) {
                listener.onSuccess();
            } else {
                listener.onFailed(ERROR_NO_APP_ID);
            }
        });
    }

    public static boolean isInitialised(Context context) {
        return initialised != null && initialised == context.getApplicationContext();
    }
}
