/*
 * Binds the classify fragment layout: a root LinearLayout, four views found by id, and an included
 * status-view layout that is bound as a child binding. The class holds no variables of its own, so
 * a rebind only passes through to the included status binding. Two dirty bits record either a
 * change reported by that child or a full invalidation. The constructor maps the views, registers
 * the child, tags the root and then invalidates everything so that the first frame gets bound.
 */
package module.bbmalls.classify.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.classify.BR;

public class FragmentClassifyBindingImpl extends FragmentClassifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the six binding slots; slot 0 (the root) includes layout_status_view, whose
        // binding is stored at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"layout_status_view"}
            , new int[] {1}
            , new int[] {com.library.common.R.layout.layout_status_view});
        // Maps view ids to binding indexes 2 to 5; the constructor casts those array slots back
        // into the superclass fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(module.bbmalls.classify.R.id.rl_magic_indicator, 2);
        sViewsWithIds.put(module.bbmalls.classify.R.id.magic_indicator, 3);
        sViewsWithIds.put(module.bbmalls.classify.R.id.img_search, 4);
        sViewsWithIds.put(module.bbmalls.classify.R.id.view_pager, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    
    public FragmentClassifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 6-element array: the root at 0, the include at 1,
        // and the id views at the indexes given by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentClassifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the included status binding, observed as localFieldId 0 in
        // onFieldChange; the arguments follow the superclass constructor's order, not the binding
        // indexes.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.library.common.databinding.LayoutStatusViewBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the child binding to this one so that its rebind requests are routed through this
        // binding.
        setContainedBinding(this.statusBarView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs flag 1 (0x2), the full-invalidation bit, dropping any
                // pending child bit since a full pass covers it.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately
        // or its views would not refresh.
        statusBarView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings stay pending while the child has work, even when this binding's own flags are
        // zero.
        if (statusBarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, because this binding holds no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle.
        statusBarView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatusBarView((com.library.common.databinding.LayoutStatusViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusBarView(com.library.common.databinding.LayoutStatusViewBinding StatusBarView, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; a change to a single property
        // returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared without being read, because the only work done is delegated to the
            // child whatever bit was set.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(statusBarView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): StatusBarView
        flag 1 (0x2L): null
    flag mapping end*/
}
