/*
 * Binds the goods-details activity layout to typed view fields, with no data variables or binding
 * expressions. The static id table assigns each view id a slot in a 111-entry array. mapBindings
 * fills that array from the inflated view tree, and the private constructor casts each slot to its
 * widget type and hands it to the superclass constructor. One dirty-flag word, read and written
 * under the instance lock, records whether a rebind is pending: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it. With no variables, a rebind only
 * clears that flag.
 */
package com.library.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;

public class ActivityGoodsDetailsDataBindingImpl extends ActivityGoodsDetailsDataBinding  {

    /**
     * Null because this layout includes no other layouts, so mapBindings creates no child bindings
     * for it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its index in the bindings array. Slot 0 is not listed because
     * it holds the root view. The indices run 1 to 110 with no gaps or repeats, so the array needs
     * 111 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the views' order in the layout, not the order of the superclass
        // constructor arguments. For example, appbar_layout is slot 1 and is passed first, but
        // back is slot 77 and is passed second.
        sViewsWithIds.put(R.id.appbar_layout, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.bga_banner, 3);
        sViewsWithIds.put(R.id.rl_sec_kill, 4);
        sViewsWithIds.put(R.id.tv_symbol, 5);
        sViewsWithIds.put(R.id.tv_kill_price, 6);
        sViewsWithIds.put(R.id.tv_line_kill_price, 7);
        sViewsWithIds.put(R.id.tv_kill_stock, 8);
        sViewsWithIds.put(R.id.tv_day, 9);
        sViewsWithIds.put(R.id.tv_day_title, 10);
        sViewsWithIds.put(R.id.tv_hour, 11);
        sViewsWithIds.put(R.id.tv_minute, 12);
        sViewsWithIds.put(R.id.tv_second, 13);
        sViewsWithIds.put(R.id.rl_combining, 14);
        sViewsWithIds.put(R.id.tv_symbol2, 15);
        sViewsWithIds.put(R.id.tv_combining_price, 16);
        sViewsWithIds.put(R.id.tv_combining_stock, 17);
        sViewsWithIds.put(R.id.tv_sales_period, 18);
        sViewsWithIds.put(R.id.iv_combing_status, 19);
        sViewsWithIds.put(R.id.view_no_kill, 20);
        sViewsWithIds.put(R.id.ll_label, 21);
        sViewsWithIds.put(R.id.tv_label, 22);
        sViewsWithIds.put(R.id.tv_min_price, 23);
        sViewsWithIds.put(R.id.tv_original_price, 24);
        sViewsWithIds.put(R.id.tv_min_num, 25);
        sViewsWithIds.put(R.id.ll_second_price, 26);
        sViewsWithIds.put(R.id.tv_second_price, 27);
        sViewsWithIds.put(R.id.rl_second, 28);
        sViewsWithIds.put(R.id.tv_first_num, 29);
        sViewsWithIds.put(R.id.tv_second_num, 30);
        sViewsWithIds.put(R.id.goods_details_stair_price_layout, 31);
        sViewsWithIds.put(R.id.ll_lowest, 32);
        sViewsWithIds.put(R.id.tv_lowest_price, 33);
        sViewsWithIds.put(R.id.tv_label_original_price, 34);
        sViewsWithIds.put(R.id.tv_lowest_num, 35);
        sViewsWithIds.put(R.id.iv_qi_pao, 36);
        sViewsWithIds.put(R.id.ll_lowest_tip, 37);
        sViewsWithIds.put(R.id.tv_lowest_start_price, 38);
        sViewsWithIds.put(R.id.tv_lowest_start_num, 39);
        sViewsWithIds.put(R.id.tv_lowest_price_tip, 40);
        sViewsWithIds.put(R.id.iv_lowest_tip, 41);
        sViewsWithIds.put(R.id.ll_min_max, 42);
        sViewsWithIds.put(R.id.tv_min, 43);
        sViewsWithIds.put(R.id.tv_max, 44);
        sViewsWithIds.put(R.id.goods_name, 45);
        sViewsWithIds.put(R.id.goods_brand_logo, 46);
        sViewsWithIds.put(R.id.goods_brand, 47);
        sViewsWithIds.put(R.id.goods_trade_logo, 48);
        sViewsWithIds.put(R.id.goods_service, 49);
        sViewsWithIds.put(R.id.goods_hot, 50);
        sViewsWithIds.put(R.id.rl_combining_goods, 51);
        sViewsWithIds.put(R.id.tv_combing_goods, 52);
        sViewsWithIds.put(R.id.rl_not_verify, 53);
        sViewsWithIds.put(R.id.tv_verified_price, 54);
        sViewsWithIds.put(R.id.tv_verify, 55);
        sViewsWithIds.put(R.id.rl_percent, 56);
        sViewsWithIds.put(R.id.progressBar, 57);
        sViewsWithIds.put(R.id.tv_progress, 58);
        sViewsWithIds.put(R.id.rl_server_layout, 59);
        sViewsWithIds.put(R.id.item_coupon_title, 60);
        sViewsWithIds.put(R.id.item_coupon_ll, 61);
        sViewsWithIds.put(R.id.item_coupon_more_iv, 62);
        sViewsWithIds.put(R.id.item_server_title, 63);
        sViewsWithIds.put(R.id.server_content, 64);
        sViewsWithIds.put(R.id.server_freight, 65);
        sViewsWithIds.put(R.id.server_config, 66);
        sViewsWithIds.put(R.id.rl_choose_layout, 67);
        sViewsWithIds.put(R.id.item_choose_title, 68);
        sViewsWithIds.put(R.id.choose_more_iv, 69);
        sViewsWithIds.put(R.id.choose_content, 70);
        sViewsWithIds.put(R.id.rl_platform_assure, 71);
        sViewsWithIds.put(R.id.tv_assure_title, 72);
        sViewsWithIds.put(R.id.iv_assure, 73);
        sViewsWithIds.put(R.id.recycler_view, 74);
        sViewsWithIds.put(R.id.toolbar, 75);
        sViewsWithIds.put(R.id.rl_top, 76);
        sViewsWithIds.put(R.id.back, 77);
        sViewsWithIds.put(R.id.center_title, 78);
        sViewsWithIds.put(R.id.iv_share, 79);
        sViewsWithIds.put(R.id.fl_msg_layout, 80);
        sViewsWithIds.put(R.id.more, 81);
        sViewsWithIds.put(R.id.tv_msg_num, 82);
        sViewsWithIds.put(R.id.rl_magic_indicator, 83);
        sViewsWithIds.put(R.id.view1, 84);
        sViewsWithIds.put(R.id.view2, 85);
        sViewsWithIds.put(R.id.ll_indicator, 86);
        sViewsWithIds.put(R.id.view3, 87);
        sViewsWithIds.put(R.id.magic_indicator, 88);
        // A new view added here needs the next free slot, 111. The count passed to mapBindings in
        // the public constructor must then grow to 112, or filling that slot runs past the array.
        sViewsWithIds.put(R.id.view_line, 89);
        sViewsWithIds.put(R.id.scrollView, 90);
        sViewsWithIds.put(R.id.tv_details_tab_title, 91);
        sViewsWithIds.put(R.id.line, 92);
        sViewsWithIds.put(R.id.goods_attr_container, 93);
        sViewsWithIds.put(R.id.web_view, 94);
        sViewsWithIds.put(R.id.iv_introduction, 95);
        sViewsWithIds.put(R.id.ll_no_inventory, 96);
        sViewsWithIds.put(R.id.tv_no_inventory, 97);
        sViewsWithIds.put(R.id.ll_bottom, 98);
        sViewsWithIds.put(R.id.custom_share, 99);
        sViewsWithIds.put(R.id.custom_server, 100);
        sViewsWithIds.put(R.id.goods_details_btn_add_collection, 101);
        sViewsWithIds.put(R.id.tv_goods_num, 102);
        sViewsWithIds.put(R.id.ll_combined_time, 103);
        sViewsWithIds.put(R.id.tv_end_time, 104);
        sViewsWithIds.put(R.id.tv_in_time, 105);
        sViewsWithIds.put(R.id.btn_add_shopping_cart, 106);
        sViewsWithIds.put(R.id.btn_buy_now, 107);
        sViewsWithIds.put(R.id.tv_goods_inventory, 108);
        sViewsWithIds.put(R.id.view, 109);
        sViewsWithIds.put(R.id.tv_combined_intro, 110);
    }

    /**
     * mapBindings walks the root's view tree and stores each view whose id appears in
     * sViewsWithIds at its mapped index, plus the root at index 0. The 111 is the array length,
     * one more than the largest index, 110.
     */
    public ActivityGoodsDetailsDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 111, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and passes 0 as the local field count, because this binding
     * observes nothing. Each cast must match the real widget class in the layout, or construction
     * fails with a ClassCastException. Each position must match the superclass parameter order, or
     * views land in the wrong fields.
     */
    private ActivityGoodsDetailsDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[77]
            , (cn.bingoogolapple.bgabanner.BGABanner) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[106]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[107]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[78]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[70]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[69]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[100]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[99]
            , (android.widget.FrameLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[93]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[101]
            , (com.library.ui.widget.GoodsDetailsStairPriceLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (com.library.ui.widget.TagTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[68]
            , (android.widget.LinearLayout) bindings[61]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[62]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[73]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[95]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[79]
            , (android.view.View) bindings[92]
            , (android.widget.LinearLayout) bindings[98]
            , (android.widget.LinearLayout) bindings[103]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[96]
            , (android.widget.LinearLayout) bindings[26]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[88]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[81]
            , (android.widget.ProgressBar) bindings[57]
            , (com.library.common.widget.recyclerview.BaseRecyclerView) bindings[74]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[83]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[71]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (android.widget.RelativeLayout) bindings[76]
            , (androidx.core.widget.NestedScrollView) bindings[90]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
            , (androidx.appcompat.widget.Toolbar) bindings[75]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[72]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[110]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[91]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[104]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[108]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[102]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[105]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[82]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[97]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (android.view.View) bindings[109]
            , (android.view.View) bindings[84]
            , (android.view.View) bindings[85]
            , (android.view.View) bindings[87]
            , (android.view.View) bindings[89]
            , (android.view.View) bindings[20]
            , (com.sobot.chat.widget.SobotWebview) bindings[94]
            );
        // coordinator is the root ConstraintLayout taken from slot 0. Its plain tag is cleared
        // here, and setRootTag then attaches this binding to the root view so a later lookup from
        // that view returns this instance.
        this.coordinator.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it requests never sees a
        // half-built binding.
        invalidateAll();
    }

    /**
     * Bit 0 is the only flag; the flag mapping at the end of the class lists it against null
     * because there is no variable. Plain assignment is enough since no other bit exists.
     * requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set. The field starts as all ones, so a new instance
     * reports pending work until executeBindings first runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variable id without storing anything. The layout declares no
     * variables, so a caller gets success while nothing changes on screen.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always false: the local field count passed up is 0, so no observable ever reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags under the lock is the whole rebind, since there are no expressions to
     * evaluate and no views to update.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
