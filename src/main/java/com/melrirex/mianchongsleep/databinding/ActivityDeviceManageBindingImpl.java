/*
 * Connects the activity_device_manage view tree to a DeviceManageActivity.ProxyClick handler. The
 * constructor finds the views through mapBindings, clears their binding tags, creates five click
 * listeners and marks the binding for a full refresh; the next executeBindings attaches those
 * listeners to five clickable views. A tap reaches _internalCallbackOnClick with the listener's
 * id, which reads the current mClick and calls the matching handler method, so replacing the
 * handler needs no listener reattachment. mDirtyFlags, guarded by synchronized(this), is the state
 * shared between the setters and executeBindings.
 */
package com.melrirex.mianchongsleep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.generated.callback.OnClickListener;

public class ActivityDeviceManageBindingImpl extends ActivityDeviceManageBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view IDs to slots 6 to 12 of the bindings array. Slots 0 to 5 are left for views
        // that mapBindings finds by binding tag rather than by ID, which is why the constructor
        // reads the root and the clickable views from bindings[0] to bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 6);
        sViewsWithIds.put(R.id.tvTitleName, 7);
        sViewsWithIds.put(R.id.rlDeviceInfo, 8);
        sViewsWithIds.put(R.id.ivDeviceImage, 9);
        sViewsWithIds.put(R.id.tvModel, 10);
        sViewsWithIds.put(R.id.tvMac, 11);
        sViewsWithIds.put(R.id.tvAppVersion, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;

    public ActivityDeviceManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 13 covers slots 0 through 12: six tag-found views plus the seven ID
        // entries above. Any ID added at slot 13 or higher needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields are tracked, which matches onFieldChange
        // always returning false. The arguments follow the superclass parameter order; for
        // example, tvDeviceName comes from slot 2 and tvMac from slot 11.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the field holds the reference, the tag used to locate the view is cleared.
        // setRootTag then stores this binding on the root so DataBindingUtil can look it up from
        // that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvDeviceShare.setTag(null);
        this.tvFirmwareVersion.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        // Called last, so every view and listener field is assigned before a rebind can touch
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the bit executeBindings tests before attaching listeners. It
                // replaces the all-ones initial value rather than OR-ing into it.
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
        boolean variableSet = true;
        // Id 1 is the same id that setClick passes to notifyPropertyChanged. Any other id returns
        // false, which tells the caller this layout has no such variable.
        if (1 == variableId) {
            setClick((com.melrirex.mianchongsleep.module.device.DeviceManageActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.melrirex.mianchongsleep.module.device.DeviceManageActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings tests only 0x2, so a new handler changes no
            // views. It still takes effect because each tap reads mClick afresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (localFieldCount is 0), so there is never a field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock. A setter that runs during the
            // binding work therefore sets bits in the fresh value, and they are handled on the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are attached only on the full-refresh bit 0x2, that is, after
            // invalidateAll. The listener objects never change for the life of the binding.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback5);
            this.tvDeviceName.setOnClickListener(mCallback2);
            this.tvDeviceShare.setOnClickListener(mCallback3);
            this.tvFirmwareVersion.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // click
                com.melrirex.mianchongsleep.module.device.DeviceManageActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                // mClick is copied to a local before the null test, so the check and the call use
                // the same reference even if setClick runs in between. With no handler set, the
                // tap is dropped; cases 2 to 5 follow the same pattern.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.titleBarLeft();
                }
                break;
            }
            case 2: {
                // click
                com.melrirex.mianchongsleep.module.device.DeviceManageActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.renameDevice();
                }
                break;
            }
            case 3: {
                // click
                com.melrirex.mianchongsleep.module.device.DeviceManageActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.deviceShare();
                }
                break;
            }
            case 4: {
                // click
                com.melrirex.mianchongsleep.module.device.DeviceManageActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.firmwareVersion();
                }
                break;
            }
            case 5: {
                // click
                com.melrirex.mianchongsleep.module.device.DeviceManageActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // Listener 5 was attached to mboundView5, the view mapBindings placed in slot
                    // 5.
                    click.deleteDevice();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
