/* Stand-in for the GroMore (ByteDance msdk) ad SDK: not the real SDK, no network; it lets the app's ad code run. */
package com.bytedance.msdk.api;

import android.widget.FrameLayout;

public class AdSlot {
    int imageWidth;
    int imageHeight;
    int adCount = 1;
    String userId;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setImageAdSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        /**
         * The stub drops this option, as it does the style type, logo params and orientation; the
         * real builder keeps them on the slot.
         */
        public Builder setTTVideoOption(TTVideoOption option) {
            return this;
        }

        public Builder setAdStyleType(int type) {
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public Builder setGdtNativeAdLogoParams(FrameLayout.LayoutParams params) {
            return this;
        }

        public Builder setUserID(String userId) {
            slot.userId = userId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
