/*
 * RecyclerView adapter for a row of navigation topics, each one fifth of the screen wide. Binding
 * sets the name and image and installs a click listener that forwards to the registered
 * OnItemClickListener. It also reports an exposure event the first time each modelId is bound.
 * localMap lasts as long as the adapter, so these reports are not repeated on scroll or rebind.
 */
package module.bbmalls.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.library.common.utils.ImageUtil;
import com.library.ui.utils.ReportDataUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.bbmalls.home.R;
import module.bbmalls.home.bean.HomePagerDataListBean;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {
    private List<HomePagerDataListBean> mData;
    private Context mContext;
    /**
     * Divisor for each item's width in onBindViewHolder.
     */
    private int columnCount = 5;

    /**
     * Records the modelIds already reported. HashMap accepts a null key, so all items without a
     * modelId share one entry and only the first of them is reported.
     */
    private Map localMap = new HashMap<>();

    public TopicAdapter(Context context, List<HomePagerDataListBean> data) {
        mData = data;
        mContext = context;
    }

    public class TopicViewHolder extends RecyclerView.ViewHolder {
        public TextView theme_promotion_text;
        public ImageView theme_promotion_img;

        public TopicViewHolder(View view) {
            super(view);
            theme_promotion_text = (TextView) view.findViewById(R.id.theme_promotion_text);
            theme_promotion_img = (ImageView) view.findViewById(R.id.theme_promotion_img);
        }
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.fragment_homepage_topic_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TopicViewHolder holder, int position) {
        HomePagerDataListBean item = mData.get(position);
        if (item == null) {
            return;
        }

        holder.theme_promotion_text.setText(item.getName());

        // Items named exactly "零售订货" use the bundled home_jgw_ls drawable instead of their src
        // image.
        if (!TextUtils.isEmpty(item.getName()) && "零售订货".equals(item.getName())) {
            ImageUtil.loadImg(mContext, R.drawable.home_jgw_ls, holder.theme_promotion_img);
        } else {
            ImageUtil.loadImg(mContext, item.getSrc(), holder.theme_promotion_img);
        }

        //条目点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The item is the one captured at bind time, but the position is read at click
                    // time, so it reflects the adapter's current layout.
                    onItemClickListener.onTopicItemClick(item, holder.getAbsoluteAdapterPosition());
                }
            }
        });

        //每项宽度为屏幕宽度按列数均分
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // Example: on a screen 1080 pixels wide, each item is 1080 / 5 = 216 px. The cast requires
        // the item's parent to use a GridLayoutManager.
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels / columnCount;
        holder.itemView.setLayoutParams(lp);

        String modelId = item.getModelId();
        if (!localMap.containsKey(modelId)) {
            localMap.put(modelId, modelId);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("title", "navigation");
            if (!TextUtils.isEmpty(modelId)) {
                jsonObject.addProperty("navigationId", modelId);
            }
            // The adapter position at the first bind of this modelId.
            jsonObject.addProperty("navigationPosition", position + "");
            ReportDataUtil.reportExposure("navigation", "1.2.1", jsonObject);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Null until setOnItemClickListener is called; clicks are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {

        void onTopicItemClick(HomePagerDataListBean item, int position);

    }

}
