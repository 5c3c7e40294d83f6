/*
 * Centred loading dialog that shows the loading_view layout over a dimmed background, built once
 * in the constructor with the lib_base_PromptDialogStyle theme.
 */
package com.library.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.library.common.R;

/*
 * 加载弹框
 */
public class ProgressDialog extends Dialog {
    private View mContentView = null;

    public ProgressDialog(final Context context) {
        super(context, R.style.lib_base_PromptDialogStyle);
        mContentView = LayoutInflater.from(context).inflate(R.layout.loading_view, null);
        setContentView(mContentView);
        startAnimation();
        // The window attributes are read, changed and written back with setAttributes; dimAmount
        // 0.35 applies a light dim, on a scale where 0 is none and 1 is full.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.35f;
        getWindow().setAttributes(lp);
    }

    @Override
    public void show() {
        super.show();
        startAnimation();
    }

    private void startAnimation() {
        ImageView logoImg = (ImageView) mContentView.findViewById(R.id.loading_logo);
        ProgressBar progressBar = (ProgressBar) mContentView.findViewById(R.id.progressbar);
    }
}
