/* Small working replacement for the MagicIndicator library (not served by any registry): a tab strip bound to a ViewPager. Class names are the ones the callers use. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

import android.content.Context;

/** Supplies the strip: the number of titles, each title view and the indicator. */
public abstract class a_2 {
    public abstract int a();

    public abstract d_2 a(Context context, int index);

    public abstract c_2 a(Context context);
}
