/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves:
 * one title of a CommonNavigator (a View). onLeave/onEnter report a page scroll moving away from /
 * towards this title, with the fraction done. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent);

    void onEnter(int index, int totalCount, float enterPercent);
}
