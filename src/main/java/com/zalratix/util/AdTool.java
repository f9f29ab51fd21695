/*
 * Mutable holder of ad geometry and button data.
 */
package com.zalratix.util;

/**
 * 广告的位置和尺寸，按钮的图片名和序号
 */
public class AdTool {
    public int x, y, w, h;
    public String btnname;
    public int adIndex;

    /**
     * btnname stays null and adIndex 0 until they are set directly.
     */
    public AdTool(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }
}
