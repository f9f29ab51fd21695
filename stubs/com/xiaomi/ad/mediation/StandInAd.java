/*
 * Stand-in for Xiaomi's ad mediation SDK, not the SDK itself: the plumbing that every stand-in ad position shares.
 * A position loads once MiMoNewSdk was initialised and has an id; its ad is a plain view tagged AD_TAG that
 * answers clicks, with a close view tagged CLOSE_TAG; both are solid blocks, darker while pressed.
 * Every answer comes on the main thread.
 */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.util.function.Consumer;

public abstract class StandInAd {
    public static final String AD_TAG = "mimo_ad";
    public static final String CLOSE_TAG = "mimo_ad_close";
    public static final int ERROR_NOT_INITIALISED = -300;
    public static final int ERROR_NO_POSITION = -301;
    public static final int ERROR_NO_FILL = -302;

    protected final Context context;
    protected final String posId;

    protected StandInAd(Context context, String posId) {
        this.context = context;
        this.posId = posId;
    }

    public void onCreate() {
    }

    /** Answers on the main thread: onError with the load error, else fill. */
    protected void load(Consumer<MMAdError> onError, Runnable fill) {
        post(() -> {
            if (!MiMoNewSdk.isInitialised(context)) {
                onError.accept(new MMAdError(ERROR_NOT_INITIALISED, "sdk not initialised"));
            } else if (posId == null || posId.isEmpty()) {
                onError.accept(new MMAdError(ERROR_NO_POSITION, "no position id"));
            } else {
                fill.run();
            }
        });
    }

    public static void post(Runnable task) {
        postDelayed(task, 0);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    /** Puts the ad of posId into parent: a click on it runs onClick, its close view removes it and runs onClose. */
    public static View showView(ViewGroup parent, String posId, Runnable onClick, Runnable onClose) {
        FrameLayout ad = new FrameLayout(parent.getContext());
        ad.setTag(AD_TAG);
        ad.setBackground(look(0xFFFFE082, 0xFFFFB300));
        TextView label = new TextView(parent.getContext());
        label.setText("Ad " + posId);
        label.setTextColor(Color.BLACK);
        ad.addView(label);
        ad.setOnClickListener(v -> onClick.run());
        TextView close = new TextView(parent.getContext());
        close.setTag(CLOSE_TAG);
        close.setText("X");
        close.setTextColor(Color.WHITE);
        close.setBackground(look(0xFF616161, 0xFF212121));
        close.setPadding(16, 8, 16, 8);
        close.setOnClickListener(v -> {
            remove(ad);
            onClose.run();
        });
        ad.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        parent.addView(ad, new ViewGroup.LayoutParams(-1, -1));
        return ad;
    }

    /** The same over the whole activity, for full-screen ads. */
    public static View showOver(Activity activity, String posId, Runnable onClick, Runnable onClose) {
        return showView(activity.findViewById(android.R.id.content), posId, onClick, onClose);
    }

    /** A solid colour that turns to the pressed one while the view is pressed. */
    private static StateListDrawable look(int color, int pressedColor) {
        StateListDrawable look = new StateListDrawable();
        look.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        look.addState(new int[0], new ColorDrawable(color));
        return look;
    }

    public static void remove(View ad) {
        if (ad != null && ad.getParent() != null) {
            ((ViewGroup) ad.getParent()).removeView(ad);
        }
    }
}
