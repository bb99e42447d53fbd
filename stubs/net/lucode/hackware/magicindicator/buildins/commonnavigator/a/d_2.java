/* Small working replacement for the MagicIndicator library (not served by any registry): a tab strip bound to a ViewPager. Class names are the ones the callers use. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

/** A title view of the strip. */
public interface d_2 {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
