/*
 * Single no-argument callback for code that a caller runs later.
 */
package com.zalratix.nqdqiz;

public interface RunUICallback {
    void uiCallBack();
}
