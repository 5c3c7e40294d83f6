/*
 * Fills a left-column category item: it finds the item root, title and divider in the inflated
 * view tree and copies the bound bean's category name into the title on each rebind.
 * setClassifyLeftBean stores the bean, sets dirty bit 0x1 and requests a rebind. executeBindings
 * later copies and clears the flags under the lock, then sets the text when either the bean bit or
 * the full-invalidation bit is set. No fields are observed, so edits made inside the bean after it
 * is set show up only when it is set again or everything is invalidated.
 */
package module.bbmalls.classify.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.classify.BR;
import module.bbmalls.classify.R;
import module.bbmalls.classify.bean.ClassifyLeftBean;

public class ItemClassifyLeftDataBindingImpl extends ItemClassifyLeftDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider has an id entry (index 2); the root (0) and the title (1) are placed by
        // mapBindings through their binding tags.
        sViewsWithIds.put(R.id.line, 2);
    }
    
    public ItemClassifyLeftDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemClassifyLeftDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches the empty
        // onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.itemView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.ClassifyLeftBean is accepted; any other id returns false and changes no state.
        if (BR.ClassifyLeftBean == variableId) {
            setClassifyLeftBean((ClassifyLeftBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClassifyLeftBean(@Nullable ClassifyLeftBean ClassifyLeftBean) {
        this.mClassifyLeftBean = ClassifyLeftBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners that observe this binding as an Observable, separately from
        // scheduling the view update.
        notifyPropertyChanged(BR.ClassifyLeftBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter call during binding sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String classifyLeftBeanCategoryName = null;
        module.bbmalls.classify.bean.ClassifyLeftBean classifyLeftBean = mClassifyLeftBean;

        // 0x3 combines the bean bit (0x1) with the invalidate bit (0x2), so either one causes the
        // name to be read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the name null, which clears the title text.
                if (classifyLeftBean != null) {
                    // read classifyLeftBean.categoryName
                    classifyLeftBeanCategoryName = classifyLeftBean.getCategoryName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The standard TextViewBindingAdapter skips the setText call when the text content is
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, classifyLeftBeanCategoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): classifyLeftBean
        flag 1 (0x2L): null
    flag mapping end*/
}
