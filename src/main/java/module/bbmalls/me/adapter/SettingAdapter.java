/*
 * Renders a settings list through data binding and adjusts each row according to its type string.
 * The message-sending row shows an on/off toggle image driven by mMsgIsOpen, while other rows show
 * an explanation and an arrow. The version-update row adds a tip only while hasNewVersion is set.
 * The two update methods change these flags and rebind just the affected row, and they skip the
 * refresh when the value is unchanged.
 */
package module.bbmalls.me.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.List;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.SettingBean;
import module.bbmalls.me.databinding.ItemSettingDataBinding;

public class SettingAdapter extends BaseQuickAdapter<SettingBean, BaseDataBindingHolder<ItemSettingDataBinding>> {
    /**
     * Starts as on, so the toggle shows the open image until updateMsgOpen reports otherwise.
     */
    private boolean mMsgIsOpen = true;
    private boolean hasNewVersion = false;

    public SettingAdapter(List<SettingBean> list) {
        super(R.layout.activity_setting_item, list);
    }

    @Override
    protected void onItemViewHolderCreated(BaseDataBindingHolder<ItemSettingDataBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemSettingDataBinding> helper, SettingBean item) {
        if (item == null) return;
        ItemSettingDataBinding dataBinding = helper.getDataBinding();
        if (dataBinding != null) {
            dataBinding.setSettingBean(item);
            dataBinding.executePendingBindings();
        }

        // Only a showMaxLine of 0 shows the wide separator; any other value hides it.
        if (item.getShowMaxLine() == 0) {
            dataBinding.lineViewMax.setVisibility(View.VISIBLE);
        } else {
            dataBinding.lineViewMax.setVisibility(View.GONE);
        }

        if ("SETTING_TYPE_MESSAGE_SEND".equals(item.getType())) {
            dataBinding.butOpen.setVisibility(View.VISIBLE);
            dataBinding.explain.setVisibility(View.GONE);
            dataBinding.rightIconArrow.setVisibility(View.GONE);
            dataBinding.butOpen.setImageResource(mMsgIsOpen ? R.drawable.button_open : R.drawable.button_close);
        } else {
            dataBinding.butOpen.setVisibility(View.GONE);
            dataBinding.explain.setVisibility(View.VISIBLE);
            dataBinding.rightIconArrow.setVisibility(View.VISIBLE);
        }

        if ("SETTING_TYPE_VERSION_UPDATE".equals(item.getType()) && hasNewVersion) {
            dataBinding.tvVersionTip.setVisibility(View.VISIBLE);
        } else {
            dataBinding.tvVersionTip.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新消息开关按钮
     */
    public void updateMsgOpen(Boolean isOpen) {
        if (isOpen != mMsgIsOpen) {
            mMsgIsOpen = isOpen;
            // Refreshes position 2 only, so the message-sending entry must be third in the list
            // for its toggle to redraw.
            notifyItemChanged(2);
        }
    }

    /**
     * 刷新更新提示
     */
    public void updateNewVersion(Boolean newVersion, int position) {
        if (newVersion != hasNewVersion) {
            // The caller passes the version entry's row position, because unlike the message
            // toggle its place is not fixed here.
            hasNewVersion = newVersion;
            notifyItemChanged(position);
        }
    }
}
