/* Stand-in for BGABanner (cn.bingoogolapple.bgabanner), which no registry here serves in this form:
 * the size bounds for decoding a banner's local drawables. A drawable is scaled down by powers of two
 * while it is larger than maxWidth x maxHeight, but never below minWidth x minHeight. */
package cn.bingoogolapple.bgabanner;

public class BGALocalImageSize {
    private final int mMaxWidth;
    private final int mMaxHeight;
    private final float mMinWidth;
    private final float mMinHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, float minWidth, float minHeight) {
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;
        mMinWidth = minWidth;
        mMinHeight = minHeight;
    }

    /** The power-of-two sample size for an image of the given pixel size. */
    int sampleSizeFor(int width, int height) {
        int sampleSize = 1;
        while ((width / sampleSize > mMaxWidth || height / sampleSize > mMaxHeight)
                && width / (sampleSize * 2) >= mMinWidth && height / (sampleSize * 2) >= mMinHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
