/*
 * Wires four clickable login-screen views to one ProxyClick handler. The constructor maps the
 * layout's views into an array, builds four callback listeners with source ids 1 to 4, and calls
 * invalidateAll. executeBindings attaches those listeners, and each click returns through
 * _internalCallbackOnClick, which reads the current mClick and forwards to the matching method.
 * mDirtyFlags is guarded by synchronized(this) and records what must be rebound. setClick only
 * sets a flag that executeBindings never tests, because the listeners read mClick when a click
 * happens rather than at bind time.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.melrirex.mianchongsleep.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array for views that are looked up by id. The
        // other slots, 0 to 4, are filled from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etUsername, 5);
        sViewsWithIds.put(R.id.etPassword, 6);
        sViewsWithIds.put(R.id.checkBox, 7);
        sViewsWithIds.put(R.id.tvReadAgree, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback138;
    @Nullable
    private final android.view.View.OnClickListener mCallback139;
    @Nullable
    private final android.view.View.OnClickListener mCallback140;
    @Nullable
    private final android.view.View.OnClickListener mCallback141;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 9: the highest slot index, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the binding markers from the mapped views after mapping. setRootTag then tags the
        // root with this binding.
        this.ivShowPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback138 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 1);
        mCallback139 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 2);
        mCallback140 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 3);
        mCallback141 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the only one that makes executeBindings attach the listeners.
                // Assigning it instead of OR-ing drops a pending click flag, which needs no view
                // work anyway.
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
        if (1 == variableId) {
            setClick((com.melrirex.mianchongsleep.module.mine.LoginActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.melrirex.mianchongsleep.module.mine.LoginActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed, but executeBindings never tests it. This
            // rebind therefore does no view work, and a new handler takes effect through the
            // listeners' reads of mClick.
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
        // Copies and clears the flags under the lock, so a change made during binding sets fresh
        // bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrirex.mianchongsleep.module.mine.LoginActivity.ProxyClick click = mClick;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.ivShowPassword.setOnClickListener(mCallback138);
            // The listeners are set only on the full pass, because they are final and never need
            // replacing. Each listener's source id picks the handler: mCallback140 (id 3) on
            // tvLogin calls login, and mCallback141 (id 4) on mboundView4 calls registerAccount.
            this.mboundView2.setOnClickListener(mCallback139);
            this.mboundView4.setOnClickListener(mCallback141);
            this.tvLogin.setOnClickListener(mCallback140);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mClick into a local once, so the null check and the call use the same
        // handler. A click with no handler set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.melrirex.mianchongsleep.module.mine.LoginActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.showPassword();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.melrirex.mianchongsleep.module.mine.LoginActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.forgetPassword();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.melrirex.mianchongsleep.module.mine.LoginActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.login();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                com.melrirex.mianchongsleep.module.mine.LoginActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Source id 4 comes only from mCallback141, the listener on mboundView4.
                    click.registerAccount();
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
    //end
}
