/*
 * Binds the AI sleep-manager screen. Two click listeners route taps on the mboundView1 image and
 * on tvSend to the click handler. The view model's isOpportunityExhausted LiveData decides whether
 * ivOpportunityExhausted and mboundView2 are shown. Setters and LiveData changes OR bits into
 * mDirtyFlags (0x1 for a LiveData change, 0x2 for the click handler, 0x4 for the view model, 0x8
 * for a full invalidate) and request a rebind; executeBindings takes and clears the bits and
 * applies them to the views.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrirex.mianchongsleep.R;

public class ActivityAiSleepManagerBindingImpl extends ActivityAiSleepManagerBinding implements com.melrirex.mianchongsleep.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id go to slots 5 to 14. Slots 0 to 4 are found through binding tags,
        // which the constructor clears.
        sViewsWithIds.put(R.id.tvTitleName, 5);
        sViewsWithIds.put(R.id.scvDialogue, 6);
        sViewsWithIds.put(R.id.ivRobot, 7);
        sViewsWithIds.put(R.id.tvDeepThink, 8);
        sViewsWithIds.put(R.id.ivLoadingReport, 9);
        sViewsWithIds.put(R.id.tvReportResult, 10);
        sViewsWithIds.put(R.id.rvAiDialogue, 11);
        sViewsWithIds.put(R.id.llSend, 12);
        sViewsWithIds.put(R.id.etAiDialogue, 13);
        sViewsWithIds.put(R.id.rvAiProblem, 14);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    public ActivityAiSleepManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover indices 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAiSleepManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observable slot, id 0, for isOpportunityExhausted. llRoot comes from slot
        // 0, the root layout.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.ivOpportunityExhausted.setTag(null);
        this.llRoot.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvSend.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 1);
        // In _internalCallbackOnClick, source id 1 calls titleBarLeft and id 2 calls sendProblem.
        mCallback73 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 2);
        // The first pass, with 0x8, attaches both listeners and sets the initial visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies both the 0xd and 0x8 checks, so every bound view is
                // rewritten.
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
        // Id 1 is the click handler and 2 the view model; any other id returns false.
        if (1 == variableId) {
            setClick((com.melrirex.mianchongsleep.module.report.AiSleepManagerActivity.ProxyClick) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.melrirex.mianchongsleep.module.report.AiSleepManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.melrirex.mianchongsleep.module.report.AiSleepManagerActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x2 is outside every mask in executeBindings, because the listeners read mClick when
            // tapped and no view needs rewriting.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.melrirex.mianchongsleep.module.report.AiSleepManagerViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // With a null view model, the next pass registers null, stops observing the old
            // LiveData and hides both views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, the isOpportunityExhausted LiveData.
                return onChangeViewmodelIsOpportunityExhausted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsOpportunityExhausted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsOpportunityExhausted, int fieldId) {
        // fieldId 0 is a LiveData value change. Bit 0x1 queues the visibility update, and
        // returning true requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them under the lock, so a change made during the pass
        // schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelIsOpportunityExhaustedGetValue = null;
        int viewmodelIsOpportunityExhaustedViewVISIBLEViewGONE = 0;
        com.melrirex.mianchongsleep.module.report.AiSleepManagerActivity.ProxyClick click = mClick;
        com.melrirex.mianchongsleep.module.report.AiSleepManagerViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsOpportunityExhausted = null;

        if ((dirtyFlags & 0xdL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.isOpportunityExhausted
                    viewmodelIsOpportunityExhausted = viewmodel.isOpportunityExhausted();
                }
                // Moves the slot 0 observer to the current LiveData, or drops it when the view
                // model is null.
                updateLiveDataRegistration(0, viewmodelIsOpportunityExhausted);


                // An unset LiveData value is null, and safeUnbox below turns it into false.
                if (viewmodelIsOpportunityExhausted != null) {
                    // read viewmodel.isOpportunityExhausted.getValue()
                    viewmodelIsOpportunityExhaustedGetValue = viewmodelIsOpportunityExhausted.getValue();
                }


                // read safeUnbox(viewmodel.isOpportunityExhausted.getValue())
                viewmodelIsOpportunityExhaustedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsOpportunityExhaustedGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewmodelIsOpportunityExhaustedGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(viewmodel.isOpportunityExhausted.getValue()) ? View.VISIBLE : View.GONE
                viewmodelIsOpportunityExhaustedViewVISIBLEViewGONE = ((viewmodelIsOpportunityExhaustedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback72);
            this.tvSend.setOnClickListener(mCallback73);
        }
        // Example: true shows both ivOpportunityExhausted and mboundView2. A false value, a null
        // value or a null view model sets both to GONE, so the two views always share one state.
        if ((dirtyFlags & 0xdL) != 0) {

            this.ivOpportunityExhausted.setVisibility(viewmodelIsOpportunityExhaustedViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewmodelIsOpportunityExhaustedViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.melrirex.mianchongsleep.module.report.AiSleepManagerActivity.ProxyClick click = mClick;



        // mClick was copied once into a local, so the null check and the call see the same
        // handler. A click with no handler set does nothing.
        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.titleBarLeft();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.sendProblem();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
