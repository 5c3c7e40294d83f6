/*
 * Draws user menu entries, each with an icon, a title and a count badge taken from its
 * UserMenuBean.
 */
package module.bbmalls.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.StringUtils;

import java.util.ArrayList;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.UserMenuBean;

public class UserMenuAdapter extends BaseQuickAdapter<UserMenuBean, BaseViewHolder> {


    public UserMenuAdapter(ArrayList<UserMenuBean> list) {
        super(R.layout.fragment_user_menu_item, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserMenuBean item) {
        ImageView menuIcon = baseViewHolder.getView(R.id.menu_icon);
        TextView menuTitle = baseViewHolder.getView(R.id.menu_title);
        TextView menuNumber = baseViewHolder.getView(R.id.menu_number);

        // A resource id of 0 or below means no icon was set, so the launcher icon is shown
        // instead.
        if (item.getResId() > 0) {
            menuIcon.setImageResource(item.getResId());
        } else {
            menuIcon.setImageResource(R.mipmap.ic_launcher);
        }

        menuTitle.setText(item.getTitle());

        // An empty count or "0" hides the badge; counts above 99 are capped, so "150" shows as
        // "99+" while "42" shows unchanged.
        if (StringUtils.isEmpty(item.getNumber()) || item.getNumber().equals("0")){
            menuNumber.setVisibility(View.GONE);
        }else {
            menuNumber.setVisibility(View.VISIBLE);
            if (Integer.parseInt(item.getNumber()) > 99){
                menuNumber.setText("99+");
            }else {
                menuNumber.setText(item.getNumber());
            }
        }

    }
}
