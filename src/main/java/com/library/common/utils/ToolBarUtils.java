/*
 * Styles AppCompat Toolbars through one lazily created shared instance. Most setTitleCenter and
 * setToolbar*Bg variants blank the built-in title, then fill and show the left_title, center_title
 * and right_title TextViews when the toolbar's layout has them, and wire the left one to finish
 * the Activity. The *Bg variants also set a background and text colors, and for an
 * AppCompatActivity they install the toolbar as the support action bar with the up arrow off. One
 * setTitleCenter variant instead shifts the toolbar's own title TextView to screen center, and
 * changToolBarRightTextColor recolors a menu item view once layout has run. Failures inside the
 * styling work are caught and logged rather than thrown to the caller.
 */
package com.library.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.library.common.R;

import java.util.Objects;

public class ToolBarUtils {
    private static final String TAG = "ToolBarUtils";
    /**
     * Created on the first getInstance call and then reused; it is the only state the class keeps,
     * so calls share nothing else between them.
     */
    private static ToolBarUtils mInstance;

    /**
     * Creates the instance on the first call only; every later call returns that same object.
     */
    public static ToolBarUtils getInstance() {
        if (mInstance == null) {
            mInstance = new ToolBarUtils();
        }
        return mInstance;
    }

    /**
     * 获取Menu的TextView，修改字体颜色为白色
     */
    public void changToolBarRightTextColor(final Activity activity, final Toolbar mToolBar, final int index) {
        // Delegates with R.color.white, which is a color resource id that the four-argument form
        // resolves through ContextCompat.getColor.
        this.changToolBarRightTextColor(activity, mToolBar, index, R.color.white);
    }

