/* Stand-in for Xiaomi's ad mediation SDK, not the SDK itself: an image of a feed ad. */
package com.xiaomi.ad.mediation;

public class MMAdImage {
    private final String url;

    public MMAdImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
