package com.library.ui.interfac;

import android.view.View;

/**
 * 条目点击 回调
 */
public interface TaskCallBackListener {

    /**
     * 条目点击回调
     * @param view  子项view
     * @param position 子项 view position
     * @param isOpenCheck 是否 open
     * @param object 回调携带的参数
     */
    void onTaskCallBack(View view, Object object, int position, boolean isOpenCheck);
}
