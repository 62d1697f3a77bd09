/*
 * Wires the account-security screen's layout to an AccountSecureActivity.ProxyClick handler. Five
 * clickable views each get a fixed click listener, and each click is routed by source id to one
 * ProxyClick method on whatever handler is current at click time. The constructor finds the views
 * through mapBindings, creates the listeners and calls invalidateAll, which sets the listener bit
 * so the next executeBindings pass attaches them. mDirtyFlags is the shared state: it is guarded
 * by synchronized(this) and cleared at the start of each binding pass. setClick only stores the
 * handler and marks a bit, so changing the handler never re-attaches listeners.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.generated.callback.OnClickListener;

public class ActivityAccountSecureBindingImpl extends ActivityAccountSecureBinding implements com.melrirex.mianchongsleep.generated.callback.OnClickListener.Listener {

    /**
     * No sub-layouts are included, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitleName, 6);
        sViewsWithIds.put(R.id.tvNickName, 7);
        sViewsWithIds.put(R.id.tvPhone, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final View.OnClickListener mCallback69;
    private final View.OnClickListener mCallback67;
    private final View.OnClickListener mCallback68;
    private final View.OnClickListener mCallback70;
    private final View.OnClickListener mCallback71;

    public ActivityAccountSecureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, covering slots 0 to 8, so it must exceed the
        // largest slot used, here 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSecureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each found view has its tag cleared, so the view's tag is null after binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // tvExitLogin is a superclass field filled from one of the bindings slots, so its tag is
        // cleared here as well.
        this.tvExitLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new OnClickListener(this, 3);
        mCallback67 = new OnClickListener(this, 1);
        mCallback68 = new OnClickListener(this, 2);
        mCallback70 = new OnClickListener(this, 4);
        mCallback71 = new OnClickListener(this, 5);
        // This must come after the listeners are assigned, because the pass it schedules calls
        // setOnClickListener with them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the all-ones starting value with only
                // bit 0x2, the one that attaches listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, that is, until executeBindings has copied and
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is Click, matching notifyPropertyChanged(1) in setClick. Any other id
        // leaves state untouched and returns false. A non-null object of another type throws
        // ClassCastException at the cast.
        if (1 == variableId) {
            setClick((com.melrirex.mianchongsleep.module.mine.AccountSecureActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.melrirex.mianchongsleep.module.mine.AccountSecureActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so this rebind attaches nothing. The new
            // handler takes effect because each click reads mClick afresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set while the pass runs stay set for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrirex.mianchongsleep.module.mine.AccountSecureActivity.ProxyClick Click = mClick;

        // Only the invalidateAll bit attaches listeners. For example, after setClick alone
        // dirtyFlags is 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback67);
            this.mboundView2.setOnClickListener(mCallback68);
            this.mboundView3.setOnClickListener(mCallback69);
            this.mboundView4.setOnClickListener(mCallback70);
            this.tvExitLogin.setOnClickListener(mCallback71);
        }
    }
    // Listeners
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mClick at click time and does nothing while it is null. For example,
        // tapping mboundView3 fires mCallback69, source id 3, which calls setLoginPassword.
        switch(sourceId) {
            case 1: {
                // Click != null
                boolean Clickandroid1databindingutilityNullableClick = false;
                // Click
                com.melrirex.mianchongsleep.module.mine.AccountSecureActivity.ProxyClick Click = mClick;



                Clickandroid1databindingutilityNullableClick = (Click) != (null);
                if (Clickandroid1databindingutilityNullableClick) {




                    Click.titleBarLeft();
                }
                break;
            }
            case 2: {
                // Click != null
                boolean Clickandroid1databindingutilityNullableClick = false;
                // Click
                com.melrirex.mianchongsleep.module.mine.AccountSecureActivity.ProxyClick Click = mClick;



                Clickandroid1databindingutilityNullableClick = (Click) != (null);
                if (Clickandroid1databindingutilityNullableClick) {




                    Click.setNickName();
                }
                break;
            }
            case 3: {
                // Click != null
                boolean Clickandroid1databindingutilityNullableClick = false;
                // Click
                com.melrirex.mianchongsleep.module.mine.AccountSecureActivity.ProxyClick Click = mClick;



                Clickandroid1databindingutilityNullableClick = (Click) != (null);
                if (Clickandroid1databindingutilityNullableClick) {




                    Click.setLoginPassword();
                }
                break;
            }
            case 4: {
                // Click != null
                boolean Clickandroid1databindingutilityNullableClick = false;
                // Click
                com.melrirex.mianchongsleep.module.mine.AccountSecureActivity.ProxyClick Click = mClick;



                Clickandroid1databindingutilityNullableClick = (Click) != (null);
                if (Clickandroid1databindingutilityNullableClick) {




                    Click.deleteAccount();
                }
                break;
            }
            // Case 5 belongs to tvExitLogin, whose listener mCallback71 carries id 5.
            case 5: {
                // Click != null
                boolean Clickandroid1databindingutilityNullableClick = false;
                // Click
                com.melrirex.mianchongsleep.module.mine.AccountSecureActivity.ProxyClick Click = mClick;



                Clickandroid1databindingutilityNullableClick = (Click) != (null);
                if (Clickandroid1databindingutilityNullableClick) {




                    Click.logOut();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Click
        flag 1 (0x2L): bind click listeners
    flag mapping end*/
}
