/*
 * Binds the activity_logout_account_feedback layout, filling the parent type's fields from a
 * seven-slot view array. The root view carries the ll_parent_view id, so it is both slot 0 and the
 * llParentView field, and no separate root field is kept. The included layout_title binding is
 * registered as contained, and invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings pass on to it. mDirtyFlags holds 0x2 for a full invalidation and 0x1 for a title
 * change, and the object lock guards every read and write.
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

public class ActivityLogoutAccountFeedbackBindingImpl extends ActivityLogoutAccountFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"layout_title"}
            , new int[] {1}
            , new int[] {com.library.common.R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        // Giving the root's own id slot 0 puts the LinearLayout root into the array as a named
        // view; the include fills slot 1, and the ids below take slots 2 to 6.
        sViewsWithIds.put(R.id.ll_parent_view, 0);
        sViewsWithIds.put(R.id.feedback_info, 2);
        sViewsWithIds.put(R.id.feedback_input_number, 3);
        sViewsWithIds.put(R.id.edit_code, 4);
        sViewsWithIds.put(R.id.tv_code, 5);
        sViewsWithIds.put(R.id.btn_commit, 6);
    }

    public ActivityLogoutAccountFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLogoutAccountFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not in slot order: 6 is
        // btnCommit, 4 editCode, 2 feedbackInfo, 3 feedbackInputNumber, 1 includeToolBar, 0
        // llParentView and 5 tvCode.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.library.common.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.library.ui.widget.CountDownTimerTextView) bindings[5]
            );
        setContainedBinding(this.includeToolBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; the title binding is invalidated as well, since its
                // views are rebound by its own pass.
                mDirtyFlags = 0x2L;
        }
        includeToolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true when this binding is clean but the title binding still has pending work.
        if (includeToolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title binding gets the same lifecycle owner, so both bindings follow the same
        // lifetime.
        includeToolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolBar((com.library.common.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolBar(com.library.common.databinding.LayoutTitleBinding includeToolBar, int fieldId) {
        // A BR._all change of the title binding sets bit 0x1 and returns true; any other field id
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title binding's pass once this binding's flags have been cleared.
        executeBindingsOn(includeToolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