    /**
     * 获取Menu的TextView，修改字体颜色为指定颜色
     */
    public void changToolBarRightTextColor(final Activity activity, final Toolbar mToolBar, final int index, final int color) {
        // The recolor waits for a global layout callback because the menu item views may not exist
        // yet when this is called, for example right after the menu is inflated. The callback runs
        // after each layout pass until it succeeds.
        mToolBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 在布局完成后执行
                try {
                    // Guards the index against the current menu size. For example, a menu of 2
                    // items accepts index 0 or 1, and any larger index just skips this pass.
                    if (mToolBar.getMenu() != null && mToolBar.getMenu().size() > 0 && mToolBar.getMenu().size() > index) {
                        // The item view is looked up across the whole activity by the menu item's
                        // id. The lookup finds it only when a view with that id is attached, such
                        // as an item shown as an action in the toolbar.
                        View menuItemView = activity.findViewById(mToolBar.getMenu().getItem(index).getItemId());
                        // Only a TextView can take the color. A null result or another view type
                        // leaves the listener registered, so it tries again on the next layout
                        // pass.
                        if (menuItemView instanceof TextView) {
                            TextView tv = (TextView) menuItemView;
                            // color is a color resource id here, not a color value, so it is
                            // resolved against the activity.
                            tv.setTextColor(ContextCompat.getColor(activity, color));
                            // Unregisters only after a successful recolor so the callback stops
                            // running on later layouts. Passing this works because it refers to
                            // the anonymous listener instance.
                            mToolBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, Objects.requireNonNull(e.getMessage()));
                }
            }
        });
    }

    /**
     * 设置标题居中
     */
    public void setTitleCenter(Context context, Toolbar toolbar) {
        try {

            // 遍历子View找到 toolbar 的 titleTextView
            int childCount = toolbar.getChildCount();
            // Scans direct children only. The first TextView whose text equals the toolbar title
            // is taken as the title view, and if none matches nothing is moved.
            for (int i = 0; i < childCount; i++) {
                View child = toolbar.getChildAt(i);
                if (child instanceof TextView) {
                    TextView textView = (TextView) child;
                    // context must be an Activity because it is cast to one to reach the window
                    // manager. Any other context makes the cast throw, and the catch below logs it
                    // with the title left in place.
                    if (textView.getText().equals(toolbar.getTitle())) {
                        // 获取屏幕宽度
                        WindowManager wm = ((Activity) context).getWindowManager();
                        // Width comes from the default display's metrics in pixels, so the title
                        // is centered against the full screen and not against the toolbar's own
                        // width.
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        wm.getDefaultDisplay().getMetrics(outMetrics);
                        // 屏幕中点 - 标题文字宽度的一半 - Toolbar左侧内边距
                        textView.setTranslationX(outMetrics.widthPixels / 2f - textView.getPaint().measureText(textView.getText().toString()) / 2f - toolbar.getContentInsetLeft());
                        // Take a 1080 px wide screen, a title measuring 200 px and a left content
                        // inset of 48 px. The translation above is then 540 - 100 - 48 = 392 px,
                        // and only the first matching view is moved.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "changToolBarRightTextColor--->>" + e.getMessage());
        }
    }

    /**
     * 设置标题居中
     */
    public void setTitleCenter(Toolbar toolbar, int titleId) {
        // A null toolbar returns without any change; other failures are caught and logged below.
        if (toolbar == null) {
            return;
        }
        try {
            // Blanking the built-in title leaves center_title as the only visible title text.
            toolbar.setTitle("");
            // Unlike the other setTitleCenter forms, this one keeps the toolbar's own navigation
            // icon and uses it as the back control.
            toolbar.setNavigationIcon(R.drawable.ic_wx_back_normal);
            // The toolbar's context is cast to Activity at click time, so the toolbar must have
            // been inflated with an Activity context for the click to finish it.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) toolbar.getContext()).finish();
                }
            });
            // center_title must be a child of this toolbar's layout; when it is absent, no title
            // is shown.
            TextView tvTitle = toolbar.findViewById(R.id.center_title);
            if (tvTitle != null) {
                // titleId is a string resource id, resolved by setText.
                tvTitle.setText(titleId);
                tvTitle.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * 设置标题居中
     */
    public void setTitleCenter(final Context context, Toolbar toolbar, String title) {
        if (toolbar == null) {
            return;
        }
        try {
            toolbar.setTitle("");
            // The navigation icon is removed because left_title carries its own back arrow and
            // handles the back click.
            toolbar.setNavigationIcon(null);
            TextView tvLeftTitle = toolbar.findViewById(R.id.left_title);
            TextView tvTitle = toolbar.findViewById(R.id.center_title);
            if (tvLeftTitle != null) {
                tvLeftTitle.setVisibility(View.VISIBLE);
                tvLeftTitle.setTextColor(ContextCompat.getColor(toolbar.getContext(), R.color.toolbar_left_title_white_text_selector));
                Drawable backDrawable = context.getResources().getDrawable(R.drawable.ic_wx_back_normal);
                // setCompoundDrawables draws a drawable only if its bounds are already set, so
                // they are sized here to the drawable's minimum width and height.
                backDrawable.setBounds(0, 0, backDrawable.getMinimumWidth(), backDrawable.getMinimumHeight());
                tvLeftTitle.setCompoundDrawables(backDrawable, null, null, null);
                // Clicking the left title finishes context, which must therefore be an Activity.
                tvLeftTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Activity) context).finish();
                    }
                });
            }
            // The title text is applied as given, even when empty; only the view's presence is
            // checked.
            if (tvTitle != null) {
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * 设置标题居中
     */
    public void setTitleCenter(final Context context, Toolbar toolbar, String title, String rightTitle) {
        if (toolbar == null) {
            return;
        }
        try {
            toolbar.setTitle("");
            toolbar.setNavigationIcon(null);
            TextView tvLeftTitle = toolbar.findViewById(R.id.left_title);
            TextView tvTitle = toolbar.findViewById(R.id.center_title);
            TextView tvRightTitle = toolbar.findViewById(R.id.right_title);
            // This form shows left_title with whatever text the layout gave it and adds no back
            // arrow, unlike the three- and five-argument forms.
            if (tvLeftTitle != null) {
                tvLeftTitle.setVisibility(View.VISIBLE);
                tvLeftTitle.setTextColor(ContextCompat.getColor(toolbar.getContext(), R.color.toolbar_left_title_white_text_selector));
                tvLeftTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Activity) context).finish();
                    }
                });
            }
            if (tvTitle != null) {
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
            }
            // right_title is shown only for a non-empty rightTitle; otherwise its visibility stays
            // as the layout defines it.
            if (tvRightTitle != null && !StringUtils.isEmpty(rightTitle)) {
                tvRightTitle.setText(rightTitle);
                tvRightTitle.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * 设置标题居中
     */
    public void setTitleCenter(final Context context, Toolbar toolbar, String leftTitle, String title, String rightTitle) {
        if (toolbar == null) {
            return;
        }
        try {
            toolbar.setTitle("");
            toolbar.setNavigationIcon(null);
            TextView tvLeftTitle = toolbar.findViewById(R.id.left_title);
            TextView tvTitle = toolbar.findViewById(R.id.center_title);
            TextView tvRightTitle = toolbar.findViewById(R.id.right_title);
            if (tvLeftTitle != null) {
                tvLeftTitle.setVisibility(View.VISIBLE);
                tvLeftTitle.setTextColor(ContextCompat.getColor(toolbar.getContext(), R.color.toolbar_left_title_white_text_selector));
                // left_title gets the caller's text, drawn beside the back arrow added next.
                tvLeftTitle.setText(leftTitle);
                Drawable backDrawable = context.getResources().getDrawable(R.drawable.ic_wx_back_normal);
                backDrawable.setBounds(0, 0, backDrawable.getMinimumWidth(), backDrawable.getMinimumHeight());
                tvLeftTitle.setCompoundDrawables(backDrawable, null, null, null);
                tvLeftTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Activity) context).finish();
                    }
                });
            }
            if (tvTitle != null) {
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
            }
            // As in the four-argument form, an empty rightTitle leaves right_title untouched.
            if (tvRightTitle != null && !StringUtils.isEmpty(rightTitle)) {
                tvRightTitle.setText(rightTitle);
                tvRightTitle.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * 深色背景、白色文字样式的toolbar
     */
    public void setToolbarBlackBg(final Context context, Toolbar toolbar, String leftTitle, String title) {
        if (toolbar == null) {
            return;
        }
        try {
            TextView tvLeftTitle = toolbar.findViewById(R.id.left_title);
            TextView tvTitle = toolbar.findViewById(R.id.center_title);
            // Dark background, paired with the white back arrow and the white title set below.
            toolbar.setBackgroundResource(R.color.color_5b5467);
            toolbar.setTitle("");
            toolbar.setNavigationIcon(null);
            if (tvLeftTitle != null) {
                tvLeftTitle.setVisibility(View.VISIBLE);
                tvLeftTitle.setTextColor(ContextCompat.getColor(toolbar.getContext(), R.color.toolbar_left_title_white_text_selector));
                tvLeftTitle.setText(leftTitle);
                // White variant of the back arrow so it stays visible on the dark background.
                Drawable backDrawable = context.getResources().getDrawable(R.drawable.ic_wx_back_norma_white);
                backDrawable.setBounds(0, 0, backDrawable.getMinimumWidth(), backDrawable.getMinimumHeight());
                tvLeftTitle.setCompoundDrawables(backDrawable, null, null, null);
                tvLeftTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Activity) context).finish();
                    }
                });
            }
            if (tvTitle != null) {
                tvTitle.setTextColor(ContextCompat.getColor(toolbar.getContext(), R.color.white));
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
            }
            // Only an AppCompatActivity can adopt the toolbar as its support action bar. This runs
            // after the title and icon are cleared, and the up arrow is switched off so the custom
            // left_title remains the only back control.
            if (context instanceof AppCompatActivity) {
                ((AppCompatActivity) context).setSupportActionBar(toolbar);
                if (((AppCompatActivity) context).getSupportActionBar() != null) {
                    Objects.requireNonNull(((AppCompatActivity) context).getSupportActionBar()).setDisplayHomeAsUpEnabled(false);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * 深色背景、白色文字样式的toolbar
     */
    public void setToolbarBlackBg(final Context context, Toolbar toolbar, int leftTitleId, int titleId) {
        if (toolbar == null) {
            return;
        }
        try {
            TextView tvLeftTitle = toolbar.findViewById(R.id.left_title);
            TextView tvTitle = toolbar.findViewById(R.id.center_title);
            // Same steps as the String form, except that both texts come from string resource ids.
            toolbar.setBackgroundResource(R.color.color_5b5467);
            toolbar.setTitle("");
            toolbar.setNavigationIcon(null);
            if (tvLeftTitle != null) {
                tvLeftTitle.setVisibility(View.VISIBLE);
                tvLeftTitle.setTextColor(ContextCompat.getColor(toolbar.getContext(), R.color.toolbar_left_title_white_text_selector));
                tvLeftTitle.setText(leftTitleId);
                Drawable backDrawable = context.getResources().getDrawable(R.drawable.ic_wx_back_norma_white);
                backDrawable.setBounds(0, 0, backDrawable.getMinimumWidth(), backDrawable.getMinimumHeight());
                tvLeftTitle.setCompoundDrawables(backDrawable, null, null, null);
                tvLeftTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Activity) context).finish();
                    }
                });
            }
            if (tvTitle != null) {
                tvTitle.setTextColor(ContextCompat.getColor(toolbar.getContext(), R.color.white));
                tvTitle.setText(titleId);
                tvTitle.setVisibility(View.VISIBLE);
            }
            if (context instanceof AppCompatActivity) {
                ((AppCompatActivity) context).setSupportActionBar(toolbar);
                if (((AppCompatActivity) context).getSupportActionBar() != null) {
                    ((AppCompatActivity) context).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * 白色背景、深色文字样式的toolbar
     */
    public void setToolbarWhiteBg(final Context context, Toolbar toolbar, String leftTitle, String title) {
        if (toolbar == null) {
            return;
        }
        try {
            TextView tvLeftTitle = toolbar.findViewById(R.id.left_title);
            TextView tvTitle = toolbar.findViewById(R.id.center_title);
            // White background, paired with the black-text selector for the left title and the
            // dark color for the center title.
            toolbar.setBackgroundResource(R.color.white);
            toolbar.setTitle("");
            toolbar.setNavigationIcon(null);
            if (tvLeftTitle != null) {
                tvLeftTitle.setVisibility(View.VISIBLE);
                tvLeftTitle.setTextColor(ContextCompat.getColor(toolbar.getContext(), R.color.toolbar_left_title_black_text_selector));
                tvLeftTitle.setText(leftTitle);
                Drawable backDrawable = context.getResources().getDrawable(R.drawable.ic_wx_back_normal);
                backDrawable.setBounds(0, 0, backDrawable.getMinimumWidth(), backDrawable.getMinimumHeight());
                tvLeftTitle.setCompoundDrawables(backDrawable, null, null, null);
                tvLeftTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Activity) context).finish();
                    }
                });
            }
            if (tvTitle != null) {
                tvTitle.setTextColor(ContextCompat.getColor(toolbar.getContext(), R.color.color_111111));
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
            }
            if (context instanceof AppCompatActivity) {
                ((AppCompatActivity) context).setSupportActionBar(toolbar);
                if (((AppCompatActivity) context).getSupportActionBar() != null) {
                    ((AppCompatActivity) context).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * 白色背景、深色文字样式的toolbar
     */
    public void setToolbarWhiteBg(final Context context, Toolbar toolbar, int leftTitleId, int titleId) {
        if (toolbar == null) {
            return;
        }
        try {
            TextView tvLeftTitle = toolbar.findViewById(R.id.left_title);
            TextView tvTitle = toolbar.findViewById(R.id.center_title);
            // Resource-id counterpart of the String version above, with the same colors and back
            // arrow.
            toolbar.setBackgroundResource(R.color.white);
            toolbar.setTitle("");
            toolbar.setNavigationIcon(null);
            if (tvLeftTitle != null) {
                tvLeftTitle.setVisibility(View.VISIBLE);
                tvLeftTitle.setTextColor(ContextCompat.getColor(toolbar.getContext(), R.color.toolbar_left_title_black_text_selector));
                tvLeftTitle.setText(leftTitleId);
                Drawable backDrawable = context.getResources().getDrawable(R.drawable.ic_wx_back_normal);
                backDrawable.setBounds(0, 0, backDrawable.getMinimumWidth(), backDrawable.getMinimumHeight());
                tvLeftTitle.setCompoundDrawables(backDrawable, null, null, null);
                tvLeftTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Activity) context).finish();
                    }
                });
            }
            if (tvTitle != null) {
                tvTitle.setTextColor(ContextCompat.getColor(toolbar.getContext(), R.color.color_111111));
                tvTitle.setText(titleId);
                tvTitle.setVisibility(View.VISIBLE);
            }
            if (context instanceof AppCompatActivity) {
                ((AppCompatActivity) context).setSupportActionBar(toolbar);
                if (((AppCompatActivity) context).getSupportActionBar() != null) {
                    ((AppCompatActivity) context).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * 设置TooBar样式
     */
    public void setToolbarBg(final Context context, Toolbar toolbar, int leftTitleId, int titleId, int toolbarBg, int leftTitleTextColor, int titleTextColor) {
        if (toolbar == null) {
            return;
        }
        try {
            TextView tvLeftTitle = toolbar.findViewById(R.id.left_title);
            TextView tvTitle = toolbar.findViewById(R.id.center_title);
            // toolbarBg is a resource id. Any value above 0 is used as given, while 0 or a
            // negative value falls back to white; for example, 0 gives R.color.white.
            if (toolbarBg > 0) {
                toolbar.setBackgroundResource(toolbarBg);
            } else {
                toolbar.setBackgroundResource(R.color.white);
            }
            toolbar.setTitle("");
            toolbar.setNavigationIcon(null);
            if (tvLeftTitle != null) {
                tvLeftTitle.setVisibility(View.VISIBLE);
                // Unlike toolbarBg, this value is passed straight to setTextColor as a color
                // value, not a resource id. A value of 0 selects the default black-text
                // selector.
                if (leftTitleTextColor != 0) {
                    tvLeftTitle.setTextColor(leftTitleTextColor);
                } else {
                    tvLeftTitle.setTextColor(ContextCompat.getColor(toolbar.getContext(), R.color.toolbar_left_title_black_text_selector));
                }
                tvLeftTitle.setText(leftTitleId);
                // The dark back arrow is used whatever toolbarBg is, so it suits light
                // backgrounds.
                Drawable backDrawable = context.getResources().getDrawable(R.drawable.ic_wx_back_normal);
                backDrawable.setBounds(0, 0, backDrawable.getMinimumWidth(), backDrawable.getMinimumHeight());
                tvLeftTitle.setCompoundDrawables(backDrawable, null, null, null);
                tvLeftTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Activity) context).finish();
                    }
                });
            }
            if (tvTitle != null) {
                // The same rule applies here: a nonzero value is used as the color itself, and 0
                // selects the default dark title color.
                if (titleTextColor != 0) {
                    tvTitle.setTextColor(titleTextColor);
                } else {
                    tvTitle.setTextColor(ContextCompat.getColor(toolbar.getContext(), R.color.color_111111));
                }

                tvTitle.setText(titleId);
                tvTitle.setVisibility(View.VISIBLE);
            }
            // As in the fixed-style methods, the toolbar becomes the support action bar with the
            // up arrow off, but only when context is an AppCompatActivity.
            if (context instanceof AppCompatActivity) {
                ((AppCompatActivity) context).setSupportActionBar(toolbar);
                if (((AppCompatActivity) context).getSupportActionBar() != null) {
                    ((AppCompatActivity) context).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
        }
    }
}
