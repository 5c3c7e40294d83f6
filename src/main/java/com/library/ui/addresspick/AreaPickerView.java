/*
 * A region picker whose behaviour is driven by two pieces of state: the picked index per level and
 * the level currently shown. refresh() rebuilds the tab texts and the list from that state, onPick
 * moves the state forward, and tab clicks move it back. The views exist only after onCreate builds
 * them in code. setSelect therefore just stores the state when called earlier and lets onCreate's
 * refresh show it. The address tree is read on every refresh, never copied.
 */
package com.library.ui.addresspick;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.library.ui.addresspick.newbean.NewAddressBean;
import com.library.ui.addresspick.newbean.NewAreaBean;
import com.library.ui.addresspick.newbean.NewCityBean;
import com.library.ui.widget.tagFlow.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog that picks a region from the province / city / district tree. One list shows the
 * level being picked; the tabs above it show what is picked so far and go back to a level when
 * tapped. Picking a district, or a city that has no districts, ends the pick: the callback gets
 * the indices (province, city[, district]) and the dialog closes.
 */
public class AreaPickerView extends Dialog {

    /**
     * Level numbers double as indices into mSelected and mTabs.
     */
    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_AREA = 2;
    private static final int COLOR_SELECTED = Color.parseColor("#656EFE");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private final Activity mActivity;
    private final List<NewAddressBean> mAddressBeans;
    private AreaPickerViewCallback mAreaPickerViewCallback;

    /**
     * Picked index per level, -1 where nothing is picked.
     */
    private final int[] mSelected = {-1, -1, -1};
    /**
     * The level whose names the list shows; its tab is drawn in the selected colour.
     */
    private int mLevel = LEVEL_PROVINCE;

    /**
     * Filled by createContentView, so the tabs are null until onCreate runs.
     */
    private final TextView[] mTabs = new TextView[3];
    private ListView mListView;
    private final AreaAdapter mAdapter = new AreaAdapter();

    public AreaPickerView(Activity context, int themeResId, List<NewAddressBean> addressBeans) {
        super(context, themeResId);
        mActivity = context;
        mAddressBeans = addressBeans;
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        mAreaPickerViewCallback = areaPickerViewCallback;
    }

    /**
     * Starts the next opening on an earlier pick: two or three indices as the callback gave them.
     * Null, or indices that no longer fit the tree, start with nothing picked.
     */
    public void setSelect(int[] positions) {
        // The state is cleared before any checks, so rejected input leaves nothing picked and the
        // province list showing.
        mSelected[0] = -1;
        mSelected[1] = -1;
        mSelected[2] = -1;
        mLevel = LEVEL_PROVINCE;
        // Fewer than two indices, such as {3}, are ignored.
        if (positions == null || positions.length < 2) {
            return;
        }
        if (positions[0] < 0 || positions[0] >= size(mAddressBeans)) {
            return;
        }
        List<NewCityBean> cities = mAddressBeans.get(positions[0]).getChildren();
        if (positions[1] < 0 || positions[1] >= size(cities)) {
            return;
        }
        // Province and city are kept only together. For example, {2, 5} where province 2 has four
        // cities picks nothing.
        mSelected[0] = positions[0];
        mSelected[1] = positions[1];
        mLevel = LEVEL_CITY;
        List<NewAreaBean> areas = cities.get(positions[1]).getChildren();
        // The district is optional. When it is missing, out of range, or the city has no
        // districts, the dialog opens on the city list with that city highlighted.
        if (positions.length > 2 && positions[2] >= 0 && positions[2] < size(areas)) {
            mSelected[2] = positions[2];
            mLevel = LEVEL_AREA;
        }
        // Before onCreate there are no views to update; onCreate's own refresh shows this state.
        if (mListView != null) {
            refresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Height is three fifths of the screen height, e.g. 2400 px gives 1440 px.
            lp.height = mActivity.getResources().getDisplayMetrics().heightPixels * 3 / 5;
            window.setAttributes(lp);
        }
        // Touching outside or pressing cancel dismisses without calling the callback.
        setCanceledOnTouchOutside(true);
        refresh();
    }

