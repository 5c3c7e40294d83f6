/*
 * Binds GoodsListBean items into a list row or a grid row and, each time a row binds, builds a
 * JSON exposure record for it and passes it to ReportDataUtil.reportExposure. Setters supply the
 * configuration. setItemViewType picks the layout that getDefItemViewType returns and
 * onCreateDefViewHolder inflates. setSearchGoodsType picks which of the four exposure builders
 * convert calls, and the page number, keyword, request map and params bean feed those builders.
 * The sold-out flag is read from BaseAppLoader's config only in the constructors, so later config
 * changes do not reach an existing adapter. The setters should run before rows bind, because
 * convert reads the fields at bind time.
 */
package com.library.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.SearchConfigResVO;
import com.library.ui.bean.goodslist.GoodsListBean;
import com.library.ui.bean.goodslist.GoodsListOrderTypeDTOListBean;
import com.library.ui.bean.goodslist.SkuPriceDisplayDTO;
import com.library.ui.bean.goodslist.params.GoodsListParamsBean;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.widget.tagFlow.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsListAdapter  extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * getDefItemViewType returns this for every position: 0 inflates the list row and 1 inflates
     * the grid row.
     */
    private int itemViewType=0;
    /**
     * Stays false when no config is loaded; convert then leaves the sold-out view's visibility
     * untouched.
     */
    private boolean showSoldOutIcon=false;
    private int searchGoodsType=0; // 0：首页专区，1：搜索结果页，2：分类结果页，3：品牌结果页
    /**
     * Starts at 1. The search, category and brand builders report it unchanged, while
     * floorGoodsExposure reports it plus one.
     */
    private int mCurrentPage=1;
    /**
     * floorGoodsExposure casts the values for categoryId and categoryName to String and the value
     * for category_Position to int. The map must hold those types, with an Integer under
     * category_Position, or the cast throws inside convert's try block.
     */
    private Map<String,Object> requestGoodsParamsType; //请求商品传的分类信息
    /**
     * Supplies the category id and name to categoryGoodsExposure and the brand id and name to
     * brandGoodsExposure; when it is null, those properties are left out of the record.
     */
    private GoodsListParamsBean goodsListParamsBean;
    private String  mSearchKeyWord; //搜索词

    /**
     * Both constructors pass the list-row layout to the base class, but onCreateDefViewHolder
     * inflates the actual view from the item type.
     */
    public GoodsListAdapter() {
        super(R.layout.activity_goods_list_item);
        SearchConfigResVO searchConfigResVO = BaseAppLoader.getInstance().configResVO;
        if(searchConfigResVO!=null){
            showSoldOutIcon=searchConfigResVO.isShowSoldOutIcon();
        }
    }

    /**
     * Same setup as the no-argument constructor, but the adapter starts with the given data list.
     */
    public GoodsListAdapter(ArrayList<GoodsListBean> data) {
        super(R.layout.activity_goods_list_item, data);
        SearchConfigResVO searchConfigResVO = BaseAppLoader.getInstance().configResVO;
        if(searchConfigResVO!=null){
            showSoldOutIcon=searchConfigResVO.isShowSoldOutIcon();
        }
    }

    /**
     * 设置Item类型：列表，宫格
     * @param itemViewType item类型 0，1中的某一个
     */
    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    /**
     * 设置商品列表类型 0:首页专区，1：搜索结果页，2：分类结果页，3：品牌结果页
     * @param searchGoodsType 商品列表类型
     */
    public void setSearchGoodsType(int searchGoodsType) {
        this.searchGoodsType = searchGoodsType;
    }
    /**
     * 请求参数类型
     * @param requestGoodsParamsType 请求数据参数，打点需求
     */
    public void setRequestGoodsParamsType(Map<String,Object> requestGoodsParamsType) {
        this.requestGoodsParamsType = requestGoodsParamsType;
    }

    public void setGoodsListParamsBean(GoodsListParamsBean goodsListParamsBean) {
        this.goodsListParamsBean = goodsListParamsBean;
    }

    /**
     * 添加搜索关键词
     *
     * @param searchKeyword
     */
    public void setmSearchKeyWord(String searchKeyword){
        mSearchKeyWord = searchKeyword;
    }
    /**
     * 设置当前是哪一页
     *
     * @param currentPage
     */
    public void setmCurrentPage(int currentPage){
        mCurrentPage=currentPage;
    }

    /**
     * 获取Item的布局类型，所有Item使用同一类型
     *
     * @param position ：该listview的Item位置
     * @return item类型
     */
    @Override
    protected int getDefItemViewType(int position) {
        // Every position shares one type, so setItemViewType switches the whole list between list
        // rows and grid rows at once.
        return itemViewType;
    }

    /**
     * 创建一个ViewHolder。
     *
     * @param parent   ViewGroup
     * @param viewType item类型 0：列表，1：宫格
     * @return BaseViewHolder
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view=null;
        // Both layouts must contain every view id that convert looks up, because convert binds
        // them without checking the type.
        if (viewType==0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_goods_list_item, parent, false);
        }else if(viewType==1){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_goods_list_grid_item, parent, false);
        }
        return new BaseViewHolder(view);
    }

    /**
     * Fills one row: image, title, stock marker, price, heat and up to two trade-type labels, then
     * reports an exposure for the row. Most of the work sits in a try block. Any exception there,
     * such as an unparsable price, prints the stack trace and falls back to showing the raw price
     * text.
     */
    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        ImageView goodsLogo=helper.getView(R.id.goods_logo);
        TextView goodsNameTV=helper.getView(R.id.goods_name);
        TextView goodsAttr=helper.getView(R.id.goods_attr);
        TextView moneyTV=helper.getView(R.id.money_text_view);
        TextView maxMoneyTV=helper.getView(R.id.tv_max);
        TextView goodsHotTV=helper.getView(R.id.goods_hot);
        TextView goodsHotTV2=helper.getView(R.id.tv_hot);
        TextView goodsTypeTV=helper.getView(R.id.goods_type);
        TextView goodsTypeTV2=helper.getView(R.id.tv_trade_type);
        TextView none=helper.getView(R.id.tv_none);
        //设置商品图片
        String url=StringUtils.formatString(item.getMainImage(),"");
        ImageUtil.loadImg(getContext(),url,goodsLogo);
        String goodsTitle=item.getTitleZh();
        // Removes every newline from the title before it is displayed.
        if(!TextUtils.isEmpty(goodsTitle)&&goodsTitle.contains("\n")){
            goodsTitle=goodsTitle.replace("\n", "");
        }
        goodsNameTV.setText(goodsTitle);
        try{
            if(showSoldOutIcon){
                String haveStock=item.getHaveStock();
                // Boolean.parseBoolean treats only "true", ignoring case, as in stock. Null,
                // "false" or any other text shows the sold-out view.
                if(haveStock!=null&&Boolean.parseBoolean(haveStock)){
                    none.setVisibility(View.GONE);
                }else{
                    none.setVisibility(View.VISIBLE);
                }
            }
            SkuPriceDisplayDTO skuPriceDisplayDTO = item.getSkuPriceDisplayDTO();
            // Both price views are cleared first because rows are recycled. Without this, a row
            // with no min or max price would keep the previous item's text.
            moneyTV.setText("");
            maxMoneyTV.setText("");
            if (skuPriceDisplayDTO!=null){
                String minPrice = skuPriceDisplayDTO.getMinPrice();
                String maxPrice = skuPriceDisplayDTO.getMaxPrice();
                if (!StringUtils.isEmpty(minPrice)){
                    // The currency sign at index 0 is drawn at 12sp and the digits at 16sp. For
                    // example, minPrice "9.90" gives "¥9.90" with spans [0,1) and [1,5).
                    String money ="¥" + minPrice;
                    Spannable wordConMin = new SpannableString(money);
                    wordConMin.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(moneyTV.getContext(), 12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    wordConMin.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(moneyTV.getContext(), 16)), 1, money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    moneyTV.setText(wordConMin);
                }
                if (!StringUtils.isEmpty(maxPrice)){
                    // The prefix "-¥" is two characters, so the small span covers [0,2). For
                    // example, maxPrice "19.9" gives "-¥19.9", with the 16sp span over [2,6).
                    String money ="-¥" + maxPrice;
                    Spannable wordConMax = new SpannableString(money);
                    wordConMax.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(maxMoneyTV.getContext(), 12)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    wordConMax.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(maxMoneyTV.getContext(), 16)), 2, money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    maxMoneyTV.setText(wordConMax);
                }
                // The range-price case shows goods_hot; the single-price case below shows tv_hot
                // instead. Each branch hides the other view so a recycled row never shows both.
                goodsHotTV.setVisibility(View.VISIBLE);
                goodsHotTV2.setVisibility(View.GONE);
            }else {
                // The price is parsed as a float and printed again, so "10" shows as "¥10.0". A
                // null or non-numeric price throws here, and the catch block shows the raw price
                // instead.
                String goodsPrice="¥"+Float.parseFloat(item.getPrice());
                Spannable wordtoSpan = new SpannableString(goodsPrice);
                wordtoSpan.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(moneyTV.getContext(), 12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                wordtoSpan.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(moneyTV.getContext(), 16)), 1, goodsPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                moneyTV.setText(wordtoSpan);
                goodsHotTV.setVisibility(View.GONE);
                goodsHotTV2.setVisibility(View.VISIBLE);
            }
            // A missing or empty heat score shows as "热度 0".
            String hotStr=TextUtils.isEmpty(item.getHotScore())?"0":item.getHotScore();
            String hot = "热度 " + StringUtils.removeTrim(hotStr);
            goodsHotTV.setText(hot);
            goodsHotTV2.setText(hot);
            List<GoodsListOrderTypeDTOListBean> orderTypeDTOList1 = item.getOrderTypeDTOList();
            // At most the first two order types are shown; entries after index 1 are ignored.
            if(orderTypeDTOList1!=null && orderTypeDTOList1.size()>0){
                //加载商品标签类型
                goodsTypeTV.setVisibility(View.VISIBLE);
                setGoodsTradeType(goodsTypeTV,item.getOrderTypeDTOList().get(0));
                if (orderTypeDTOList1.size()>1){
                    goodsTypeTV2.setVisibility(View.VISIBLE);
                    setGoodsTradeType(goodsTypeTV2,item.getOrderTypeDTOList().get(1));
                }else {
                    goodsTypeTV2.setVisibility(View.GONE);
                }
            }else {
                goodsTypeTV.setVisibility(View.GONE);
                goodsTypeTV2.setVisibility(View.GONE);
            }
            // The index is looked up from the item in the adapter data rather than taken from the
            // holder.
            int currentPos = getItemPosition(item);
            // An exposure is built on every bind, so a row scrolled off and back on is reported
            // again. Values other than 0 to 3 report nothing.
            switch (searchGoodsType) {
                case 0: //首页专区商品曝光
                    floorGoodsExposure(currentPos,item);
                    break;
                case 1: //搜索结果页商品曝光
                    searchGoodsExposure(currentPos,item);

                    break;
                case 2: //分类结果页商品曝光
                    categoryGoodsExposure(currentPos, item);

                    break;
                case 3: //品牌结果页商品曝光
                    brandGoodsExposure(currentPos, item);

                    break;
                default:
                    break;
            }



        }catch (Exception e){
            // The fallback writes the unformatted price string with no spans, replacing any price
            // text set before the failure.
            e.printStackTrace();
            moneyTV.setText(item.getPrice());
        }
    }

    /**
     * 设置商品交易类型
     * @param goodsTypeTV
     * @param orderTypeDTOList
     */
    private void setGoodsTradeType(TextView goodsTypeTV, GoodsListOrderTypeDTOListBean orderTypeDTOList) {
        // Order type id "2" gets the bonded background and text color. Any other id, including
        // null, gets the normal style.
        String orderType = orderTypeDTOList.getOrderTypeId();
        goodsTypeTV.setText(orderTypeDTOList.getOrderTypeName());
        if("2".equals(orderType)) {
            //保税
            goodsTypeTV.setBackgroundResource(R.drawable.goods_label_type_bonded_bg);
            goodsTypeTV.setTextColor(ContextCompat.getColor(getContext(),R.color.color_ff6269d75));
        } else {
            goodsTypeTV.setBackgroundResource(R.drawable.goods_label_type_normal_bg);
            goodsTypeTV.setTextColor(ContextCompat.getColor(getContext(),R.color.color_ffff4444));
        }
    }


    /**
     * 首页专区商品曝光topic
     * @param index
     * @param item
     */
    private void floorGoodsExposure(int index,GoodsListBean item) {
        // Category and page fields are added only when the request map is set. pageNum is
        // mCurrentPage + 1, so page 1 reports "2".
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("title","category_goods");
        if(requestGoodsParamsType!=null) {
            String category_Id = (String) requestGoodsParamsType.get("categoryId");
            String category_Name = (String) requestGoodsParamsType.get("categoryName");
            int position = (int) requestGoodsParamsType.get("category_Position");

            // String concatenation turns a null id or name into the text "null" instead of
            // omitting the property.
            jsonObject.addProperty("categoryId",""+category_Id);
            jsonObject.addProperty("category_name",""+category_Name);
            jsonObject.addProperty("category_Position",""+position);
            jsonObject.addProperty("pageNum",""+(mCurrentPage+1));
        }

        // Concatenation stores every id and title as a string, and a null one appears as "null".
        jsonObject.addProperty("cspu_id",""+item.getcSpuId());
        jsonObject.addProperty("spu_id",""+item.getSpuId());
        jsonObject.addProperty("spu_name",""+item.getTitleZh());
        jsonObject.addProperty("Position",""+index);
        ReportDataUtil.reportExposure("category","1.5.1",jsonObject);
    }


    /**
     * 搜索结果页商品曝光
     * @param index
     * @param item
     * */
    private void searchGoodsExposure(int index,GoodsListBean item) {
        //搜索topic
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("title","搜索结果页商品曝光");
        // The keyword is added as it is, so a null keyword becomes a JSON null. The category
        // fields are always empty strings for this page.
        jsonObject.addProperty("keyword",mSearchKeyWord);
        jsonObject.addProperty("categoryId","");
        jsonObject.addProperty("category_name","");
        jsonObject.addProperty("pageNum",""+mCurrentPage);
        jsonObject.addProperty("Position",""+index);
        jsonObject.addProperty("cspu_id",""+item.getcSpuId());
        jsonObject.addProperty("spu_id",""+item.getSpuId());
        jsonObject.addProperty("spu_name",""+item.getTitleZh());
        ReportDataUtil.reportExposure("searchResult","2.b.1",jsonObject);

    }

    /**
     * 分类结果页商品曝光
     * @param index
     * @param item
     * */
    private void categoryGoodsExposure(int index, GoodsListBean item) {
        // 分类topic
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("title","分类结果页商品曝光");
        if(goodsListParamsBean!=null){
            // These two properties use the keys category_id and category_name. They are present
            // only when goodsListParamsBean has been set.
            jsonObject.addProperty("category_id",goodsListParamsBean.getCategoryId());
            jsonObject.addProperty("category_name",goodsListParamsBean.getCategoryName());
        }
        jsonObject.addProperty("pageNum",""+mCurrentPage);
        jsonObject.addProperty("Position",""+index);
        jsonObject.addProperty("cspu_id",""+item.getcSpuId());
        jsonObject.addProperty("spu_id",""+item.getSpuId());
        jsonObject.addProperty("spu_name",""+item.getTitleZh());
        ReportDataUtil.reportExposure("category","74.a.1",jsonObject);

    }


    /**
     * 品牌结果页商品曝光
     * @param index
     * @param item
     * */
    private void brandGoodsExposure(int index,GoodsListBean item) {
        // 品牌topic
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("title","品牌结果页商品曝光");
        if(goodsListParamsBean!=null){
            // The brand fields are present only when goodsListParamsBean has been set; otherwise
            // the record carries just page, position and product fields.
            jsonObject.addProperty("brand_id",goodsListParamsBean.getBrandId());
            jsonObject.addProperty("brand_name",goodsListParamsBean.getBrandName());
            
        }
        jsonObject.addProperty("pageNum",""+mCurrentPage);
        jsonObject.addProperty("Position",""+index);
        jsonObject.addProperty("cspu_id",""+item.getcSpuId());
        jsonObject.addProperty("spu_id",""+item.getSpuId());
        jsonObject.addProperty("spu_name",""+item.getTitleZh());
        // Sent with the brand topic. The record's page number is mCurrentPage unchanged, like the
        // search and category records.
        ReportDataUtil.reportExposure("brand","75.a.1",jsonObject);
    }

}
