/*
 * Builds the concrete binding for activity_auth_camera by walking the view tree once at
 * construction. That walk fills a 19-slot array with the root, the included title binding and 17
 * views that have ids, and the views are then handed to the parent constructor. The layout binds
 * no variables, so its only binding work is forwarding rebinds to the included title binding. A
 * 64-bit dirty mask records pending work: invalidateAll and onChangeToolbarLayout set bits under a
 * lock, and executeBindings clears them and runs the title binding's pending work.
 */
package module.bbmalls.me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;

import module.bbmalls.me.BR;
import module.bbmalls.me.R;

public class ActivityAuthCameraBindingImpl extends ActivityAuthCameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 19 covers slot 0 for the root, slot 1 for the included title and slots 2 to 18
        // for views with ids; it must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Declares that the view in slot 0, the root, contains layout_title, and that its binding
        // goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.library.common.R.layout.layout_title});
        // Maps each view id to a slot; mapBindings stores the view found with that id there, so
        // the camera view lands in slot 4 and is later cast to CameraView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.limit_line, 2);
        sViewsWithIds.put(R.id.camera_cl, 3);
        sViewsWithIds.put(R.id.camera, 4);
        sViewsWithIds.put(R.id.goods_logo, 5);
        sViewsWithIds.put(R.id.tv_tips, 6);
        sViewsWithIds.put(R.id.placeholder_icon, 7);
        sViewsWithIds.put(R.id.placeholder_logo, 8);
        sViewsWithIds.put(R.id.btn_commit, 9);
        sViewsWithIds.put(R.id.commit_copy, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.check_cl, 12);
        sViewsWithIds.put(R.id.ll_take_camera, 13);
        sViewsWithIds.put(R.id.take_camera, 14);
        sViewsWithIds.put(R.id.take_album, 15);
        sViewsWithIds.put(R.id.ll_restart_take_camera, 16);
        sViewsWithIds.put(R.id.restart_take_photo, 17);
        sViewsWithIds.put(R.id.next_pic, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAuthCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before the private constructor, because its array supplies every
        // view argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAuthCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument casts one slot to its parameter type; for example, slot 9 (btn_commit) is
        // cast to TextView for btnCommit, and a different view type in the layout would make the
        // cast throw. The 1 is the count of observed local fields, which is the title binding
        // alone.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (com.otaliastudios.cameraview.CameraView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.library.common.widget.MeasureRecycleView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (LayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag on the root view, which the mapping walk no longer needs.
        this.mboundView0.setTag(null);
        // Registers the title binding as observed field 0, so its changes arrive in onFieldChange
        // with localFieldId 0.
        setContainedBinding(this.toolbarLayout);
        // Attaches this binding to the root view so that a later lookup on the same view finds it.
        setRootTag(root);
        // By this point the field initializer has set every bit of mDirtyFlags; this call narrows
        // the mask to 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the layout's own flag; it keeps hasPendingBindings true until the
                // pass runs, even though no variable exists.
                mDirtyFlags = 0x2L;
        }
        // The title binding keeps its own dirty state, so it is invalidated separately.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that executeBindings and onChangeToolbarLayout
            // use to write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title binding counts as pending here, because executeBindings is
        // what runs it.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title binding observes under the same lifecycle owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the title binding registered in the constructor; any other id falls
            // through and returns false.
            case 0 :
                return onChangeToolbarLayout((LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(LayoutTitleBinding ToolbarLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; other field ids of
        // the title binding are ignored.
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
            // Flags are cleared before the work, so a change that arrives during the pass sets
            // them again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the title binding's pending bindings, which is all the work this layout has.
        executeBindingsOn(toolbarLayout);
    }

    // The layout declares no variables; every id is reported as handled.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
