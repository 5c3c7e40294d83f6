/*
 * Shows home-page advert goods as rows with an image, name and price, and implements
 * LoadMoreModule so the list can use the adapter library's load-more support.
 */
package com.library.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.bean.PopGoodsDTO;

import java.util.List;

public class HomeAdvertGoodsListAdapter extends BaseQuickAdapter<PopGoodsDTO, BaseViewHolder> implements LoadMoreModule {

    public HomeAdvertGoodsListAdapter(List<PopGoodsDTO> data) {
        super(R.layout.home_advert_goods_list_item, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_advert_goods_list_item, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopGoodsDTO popGoodsDTO) {
        ImageView goodsLogo = helper.getView(R.id.goods_logo);
        TextView goodsName = helper.getView(R.id.goods_name);
        TextView goodsPrice = helper.getView(R.id.goods_price);

        String goodsImg = StringUtils.formatString(popGoodsDTO.getGoodsImg(), "");
        ImageUtil.loadImg(getContext(), goodsImg, goodsLogo);
        String name = popGoodsDTO.getGoodsName();
        // Removes every line break so the name reads as one line; a null or empty name is set as
        // is.
        goodsName.setText(!TextUtils.isEmpty(name)&&name.contains("\n")?name.replace("\n",""):name);
        goodsPrice.setText(popGoodsDTO.getGoodsPrice());
    }


}
