/*
 * Stand-in for the game's main activity (named after Xiaomi's demo, not its code): the activity that the
 * splash falls back to. It joins the ad layer as the game does, and nothing else.
 */
package com.xiaomi.ad.mediation.demo;

import android.app.Activity;
import android.os.Bundle;

import com.zalratix.McUIManager;
import com.zalratix.f.ChggManager;

public class HomeActivity1 extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChggManager.getInstance().activityInit(this);
        McUIManager.getInstance().init(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChggManager.getInstance().onDestroy();
    }
}
