/*
 * ListView-style BaseAdapter that fills item_home_activity_goods cards from a list set through
 * setItemList, reusing inflated rows with the view-tag ViewHolder pattern. Each row gets a title,
 * price, image, the first trade-type label and a sold-out marker that follows the app-wide
 * SearchConfigResVO. These rules match FloorActivityGoodsAdapter, except that a missing trade type
 * is cleared rather than hidden. Until a list is set, getCount reports zero.
 */
package module.bbmalls.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.library.common.utils.ImageUtil;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.SearchConfigResVO;
import com.library.ui.bean.goodslist.GoodsListBean;
import com.library.ui.bean.goodslist.GoodsListOrderTypeDTOListBean;

import java.util.List;

import module.bbmalls.home.R;

public class HorizontalAdapter extends BaseAdapter {
    private Context context;
    private List<GoodsListBean> itemList;


    public HorizontalAdapter(Context context ) {
        this.context = context;
    }

    /**
     * Only stores the reference; as with any BaseAdapter, the list view shows the new list after
     * notifyDataSetChanged.
     */
    public void setItemList( List<GoodsListBean> itemList) {

        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        return itemList != null ? itemList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return itemList != null ? itemList.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up only for a newly inflated row. A recycled convertView brings
        // its ViewHolder in its tag, so findViewById runs once per row view.
        if (convertView == null) {
            // Inflated with a null parent, so the layout params on the XML root are not applied.
            convertView = View.inflate(context, R.layout.item_home_activity_goods, null);
            holder = new ViewHolder();
            holder.imgGoods = convertView.findViewById(R.id.iv_goods);
            holder.tv_trade_type = convertView.findViewById(R.id.tv_trade_type);
            holder.tv_none = convertView.findViewById(R.id.tv_none);
            holder.tv_in_hand_price = convertView.findViewById(R.id.tv_in_hand_price);
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (itemList != null) {
            GoodsListBean item = itemList.get(position);
            holder.tv_title.setText(item.getTitleZh());
            holder.tv_in_hand_price.setText(item.getPrice());
            List<GoodsListOrderTypeDTOListBean> orderTypeDTOList = item.getOrderTypeDTOList();
            // With a null or empty list, tv_trade_type is cleared so a recycled view shows no
            // stale label.
            if (orderTypeDTOList != null && orderTypeDTOList.size() > 0) {
                GoodsListOrderTypeDTOListBean orderTypeDTOListBean = item.getOrderTypeDTOList().get(0);
                setGoodsTradeType(holder.tv_trade_type, orderTypeDTOListBean);
            } else {
                holder.tv_trade_type.setText("");
                // Background resource 0 removes the label background.
                holder.tv_trade_type.setBackgroundResource(0);
            }


            ImageUtil.loadImg(convertView.getContext(), item.getMainImage(), holder.imgGoods);

            boolean showSoldOutIcon = true;

            // Read on every getView, so a config change shows on the next bind. A missing config
            // leaves the marker enabled.
            SearchConfigResVO configResVO = BaseAppLoader.getInstance().configResVO;
            if (configResVO != null) {
                showSoldOutIcon = configResVO.isShowSoldOutIcon();
            }

            String haveStock = item.getHaveStock();

            // The marker is visible only if it is enabled and haveStock is not "true" in any
            // letter case; for example, null or "false" show it.
            holder.tv_none.setVisibility(!showSoldOutIcon || (showSoldOutIcon && haveStock != null && Boolean.parseBoolean(haveStock)) ? View.GONE : View.VISIBLE);

        }

        return convertView;
    }

    /**
     * Holds a row's child views and is stored as that row view's tag.
     */
    static class ViewHolder {

        private TextView tv_title;

        private ImageView imgGoods;
        private TextView tv_trade_type;
        private TextView tv_none;
        private TextView tv_in_hand_price;
    }


    private void setGoodsTradeType(TextView goodsType, GoodsListOrderTypeDTOListBean orderTypeDTOListBean) {
        String orderTypeId = orderTypeDTOListBean.getOrderTypeId();//2:保税区
        goodsType.setText(orderTypeDTOListBean.getOrderTypeName());
        // Colors are resolved through the TextView's own context. Id "2" selects the bonded color
        // and background, and any other id or null selects the normal pair.
        goodsType.setTextColor(ContextCompat.getColor(goodsType.getContext(), "2".equals(orderTypeId) ? com.library.ui.R.color.color_ff6269d75 : com.library.ui.R.color.color_ffff4444));
        goodsType.setBackgroundResource("2".equals(orderTypeId) ? com.library.ui.R.drawable.goods_label_type_bonded_bg : com.library.ui.R.drawable.goods_label_type_normal_bg);
    }

}
