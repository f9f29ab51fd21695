package com.zalratix.ads;

/**
 * getMessage的回调，游戏传入
 */
public interface ReturnCallback {
}
