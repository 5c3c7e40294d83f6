/*
 * Binds a home floor row that shows only an activity image: onCreateViewHolder inflates the row,
 * and each bind loads the bean's image address into it through ImageUtil.
 */
package module.bbmalls.home.itembinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.library.common.utils.ImageUtil;

import module.bbmalls.home.R;
import module.bbmalls.home.bean.FloorActivityImgBean;

public class ActivityImgViewBinder extends ItemViewBinder<FloorActivityImgBean, ActivityImgViewBinder.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_home_floor_activity_img, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, FloorActivityImgBean post) {
        viewHolder.setData(post);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        private ImageView iv_activity;

        ViewHolder(final View itemView) {
            super(itemView);
            iv_activity = itemView.findViewById(R.id.iv_activity);
        }

        /**
         * The bean must be non-null. Each bind replaces the image of a recycled holder, and no
         * click handling is attached.
         */
        void setData(final FloorActivityImgBean post) {
            ImageUtil.loadImg(itemView.getContext(), post.getActivityImg(), iv_activity);
        }
    }
}
