/*
 * Binds one goods card per GoodsListBean into item_home_activity_goods. Each card gets its price,
 * title and main image, a trade-type label taken from the first order type, and a sold-out marker.
 * The marker depends on the item's stock string and on the app-wide SearchConfigResVO held by
 * BaseAppLoader, which is read again on every bind. setGoodsTradeType styles the label only after
 * convert has decided to show it.
 */
package module.bbmalls.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.ImageUtil;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.SearchConfigResVO;
import com.library.ui.bean.goodslist.GoodsListBean;
import com.library.ui.bean.goodslist.GoodsListOrderTypeDTOListBean;

import java.util.List;

import module.bbmalls.home.R;

public class FloorActivityGoodsAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {

    public FloorActivityGoodsAdapter() {
        super(R.layout.item_home_activity_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsListBean item) {
        if (item == null) {
            return;
        }
        ImageView imgGoods = helper.getView(R.id.iv_goods);
        TextView tv_trade_type = helper.getView(R.id.tv_trade_type);
        TextView tv_none = helper.getView(R.id.tv_none);

        helper.setText(R.id.tv_in_hand_price, item.getPrice());
        helper.setText(R.id.tv_title, item.getTitleZh());
        ImageUtil.loadImg(getContext(), item.getMainImage(), imgGoods);



        //有贸易类型时，取第一个显示
        List<GoodsListOrderTypeDTOListBean> orderTypeDTOList = item.getOrderTypeDTOList();
        // Only the first trade type is shown. With a null or empty list, tv_trade_type is
        // hidden.
        if (orderTypeDTOList != null && orderTypeDTOList.size() > 0) {
            tv_trade_type.setVisibility(View.VISIBLE);
            setGoodsTradeType(tv_trade_type, item.getOrderTypeDTOList().get(0));
        } else {
            tv_trade_type.setVisibility(View.GONE);
        }

        // When no config has been loaded yet, the sold-out marker is enabled by default.
        boolean showSoldOutIcon = true;

        SearchConfigResVO configResVO = BaseAppLoader.getInstance().configResVO;
        if (configResVO != null) {
            showSoldOutIcon = configResVO.isShowSoldOutIcon();
        }

        String haveStock = item.getHaveStock();

        // tv_none is shown only when the config allows the marker and haveStock does not parse as
        // true. Boolean.parseBoolean ignores case, so "TRUE" hides it, while null, "false" or any
        // other text shows it.
        tv_none.setVisibility(!showSoldOutIcon || (showSoldOutIcon && haveStock != null && Boolean.parseBoolean(haveStock)) ? View.GONE : View.VISIBLE);

    }

    private void setGoodsTradeType(TextView goodsType, GoodsListOrderTypeDTOListBean orderTypeDTOListBean) {
        String orderTypeId = orderTypeDTOListBean.getOrderTypeId();//2:保税区
        goodsType.setText(orderTypeDTOListBean.getOrderTypeName());
        // Order type id "2" gets the bonded text color and background. Every other id, null
        // included, gets the normal pair, because "2".equals(null) is false.
        goodsType.setTextColor(ContextCompat.getColor(getContext(), "2".equals(orderTypeId) ? com.library.ui.R.color.color_ff6269d75 : com.library.ui.R.color.color_ffff4444));
        goodsType.setBackgroundResource("2".equals(orderTypeId) ? com.library.ui.R.drawable.goods_label_type_bonded_bg : com.library.ui.R.drawable.goods_label_type_normal_bg);
    }

}