    private View createContentView() {
        int padding = DensityUtils.dp2px(mActivity, 15);
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(mActivity);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(mActivity);
        title.setText("请选择所在地区");
        title.setTextColor(COLOR_NORMAL);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Zero width with weight 1 lets the title fill the bar and pushes the cancel text to the
        // right.
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView close = new TextView(mActivity);
        close.setText("取消");
        close.setTextColor(Color.parseColor("#999999"));
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleBar.addView(close);
        root.addView(titleBar);

        LinearLayout tabBar = new LinearLayout(mActivity);
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        tabBar.setPadding(padding, 0, padding, 0);
        for (int i = 0; i < mTabs.length; i++) {
            // A final copy of the loop index is needed for the anonymous listener.
            final int level = i;
            TextView tab = new TextView(mActivity);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setSingleLine(true);
            tab.setEllipsize(TextUtils.TruncateAt.END);
            tab.setMaxWidth(DensityUtils.dp2px(mActivity, 110));
            tab.setPadding(0, 0, padding, DensityUtils.dp2px(mActivity, 10));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Going back keeps the deeper picks until a new pick at a higher level clears
                    // them.
                    mLevel = level;
                    refresh();
                }
            });
            mTabs[i] = tab;
            tabBar.addView(tab);
        }
        root.addView(tabBar);

        View line = new View(mActivity);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // The divider is 1 px high, not 1dp.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        mListView = new ListView(mActivity);
        mListView.setDivider(null);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPick(position);
            }
        });
        // Zero height with weight 1 gives the list all the height left under the bars.
        root.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private void onPick(int position) {
        switch (mLevel) {
            case LEVEL_PROVINCE:
                // A new province clears the city and district. A province without cities stays on
                // the province list and the pick does not end.
                mSelected[0] = position;
                mSelected[1] = -1;
                mSelected[2] = -1;
                if (size(mAddressBeans.get(position).getChildren()) > 0) {
                    mLevel = LEVEL_CITY;
                }
                refresh();
                break;
            case LEVEL_CITY:
                mSelected[1] = position;
                mSelected[2] = -1;
                // mSelected[0] is valid here because the city list is only reached after a
                // province pick.
                List<NewAreaBean> areas = mAddressBeans.get(mSelected[0]).getChildren().get(position).getChildren();
                if (size(areas) > 0) {
                    mLevel = LEVEL_AREA;
                    refresh();
                } else {
                    // refresh runs before finishPick, so the city tab shows the chosen name while
                    // the dialog closes.
                    refresh();
                    finishPick(new int[]{mSelected[0], mSelected[1]});
                }
                break;
            default:
                mSelected[2] = position;
                refresh();
                finishPick(new int[]{mSelected[0], mSelected[1], mSelected[2]});
                break;
        }
    }

    /**
     * The callback fires before dismiss; the dialog closes even when no callback is set.
     */
    private void finishPick(int[] positions) {
        if (mAreaPickerViewCallback != null) {
            mAreaPickerViewCallback.callback(positions);
        }
        dismiss();
    }

    /**
     * Names of the level being picked.
     */
    private List<String> getNames(int level) {
        // A fresh list is built on each call. The city and district levels read the tree through
        // the picks above them, so those picks must be valid indices.
        List<String> names = new ArrayList<>();
        if (level == LEVEL_PROVINCE) {
            for (NewAddressBean bean : mAddressBeans) {
                names.add(bean.getCrName());
            }
        } else if (level == LEVEL_CITY) {
            for (NewCityBean bean : mAddressBeans.get(mSelected[0]).getChildren()) {
                names.add(bean.getCrName());
            }
        } else {
            for (NewAreaBean bean : mAddressBeans.get(mSelected[0]).getChildren().get(mSelected[1]).getChildren()) {
                names.add(bean.getCrName());
            }
        }
        return names;
    }

    /**
     * Shows the tabs for the picks so far, with "请选择" on the level being picked, and that level's
     * list.
     */
    private void refresh() {
        for (int i = 0; i < mTabs.length; i++) {
            TextView tab = mTabs[i];
            // A tab shows if it is at or above the current level, or already picked. With mLevel 1
            // and picks {4, -1, -1}, tab 0 shows the province name, tab 1 shows "请选择" highlighted,
            // and tab 2 is gone. After tapping back to level 0 with {4, 2, 7}, all three show
            // names and tab 0 is highlighted.
            if (i > mLevel && mSelected[i] < 0) {
                tab.setVisibility(View.GONE);
                continue;
            }
            tab.setVisibility(View.VISIBLE);
            tab.setText(mSelected[i] >= 0 ? getNames(i).get(mSelected[i]) : "请选择");
            tab.setTextColor(i == mLevel ? COLOR_SELECTED : COLOR_NORMAL);
        }
        // The list gets the current level's names and the index to highlight, or -1 for none.
        mAdapter.setNames(getNames(mLevel), mSelected[mLevel]);
        if (mSelected[mLevel] >= 0) {
            // Scrolls the list to the earlier pick, so a restored or revisited level opens on it.
            mListView.setSelection(mSelected[mLevel]);
        }
    }

    /**
     * A null child list counts as empty, which is how a city without districts ends the pick.
     */
    private static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }

    private class AreaAdapter extends BaseAdapter {

        /**
         * Starts empty so getCount works before the first setNames.
         */
        private List<String> mNames = new ArrayList<>();
        private int mSelectedPosition = -1;

        void setNames(List<String> names, int selectedPosition) {
            mNames = names;
            mSelectedPosition = selectedPosition;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mNames.size();
        }

        @Override
        public Object getItem(int position) {
            return mNames.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The cast holds because every row view is a TextView made here. Padding and text size
            // are set once at creation. Text and colour are set on every call because a recycled
            // row may carry another position's colour.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(mActivity);
                int horizontal = DensityUtils.dp2px(mActivity, 15);
                int vertical = DensityUtils.dp2px(mActivity, 12);
                textView.setPadding(horizontal, vertical, horizontal, vertical);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
            textView.setText(mNames.get(position));
            textView.setTextColor(position == mSelectedPosition ? COLOR_SELECTED : COLOR_NORMAL);
            return textView;
        }
    }

    /**
     * Varargs lets one method deliver either two or three indices.
     */
    public interface AreaPickerViewCallback {

        /**
         * The picked indices: province and city, plus the district when the city has districts.
         */
        void callback(int... value);
    }
}
