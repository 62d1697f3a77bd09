/*
 * Binds the firmware upgrade screen's layout to a click handler and a view model. The constructor
 * maps the inflated views into an array, keeps three views locally, hands the rest to the base
 * class and creates two click listeners. Setters and LiveData changes OR bits into mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits, attaches the listeners
 * on a full rebind, and shows or hides the progress and error views from the view model's
 * isDowning value. Taps go through _internalCallbackOnClick, which reads the click handler at tap
 * time.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrirex.mianchongsleep.R;

public class ActivityFirmwareUpgradeBindingImpl extends ActivityFirmwareUpgradeBinding implements com.melrirex.mianchongsleep.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 6 are found through binding
        // tags and slots 7 to 19 by id, so the array size of 20 given to mapBindings must reach
        // index 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 7);
        sViewsWithIds.put(R.id.tvTitleName, 8);
        sViewsWithIds.put(R.id.rlDeviceLayout, 9);
        sViewsWithIds.put(R.id.ivDeviceImage, 10);
        sViewsWithIds.put(R.id.tvDeviceName, 11);
        sViewsWithIds.put(R.id.tvModel, 12);
        sViewsWithIds.put(R.id.tvMac, 13);
        sViewsWithIds.put(R.id.tvCurrent, 14);
        sViewsWithIds.put(R.id.tvCurrentVersion, 15);
        sViewsWithIds.put(R.id.tvLatest, 16);
        sViewsWithIds.put(R.id.tvLatestVersion, 17);
        sViewsWithIds.put(R.id.ivState, 18);
        sViewsWithIds.put(R.id.tvUpgradeContent, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ActivityFirmwareUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills a 20-slot array, which the private
        // constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityFirmwareUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields. Its only slot, local id 0, is the view model's
        // isDowning LiveData, handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (com.melrirex.mianchongsleep.widget.FirmwareProgressBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view, so the view no longer
        // carries it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.pbFirmware.setTag(null);
        this.tvError.setTag(null);
        this.tvOperate.setTag(null);
        this.tvProgress.setTag(null);
        // Stores this binding on the root view so later binding lookups on that root find this
        // instance.
        setRootTag(root);
        // listeners
        mCallback10 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 1);
        // Sets mDirtyFlags to 0x8, replacing its all-ones start value, so the first
        // executeBindings attaches listeners and computes visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x1 is the isDowning LiveData changed, 0x2 is the click handler
                // set, 0x4 is the view model set, and 0x8 is rebind everything. Plain assignment
                // is enough because 0x8 already covers every branch.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids so the caller can tell this binding has no such variable.
        // A wrong object type for ids 1 or 2 throws ClassCastException at the cast.
        boolean variableSet = true;
        // variable id 1: click, 2: viewmodel
        if (1 == variableId) {
            setClick((com.melrirex.mianchongsleep.module.device.FirmwareUpgradeActivity.ProxyClick) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.melrirex.mianchongsleep.module.device.FirmwareUpgradeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable com.melrirex.mianchongsleep.module.device.FirmwareUpgradeActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // No branch of executeBindings tests 0x2. The handler is read in
            // _internalCallbackOnClick on each tap, so a new handler takes effect without the
            // listeners being reattached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.melrirex.mianchongsleep.module.device.FirmwareUpgradeViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 is inside the 0xd mask, so the next pass re-reads isDowning from the new view
            // model and moves the LiveData observation to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registered slot. Any other id returns false, and no rebind is
        // scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsDowning((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsDowning(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsDowning, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting 0x1 and returning true makes the base class schedule
                    // executeBindings, which recomputes the four visibilities.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that runs during this pass sets fresh
        // bits and causes another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelIsDowningViewGONEViewVISIBLE = 0;
        com.melrirex.mianchongsleep.module.device.FirmwareUpgradeActivity.ProxyClick click = mClick;
        java.lang.Boolean viewmodelIsDowning = null;
        int viewmodelIsDowningViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsDowning1 = null;
        com.melrirex.mianchongsleep.module.device.FirmwareUpgradeViewModel viewmodel = mViewmodel;

        // 0xd is 0x1|0x4|0x8: recompute on a LiveData change, a new view model, or a full
        // invalidate. A click change alone (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.isDowning()
                    viewmodelIsDowning1 = viewmodel.isDowning();
                }
                // Runs even when viewmodelIsDowning1 is null. Passing the current object into slot
                // 0 swaps the observed LiveData, so a replaced view model's updates stop arriving.
                updateLiveDataRegistration(0, viewmodelIsDowning1);


                if (viewmodelIsDowning1 != null) {
                    // read viewmodel.isDowning().getValue()
                    viewmodelIsDowning = viewmodelIsDowning1.getValue();
                }
                // read safeUnbox(viewmodel.isDowning().getValue())
                boolean viewmodelIsDowningBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsDowning);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewmodelIsDowningBoolean) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }
                // read safeUnbox(viewmodel.isDowning().getValue()) ? View.GONE : View.VISIBLE
                viewmodelIsDowningViewGONEViewVISIBLE = ((viewmodelIsDowningBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read safeUnbox(viewmodel.isDowning().getValue()) ? View.VISIBLE : View.GONE
                viewmodelIsDowningViewVISIBLEViewGONE = ((viewmodelIsDowningBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Done only on a full invalidate (0x8), which the constructor triggers once. The
            // listeners never need replacing because they look up mClick on each tap.
            this.mboundView1.setOnClickListener(mCallback9);
            this.tvOperate.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView4.setVisibility(viewmodelIsDowningViewVISIBLEViewGONE);
            this.pbFirmware.setVisibility(viewmodelIsDowningViewVISIBLEViewGONE);
            this.tvError.setVisibility(viewmodelIsDowningViewGONEViewVISIBLE);
            this.tvProgress.setVisibility(viewmodelIsDowningViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.melrirex.mianchongsleep.module.device.FirmwareUpgradeActivity.ProxyClick click = mClick;

        switch(sourceId) {
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull = false;



                // With no click handler set, a tap is ignored.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.startUpgrade();
                }
                break;
            }
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull1 = false;



                clickJavaLangObjectNull1 = (click) != (null);
                if (clickJavaLangObjectNull1) {


                    click.titleBarLeft();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
