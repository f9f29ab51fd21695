/*
 * Application startup that initializes the SDK manager after the base setup.
 */
package com.zalratix;

import com.zalratix.r.ChBaseApplication;

public class McSdkApplication extends ChBaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // Called after super.onCreate, so the base initialization completes first.
        McSdkManager.getInstance().appInit(this);
    }
}
