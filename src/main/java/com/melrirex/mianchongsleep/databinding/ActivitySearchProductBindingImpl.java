/*
 * Binds the product search layout to a SearchProductViewModel and a click handler. One
 * LiveData<Boolean>, hasHistorySearch, is observed in slot 0, and its value decides whether the
 * history layout is visible. Setters and the change callback set dirty bits under a lock and ask
 * for a rebind. executeBindings takes the bits, re-reads the flag when bits 0x1, 0x4 or 0x8 are
 * set, and attaches the three listeners on a full rebind. Taps arrive in _internalCallbackOnClick
 * by source id and call titleBarLeft, cancelSearch or clearSearchHistory on the handler current at
 * tap time.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.BR;
import com.melrirex.mianchongsleep.R;

public class ActivitySearchProductBindingImpl extends ActivitySearchProductBinding implements com.melrirex.mianchongsleep.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are resolved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 7 hold the search field and the two lists, which carry ids but no expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etSearchDevice, 5);
        sViewsWithIds.put(R.id.rvSearchHistory, 6);
        sViewsWithIds.put(R.id.rvSearchRecommend, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The back image, which gets the source id 1 listener and so calls titleBarLeft.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * The history block whose visibility follows hasHistorySearch.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback147;
    /**
     * Source id 2, attached to tvCancel and routed to cancelSearch.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback148;
    /**
     * Source id 3, attached to tvClear and routed to clearSearchHistory.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback149;

    public ActivitySearchProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 sizes the bindings array for slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySearchProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: hasHistorySearch in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvCancel.setTag(null);
        this.tvClear.setTag(null);
        setRootTag(root);
        // listeners
        mCallback147 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 1);
        mCallback148 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 2);
        mCallback149 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 3);
        // Sets bit 0x8 so the first pass attaches all three listeners and reads the history flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning leaves 0x8 as the only set bit, replacing the all-ones start value.
                mDirtyFlags = 0x8L;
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
        // Id 1 is the handler and id 2 the view model; other ids return false.
        if (1 == variableId) {
            setClick((com.melrirex.mianchongsleep.module.select.SearchProductActivity.ProxyClick) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.melrirex.mianchongsleep.module.select.SearchProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.melrirex.mianchongsleep.module.select.SearchProductActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 is outside mask 0xd, so a new handler triggers no view work; the listeners
            // read mClick at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewmodel(@Nullable com.melrirex.mianchongsleep.module.select.SearchProductViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 is inside mask 0xd, so a new view model makes the next pass fetch and
            // re-register its LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only watched field; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelHasHistorySearch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelHasHistorySearch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelHasHistorySearch, int fieldId) {
        // Only the BR._all field id counts as a change; it sets bit 0x1 and returns true so a
        // rebind follows.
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
            // Copy and clear under the lock, so later changes set bits for the next pass.
            mDirtyFlags = 0;
        }
        com.melrirex.mianchongsleep.module.select.SearchProductActivity.ProxyClick click = mClick;
        int viewmodelHasHistorySearchViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewmodelHasHistorySearchGetValue = null;
        int viewmodelHasHistorySearchViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxviewmodelHasHistorySearchGetValue = false;
        com.melrirex.mianchongsleep.module.select.SearchProductViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelHasHistorySearch = null;

        // 0xd is 0x8 | 0x4 | 0x1. Example: the view model posts true, bit 0x1 is set, safeUnbox
        // gives true and the history block becomes VISIBLE; a null value or a missing view model
        // gives false and GONE.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.hasHistorySearch
                    viewmodelHasHistorySearch = viewmodel.getHasHistorySearch();
                }
                // Slot 0 follows whichever LiveData the current view model returns; passing null
                // drops the earlier observation.
                updateLiveDataRegistration(0, viewmodelHasHistorySearch);

                if (viewmodelHasHistorySearch != null) {
                    // read viewmodel.hasHistorySearch.getValue()
                    viewmodelHasHistorySearchGetValue = viewmodelHasHistorySearch.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.hasHistorySearch.getValue())
                androidxDatabindingViewDataBindingSafeUnboxviewmodelHasHistorySearchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHasHistorySearchGetValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.hasHistorySearch.getValue()) ? View.VISIBLE : View.GONE
                viewmodelHasHistorySearchViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxviewmodelHasHistorySearchGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.hasHistorySearch.getValue()) ? View.GONE : View.VISIBLE
                viewmodelHasHistorySearchViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxviewmodelHasHistorySearchGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback147);
            // Cancel and clear get their listeners in the same full-rebind pass as the back image.
            this.tvCancel.setOnClickListener(mCallback148);
            this.tvClear.setOnClickListener(mCallback149);
        }
        // Visibility is applied under the same mask that recomputed it, so the value is never a
        // stale default.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.mboundView3.setVisibility(viewmodelHasHistorySearchViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.melrirex.mianchongsleep.module.select.SearchProductActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                // Each case reads mClick at tap time and ignores the tap when no handler is set.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Back image tap.
                    click.titleBarLeft();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.melrirex.mianchongsleep.module.select.SearchProductActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Cancel text tap.
                    click.cancelSearch();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.melrirex.mianchongsleep.module.select.SearchProductActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Clear text tap.
                    click.clearSearchHistory();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.hasHistorySearch
        flag 1 (0x2L): click
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
