/*
 * Keeps two views' visibility in step with the view model's hasData LiveData. The RecyclerView
 * shows when the value is true, and the text view mboundView2 shows when it is false or absent.
 * setViewmodel raises dirty bit 0x2, a LiveData change arriving in onFieldChange raises 0x1, and
 * invalidateAll sets 0x4. executeBindings clears the flags and re-registers the LiveData as local
 * field 0, so later value changes come back through onFieldChange. It then applies the two
 * opposite visibilities.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.BR;
import com.melrirex.mianchongsleep.R;

public class FragmentSelectProductBindingImpl extends FragmentSelectProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentSelectProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover indexes 0 to 2. No id table is needed, since every view used here is
        // tagged.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSelectProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0 for the hasData LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rvSelectRecommend.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It makes the first pass run even while mViewmodel
                // is still null, which hides the RecyclerView and shows mboundView2.
                mDirtyFlags = 0x4L;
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
        // Variable id 2 is the view model; any other id returns false and stores nothing.
        if (2 == variableId) {
            setViewmodel((com.melrirex.mianchongsleep.module.select.SelectProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.melrirex.mianchongsleep.module.select.SelectProductViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Raising 0x2 makes the next executeBindings read hasData from the new model and move
            // the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the hasData LiveData. The cast matches the type registered in
                // executeBindings.
                return onChangeViewmodelHasData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelHasData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelHasData, int fieldId) {
        // Only BR._all notifications count; any other field id returns false. Returning true asks
        // the base class to schedule a rebind.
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
        // Both visibility defaults are 0, which equals View.VISIBLE. They are never applied,
        // because the write block uses the same mask as the block that computes them.
        int viewmodelHasDataViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewmodelHasDataGetValue = null;
        int viewmodelHasDataViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxviewmodelHasDataGetValue = false;
        com.melrirex.mianchongsleep.module.select.SelectProductViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelHasData = null;

        // The mask 0x7 covers all three bits, so a model swap, a LiveData change or a full refresh
        // all recompute both visibilities.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.hasData
                    viewmodelHasData = viewmodel.getHasData();
                }
                // Registering null, when there is no model or no LiveData, removes the previous
                // observer. A replaced model's LiveData then stops triggering rebinds.
                updateLiveDataRegistration(0, viewmodelHasData);

                // A null model, null LiveData or null value all unbox to false. That gives
                // RecyclerView GONE and mboundView2 VISIBLE; a value of true gives the reverse.
                if (viewmodelHasData != null) {
                    // read viewmodel.hasData.getValue()
                    viewmodelHasDataGetValue = viewmodelHasData.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.hasData.getValue())
                androidxDatabindingViewDataBindingSafeUnboxviewmodelHasDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHasDataGetValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.hasData.getValue()) ? View.VISIBLE : View.GONE
                viewmodelHasDataViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxviewmodelHasDataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.hasData.getValue()) ? View.GONE : View.VISIBLE
                viewmodelHasDataViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxviewmodelHasDataGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Applies the pair together, so exactly one of the two views is visible after each pass.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mboundView2.setVisibility(viewmodelHasDataViewGONEViewVISIBLE);
            this.rvSelectRecommend.setVisibility(viewmodelHasDataViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.hasData
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
