/*
 * Concrete binding for the about-us layout, which tracks its two included bindings, the title bar
 * and the recycler view, through a bitmask of dirty flags. The static tables tell mapBindings
 * which slots hold includes and which view ids go to which slot. The constructor casts the six
 * slots into fields, links both includes, marks itself dirty and requests a rebind. A whole-object
 * change in either include sets that include's flag, and executeBindings clears every flag and
 * then runs pending bindings on both includes, having no bindings of its own.
 */
package module.bbmalls.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.library.common.databinding.LayoutRecyclerViewBinding;
import com.library.common.databinding.LayoutTitleBinding;

import module.bbmalls.me.BR;

public class AboutUsDataBindingImpl extends AboutUsDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 and 1 are the LinearLayoutCompat containers, 2 and 3 the included layouts,
        // 4 and 5 the logo and version views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Container slot 0 holds layout_title at slot 2, and container slot 1 holds
        // layout_recycler_view at slot 3, which matches the casts in the private constructor.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {com.library.common.R.layout.layout_title});
        sIncludes.setIncludes(1, 
            new String[] {"layout_recycler_view"},
            new int[] {3},
            new int[] {com.library.common.R.layout.layout_recycler_view});
        sViewsWithIds = new SparseIntArray();
        // These id-to-slot entries are what let the private constructor cast bindings[4] to the
        // logo and bindings[5] to the version view.
        sViewsWithIds.put(module.bbmalls.me.R.id.logo, 4);
        sViewsWithIds.put(module.bbmalls.me.R.id.version, 5);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

    public AboutUsDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AboutUsDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: index 0 is toolbarLayout and index 1 is
        // recyclerViewLayout, the same indices onFieldChange switches on.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.library.common.databinding.LayoutRecyclerViewBinding) bindings[3]
            , (com.library.common.databinding.LayoutTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        // Linking each include to this binding lets a rebind requested by an include go through
        // this binding.
        setContainedBinding(this.recyclerViewLayout);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Runs last, after every field is assigned, because it touches both includes.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all flags with flag 2 alone, which is enough to make
                // hasPendingBindings true; the includes are invalidated on their own just below.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        recyclerViewLayout.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty flag or either include still has pending work; false only
     * when all three are clean.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (recyclerViewLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so both includes observe the same lifecycle as this binding.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        recyclerViewLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 maps to flag 0x1 and index 1 to flag 0x2; any other index returns false and
        // marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.library.common.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeRecyclerViewLayout((com.library.common.databinding.LayoutRecyclerViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(LayoutTitleBinding ToolbarLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets the flag and returns true; a change to a
        // single field of the include returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecyclerViewLayout(LayoutRecyclerViewBinding RecyclerViewLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the includes run, so a change that lands
            // during the run sets a new flag and is handled on the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(recyclerViewLayout);
    }
    /**
     * Starts with all 64 bits set; the invalidateAll call in the constructor then narrows it to
     * 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): recyclerViewLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
