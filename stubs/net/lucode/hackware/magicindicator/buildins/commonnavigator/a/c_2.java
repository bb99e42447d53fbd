/* Small working replacement for the MagicIndicator library (not served by any registry): a tab strip bound to a ViewPager. Class names are the ones the callers use. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

/** The indicator under the selected title; it is told the title's left and right edges. */
public interface c_2 {
    void onPageSelected(int left, int right);
}
