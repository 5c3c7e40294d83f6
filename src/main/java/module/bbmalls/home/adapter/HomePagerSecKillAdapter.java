/*
 * Binds limited-time special goods cards: title, image, first promotion tag, in-hand price and a
 * struck-through original price. Whether the original price shows, and each card's end margin,
 * depend on the size of the list passed to the constructor and on the holder's layout position.
 * Every bind also sends an exposure report for the card through ReportDataUtil.
 */
package module.bbmalls.home.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.library.common.utils.CompuUtils;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.StringUtils;
import com.library.ui.bean.goodslist.GoodsListBean;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.widget.tagFlow.utils.DensityUtils;

import java.util.List;

import module.bbmalls.home.R;

public class HomePagerSecKillAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {

    /**
     * The same list reference given to the super constructor; convert reads it for the size and
     * last-position checks.
     */
    private List<GoodsListBean> dataList;

    public HomePagerSecKillAdapter(List<GoodsListBean> data, int resLayoutId) {
        super(resLayoutId, data);
        this.dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsListBean item) {
        if (item == null) {
            return;
        }

        RelativeLayout rl_item = helper.getView(R.id.rl_item);
        ImageView imgGoods = helper.getView(R.id.iv_goods);
        TextView tvTag = helper.getView(R.id.tv_tag);
        TextView tv_line_price = helper.getView(R.id.tv_line_price);

        helper.setText(R.id.tv_title, item.getTitleZh());

        ImageUtil.loadImg(getContext(), item.getMainImage(), imgGoods);


        String promotionTag = item.getPromotionTag();

        // When promotionTagList has entries, its first entry replaces the single promotionTag.
        List<String> promotionTagList = item.getPromotionTagList();
        if (promotionTagList != null && !promotionTagList.isEmpty()) {
            promotionTag = promotionTagList.get(0);
        }

        if (TextUtils.isEmpty(promotionTag)) {
            // INVISIBLE rather than GONE keeps the tag's space, so cards with and without a tag
            // keep the same layout.
            tvTag.setVisibility(View.INVISIBLE);
        } else {
            tvTag.setText(promotionTag);
            tvTag.setVisibility(View.VISIBLE);
        }
        //到手价
        String inHandPrice = StringUtils.removeTrim(item.getPrice());
        //原价
        String originalPrice =  StringUtils.removeTrim(item.getOriginalPrice());
        tv_line_price.setText("¥" + originalPrice);
        // setFlags replaces all paint flags, so anti-aliasing is turned back on in the next line.
        tv_line_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_line_price.getPaint().setAntiAlias(true);//去掉锯齿

        helper.setText(R.id.tv_in_hand_price, inHandPrice);

        int layoutPosition = helper.getLayoutPosition();
        int dataSize = dataList.size();

        /**
         * 当不足等于2个时，显示原价
         * 否则当到手价>=100且带小数时，不显示原价
         * 其他都显示原价
         */
        if (dataSize <= 2) {
            tv_line_price.setVisibility(View.VISIBLE);
        } else {
            // Example with three or more items: "99.5" is below 100 and shows the original price,
            // "128.5" hides it, and "128" shows it because it has no decimal point.
            if (CompuUtils.compareTo(inHandPrice, "100") < 0) {
                tv_line_price.setVisibility(View.VISIBLE);
            } else {
                if (inHandPrice.contains(".")) {
                    tv_line_price.setVisibility(View.GONE);
                } else {
                    tv_line_price.setVisibility(View.VISIBLE);
                }
            }
        }

        // With a single item, the margins are left as the layout sets them.
        if (dataSize > 1) {
            //为最后一个时，右边距为0dp，其他项右边距为6dp
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rl_item.getLayoutParams();
            if (layoutPosition == dataList.size() - 1) {
                layoutParams.setMarginEnd(0);
            } else {
                layoutParams.setMarginEnd(DensityUtils.dp2px(getContext(), 6));
            }
            rl_item.setLayoutParams(layoutParams);
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("title", "限时特价曝光");
        jsonObject.addProperty("cspu_id", item.getcSpuId());
        jsonObject.addProperty("spu_id", item.getSpuId());
        jsonObject.addProperty("spu_name", item.getTitleZh());
        jsonObject.addProperty("SpecialsPosition", "" + layoutPosition);
        jsonObject.addProperty("activity_id", item.getPromotionId());

        // Runs on every bind, so a card that scrolls back into view is reported again. The layout
        // position is part of both the event id and SpecialsPosition.
        ReportDataUtil.reportExposure("category", "1.f.e" + layoutPosition, jsonObject);
    }
}
