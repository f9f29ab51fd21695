/*
 * Application subclass that adds nothing to Application.
 */
package com.zalratix.r;

import android.app.Application;

public class ChBaseApplication extends Application {
}
