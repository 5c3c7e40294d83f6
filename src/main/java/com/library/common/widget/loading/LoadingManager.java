package com.library.common.widget.loading;

/**
 * Process-wide access to the loading dialog, for code that holds no screen (presenters).
 */
public class LoadingManager {

    private static final LoadingManager INSTANCE = new LoadingManager();

    private LoadingManager() {
    }

    public static LoadingManager get() {
        return INSTANCE;
    }

    /**
     * Closes the loading dialog shown by LoaderDialogCommerce, if any.
     */
    public void dismissLoading() {
        LoaderDialogCommerce.hide();
    }
}
