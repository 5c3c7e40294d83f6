/*
 * Builds every tab view in code and keeps tab state in index-aligned lists. Each setter stores a
 * value and calls updateItems, which restyles all item views from currentItem, the colours, text
 * sizes, tint flag and title state, so setters work before or after items are added. Badges are
 * refreshed per position by updateNotification, which reads the view holder stored as each item
 * view's tag.
 */
package com.library.common.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.common.bottomnavigation.notification.AHNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar. Each item shows an icon with a title under it and an optional badge. Tapping an
 * item, or setCurrentItem, asks the OnTabSelectedListener first; the item becomes current only
 * when the listener returns true (or when no listener is set). The first item is current from the
 * start, without a listener call.
 */
public class AHBottomNavigation extends LinearLayout {

    public enum TitleState {
        ALWAYS_SHOW
    }

    public interface OnTabSelectedListener {
        /**
         * wasSelected is true when the tapped item was already the current one.
         */
        boolean onTabSelected(int position, boolean wasSelected);
    }

    /**
     * Index i in items, itemViews and notifications refers to the same tab; createItems keeps
     * notifications at least as long as items.
     */
    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<View> itemViews = new ArrayList<>();
    private final List<AHNotification> notifications = new ArrayList<>();
    private OnTabSelectedListener tabSelectedListener;
    private int currentItem = 0;
    private int defaultBackgroundColor = Color.WHITE;
    /**
     * accentColor paints the current tab and inactiveColor every other one, as text colour and,
     * with forceTint, as icon tint.
     */
    private int accentColor = Color.parseColor("#333333");
    private int inactiveColor = Color.parseColor("#999999");
    private boolean forceTint = true;
    /**
     * Sizes are in sp; equal defaults mean selection changes colour but not text size until
     * setTitleTextSizeInSp gives two different values.
     */
    private float titleActiveTextSize = 12f;
    private float titleInactiveTextSize = 12f;
    /**
     * With no state set, only the current item shows its title.
     */
    private TitleState titleState;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Horizontal so the item views, each added with width 0 and weight 1, share the width
        // equally.
        setOrientation(HORIZONTAL);
        setBackgroundColor(defaultBackgroundColor);
    }

    public void addItems(List<AHBottomNavigationItem> newItems) {
        // Appends instead of replacing, then rebuilds every tab view; badges already set keep
        // their positions because createItems only pads the notification list.
        items.addAll(newItems);
        createItems();
    }

    public void setDefaultBackgroundColor(int color) {
        defaultBackgroundColor = color;
        setBackgroundColor(color);
    }

    public void setAccentColor(int color) {
        accentColor = color;
        // Restyles views that exist; before addItems updateItems finds none, and the colour is
        // applied when createItems runs.
        updateItems();
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        updateItems();
    }

    /**
     * True tints the icons with the accent/inactive colour; false leaves the drawables as they
     * are, so a selector icon shows its own selected state.
     */
    public void setForceTint(boolean forceTint) {
        this.forceTint = forceTint;
        updateItems();
    }

    public void setTitleTextSizeInSp(float activeSize, float inactiveSize) {
        titleActiveTextSize = activeSize;
        titleInactiveTextSize = inactiveSize;
        updateItems();
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        updateItems();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    /**
     * Selects the item as a tap would, so the listener is called too.
     */
    public void setCurrentItem(int position) {
        selectItem(position);
    }

    /**
     * Shows the notification text as a badge on the item; empty text hides the badge.
     */
    public void setNotification(AHNotification notification, int itemPosition) {
        // Needs addItems first: notifications and itemViews are empty until then, so set() and the
        // view lookup throw IndexOutOfBoundsException for a position with no tab.
        notifications.set(itemPosition, notification);
        updateNotification(itemPosition);
    }

    private void selectItem(int position) {
        // Reselecting the current tab still reaches the listener, with wasSelected true, and still
        // redraws.
        boolean wasSelected = position == currentItem;
        boolean select = true;
        if (tabSelectedListener != null) {
            select = tabSelectedListener.onTabSelected(position, wasSelected);
        }
        if (select) {
            currentItem = position;
            updateItems();
        }
    }

    private void createItems() {
        removeAllViews();
        itemViews.clear();
        // Pads with null, meaning no badge, so notifications.get in updateNotification never runs
        // past the end.
        while (notifications.size() < items.size()) {
            notifications.add(null);
        }
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            AHBottomNavigationItem item = items.get(i);

            LinearLayout itemView = new LinearLayout(getContext());
            itemView.setOrientation(VERTICAL);
            itemView.setGravity(Gravity.CENTER);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectItem(position);
                }
            });

            FrameLayout iconLayout = new FrameLayout(getContext());
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(item.getDrawable(getContext()));
            // Sizes are dp times density: at density 3.0 the icon is 72 px square with 24 px side
            // margins and a 12 px top margin.
            int iconSize = (int) (24 * density);
            FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(iconSize, iconSize);
            iconParams.setMargins((int) (8 * density), (int) (4 * density), (int) (8 * density), 0);
            iconLayout.addView(icon, iconParams);

            TextView badge = new TextView(getContext());
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            badge.setGravity(Gravity.CENTER);
            badge.setMinWidth((int) (16 * density));
            badge.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
            GradientDrawable badgeBg = new GradientDrawable();
            badgeBg.setColor(Color.parseColor("#FF4444"));
            // A corner radius of half the 16 dp badge height makes the badge a pill.
            badgeBg.setCornerRadius(8 * density);
            badge.setBackground(badgeBg);
            badge.setVisibility(GONE);
            // Gravity TOP|END puts the badge in the top end corner of the icon's frame, partly
            // over the icon.
            iconLayout.addView(badge, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    (int) (16 * density), Gravity.TOP | Gravity.END));
            itemView.addView(iconLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            TextView title = new TextView(getContext());
            title.setText(item.getTitle());
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            itemView.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            // The holder in the tag lets updateItems and updateNotification reach the icon, title
            // and badge without searching the view tree.
            itemView.setTag(new ItemHolder(icon, title, badge));
            // Width 0 with weight 1 gives equal shares: four tabs in a 1080 px bar get 270 px
            // each.
            addView(itemView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            itemViews.add(itemView);
        }
        updateItems();
        for (int i = 0; i < items.size(); i++) {
            updateNotification(i);
        }
    }

    private void updateItems() {
        for (int i = 0; i < itemViews.size(); i++) {
            View itemView = itemViews.get(i);
            ItemHolder holder = (ItemHolder) itemView.getTag();
            boolean selected = i == currentItem;
            int color = selected ? accentColor : inactiveColor;
            // Selection passes down to the children, so a selector icon shows its selected look
            // when forceTint is false.
            itemView.setSelected(selected);
            Drawable drawable = holder.icon.getDrawable();
            if (drawable != null) {
                // mutate() gives this view its own drawable state, so the colour filter does not
                // spread to other drawables loaded from the same resource.
                drawable = drawable.mutate();
                if (forceTint) {
                    // SRC_IN keeps the icon's shape (its alpha) and fills it with the single
                    // colour.
                    drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                } else {
                    drawable.clearColorFilter();
                }
            }
            holder.title.setTextColor(color);
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? titleActiveTextSize : titleInactiveTextSize);
            holder.title.setVisibility(titleState == TitleState.ALWAYS_SHOW || selected ? VISIBLE : GONE);
        }
    }

    private void updateNotification(int position) {
        ItemHolder holder = (ItemHolder) itemViews.get(position).getTag();
        AHNotification notification = notifications.get(position);
        // A null entry, from padding or an explicit null, hides the badge just as empty text does.
        if (notification == null || notification.isEmpty()) {
            holder.badge.setText("");
            holder.badge.setVisibility(GONE);
        } else {
            holder.badge.setText(notification.getText());
            holder.badge.setVisibility(VISIBLE);
        }
    }

    private static class ItemHolder {
        final ImageView icon;
        final TextView title;
        final TextView badge;

        ItemHolder(ImageView icon, TextView title, TextView badge) {
            this.icon = icon;
            this.title = title;
            this.badge = badge;
        }
    }
}
