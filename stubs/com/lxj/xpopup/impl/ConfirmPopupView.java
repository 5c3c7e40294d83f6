/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: a centred confirm popup with a
 * title, a message and cancel/confirm buttons. A tap on either button calls its listener and closes
 * the popup. With bindLayoutId 0 the content is built in code; otherwise the given layout is inflated
 * and must hold TextViews with the ids tv_title, tv_content, tv_cancel and tv_confirm.
 * Written from the project's callers. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView implements View.OnClickListener {

    private final int bindLayoutId;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        // Built at once, so the buttons can be styled before the popup is shown.
        View content = getPopupContentView();
        if (bindLayoutId != 0) {
            tvTitle = content.findViewById(idOf("tv_title"));
            tvContent = content.findViewById(idOf("tv_content"));
            tvCancel = content.findViewById(idOf("tv_cancel"));
            tvConfirm = content.findViewById(idOf("tv_confirm"));
        }
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        setCancelText("取消");
        setConfirmText("确定");
    }

    private int idOf(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    /**
     * With bindLayoutId 0 this stub builds the confirm box in code: a 280dp white card with a
     * title, a message, a divider and two 48dp buttons. XPopup instead inflates its own built-in
     * confirm layout. The views made here carry no ids, so looking up tv_title, tv_cancel and the
     * like by id finds nothing in this mode.
     */
    @Override
    protected View createPopupContentView() {
        if (bindLayoutId != 0) {
            return super.createPopupContentView();
        }
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * density);
        box.setBackground(bg);
        box.setLayoutParams(new FrameLayout.LayoutParams((int) (280 * density), ViewGroup.LayoutParams.WRAP_CONTENT));

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(0xFF333333);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding((int) (20 * density), (int) (20 * density), (int) (20 * density), 0);
        box.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvContent = new TextView(context);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvContent.setTextColor(0xFF666666);
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setPadding((int) (20 * density), (int) (14 * density), (int) (20 * density), (int) (20 * density));
        box.addView(tvContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(0xFFEEEEEE);
        box.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        tvCancel = createButton(context, 0xFF666666);
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        tvConfirm = createButton(context, 0xFF1677FF);
        buttons.addView(tvConfirm, new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        box.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return box;
    }

    private static TextView createButton(Context context, int color) {
        TextView button = new TextView(context);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    /**
     * An empty title hides the title row. hint belongs to the input variant of the popup, which has
     * no input field here.
     */
    public ConfirmPopupView setTitleContent(String title, String content, String hint) {
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        tvContent.setText(content);
        return this;
    }

    public ConfirmPopupView setCancelText(String cancelText) {
        tvCancel.setText(cancelText);
        return this;
    }

    public ConfirmPopupView setConfirmText(String confirmText) {
        tvConfirm.setText(confirmText);
        return this;
    }

    /** Shows only the confirm button when true. */
    public ConfirmPopupView setHideCancel(boolean hideCancel) {
        tvCancel.setVisibility(hideCancel ? GONE : VISIBLE);
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public TextView getCancelTextView() {
        return tvCancel;
    }

    public TextView getConfirmTextView() {
        return tvConfirm;
    }

    /**
     * Here a confirm tap always dismisses the popup. In XPopup the confirm button closes it only
     * while the builder's autoDismiss option is on, which is its default.
     */
    @Override
    public void onClick(View v) {
        if (v == tvCancel) {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        } else if (v == tvConfirm) {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        }
    }
}
