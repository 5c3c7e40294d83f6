package com.framework.mvvm.component;

import androidx.fragment.app.Fragment;

/**
 * Root of the framework's fragments. It tells subclasses each time the fragment becomes visible to
 * the user: on resume while not hidden, and when it is shown again while resumed.
 */
public class SupportFragment extends Fragment {

    private boolean mSupportVisible = false;

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            setSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        setSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            setSupportVisible(!hidden);
        }
    }

    private void setSupportVisible(boolean visible) {
        if (mSupportVisible == visible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            onSupportVisible();
        }
    }

    /**
     * The fragment has become visible to the user.
     */
    public void onSupportVisible() {
    }
}
