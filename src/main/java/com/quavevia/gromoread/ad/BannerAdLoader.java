package com.quavevia.gromoread.ad;

/**
 * A screen's banner ad. The withdraw screen keeps a field for one but never requests a banner,
 * so there is nothing to release yet.
 */
public class BannerAdLoader {

    /**
     * Has no effect, so it can be called any number of times.
     */
    public void destroy() {
    }
}
