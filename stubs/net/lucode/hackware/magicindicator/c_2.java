/* Small working replacement for the MagicIndicator library (not served by any registry): a tab strip bound to a ViewPager. Class names are the ones the callers use. */
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public class c_2 {
    /** Binds the indicator to the pager, both ways. */
    public static void a(final MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
        indicator.onPageSelected(viewPager.getCurrentItem());
    }
}
