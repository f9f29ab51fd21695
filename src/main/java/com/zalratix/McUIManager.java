/*
 * Keeps one shared Activity and routes UI work through it: init stores the Activity statically,
 * and the other methods cast it back to Activity to post callbacks to the UI thread, show long
 * toasts, attach views to the content area, or open and close a DialogLibaoView. init must run
 * before any of them, or the cast and the toast have no context to use.
 */
package com.zalratix;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.zalratix.nqdqiz.RunUICallback;
import com.zalratix.ui.DialogLibaoView;

public class McUIManager {
    public static Context actContext;
    public static McUIManager instance;

    public boolean dialogLibaoShow;
    DialogLibaoView dlv;


    public static McUIManager getInstance() {
        if (instance == null) {
            instance = new McUIManager();
        }
        return instance;
    }

    public void init(Activity context) {
        actContext = context;
    }

    /**
     * Posts the callback to the stored Activity's UI thread, so rucb may touch views even when
     * this is called from a background thread.
     */
    public void runUiThead(final RunUICallback rucb) {
        ((Activity) actContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rucb.uiCallBack();
            }
        });
    }

    public void toastShow(String message) {
        Toast.makeText(actContext, message, Toast.LENGTH_LONG).show();
    }

    public void showDialogView(View typeView) {
        if (!dialogLibaoShow) {
            dlv = new DialogLibaoView(typeView);
            dlv.show();
        }
    }

    /**
     * Requires a prior showDialogView call, since dlv is only assigned there.
     */
    public void Closedialogview() {
        dlv.dismiss();
    }

    public void addViewButton(View view) {
        FrameLayout.LayoutParams vlp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        ((Activity) actContext).addContentView(view, vlp);
    }
}
