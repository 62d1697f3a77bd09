/*
 * Connects the clickable views of the add-device layout to AddDeviceM30Activity.ProxyClick. The
 * constructor maps the layout into a 23-slot array, keeps the views it needs, clears their tags
 * and creates eight click listeners, each built with this object and an id from 1 to 8.
 * executeBindings attaches those listeners when the full-rebind bit is set. A click arrives in
 * _internalCallbackOnClick, which reads the current mClick and dispatches by id. setClick and
 * setVariable only replace the handler, and the installed listeners pick it up on the next click.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;

public class ActivityAddDeviceM30BindingImpl extends ActivityAddDeviceM30Binding implements com.melrirex.mianchongsleep.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding get slots 9 to 22 of the bindings array; slots 0 to 8
        // hold the root and the eight clickable views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 9);
        sViewsWithIds.put(R.id.tvTitleName, 10);
        sViewsWithIds.put(R.id.clStepOne, 11);
        sViewsWithIds.put(R.id.tvPleaseSelectWifi, 12);
        sViewsWithIds.put(R.id.etWifiName, 13);
        sViewsWithIds.put(R.id.etPassword, 14);
        sViewsWithIds.put(R.id.svStepTwo, 15);
        sViewsWithIds.put(R.id.tvInstructionsConnectDevice, 16);
        sViewsWithIds.put(R.id.tvDistributionNetworkSteps, 17);
        sViewsWithIds.put(R.id.svStepThree, 18);
        sViewsWithIds.put(R.id.tvSearchingDevice, 19);
        sViewsWithIds.put(R.id.ivDeviceM30, 20);
        sViewsWithIds.put(R.id.rvAddDevice, 21);
        sViewsWithIds.put(R.id.tvClickBindDevice, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The image views in slots 1 and 2 have no public field; they receive the listeners with ids 1
     * and 2.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Text view in slot 7, whose listener id 7 calls nextStepOne just as tvNextStepOne does.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    /**
     * Field numbers differ from listener ids: mCallback106 carries id 1 through mCallback113
     * carrying id 8, as the constructor assigns.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback112;
    @Nullable
    private final android.view.View.OnClickListener mCallback110;
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    @Nullable
    private final android.view.View.OnClickListener mCallback111;
    @Nullable
    private final android.view.View.OnClickListener mCallback109;
    /**
     * Bit 0x1 marks a changed click handler and bit 0x2 a full rebind; the all-ones start keeps
     * hasPendingBindings true until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAddDeviceM30BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 23 slots, indexes 0 to 22, from the layout's tagged views and the ids
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityAddDeviceM30BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9 to 22 follow sViewsWithIds; slots 3 to 8 are viewPassword, tvRememberPassword,
        // tvWifiNoPassword, tvNextStepOne, the slot-7 text view and tvNextStepTwo. The 0 means no
        // observable fields, which matches onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (android.widget.ScrollView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on the mapped views are cleared once their slots are read; setRootTag then marks
        // the root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvNextStepOne.setTag(null);
        this.tvNextStepTwo.setTag(null);
        this.tvRememberPassword.setTag(null);
        this.tvWifiNoPassword.setTag(null);
        this.viewPassword.setTag(null);
        setRootTag(root);
        // listeners
        mCallback106 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 1);
        mCallback112 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 7);
        mCallback110 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 5);
        mCallback108 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 3);
        mCallback107 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 2);
        mCallback113 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 8);
        mCallback111 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 6);
        mCallback109 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 4);
        // Schedules the first binding pass, which installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops the initial all-ones value; 0x2 alone suffices
                // because executeBindings tests only that bit.
                mDirtyFlags = 0x2L;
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
        // Variable id 1 is the click handler, the same id setClick passes to
        // notifyPropertyChanged; any other id returns false, telling the caller this layout has no
        // such variable.
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.melrirex.mianchongsleep.module.device.AddDeviceM30Activity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.melrirex.mianchongsleep.module.device.AddDeviceM30Activity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Only bit 0x1 is set, which executeBindings does not test, so no listener is
            // reinstalled; the new handler still takes effect because each click reads mClick at
            // that moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields there is nothing to react to, so no change ever requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change made during binding sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrirex.mianchongsleep.module.device.AddDeviceM30Activity.ProxyClick click = mClick;

        // Listeners are attached only on a full rebind; the same eight instances are reused, so a
        // new handler needs no reattachment.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback106);
            this.mboundView2.setOnClickListener(mCallback107);
            this.mboundView7.setOnClickListener(mCallback112);
            this.tvNextStepOne.setOnClickListener(mCallback111);
            this.tvNextStepTwo.setOnClickListener(mCallback113);
            this.tvRememberPassword.setOnClickListener(mCallback109);
            this.tvWifiNoPassword.setOnClickListener(mCallback110);
            this.viewPassword.setOnClickListener(mCallback108);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.melrirex.mianchongsleep.module.device.AddDeviceM30Activity.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // mClick is read once into a local, so a concurrent setClick cannot swap the handler
        // between this null check and the call; with no handler the click is ignored.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            // Ids 1 and 2 are the image views in slots 1 and 2, then 3 viewPassword, 4
            // tvRememberPassword, 5 tvWifiNoPassword, 6 tvNextStepOne, 7 the slot-7 text view and
            // 8 tvNextStepTwo; ids 6 and 7 both reach nextStepOne, and any other id does nothing.
            switch(sourceId) {
                case 1: {
                    click.titleBarLeft();
                    break;
                }
                case 2: {
                    click.selectWifi();
                    break;
                }
                case 3: {
                    click.showPassword();
                    break;
                }
                case 4: {
                    click.rememberPassword();
                    break;
                }
                case 5: {
                    click.wifiNoPassword();
                    break;
                }
                case 6: {
                    click.nextStepOne();
                    break;
                }
                case 7: {
                    click.nextStepOne();
                    break;
                }
                case 8: {
                    click.nextStepTwo();
                    break;
                }
            }
        }
    }
}
