/*
 * Shows a bottom sheet that lists platform guarantee items in a vertical RecyclerView. The caller
 * supplies the list through the chained setter before the popup is shown. onCreate then builds the
 * adapter from the list held at that moment and wires the close text to dismiss.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.ui.R;
import com.library.ui.adapter.GoodsGuaranteeAdapter;
import com.library.ui.bean.goodsdetails.PlatformAssureBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class BottomGoodsServicePop extends BottomPopupView {
    private TextView tv_close;

    private RecyclerView rv_service;
    List<PlatformAssureBean> guaranteeResVoList;

    public BottomGoodsServicePop(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns this so it can be chained after the constructor. It must be called before onCreate
     * runs, because a list set later is never passed to the adapter.
     */
    public BottomGoodsServicePop setGuaranteeResVoList(List<PlatformAssureBean> guaranteeResVoList) {
        this.guaranteeResVoList = guaranteeResVoList;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_goods_service;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_close = findViewById(R.id.tv_close);
        rv_service = findViewById(R.id.rv_service);
        // The adapter receives whatever list is held at creation time, including null if the
        // setter was never called.
        GoodsGuaranteeAdapter goodsGuaranteeAdapter = new GoodsGuaranteeAdapter(guaranteeResVoList);
        rv_service.setAdapter(goodsGuaranteeAdapter);
        rv_service.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        tv_close.setOnClickListener(v -> dismiss());
    }
}
