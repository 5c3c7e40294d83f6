/*
 * Centered XPopup dialog that shows a logout-account reason text and closes when its commit button
 * is tapped. It inflates pop_logout_account_reason_type, and initPopupContent binds both views and
 * fills the reason text from the stored title once, so setTitle has to be called before the popup
 * content is initialised.
 */
package module.bbmalls.me.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.library.common.utils.StringUtils;
import com.lxj.xpopup.core.CenterPopupView;

import module.bbmalls.me.R;

public class LogoutAccountPopupWindow extends CenterPopupView implements View.OnClickListener {
    private static String TAG = LogoutAccountPopupWindow.class.getSimpleName();
    private Context mContext;
    private TextView mReasonType;
    private String mTitle;
    private TextView mBtnCommit;


    public LogoutAccountPopupWindow(Context context) {
        super(context);
        mContext = context;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_logout_account_reason_type;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        mReasonType = (TextView) findViewById(R.id.logout_account_reason_type);
        mBtnCommit = (TextView) findViewById(R.id.btn_commit);
        mReasonType.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);
        mReasonType.setText(StringUtils.formatString(getTitle(), ""));
    }

    @Override
    public void onClick(View v) {
        // The reason text also sends its clicks here, but only the commit button does anything.
        if (v == mBtnCommit) {
            dismiss();
        }
    }

    /**
     * Shows a short toast centered on screen instead of at the default bottom position.
     */
    public void showToast(Context context, String s) {
        Toast toast = Toast.makeText(context, s, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
