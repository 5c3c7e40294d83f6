/*
 * Drives a data-bound left-hand category list in which exactly one row, at choosePosition, is
 * styled as selected. convert restyles each row by its layout position before binding the bean.
 * setItemViewChoose moves the selection and redraws every row. Every chosen position is also added
 * to mSetPositionSelected, which starts with 0.
 */
package module.bbmalls.classify.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import module.bbmalls.classify.R;
import module.bbmalls.classify.bean.ClassifyLeftBean;
import module.bbmalls.classify.databinding.ItemClassifyLeftDataBinding;

public class ClassifyLeftAdapter extends BaseQuickAdapter<ClassifyLeftBean, BaseDataBindingHolder<ItemClassifyLeftDataBinding>> {
    /**
     * Positions passed to setItemViewChoose, seeded with 0; entries are never removed, and repeats
     * collapse because it is a set.
     */
    public Set<Integer> mSetPositionSelected;
    /**
     * Starts at 0 to match the seed, so the first row is highlighted before any choice is made.
     */
    private int choosePosition = 0;

    public ClassifyLeftAdapter(ArrayList<ClassifyLeftBean> data) {
        super(R.layout.fragment_classify_left_item, data);
        mSetPositionSelected = new HashSet<>();
        mSetPositionSelected.add(0);
    }

    @Override
    protected void onItemViewHolderCreated(BaseDataBindingHolder<ItemClassifyLeftDataBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // Attaches a binding to the item view; convert skips any row whose holder has no data
        // binding.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemClassifyLeftDataBinding> helper, ClassifyLeftBean bean) {
        if (bean == null) {
            return;
        }

        ItemClassifyLeftDataBinding binding = helper.getDataBinding();
        if (null != binding) {
            TextView title = binding.title;
            View itemView = binding.itemView;
            View line = helper.getView(R.id.line);

            // Styling comes before the bean is bound and depends only on the position, so a
            // recycled row is restyled for its new place.
            uiLeftStatus(title, itemView, line, helper.getLayoutPosition());
            binding.setClassifyLeftBean(bean);
            // Applies the bean's values now instead of on the next frame, so a reused row does not
            // briefly show the old text.
            binding.executePendingBindings();
        }
    }

    public void setItemViewChoose(int position) {
        this.choosePosition = position;
        mSetPositionSelected.add(position);
        // The previously selected position is not kept, so a full refresh is what restyles the old
        // row back to normal.
        notifyDataSetChanged();
    }

    /**
     * Example: with choosePosition 2, row 2 gets the gray background, bold 18sp dark text and a
     * visible line, while row 0 gets the white background, 16sp gray text and a hidden line.
     */
    public void uiLeftStatus(TextView title, View itemView, View line, final int position) {
        mSetPositionSelected.contains(position);
        if (choosePosition == position) {
            itemView.setBackgroundResource(R.drawable.common_bg_radius_gray);
            title.setTextColor(getContext().getResources().getColor(R.color.color_ff333333));
            title.getPaint().setFakeBoldText(true);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            line.setVisibility(View.VISIBLE);
        } else {
            itemView.setBackgroundResource(R.drawable.common_bg_radius_white);
            title.setTextColor(getContext().getResources().getColor(R.color.color_ff666666));
            title.getPaint().setFakeBoldText(false);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            line.setVisibility(View.GONE);
        }
    }

}
