/*
 * Builds user-centre menu lists by pairing a title and a tag from string arrays with a drawable
 * icon at the same index, one UserMenuBean per title. loadNormalMenuData builds the utility menu,
 * and loadOrdersData builds the order-status grid that UserCenterMyOrdersLayout shows.
 */
package module.bbmalls.me.utils;

import android.content.Context;

import java.util.ArrayList;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.UserMenuBean;

public class DataFactoryUtils {

    public static ArrayList<UserMenuBean> loadNormalMenuData(Context mContext) {
        ArrayList<UserMenuBean> dataList = new ArrayList<>();
        String[] titles = mContext.getResources().getStringArray(R.array.user_type_normal_utils_title_array);
        String[] tags = mContext.getResources().getStringArray(R.array.user_type_normal_utils_tag_array);
        // The loop indexes titles, tags and this icon array with the same i, so the tag and icon
        // arrays must each have at least as many entries as titles.
        int[] resIds = new int[]{R.drawable.user_menu_icon_wallet, R.drawable.user_menu_icon_coupon, R.drawable.user_menu_icon_address, R.drawable.user_menu_icon_auth_goods};
        for (int i = 0; i < titles.length; i++) {
            UserMenuBean dataBean = new UserMenuBean();
            dataBean.setTitle(titles[i]);
            dataBean.setTag(tags[i]);
            dataBean.setResId(resIds[i]);
            dataList.add(dataBean);
        }
        return dataList;
    }

    public static ArrayList<UserMenuBean> loadOrdersData(Context mContext) {
        ArrayList<UserMenuBean> dataList = new ArrayList<>();
        String[] titles = mContext.getResources().getStringArray(R.array.order_title_array);
        String[] tags = mContext.getResources().getStringArray(R.array.order_tag_array);
        // Position matters here: UserCenterMyOrdersLayout writes counts to positions 0 to 2 and
        // may drop the last entry. order_title_array and order_tag_array must therefore list their
        // entries in the same order as these five icons.
        int[] resIds = new int[]{R.drawable.order_icon_wait_pay, R.drawable.order_icon_wait_deliver_goods,
                R.drawable.order_icon_wait_recevier, R.drawable.order_icon_wait_get_recevier, R.drawable.order_icon_after_salter};
        for (int i = 0; i < titles.length; i++) {
            UserMenuBean dataBean = new UserMenuBean();
            dataBean.setTitle(titles[i]);
            dataBean.setTag(tags[i]);
            dataBean.setResId(resIds[i]);
            dataList.add(dataBean);
        }
        return dataList;
    }
}
