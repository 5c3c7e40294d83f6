/*
 * Centred advertisement popup that shows an image, an optional background colour and, when goods
 * are given, a clickable goods list. initPopupContent builds the views, reports one exposure per
 * goods item and registers the item click. An item click opens goods details, reports a click and
 * dismisses the popup. Both the close button and item clicks set the close-by-button flag on the
 * shared PopUpAdExtendDTO, and onDismiss publishes that DTO on the event bus.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.utils.ImageUtil;
import com.library.ui.R;
import com.library.ui.adapter.HomeAdvertGoodsListAdapter;
import com.library.ui.bean.PopGoodsDTO;
import com.library.ui.bean.PopUpAdExtendDTO;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.ReportDataUtil;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

/**
 * 首页广告-展示方案商品列表的弹窗
 */
public class HomeAdvertGoodsListPop extends CenterPopupView implements View.OnClickListener {

    /**
     * Ad data shared with the event sent on dismiss. Its close-by-button flag is written before
     * the button and item-click dismiss paths.
     */
    private PopUpAdExtendDTO popUpAdExtendDTO;
    private List<PopGoodsDTO> goodsList;

    private RecyclerView recyclerView;
    private ImageView iv_advert;
    private ImageView iv_close;
    private LinearLayout ll_goods;

    public HomeAdvertGoodsListPop(Context context, PopUpAdExtendDTO popUpAdExtendDTO, List<PopGoodsDTO> goodsList) {
        super(context);
        this.popUpAdExtendDTO = popUpAdExtendDTO;
        this.goodsList = goodsList;
    }

    //设置自定义布局
    @Override
    protected int getImplLayoutId() {
        return R.layout.home_advert_goods_list;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Any failure during setup, such as a bad colour string or a null DTO, is printed and
        // swallowed, and the popup still shows with whatever was built.
        try {
            //获取视图
            recyclerView = findViewById(R.id.recycler_view);
            iv_advert = findViewById(R.id.iv_advert);
            iv_close = findViewById(R.id.iv_close);
            ll_goods = findViewById(R.id.ll_goods);

            //设置监听
            iv_close.setOnClickListener(this);

            // A null or empty list skips the adapter, the click handler and the exposure reports.
            // The ad image and colour are still applied.
            if (goodsList != null && !goodsList.isEmpty()) {
                //显示方案商品列表
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(layoutManager);
                HomeAdvertGoodsListAdapter goodsListAdapter = new HomeAdvertGoodsListAdapter(goodsList);
                recyclerView.setAdapter(goodsListAdapter);

                //设置监听
                goodsListAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Marks this close as not coming from the close button, before dismiss
                        // triggers onDismiss.
                        popUpAdExtendDTO.setCloseByButton(false);
                        String popUpAdId = popUpAdExtendDTO.getId();
                        PopGoodsDTO popGoodsDTO = goodsListAdapter.getItem(position);
                        String spuId = popGoodsDTO.getSpuId();
                        String cspuId = popGoodsDTO.getCspuId();
                        String goodsName=popGoodsDTO.getGoodsName();

                        // Both ids are passed to the details page in a Bundle under these keys.
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAM_SPU_ID", spuId);
                        bundle.putString("PARAM_C_SPU_ID", cspuId);
                        //跳转到商品详情页
                        BusinessUtils.toGoodsDetailsActivity(getContext(), bundle);

                        //自定义上报属性
                        JsonObject customElements=new JsonObject();
                        customElements.addProperty("title",   "商品弹窗点击");
                        customElements.addProperty("modal_id",   popUpAdId);
                        customElements.addProperty("spu_id",   spuId);
                        customElements.addProperty("cspu_id",   cspuId);
                        customElements.addProperty("spu_name",   goodsName);

                        //上报点击数据
                        ReportDataUtil.reportClick("goodsmodal",
                                "1.goodsmodal.e"+position,customElements);

                        // Dismisses after reporting. The click element id used above ends with the
                        // row position, so position 2 gives "1.goodsmodal.e2".
                        HomeAdvertGoodsListPop.this.dismiss();
                    }
                });

                //商品列表上报曝光
                reportExposureGoods();
            }

            //显示广告图片
            String appImgUrl = popUpAdExtendDTO.getAppImgUrl();
            ImageUtil.loadImg(getContext(), appImgUrl, iv_advert);

            //设置背景色
            String appBackColor = popUpAdExtendDTO.getAppBackColor();
            // An empty colour keeps the layout's own background. Otherwise Color.parseColor
            // expects a form such as "#RRGGBB" and throws on other input, which the catch absorbs.
            if (!TextUtils.isEmpty(appBackColor)) {
                // Assumes the background is a GradientDrawable. mutate() gives this view its own
                // drawable state, so the recolouring does not reach other views that share the
                // drawable.
                GradientDrawable drawable = (GradientDrawable) ll_goods.getBackground().mutate();
                drawable.setColor(Color.parseColor(appBackColor));
                ll_goods.setBackground(drawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //关闭按钮点击监听
    @Override
    public void onClick(View v) {
        if (v == iv_close) {
            // Marks the close as coming from the button, so the dismiss event's DTO carries that
            // flag.
            popUpAdExtendDTO.setCloseByButton(true);
            this.dismiss();
        }
    }

    /**
     * 商品列表上报曝光
     */
    private void reportExposureGoods() {
        // Sends one exposure per goods item, all with element id "1.goodsmodal.1". It runs once
        // per content setup, not on scroll.
        String popUpAdId = popUpAdExtendDTO.getId();

        for (PopGoodsDTO popGoodsDTO:goodsList) {
            String spuId = popGoodsDTO.getSpuId();
            String cspuId = popGoodsDTO.getCspuId();
            String goodsName=popGoodsDTO.getGoodsName();

            //自定义上报属性
            JsonObject customElements=new JsonObject();
            customElements.addProperty("title",   "商品弹窗曝光");
            customElements.addProperty("modal_id",   popUpAdId);
            customElements.addProperty("spu_id",   spuId);
            customElements.addProperty("cspu_id",   cspuId);
            customElements.addProperty("spu_name",   goodsName);

            //上报曝光数据
            ReportDataUtil.reportExposure("goodsmodal","1.goodsmodal.1",customElements);
        }
    }

    /**
     * 关闭弹窗时，发布事件
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();

        BaseEvent event = new BaseEvent();
        // The event carries the DTO on every dismissal. When the close came from neither the
        // button nor an item, the close-by-button flag keeps its previous value.
        event.setCode(1118537);
        event.setData(popUpAdExtendDTO);
        EventBusUtils.sendEvent(event);
    }
}
