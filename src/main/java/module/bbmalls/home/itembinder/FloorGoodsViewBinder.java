/*
 * Binds a GoodsListBean to a grid cell in a MultiType list. onCreateViewHolder inflates the grid
 * item layout, and onBindViewHolder passes each bean to ViewHolder.setData. setData fills in the
 * image, name, sold-out marker, a single price or a price range, a heat score and up to two
 * trade-type labels, then sets a click that opens goods details. The sold-out setting is read from
 * the app-wide search config once, when each holder is built, so a later config change reaches
 * only holders created after it. Any exception while filling price, heat or labels falls back to
 * showing the raw price string.
 */
package module.bbmalls.home.itembinder;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.library.common.utils.AppUtils;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.SearchConfigResVO;
import com.library.ui.bean.goodslist.GoodsListBean;
import com.library.ui.bean.goodslist.GoodsListOrderTypeDTOListBean;
import com.library.ui.bean.goodslist.SkuPriceDisplayDTO;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.widget.tagFlow.utils.DensityUtils;

import java.util.List;

/**
 * 楼层 商品样式 grid
 */
public class FloorGoodsViewBinder extends ItemViewBinder<GoodsListBean, FloorGoodsViewBinder.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        return new ViewHolder(inflater.inflate(R.layout.activity_goods_list_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GoodsListBean post) {
        holder.setData(post);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView goodsLogo;
        private TextView goodsName;
        private TextView goodsCurrentPrice;
        private TextView tv_max;
        private TextView goodsHot;
        private TextView tv_hot;
        private TextView goodsType;
        private TextView tv_trade_type;
        private TextView tv_none;
        /**
         * Controls whether setData touches tv_none at all. When false, the sold-out view keeps
         * whatever visibility it already has, either the layout default or one left from an
         * earlier bind.
         */
        private boolean showSoldOutIcon;

        ViewHolder(View itemView) {
            super(itemView);
            goodsLogo = itemView.findViewById(R.id.goods_logo);
            goodsName = itemView.findViewById(R.id.goods_name);
            goodsCurrentPrice = itemView.findViewById(R.id.money_text_view);
            tv_max = itemView.findViewById(R.id.tv_max);
            goodsHot = itemView.findViewById(R.id.goods_hot);
            tv_hot = itemView.findViewById(R.id.tv_hot);
            goodsType = itemView.findViewById(R.id.goods_type);
            tv_trade_type = itemView.findViewById(R.id.tv_trade_type);
            tv_none = (TextView) itemView.findViewById(R.id.tv_none);
            SearchConfigResVO configResVO = BaseAppLoader.getInstance().configResVO;
            // A null global config counts as true, so sold-out marking is on unless a loaded
            // config turns it off.
            this.showSoldOutIcon = configResVO != null ? configResVO.isShowSoldOutIcon() : true;

        }

        void setData(final GoodsListBean bean) {
            String title = StringUtils.formatString(bean.getMainImage(), "");
            ImageUtil.loadImg(itemView.getContext(), title, goodsLogo);
            String goodsNameStr = bean.getTitleZh();
            // Newlines are removed with no space put in their place, so "Milk\nPowder" shows as
            // "MilkPowder" on one run of text.
            if (!TextUtils.isEmpty(goodsNameStr) && goodsNameStr.contains("\n")){
                goodsNameStr = goodsNameStr.replace("\n", "");
            }
            goodsName.setText(goodsNameStr);

            try {
                if (showSoldOutIcon){
                    String haveStock = bean.getHaveStock();
                    // haveStock is a string flag. Only a case-insensitive "true" hides the marker;
                    // null, "false", "" or any other text shows it.
                    tv_none.setVisibility(haveStock != null && Boolean.parseBoolean(haveStock) ? View.GONE:View.VISIBLE);
                }

                // Holders are recycled, so the max-price view is cleared first. Otherwise a range
                // from an earlier item would remain when the current item has no max price.
                tv_max.setText("");
                SkuPriceDisplayDTO skuPriceDisplayDTO = bean.getSkuPriceDisplayDTO();
                if (skuPriceDisplayDTO != null) {
                    String minPrice = skuPriceDisplayDTO.getMinPrice();
                    String maxPrice = skuPriceDisplayDTO.getMaxPrice();
                    if (!StringUtils.isEmpty(minPrice)) {
                        // For minPrice "9.90" the text is "¥9.90". Span 0..1 draws the ¥ at 11sp,
                        // and span 1..length draws the digits at 15sp.
                        String price = "¥" + minPrice;
                        Spannable spannablePrice = new SpannableString(price);
                        spannablePrice.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(goodsCurrentPrice.getContext(), 11)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannablePrice.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(goodsCurrentPrice.getContext(), 15)), 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        goodsCurrentPrice.setText(spannablePrice);
                    }
                    if (!StringUtils.isEmpty(maxPrice)) {
                        // The prefix here has two characters, "-¥", so the small span ends at
                        // index 2. For example, "-¥19.90" shows "-¥" at 11sp and "19.90" at 15sp,
                        // in its own view next to the min price.
                        String maxPriceStr = "-¥" + maxPrice;
                        Spannable spannablemaxPrice = new SpannableString(maxPriceStr);
                        spannablemaxPrice.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(tv_max.getContext(), 11)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannablemaxPrice.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(tv_max.getContext(), 15)), 2, maxPriceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_max.setText(spannablemaxPrice);
                    }

                    // Each branch chooses which of the two heat views is shown; both views get the
                    // same text below.
                    goodsHot.setVisibility(View.VISIBLE);
                    tv_hot.setVisibility(View.GONE);
                } else {
                    // Without a sku price display, the price goes through Float.parseFloat, so
                    // "10" shows as "¥10.0". A null or non-numeric price throws here and is
                    // handled by the catch below.
                    String price = "¥" + Float.parseFloat(bean.getPrice());
                    Spannable spannablePrice = new SpannableString(price);
                    spannablePrice.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(goodsCurrentPrice.getContext(), 11)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannablePrice.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(goodsCurrentPrice.getContext(), 15)), 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    goodsCurrentPrice.setText(spannablePrice);
                    goodsHot.setVisibility(View.GONE);
                    tv_hot.setVisibility(View.VISIBLE);
                }
                // A null or empty heat score shows as "热度 0". Otherwise the score goes through
                // StringUtils.removeTrim before the prefix is added.
                String hot = "热度 " + StringUtils.removeTrim(TextUtils.isEmpty(bean.getHotScore()) ? "0" : bean.getHotScore());
                goodsHot.setText(hot);
                tv_hot.setText(hot);

               List<GoodsListOrderTypeDTOListBean> orderTypeDTOList =  bean.getOrderTypeDTOList();
                // Only the first two order types become labels. With one entry the second label is
                // hidden, with none both are hidden, and entries after index 1 are ignored.
                if (orderTypeDTOList != null && orderTypeDTOList.size() > 0){
                    goodsType.setVisibility(View.VISIBLE);
                    GoodsListOrderTypeDTOListBean orderTypeDTOListBean = bean.getOrderTypeDTOList().get(0);
                    setGoodsTradeType(goodsType, orderTypeDTOListBean);
                    if (orderTypeDTOList.size() > 1){
                        tv_trade_type.setVisibility(View.VISIBLE);
                        GoodsListOrderTypeDTOListBean bean01 = bean.getOrderTypeDTOList().get(1);
                        setGoodsTradeType(tv_trade_type, bean01);
                    }else {
                        tv_trade_type.setVisibility(View.GONE);
                    }
                } else {
                    goodsType.setVisibility(View.GONE);
                    tv_trade_type.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Reached on any failure in the block above, such as an unparsable price. The
                // unformatted price string goes into the price view, and views updated before the
                // failure keep their new state.
                goodsCurrentPrice.setText(bean.getPrice());
            }
            // A new listener replaces the old one on each bind, so a recycled cell opens the bean
            // it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bundle carries the spu id, the cspu id of the min-price entry and the
                    // source tag "homepage" to BusinessUtils.toGoodsDetailsActivity.
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_SPU_ID", bean.getSpuId());
                    bundle.putString("PARAM_C_SPU_ID", bean.getMinPriceCspuId());
                    bundle.putString("GOODS_DETAIL_FROM", "homepage");
                    BusinessUtils.toGoodsDetailsActivity(itemView.getContext(), bundle);
                }
            });
        }

        /**
         * Sets the label text to the order type name and styles it by id. Only id "2" gets the
         * bonded background and its colour; any other id, including null, gets the normal style.
         * Colours are resolved through the context from AppUtils, not the view's context.
         */
        private void setGoodsTradeType(TextView goodsType, GoodsListOrderTypeDTOListBean bean) {
            String orderTypeId = bean.getOrderTypeId();
            goodsType.setText(bean.getOrderTypeName());

            if ("2".equals(orderTypeId)) {
                goodsType.setBackgroundResource(R.drawable.goods_label_type_bonded_bg);
                goodsType.setTextColor(ContextCompat.getColor(AppUtils.getInstance(), R.color.color_ff6269d75));
            } else {
                goodsType.setBackgroundResource(R.drawable.goods_label_type_normal_bg);
                goodsType.setTextColor(ContextCompat.getColor(AppUtils.getInstance(), R.color.color_ffff4444));
            }
        }

    }
}
