package com.library.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.lxj.xpopup.core.CenterPopupView;

/***
 * 通用 Dialog
 *
 */
public class NormalDialogView extends CenterPopupView implements View.OnClickListener {
    private TextView mBtnCommit;
    private TextView mBtnCancel;
    private String mTitleString;
    private Context mContext;
    CommitListener mCommitListener;
    private static String TAG = "NormalDialogView";

    public NormalDialogView(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Must be called before the popup content is initialized, since the title is read only once
     * there.
     */
    public void setTitle(String title) {
        mTitleString = title;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.normal_dialog_view;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView dialog_title = findViewById(R.id.dialog_title);
        mBtnCancel = findViewById(R.id.btn_cancel);
        mBtnCommit = findViewById(R.id.btn_commit);
        mBtnCancel.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);
        dialog_title.setText(StringUtils.formatString(mTitleString, ""));
    }

    /**
     * Any click other than cancel counts as commit. Commit does not dismiss; the listener decides
     * whether to close the dialog.
     */
    @Override
    public void onClick(View v) {
        if (v == mBtnCancel) {
            dismiss();
        } else {
            if (mCommitListener != null) {
                mCommitListener.commitClick();
            }
        }
    }

    /**
     * Uses the passed context rather than this dialog, and centers the toast on screen.
     */
    public void showToast(Context context, String toast) {
        final Toast tastyToast = Toast.makeText(context, toast, Toast.LENGTH_SHORT);
        tastyToast.setGravity(Gravity.CENTER, 0, 0);
        tastyToast.show();
    }

    public interface CommitListener {
        void commitClick();
    }

    public void setCommitListener(CommitListener commitListener) {
        this.mCommitListener = commitListener;
    }
}
