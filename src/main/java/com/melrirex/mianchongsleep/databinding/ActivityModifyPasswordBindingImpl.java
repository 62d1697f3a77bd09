/*
 * Concrete binding for the modify-password layout. It maps eight view slots and sends four kinds
 * of click to the ProxyClick set through setClick. Listener source ids select the action: 1 is the
 * slot-1 image calling titleBarLeft, 2 is ivOldPassword calling showOldPassword, 3 is
 * ivNewPassword calling showNewPassword, and 4 is tvFinish calling resetPassword. Each
 * OnClickListener calls back into _internalCallbackOnClick, which skips the call when mClick is
 * null. Listeners are attached in executeBindings only on the full-invalidate bit 0x2; setClick
 * raises bit 0x1.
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

public class ActivityModifyPasswordBindingImpl extends ActivityModifyPasswordBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only slots 5 to 7 are keyed by id. Slots 0 to 4 are the root and the four clickable
        // views, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitleName, 5);
        sViewsWithIds.put(R.id.etOldPassword, 6);
        sViewsWithIds.put(R.id.etNewPassword, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityModifyPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, numbered 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityModifyPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field mapping: 7 is etNewPassword, 6 is etOldPassword, 3 is ivNewPassword, 2 is
        // ivOldPassword, 4 is tvFinish and 5 is tvTitleName.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // These fields are assigned by super, so their tags can only be cleared after it returns.
        this.ivNewPassword.setTag(null);
        this.ivOldPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvFinish.setTag(null);

        setRootTag(root);
        // listeners
        mCallback58 = new OnClickListener(this, 3);
        // mCallback58 (above) has source id 3, mCallback59 has id 4, mCallback56 has id 1 and
        // mCallback57 has id 2. All four must exist before invalidateAll, because executeBindings
        // reads them.
        mCallback59 = new OnClickListener(this, 4);
        mCallback56 = new OnClickListener(this, 1);
        mCallback57 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any pending 0x1; 0x2 is the bit that triggers listener
                // attachment.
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
        // Id 1 is the click variable; any other id is refused with false.
        if (1 == variableId) {
            setClick((com.melrirex.mianchongsleep.module.mine.ModifyPasswordActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.melrirex.mianchongsleep.module.mine.ModifyPasswordActivity.ProxyClick Click) {
        // Clicks read mClick when they happen, so swapping the handler needs no listener changes.
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed, but executeBindings does nothing for this bit
            // alone.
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
            // Copy and reset under the lock so that a flag raised during the pass survives to the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrirex.mianchongsleep.module.mine.ModifyPasswordActivity.ProxyClick click = mClick;

        // Example: on the first pass the flags are 0x2, so ivOldPassword gets mCallback57 (id 2).
        // A tap on it then reaches case 2 and calls showOldPassword if a handler is set.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivNewPassword.setOnClickListener(mCallback58);
            this.ivOldPassword.setOnClickListener(mCallback57);
            this.mboundView1.setOnClickListener(mCallback56);
            this.tvFinish.setOnClickListener(mCallback59);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback58;
    private final View.OnClickListener mCallback59;
    private final View.OnClickListener mCallback56;
    private final View.OnClickListener mCallback57;

    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Dispatches on the source id fixed in the constructor; an unknown id falls through and
        // does nothing.
        switch(sourceId) {
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.melrirex.mianchongsleep.module.mine.ModifyPasswordActivity.ProxyClick click = mClick;



                // A null handler makes the back-slot click a no-op.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.titleBarLeft();
                }
                break;
            }
            case 2: {
                // click
                com.melrirex.mianchongsleep.module.mine.ModifyPasswordActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.showOldPassword();
                }
                break;
            }
            // Case 3 comes from ivNewPassword through mCallback58.
            case 3: {
                // click
                com.melrirex.mianchongsleep.module.mine.ModifyPasswordActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.showNewPassword();
                }
                break;
            }
            // Case 4 comes from tvFinish through mCallback59.
            case 4: {
                // click
                com.melrirex.mianchongsleep.module.mine.ModifyPasswordActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.resetPassword();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
