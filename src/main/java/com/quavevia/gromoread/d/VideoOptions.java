/*
 * Builds a new muted video option on each call; the full-video ad manager attaches it to its ad
 * slot.
 */
package com.quavevia.gromoread.d;

import com.bytedance.msdk.api.TTVideoOption;

public class VideoOptions {

    /**
     * Ad videos start muted.
     */
    public static TTVideoOption buildVideoOption() {
        return new TTVideoOption.Builder()
                .setMuted(true)
                .build();
    }
}
