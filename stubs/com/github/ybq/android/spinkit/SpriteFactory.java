/* Small working replacement for the Android-SpinKit library (not served by any registry): animated loading spinners. */
package com.github.ybq.android.spinkit;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class SpriteFactory {

    /** Three dots in a row for THREE_BOUNCE, a ring of dots for every other style. */
    public static Sprite create(Style style) {
        return style == Style.THREE_BOUNCE ? new Sprite(3, false) : new Sprite(12, true);
    }
}
