/*
 * Listener for ad failure, display, close, reward completion and click events.
 */
package com.zalratix.ads;

public interface AdCallback {
    void onFailed(String msg);

    void onGgShow();

    void onClose(boolean fs);

    void onCompleteAward();

    void onClick();
}
