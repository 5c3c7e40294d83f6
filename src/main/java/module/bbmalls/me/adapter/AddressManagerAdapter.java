/*
 * Renders address records as data-bound rows and adds an edit mode that shows a check box on each
 * row. The constructor registers the edit icon and the check box as child click targets, so taps
 * on them reach the host's child-click listener. convert binds the record, shows or hides the
 * check box from the shared isEdit flag, and stores the record as the check box's tag so a click
 * handler can tell which address was tapped.
 */
package module.bbmalls.me.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.List;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.AddressManageRecordsBean;
import module.bbmalls.me.databinding.ItemAddressManagerDataBinding;

public class AddressManagerAdapter extends BaseQuickAdapter<AddressManageRecordsBean, BaseDataBindingHolder<ItemAddressManagerDataBinding>> {
    /**
     * Read only in convert, so a change shows on rows as they are rebound; setEdit itself requests
     * no refresh.
     */
    private boolean isEdit = false;

    public AddressManagerAdapter(List<AddressManageRecordsBean> list) {
        super(R.layout.activity_address_manage_item, list);
        addChildClickViewIds(R.id.iv_edit);
        addChildClickViewIds(R.id.check_box);
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    @Override
    protected void onItemViewHolderCreated(BaseDataBindingHolder<ItemAddressManagerDataBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // Creates the data binding for the inflated row so the holder can return it in convert.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemAddressManagerDataBinding> helper, AddressManageRecordsBean item) {
        if (item == null) return;
        ItemAddressManagerDataBinding dataBinding = helper.getDataBinding();
        if (dataBinding != null) {
            dataBinding.setBindingBeanData(item);
            dataBinding.executePendingBindings();
            CheckBox checkBox = helper.getView(R.id.check_box);
            checkBox.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            checkBox.setTag(item);
        }
    }

}
