/*
 * Binds the message screen. It attaches a ProxyClick callback to one image view and shows or hides
 * a text view based on the view model's hasMessage LiveData. The constructor maps the views and
 * calls invalidateAll. setClick, setViewmodel and LiveData changes each set a bit in mDirtyFlags
 * and request a rebind; executeBindings then reads the flags once and updates only the views those
 * bits affect. LiveData slot 0 is re-registered on each relevant pass through
 * updateLiveDataRegistration, so a replaced view model or LiveData is observed in place of the old
 * one.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.BR;
import com.melrirex.mianchongsleep.R;

public class ActivityMyMessageBindingImpl extends ActivityMyMessageBinding implements com.melrirex.mianchongsleep.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id take slots 3 to 5. Slots 0 to 2 come from binding tags on the root,
        // image and text views, which is why those tags are cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitleName, 3);
        sViewsWithIds.put(R.id.ivRefresh, 4);
        sViewsWithIds.put(R.id.rvMessage, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback143;

    public ActivityMyMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMyMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field slot, which holds viewmodel.hasMessage at index 0.
        super(bindingComponent, root, 1
            , (com.melrirex.mianchongsleep.widget.CustomSmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback143 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the flag for bindings that depend on no variable, here the click
                // listener. It is also part of mask 0xd, so the first pass computes the visibility
                // as well.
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
        // Id 1 sets the click handler and id 2 the view model. A non-null value of another type
        // makes the cast throw ClassCastException.
        if (1 == variableId) {
            setClick((com.melrirex.mianchongsleep.module.mine.MyMessageActivity.ProxyClick) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.melrirex.mianchongsleep.module.mine.MyMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.melrirex.mianchongsleep.module.mine.MyMessageActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 is outside both masks tested in executeBindings, so a new handler changes no
            // views; clicks pick it up by reading mClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewmodel(@Nullable com.melrirex.mianchongsleep.module.mine.MyMessageViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 is inside mask 0xd, so the next pass reads hasMessage from the new view
            // model and moves the observer to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the slot registered for hasMessage in executeBindings. Returning true tells
        // the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelHasMessage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelHasMessage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelHasMessage, int fieldId) {
        // Changes from the LiveData arrive with BR._all and set bit 0x1 so the visibility is
        // recomputed. Other field ids are ignored.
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
        com.melrirex.mianchongsleep.module.mine.MyMessageActivity.ProxyClick click = mClick;
        int viewmodelHasMessageViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewmodelHasMessageGetValue = null;
        int viewmodelHasMessageViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxviewmodelHasMessageGetValue = false;
        com.melrirex.mianchongsleep.module.mine.MyMessageViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelHasMessage = null;

        // Mask 0xd (13) covers the hasMessage value (0x1), the view model (0x4) and the full pass
        // (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.hasMessage
                    viewmodelHasMessage = viewmodel.getHasMessage();
                }
                // Called even when the LiveData is null, so any observer left on a previous
                // LiveData is removed.
                updateLiveDataRegistration(0, viewmodelHasMessage);

                if (viewmodelHasMessage != null) {
                    // read viewmodel.hasMessage.getValue()
                    viewmodelHasMessageGetValue = viewmodelHasMessage.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.hasMessage.getValue())
                androidxDatabindingViewDataBindingSafeUnboxviewmodelHasMessageGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHasMessageGetValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.hasMessage.getValue()) ? View.VISIBLE : View.GONE
                viewmodelHasMessageViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxviewmodelHasMessageGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.hasMessage.getValue()) ? View.GONE : View.VISIBLE
                viewmodelHasMessageViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxviewmodelHasMessageGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback143);
        }
        // safeUnbox turns a null view model, LiveData or value into false, which makes mboundView2
        // VISIBLE. A hasMessage of true gives GONE.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.mboundView2.setVisibility(viewmodelHasMessageViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.melrirex.mianchongsleep.module.mine.MyMessageActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                // Copies mClick into a local once, so the null check and the call use the same
                // handler. Without a handler the click is ignored.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.titleBarLeft();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.hasMessage
        flag 1 (0x2L): click
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
