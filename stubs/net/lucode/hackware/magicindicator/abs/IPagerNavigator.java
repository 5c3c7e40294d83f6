/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves:
 * what a MagicIndicator shows and forwards the pager's page events to. */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    /** Called once the navigator is in its MagicIndicator; it builds its views here. */
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
