/*
 * Shows a strip of auth images in which one position is marked as selected. convert loads each
 * item's pointImage and sets the row container's selected state by comparing its layout position
 * with choosePosition. setItemViewChoose moves the mark and rebinds every row, so both the old and
 * the new selection redraw.
 */
package module.bbmalls.me.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.AppUtils;
import com.library.common.utils.ImageUtil;

import java.util.List;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.auth.AuthImageBean;

public class AuthGoodsImgAdapter extends BaseQuickAdapter<AuthImageBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first item is selected before any call; a value outside the list marks
     * no row.
     */
    public int choosePosition = 0;

    public AuthGoodsImgAdapter(List<AuthImageBean> dataList) {
        super(R.layout.activity_auth_camera_item, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthImageBean item) {
        int position = helper.getLayoutPosition();

        ImageView holderImage = helper.getView(R.id.goods_logo);
        ImageUtil.loadImg(AppUtils.getInstance(), item.pointImage, holderImage);


        if (position == choosePosition) {
            helper.getView(R.id.goods_ll).setSelected(true);
        } else {
            helper.getView(R.id.goods_ll).setSelected(false);
        }

    }

    public void setItemViewChoose(int position){
        choosePosition = position;
        notifyDataSetChanged();
    }

}
