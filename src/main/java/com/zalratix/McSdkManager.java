/*
 * Lazily created singleton whose appInit forwards the Application to ChggManager's own singleton.
 */
package com.zalratix;

import android.app.Application;

import com.zalratix.f.ChggManager;

public class McSdkManager {
    public static McSdkManager instance;

    /**
     * Creates the instance on first call and returns that same one afterwards.
     */
    public static McSdkManager getInstance() {
        if (instance == null) {
            instance = new McSdkManager();
        }
        return instance;
    }

    /**
     * 读取广告位配置，交给ChggManager
     */
    public void appInit(Application application) {
        ChggManager.getInstance().appInit(application);
    }
}
