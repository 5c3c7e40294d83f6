/*
 * Draws the user tools menu, where each item is only a title string, using the same row layout as
 * the main user menu. convert first hides the effect icon and the count badge, then picks an icon
 * by matching the title against a fixed set of labels and shows the title beside it. The class
 * also holds a frame-animation field and a helper that reads frame drawable ids from a resource
 * array.
 */
package module.bbmalls.me.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.widget.loading.FrameAnimation;

import java.util.List;

import module.bbmalls.me.R;

public class UserToolsMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    private FrameAnimation frameAnimation;

    public UserToolsMenuAdapter(List list) {
        super(R.layout.fragment_user_menu_item, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        ImageView menuIcon = baseViewHolder.getView(R.id.menu_icon);
        TextView menuTitle = baseViewHolder.getView(R.id.menu_title);
        TextView menuNumber = baseViewHolder.getView(R.id.menu_number);
        ImageView menuIconFx = baseViewHolder.getView(R.id.iv_fx);

        // Both views are hidden before the early return so that recycled rows never keep a badge
        // or effect icon from an earlier binding.
        menuIconFx.setVisibility(View.GONE);
        menuNumber.setVisibility(View.GONE);
        // For a null or empty title, the icon and title are left as the recycled view had them.
        if (TextUtils.isEmpty(item)) return;


        // The label is also the lookup key, so a title must match a case exactly to get its icon.
        switch (item) {
            case "钱包":
                menuIcon.setImageResource(R.drawable.user_menu_icon_wallet);
                menuTitle.setText(item);
                break;

            case "货品报价表":
                menuIcon.setImageResource(R.drawable.user_menu_icon_quotation);
                menuTitle.setText(item);
                break;

            case "优惠券":
                menuIcon.setImageResource(R.drawable.user_menu_icon_coupon);
                menuTitle.setText(item);
                break;

            case "拼采管理":
                menuIcon.setImageResource(R.drawable.user_menu_icon_combined);
                menuTitle.setText(item);
                break;

            case "收货地址":
                menuIcon.setImageResource(R.drawable.user_menu_icon_address);
                menuTitle.setText(item);
                break;

            case "云麓好店":
                menuIcon.setImageResource(R.drawable.user_menu_icon_shop);
                menuTitle.setText(item);
                break;

            case "真假鉴定":
                menuIcon.setImageResource(R.drawable.user_menu_icon_auth_goods);
                menuTitle.setText(item);
                break;

            case "全员拉新":
                menuIcon.setImageResource(R.drawable.icon_laxin);
                menuTitle.setText(item);
                break;

            case "客服热线":
                menuIcon.setImageResource(R.drawable.user_menu_icon_auth_service);
                menuTitle.setText(item);
                break;

            case "采购需求":
                menuIcon.setImageResource(R.drawable.user_menu_icon_purchase_demand);
                menuTitle.setText(item);
                break;

            // For an unmatched title, neither the icon nor the text is set.
            default:
                break;
        }

    }

    /**
     * Builds an int array of drawable ids from fx_anim_load_array, one entry per element in order,
     * with -1 for any element that has no resource id; the TypedArray is recycled after the copy.
     */
    private int[] getRes(Context context) {
        //读取帧动画每一帧的资源ID
        TypedArray ta = context.getResources().obtainTypedArray(R.array.fx_anim_load_array);//资源数组
        int ni = ta.length();
        int[] resId = new int[ni];
        for (int i = 0; i < ni; i++) {
            resId[i] = ta.getResourceId(i, -1);
        }
        ta.recycle();
        return resId;

    }

    public void setFrameAnimation() {
    }
}
