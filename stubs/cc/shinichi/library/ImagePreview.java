/* Stand-in for BigImageViewPager (cc.shinichi.library), which no registry here serves: collects what to
 * preview and opens ImagePreviewActivity with it (the images, the one to start at, whether a vertical
 * swipe closes the screen, and which URL to load). Written from the project's callers. */
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.ImagePreviewActivity;

public class ImagePreview {

    /** Which URL of an ImageInfo is loaded. */
    public enum LoadStrategy {
        /** The origin image on Wi-Fi, the thumbnail otherwise. */
        NetworkAuto
    }

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private LoadStrategy loadStrategy = LoadStrategy.NetworkAuto;
    private boolean enableDragClose;
    private int index;
    private List<ImageInfo> imageInfoList = new ArrayList<>();

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        this.loadStrategy = loadStrategy;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        this.enableDragClose = enableDragClose;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> imageInfoList) {
        this.imageInfoList = imageInfoList;
        return this;
    }

    /** Opens the preview; the settings travel in the intent, and the context is let go. */
    public void start() {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(ImagePreviewActivity.EXTRA_IMAGES, new ArrayList<>(imageInfoList));
        intent.putExtra(ImagePreviewActivity.EXTRA_INDEX, index);
        intent.putExtra(ImagePreviewActivity.EXTRA_DRAG_CLOSE, enableDragClose);
        intent.putExtra(ImagePreviewActivity.EXTRA_LOAD_STRATEGY, loadStrategy.name());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        context = null;
    }
}
