/*
 * Fills one settings row from a SettingBean, showing its title and explain strings. It falls back
 * to R.string.placeholder for either one when it is null. setSettingBean stores the bean, sets
 * dirty bit 0x1 and schedules a rebind. executeBindings takes a snapshot of the bits, clears them
 * and, if 0x1 or 0x2 is set, resolves both strings and writes them to the two text views. No other
 * view in the row is bound here.
 */
package module.bbmalls.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.me.BR;
import module.bbmalls.me.R;

public class ItemSettingDataBindingImpl extends ItemSettingDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 8 are views with IDs; slots 1 and 2, the title and explain text views, are
        // found by binding tags.
        sViewsWithIds.put(R.id.title_layout, 3);
        sViewsWithIds.put(R.id.tv_version_tip, 4);
        sViewsWithIds.put(R.id.right_icon_arrow, 5);
        sViewsWithIds.put(R.id.but_open, 6);
        sViewsWithIds.put(R.id.line_view_max, 7);
        sViewsWithIds.put(R.id.line_view_min, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSettingDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, with the root LinearLayout in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSettingDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order follows the superclass. For example, butOpen comes from slot 6 and title
        // from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Only the bound views and the root have their tags cleared; views found by ID need no
        // clearing.
        this.explain.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls within the 0x3 mask tested in executeBindings, so an invalidation
                // rebinds both texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.settingBean returns false and changes nothing.
        if (BR.settingBean == variableId) {
            setSettingBean((module.bbmalls.me.bean.SettingBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingBean(@Nullable module.bbmalls.me.bean.SettingBean SettingBean) {
        // Stores first, then marks dirty, then notifies, so observers and the next binding pass
        // both see the new bean.
        this.mSettingBean = SettingBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.settingBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing under the lock means a bean set while binding is in
        // progress gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean settingBeanExplainJavaLangObjectNull = false;
        java.lang.String settingBeanExplain = null;
        java.lang.String settingBeanExplainText = null;
        boolean settingBeanTitleJavaLangObjectNull = false;
        module.bbmalls.me.bean.SettingBean settingBean = mSettingBean;
        java.lang.String settingBeanTitle = null;
        java.lang.String settingBeanTitleText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves both strings null, so both views show the placeholder.
                if (settingBean != null) {
                    // read settingBean.explain
                    settingBeanExplain = settingBean.getExplain();
                    // read settingBean.title
                    settingBeanTitle = settingBean.getTitle();
                }


                // read settingBean.title == null
                settingBeanTitleJavaLangObjectNull = (settingBeanTitle) == (null);
                // read settingBean.explain == null
                settingBeanExplainJavaLangObjectNull = (settingBeanExplain) == (null);
            // Bits 0x4 to 0x20 record which branch was taken, only on the local copy; nothing
            // later in this method reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(settingBeanTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(settingBeanExplainJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Example: title "About" with a null explain gives title "About" and explain set to the
        // placeholder string. Each resource is looked up only when its value is null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read settingBean.title == null ? @string/placeholder : settingBean.title
                settingBeanTitleText = (settingBeanTitleJavaLangObjectNull) ? (this.title.getResources().getString(R.string.placeholder)) : (settingBeanTitle);
                // read settingBean.explain == null ? @string/placeholder : settingBean.explain
                settingBeanExplainText = (settingBeanExplainJavaLangObjectNull) ? (this.explain.getResources().getString(R.string.placeholder)) : (settingBeanExplain);
        }
        // Both texts are written in the same pass, so the row never shows a new title next to an
        // old explanation.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.explain, settingBeanExplainText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, settingBeanTitleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingBean
        flag 1 (0x2L): null
        flag 2 (0x4L): settingBean.title == null ? @string/placeholder : settingBean.title
        flag 3 (0x8L): settingBean.title == null ? @string/placeholder : settingBean.title
        flag 4 (0x10L): settingBean.explain == null ? @string/placeholder : settingBean.explain
        flag 5 (0x20L): settingBean.explain == null ? @string/placeholder : settingBean.explain
    flag mapping end*/
}
