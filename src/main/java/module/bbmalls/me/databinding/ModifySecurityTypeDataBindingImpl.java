/*
 * Binds the security-type screen: a root LinearLayout, an edit field, two text views, a countdown
 * text view and two included layouts, a title bar and a common button. The static tables tell
 * mapBindings which of seven slots each view or include fills. The private constructor casts those
 * slots into the parent's fields, and invalidateAll then marks everything dirty. No expressions
 * are bound here, so a rebind only forwards to the two included bindings. A change reported by
 * either include just sets its own bit in mDirtyFlags.
 */
package module.bbmalls.me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.me.BR;
import module.bbmalls.me.R;

public class ModifySecurityTypeDataBindingImpl extends ModifySecurityTypeDataBinding {

    /**
     * Describes the include tags inside the layout; it is filled once in the static block below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 and 4 hold the included bindings, and 2, 3, 5 and 6 hold
        // views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // In layout order: mapBindings matches the includes of a parent in this order.
        sIncludes.setIncludes(0
            , new String[] {"layout_title", "layout_common_button"}
            , new int[] {4, 1}
            , new int[] {com.library.common.R.layout.layout_title, com.library.ui.R.layout.layout_common_button});
        // Maps view ids to slots so mapBindings can store those views. For example, edit_code goes
        // to slot 2, which the constructor passes on as the EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_code, 2);
        sViewsWithIds.put(R.id.mobile_number, 3);
        sViewsWithIds.put(R.id.tv_code, 5);
        sViewsWithIds.put(R.id.tv_switch, 6);
    }
    /**
     * Root LinearLayout taken from slot 0; it is kept only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Walks the inflated tree once, then hands the filled slot array to the private constructor.
     */
    public ModifySecurityTypeDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ModifySecurityTypeDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 is the local field count: the button include is observed as field 0 and the
        // title include as field 1, which onFieldChange dispatches on. Arguments follow the parent
        // constructor's order, not slot order, so slot 4 lands in toolbarLayout.
        super(bindingComponent, root, 2
            , (com.library.ui.databinding.LayoutCommonButtonBinding) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.library.common.databinding.LayoutTitleBinding) bindings[4]
            , (com.library.ui.widget.CountDownTimerTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Marks both includes as contained, so their rebind requests go through this binding.
        setContainedBinding(this.btnConfirmLayout);
        setContainedBinding(this.toolbarLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag on the root layout now that mapping is done.
        this.mboundView0.setTag(null);
        // Tags the root view with this binding, so a later bind or getBinding on that view returns
        // this instance.
        setRootTag(root);
        // This must run last, because invalidateAll touches both include fields set above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit just above the two field bits, 0x1 for the button and 0x2 for the
                // title, and marks a full rebind.
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated too, because this binding's bits do not cover their views.
        btnConfirmLayout.invalidateAll();
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (btnConfirmLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are bound here: nothing is stored, and every id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        btnConfirmLayout.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the field order fixed in the constructor; any other id falls
        // through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeBtnConfirmLayout((com.library.ui.databinding.LayoutCommonButtonBinding) object, fieldId);
            case 1 :
                return onChangeToolbarLayout((com.library.common.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBtnConfirmLayout(com.library.ui.databinding.LayoutCommonButtonBinding btnConfirmLayout, int fieldId) {
        // Only a whole-binding change (BR._all) sets a bit. Other field ids return false, so no
        // rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.library.common.databinding.LayoutTitleBinding toolbarLayout, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change arriving during the
            // rebind sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the includes, button first, then title.
        executeBindingsOn(btnConfirmLayout);
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
