/*
 * Exposes buyNow to React Native, which turns a JavaScript list of cart items into the extras
 * OrderConfirmActivity reads and then starts that activity. Each item is read twice: once into a
 * map with snake_case keys, serialized as JSON under "products", and once into an
 * OrderConfirmParamsBean in the parcelable PARAM_LIST. adjustParams turns every field into a
 * string, so whole numbers sent from JavaScript appear without a trailing ".0".
 */
package com.library.ui.rn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.library.common.utils.GsonUtils;
import com.library.ui.activities.OrderConfirmActivity;
import com.library.ui.bean.confirmorder.OrderConfirmParamsBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: React-Native本地界面相关接口
 */
public class XYRNPage extends ReactContextBaseJavaModule {


    public XYRNPage(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "XYRNPage";
    }



    @ReactMethod
    private void buyNow(ReadableMap params ,Promise promise) {
        Activity currentActivity = getCurrentActivity();

        if (currentActivity == null || currentActivity.isDestroyed() || currentActivity.isFinishing()) {
            if (promise != null) {
                promise.reject("activity unavailable", "current activity is null, finishing or destroyed");
            }
            return;
        }
        try {


            // toHashMap gives nested arrays as lists and every JavaScript number as a Double,
            // which is why adjustParams special-cases Double.
            Map map = params.toHashMap();
            final String from = params.getString("from");
            // A "list" value that is not an array fails the cast and ends in the catch, rejecting
            // the promise.
            final List<Map> bizItemInfoModels  = (List<Map>) map.get("list");


            // A missing or empty list rejects with a "no product selected" message and starts
            // nothing.
            if(bizItemInfoModels == null || bizItemInfoModels.isEmpty()){
                if (promise !=null) {
                    promise.reject("[XYRNPage] buyNow error:","未选择商品");
                }
                return;
            }
            List<Map> bizItemInfoModels_last = new ArrayList<>();
            List<OrderConfirmParamsBean> list = new ArrayList<>();

            String key;

            String value;
            for(Map bizItemInfoModelItem : bizItemInfoModels){

                final Map map_item = new HashMap();
                final OrderConfirmParamsBean orderConfirmParamsBean = new OrderConfirmParamsBean();

                key="cspu_Id";
                value=adjustParams(bizItemInfoModelItem.get("cspuId"));
                map_item.put(key,value);

                key="intl_code";
                value=adjustParams(bizItemInfoModelItem.get("internationalCode"));
                map_item.put(key,value);

                key="sku_id";
                value=adjustParams(bizItemInfoModelItem.get("skuId"));
                map_item.put(key,value);

                key="title";
                value=adjustParams(bizItemInfoModelItem.get("skuName"));
                map_item.put(key,value);

                // spu_id repeats the cspuId value already stored under cspu_Id.
                key="spu_id";
                value=adjustParams(bizItemInfoModelItem.get("cspuId"));
                map_item.put(key,value);

                key="sku_code";
                value=adjustParams(bizItemInfoModelItem.get("skuCode"));
                map_item.put(key,value);

                bizItemInfoModels_last.add(map_item);

                orderConfirmParamsBean.setItemId(adjustParams(bizItemInfoModelItem.get("itemId")));

                // A missing quantity becomes "" in adjustParams and then defaults to one unit.
                String quantity = adjustParams(bizItemInfoModelItem.get("quantity"));
                if (TextUtils.isEmpty(quantity)) {
                    quantity = "1";
                }

                orderConfirmParamsBean.setQuantity(quantity);
                orderConfirmParamsBean.setSkuId(adjustParams(bizItemInfoModelItem.get("skuId")));

                list.add(orderConfirmParamsBean);

            };

            Bundle bundle = new Bundle();
            bundle.putString("PARAM_SOURCE", "CART");
            // The list is built as an ArrayList above, so this cast holds at runtime.
            bundle.putParcelableArrayList("PARAM_LIST", (ArrayList<? extends Parcelable>) list);
            bundle.putString("products",GsonUtils.toJson(bizItemInfoModels_last));

            Intent intent = new Intent(currentActivity, OrderConfirmActivity.class);
            intent.putExtras(bundle);
            currentActivity.startActivity(intent);

            // Resolves once the launch is requested; the order result is not reported back.
            promise.resolve("[XYRNPage] buyNow success");
        } catch (Exception ex) {
            if (promise != null) {
                promise.reject("[XYRNPage] buyNow error:", ex);
            }
        }
    }




    /**
     * Stringifies a bridge value: null gives "", a Double goes through BigDecimal, anything else
     * uses toString.
     */
    private String adjustParams(Object obj) {

        if (obj == null) {
            return "";
        }

        if (obj instanceof Double) {
            // new BigDecimal(double) keeps the exact binary value: 3.0 gives "3" and 1.2E7 gives
            // "12000000" where Double.toString would give "3.0" and "1.2E7", but 0.1 gives its
            // full binary expansion rather than "0.1".
            BigDecimal bigDecimal = new BigDecimal((Double) obj);
            return bigDecimal.toString();
        }

        return obj.toString();
    }
}
