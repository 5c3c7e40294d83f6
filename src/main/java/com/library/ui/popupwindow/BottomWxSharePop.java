/*
 * Bottom sheet for sharing to WeChat friends, to moments or by copying a link. Its preview is
 * either a single image or a goods card with name, price and QR code. One of two constructors
 * fills the fields, onCreate picks the preview mode from miniQrCodeUrl, and onClick performs the
 * chosen share, dismisses the sheet and reports the click. Each share button has its own reporting
 * map, which reportData reads for an "spm" string and a "params" map.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.library.common.utils.ClipboardUtils;
import com.library.common.utils.DrawableUtils;
import com.library.common.utils.GlideApp;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.ToastHelper;
import com.library.ui.R;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.WxShareUtil;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.Iterator;
import java.util.Map;

public class BottomWxSharePop extends BottomPopupView implements View.OnClickListener {
    private TextView tv_close, tv_friend, tv_pyq, tv_copy, tv_goods_name, tv_line_price,tv_goods_price;
    private ImageView iv_pic,iv_goods,iv_qr_code;
    private RelativeLayout rl_goods_details;
    /**
     * thumbData is either an image source for Glide or, when imageType is 3, Base64 image bytes.
     * minPrice, maxPrice, originalPrice and price are shown only in goods-card mode.
     */
    private String thumbData, path, title, name, link,shareImage,miniQrCodeUrl,minPrice,maxPrice,originalPrice,price;
    private int pageType, imageType;
    /**
     * Each map, if non-null, supplies the report sent after its button's action: friend for
     * tv_friend, timeline for tv_pyq and copyLink for tv_copy.
     */
    private Map timeline, friend, copyLink;

    /**
     * Goods-card constructor. It leaves imageType at 0, so in single-image mode thumbData is never
     * treated as Base64.
     */
    public BottomWxSharePop(Context context,String name, String title, String path, String webpageUrl, String miniQrCodeUrl, String thumbData,String shareImage,String minPrice,String maxPrice,String originalPrice,String price, int pageType, Map friend, Map timeline, Map copyLink) {
        super(context);
        this.name = name;
        this.title = title;
        this.path = path;
        this.link = webpageUrl;
        this.miniQrCodeUrl = miniQrCodeUrl;
        this.thumbData = thumbData;
        this.shareImage = shareImage;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.originalPrice = originalPrice;
        this.price = price;
        this.pageType = pageType;
        this.friend = friend;
        this.timeline = timeline;
        this.copyLink = copyLink;
    }

    /**
     * Single-image constructor. It leaves miniQrCodeUrl null, so onCreate always shows the plain
     * image preview.
     */
    public BottomWxSharePop(Context context, String title, String path, String webpageUrl, String thumbData, int pageType, String shareImage, int imageType, Map friend, Map timeline, Map copyLink) {
        super(context);
        this.title = title;
        this.path = path;
        this.link = webpageUrl;
        this.thumbData = thumbData;
        this.pageType = pageType;
        this.shareImage = shareImage;
        this.imageType = imageType;
        this.friend = friend;
        this.timeline = timeline;
        this.copyLink = copyLink;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_share_wx;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_close = findViewById(R.id.tv_close);
        tv_friend = findViewById(R.id.tv_friend);
        tv_pyq = findViewById(R.id.tv_pyq);
        tv_copy = findViewById(R.id.tv_copy);
        iv_pic = findViewById(R.id.iv_pic);
        rl_goods_details = findViewById(R.id.rl_goods_details);
        iv_goods = findViewById(R.id.iv_goods);
        iv_qr_code = findViewById(R.id.iv_qr_code);
        tv_goods_name = findViewById(R.id.tv_goods_name);
        tv_line_price = findViewById(R.id.tv_line_price);
        tv_goods_price = findViewById(R.id.tv_goods_price);
        tv_friend.setOnClickListener(this);
        tv_pyq.setOnClickListener(this);
        tv_copy.setOnClickListener(this);
        tv_close.setOnClickListener(v -> dismiss());

        // An empty or null miniQrCodeUrl selects the plain image preview; any other value selects
        // the goods card.
        if (TextUtils.isEmpty(miniQrCodeUrl)){
            rl_goods_details.setVisibility(View.GONE);
            iv_pic.setVisibility(View.VISIBLE);
            if (imageType == 3){
                //微信缩略图
                byte[] decode = Base64.decode(thumbData, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                GlideApp.with(getContext()).load(bitmap).fitCenter().into(iv_pic);
            }else {
                // For any imageType other than 3, thumbData goes to Glide unchanged as a URL or
                // path string.
                GlideApp.with(getContext()).load(thumbData).fitCenter().into(iv_pic);
            }
        }else {
            // INVISIBLE rather than GONE keeps the card measured and laid out while hidden, so the
            // pageType 3 moments share can still draw it into a bitmap.
            rl_goods_details.setVisibility(View.INVISIBLE);
            tv_goods_name.setText(name);
            ImageUtil.loadImg(getContext(),miniQrCodeUrl, iv_qr_code);
            GlideApp.with(getContext()).load(thumbData).into(iv_goods);

            // A non-empty minPrice means a price range: minPrice "9.9" and maxPrice "19.9" display
            // as "9.9~19.9", and the struck-through price is hidden.
            if (!TextUtils.isEmpty(minPrice)){
                tv_line_price.setVisibility(View.GONE);
                tv_goods_price.setText(minPrice + "~" + maxPrice);
            }else {
                tv_goods_price.setText(price);
                // The original price is shown only when it is non-empty.
                tv_line_price.setVisibility(TextUtils.isEmpty(originalPrice) ? View.GONE : View.VISIBLE);
                tv_line_price.setText(TextUtils.isEmpty(originalPrice) ? "" : originalPrice);
                // setFlags replaces all paint flags, which is why anti-aliasing is switched back
                // on in the next line.
                tv_line_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置Paint的中划线（删除线）效果
                tv_line_price.getPaint().setAntiAlias(true);//设置Paint的抗锯齿效果
            }
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.tv_friend) {
            // title is passed as both the title and the description argument, with shareImage as
            // the picture; the numeric arguments are passed through as given.
            WxShareUtil.urlAndUriToBitMap(getContext(), path, title, title, shareImage, 1, 0,"YOUR_MINI_PROGRAM_ID");
            dismiss();
            reportData(friend);
        } else if (id == R.id.tv_pyq) {
            // pageType 3 renders the hidden goods card into a bitmap and shares that image, and
            // pageType 1 or 2 shares thumbData instead. Any other pageType shares nothing but
            // still dismisses and reports.
            if (pageType == 3){
                Bitmap bm = DrawableUtils.createBitmapFromView(rl_goods_details, 0);
                WxShareUtil.wxBitmapShare(getContext(), bm,1);
            }else if (pageType == 1 || pageType == 2){
                WxShareUtil.urlAndUriToBitMap(getContext(), null, null, null, thumbData, 2,1,null);
            }
            dismiss();
            reportData(timeline);
        } else if (id == R.id.tv_copy) {
            // link holds the webpageUrl constructor argument.
            ClipboardUtils.copyText(link);
            ToastHelper.showMsglong(getContext(), "已复制，快去粘贴吧～");
            dismiss();
            reportData(copyLink);
        }
    }

    /**
     * Sends one click report built from the map. For example, {"spm": "a.b", "params": {"id":
     * "7"}} reports spm "a.b" with the JSON {"id":"7"}. Nothing is sent when the map is null, spm
     * is empty or params is missing.
     */
    private void reportData(Map map) {
        if (map == null) {
            return;
        }
        try {
            String spm = (String) map.get("spm");
            Map params = (Map) map.get("params");
            if (!TextUtils.isEmpty(spm) && params != null) {
                JsonObject jsonObject = new JsonObject();
                Iterator iterator = params.keySet().iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    Object o = params.get(next);
                    // Every key and value must be a String. A non-String entry throws
                    // ClassCastException, which the catch below swallows, so that whole report is
                    // dropped.
                    jsonObject.addProperty((String) next, (String) o);
                }
                // The first argument is passed as an empty string.
                ReportDataUtil.reportClick("", spm, jsonObject);
            }
        } catch (Exception ignored) {

        }
    }

}
