/*
 * Centered XPopup dialog that asks the user to accept the registration and privacy agreements. It
 * shows two clickable agreement titles and reports the cancel or confirm tap to a listener. The
 * constructor stores the article list, and initPopupContent reads agreement ids and titles from
 * it, builds the consent sentence and attaches click and colour spans to both titles. Tapping a
 * title opens the agreement's H5 page through urlClick. The listener is set with the chainable
 * setOnPopupWindowListener.
 */
package com.module.main.popupwindow;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.library.common.interfac.OnPopupWindowListener;
import com.library.ui.bean.RegisterAgreementBean;
import com.library.ui.https.HttpApi;
import com.library.ui.utils.BusinessUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.module.main.R;

import java.util.List;

public class PrivacyPolicyPopupView extends CenterPopupView implements View.OnClickListener {

    private Context mActivity;
    private OnPopupWindowListener mOnPopupWindowListener;
    /**
     * Returns this popup so the call can be chained with other popup setup.
     */
    public BasePopupView setOnPopupWindowListener(OnPopupWindowListener onPopupWindowListener) {
        mOnPopupWindowListener = onPopupWindowListener;
        return this;
    }

    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_cancel;
    private TextView tv_confirm;
    private View viewline;

    /**
     * registerId and privacyId stay null unless the article list has at least two entries, and
     * urlClick then opens nothing.
     */
    private String registerId;
    private String privacyId;

    /**
     * Index 0 is read as the registration agreement and index 1 as the privacy agreement. Entries
     * after the first two are ignored.
     */
    private List<RegisterAgreementBean> articleList;
    public PrivacyPolicyPopupView(@NonNull Context context, List<RegisterAgreementBean> articleList) {
        super(context);
        mActivity = context;
        this.articleList = articleList;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout._xpopup_privacy_policy_view;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);

        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        viewline = findViewById(R.id.viewline);

        // The buttons are wired before the try block, so cancel and confirm still work even if
        // building the text throws.
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        try {
            StringBuilder builder = new StringBuilder();
            String title = this.getResources().getString(R.string.privacy_title1);
            // The 《》 brackets are part of contentTitle, so the span offsets below make the
            // brackets clickable and coloured too.
            String contentTitle = "《"+ this.getResources().getString(R.string.register_title) + "》";
            String contentTitle1 = "《"+ this.getResources().getString(R.string.privacy_title) + "》";

            // 第一项为注册协议，第二项为隐私协议
            if(articleList!=null && articleList.size() >= 2){
                RegisterAgreementBean bean1 = articleList.get(0);
                registerId = bean1.getId();
                contentTitle = "《"+bean1.getFaqMenuName()+"》";

                RegisterAgreementBean bean2 = articleList.get(1);
                privacyId = bean2.getId();
                contentTitle1 = "《"+bean2.getFaqMenuName()+"》";
            }
            // The sentence is title + contentTitle + "和" + contentTitle1 + a closing sentence. The
            // connector "和" is one character long, which is why the second span's offsets add 1.
            String content =builder.append(title).append(contentTitle).append("和").append(contentTitle1).append("了解详细信息。如你同意,请点击同意开始接受我们的服务。").toString();
            SpannableStringBuilder format = new SpannableStringBuilder(content);

            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.theme_primary));
            ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(R.color.theme_primary));

            ClickableSpan httpTerms = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    urlClick(registerId);
                }
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // This removes the default link underline, and the ForegroundColorSpan below
                    // supplies the colour instead.
                    ds.setUnderlineText(false);
                }
            };

            ClickableSpan httpTerms1 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    urlClick(privacyId);
                }
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };

            // For example, if title is 10 characters and contentTitle is 6, the first span covers
            // [10,16). The second span starts at 17, skipping "和", and with a 6-character
            // contentTitle1 it ends at 23.
            format.setSpan(httpTerms, title.length(), title.length()+contentTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            format.setSpan(httpTerms1, title.length()+contentTitle.length()+1, title.length()+contentTitle.length()+1+contentTitle1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            format.setSpan(span, title.length(), title.length()+contentTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            format.setSpan(span1, title.length()+contentTitle.length()+1, title.length()+contentTitle.length()+1+contentTitle1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_content.setText(format);
            // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        // Both buttons send null data and a string tag, cancel or confirm. The popup does not
        // dismiss itself here, so closing it is left to the listener.
        if (v.getId() == R.id.tv_cancel) {
            //取消
            if (mOnPopupWindowListener != null) {
                mOnPopupWindowListener.onPopupWindowResult(v, null, "cancel");
            }

        }else if (v.getId() == R.id.tv_confirm) {
            //同意
            if (mOnPopupWindowListener != null) {
                mOnPopupWindowListener.onPopupWindowResult(v, null, "confirm");
            }
        }
    }

    private void urlClick(String id){
        // The id is null when the article list had fewer than two entries, so tapping one of the
        // default resource titles does nothing.
        if (id == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The article ID is appended directly to H5_PROTOCOL_URL. Without an ID no page is opened.
        bundle.putString("GET_URL", HttpApi.H5_PROTOCOL_URL+id);
        bundle.putString("PARAM_TYPE", "");
        BusinessUtils.toH5WebViewActivity(mActivity, bundle);
    }
}
