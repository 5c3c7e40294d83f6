/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves:
 * where one title sits in the strip, in pixels - the whole title (mLeft..mBottom) and its text
 * (mContentLeft..mContentBottom) - handed to the indicator. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;
}
