/*
 * Binds the add/edit wake-up screen. It finds the views once, attaches eleven fixed click
 * listeners, and keeps the add, delete and save buttons' visibility in step with the view model's
 * isAdd LiveData. Setters and LiveData changes only OR bits into mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits and writes the views. The bits are 0x1 for an
 * isAdd change, 0x2 for a new click handler, 0x4 for a new view model and 0x8 for a full
 * invalidate. Clicks go from each numbered listener into _internalCallbackOnClick, which reads the
 * current click handler at that moment, so a handler set after binding still receives clicks.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrirex.mianchongsleep.R;

public class ActivityAddWakeUpBindingImpl extends ActivityAddWakeUpBinding implements com.melrirex.mianchongsleep.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: these six views are found by id at slots
        // 12 to 17, while slots 0 to 11 are found by mapBindings through their binding tags, which
        // the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 12);
        sViewsWithIds.put(R.id.tvTitleName, 13);
        sViewsWithIds.put(R.id.tvWakeUpTime, 14);
        sViewsWithIds.put(R.id.wvHour, 15);
        sViewsWithIds.put(R.id.wvMinute, 16);
        sViewsWithIds.put(R.id.tvRepeatSetting, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Holds slot 1; it receives mCallback93, whose source id 1 calls titleBarLeft.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;
    @Nullable
    private final android.view.View.OnClickListener mCallback98;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    @Nullable
    private final android.view.View.OnClickListener mCallback97;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;
    @Nullable
    private final android.view.View.OnClickListener mCallback93;

    /**
     * mapBindings walks root and fills an 18-slot array, enough for indices 0 through 17, the
     * highest index in sViewsWithIds.
     */
    public ActivityAddWakeUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAddWakeUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots: slot 0 holds viewmodel.isAdd. The order of the
        // casts must match the base constructor's parameters, because that constructor assigns the
        // public view fields from them.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.melrirex.mianchongsleep.widget.wheel.WheelView) bindings[15]
            , (com.melrirex.mianchongsleep.widget.wheel.WheelView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read to locate the view, so the view's tag no longer carries
        // binding data.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAddWakeUp.setTag(null);
        this.tvDeleteWakeUp.setTag(null);
        this.tvSaveWakeUp.setTag(null);
        this.tvWeek1.setTag(null);
        this.tvWeek2.setTag(null);
        this.tvWeek3.setTag(null);
        this.tvWeek4.setTag(null);
        this.tvWeek5.setTag(null);
        this.tvWeek6.setTag(null);
        this.tvWeek7.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback102 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 10);
        // Each listener is built with this binding and a source id from 1 to 11, and the id
        // selects the case in _internalCallbackOnClick. For example, id 10 (mCallback102, later
        // set on tvDeleteWakeUp) calls deleteWakeUp.
        mCallback100 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 8);
        mCallback99 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 7);
        mCallback96 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 4);
        mCallback94 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 2);
        mCallback103 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 11);
        mCallback98 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 6);
        mCallback101 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 9);
        mCallback97 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 5);
        mCallback95 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 3);
        mCallback93 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass with bit 0x8, which both attaches the listeners and computes
        // the button visibility.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. 0x8 alone reaches every branch of executeBindings, because it falls
     * inside both the 0xd mask and the listener check.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any set bit means executeBindings still has work to do. After a pass clears the flags, this
     * returns false until a setter or a LiveData change sets a bit again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by variable id: 1 goes to setClick and 2 to setViewmodel. Any other id returns false
     * so the caller knows this layout has no such variable. A wrongly typed object fails the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.melrirex.mianchongsleep.module.device.AddWakeUpActivity.ProxyClick) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.melrirex.mianchongsleep.module.device.WakeUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is in no mask that executeBindings tests. A new handler needs no view writes because
     * the listeners read mClick at click time.
     */
    public void setClick(@Nullable com.melrirex.mianchongsleep.module.device.AddWakeUpActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x4 makes the next pass read isAdd from the new view model and move the LiveData
     * observer to it. A null view model leaves isAdd unread, so the buttons take their false
     * state.
     */
    public void setViewmodel(@Nullable com.melrirex.mianchongsleep.module.device.WakeUpViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Local field 0 is the isAdd LiveData registered in executeBindings. It is the only slot, so
     * any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsAdd((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that a LiveData reports. Bit 0x1 queues a visibility
     * update, and returning true asks for a rebind.
     */
    private boolean onChangeViewmodelIsAdd(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsAdd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock before reading anything. A change that arrives
     * during the pass then sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelIsAddGetValue = null;
        int viewmodelIsAddViewVISIBLEViewGONE = 0;
        int viewmodelIsAddViewGONEViewVISIBLE = 0;
        com.melrirex.mianchongsleep.module.device.AddWakeUpActivity.ProxyClick click = mClick;
        com.melrirex.mianchongsleep.module.device.WakeUpViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsAdd = null;

        // Mask 0xd covers 0x1 (isAdd changed), 0x4 (view model replaced) and 0x8 (full
        // invalidate), but not 0x2, because the click handler does not affect visibility.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.isAdd
                    viewmodelIsAdd = viewmodel.isAdd();
                }
                // Points the observer in slot 0 at the current LiveData. With a null view model
                // the slot gets null and the old observer is dropped.
                updateLiveDataRegistration(0, viewmodelIsAdd);


                // A LiveData with no value yet gives null, and safeUnbox below turns null into
                // false.
                if (viewmodelIsAdd != null) {
                    // read viewmodel.isAdd.getValue()
                    viewmodelIsAddGetValue = viewmodelIsAdd.getValue();
                }


                // read safeUnbox(viewmodel.isAdd.getValue())
                viewmodelIsAddGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsAddGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewmodelIsAddGetValue) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(viewmodel.isAdd.getValue()) ? View.VISIBLE : View.GONE
                viewmodelIsAddViewVISIBLEViewGONE = ((viewmodelIsAddGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(viewmodel.isAdd.getValue()) ? View.GONE : View.VISIBLE
                viewmodelIsAddViewGONEViewVISIBLE = ((viewmodelIsAddGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The listeners are fixed objects, so they are attached only when 0x8 is set, that is,
        // after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback93);
            this.tvAddWakeUp.setOnClickListener(mCallback103);
            this.tvDeleteWakeUp.setOnClickListener(mCallback102);
            this.tvSaveWakeUp.setOnClickListener(mCallback101);
            this.tvWeek1.setOnClickListener(mCallback94);
            this.tvWeek2.setOnClickListener(mCallback95);
            this.tvWeek3.setOnClickListener(mCallback96);
            this.tvWeek4.setOnClickListener(mCallback97);
            this.tvWeek5.setOnClickListener(mCallback98);
            this.tvWeek6.setOnClickListener(mCallback99);
            this.tvWeek7.setOnClickListener(mCallback100);
        }
        // Example: isAdd true shows tvAddWakeUp and hides delete and save. A false value, a null
        // value or a null view model hides tvAddWakeUp and shows the other two, so exactly one of
        // the two modes is visible.
        if ((dirtyFlags & 0xdL) != 0) {

            this.tvAddWakeUp.setVisibility(viewmodelIsAddViewVISIBLEViewGONE);
            this.tvDeleteWakeUp.setVisibility(viewmodelIsAddViewGONEViewVISIBLE);
            this.tvSaveWakeUp.setVisibility(viewmodelIsAddViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.melrirex.mianchongsleep.module.device.AddWakeUpActivity.ProxyClick click = mClick;



        // mClick was copied to a local once, so a concurrent setClick cannot make it null between
        // the check and the call. With no handler set, every click is ignored. Ids: 1 is the title
        // image, 2 to 8 are tvWeek1 to tvWeek7 calling selectWeek1 to selectWeek7, 9 is save, 10
        // is delete and 11 is add.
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




                    click.selectWeek1();
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.selectWeek2();
                }
                break;
            }
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.selectWeek3();
                }
                break;
            }
            case 5: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.selectWeek4();
                }
                break;
            }
            case 6: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.selectWeek5();
                }
                break;
            }
            case 7: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.selectWeek6();
                }
                break;
            }
            case 8: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.selectWeek7();
                }
                break;
            }
            case 9: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.saveWakeUp();
                }
                break;
            }
            case 10: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.deleteWakeUp();
                }
                break;
            }
            case 11: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.addWakeUp();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
