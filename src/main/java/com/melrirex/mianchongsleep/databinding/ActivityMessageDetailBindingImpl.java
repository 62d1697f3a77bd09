/*
 * Concrete binding for the message detail layout. It maps nine view slots and routes clicks on the
 * slot-1 image and tvImmediately to whatever ProxyClick was passed to setClick. Two
 * OnClickListener objects, built once with source ids 1 and 2, call back into
 * _internalCallbackOnClick. That method forwards to the current mClick, or does nothing when
 * mClick is null. In mDirtyFlags, bit 0x1 marks a new click handler and 0x2 marks a full
 * invalidate; executeBindings attaches the listeners only when 0x2 is set.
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

public class ActivityMessageDetailBindingImpl extends ActivityMessageDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0, 1 and 2 are not keyed by id here; they are the root, the image and
        // tvImmediately, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitleName, 3);
        sViewsWithIds.put(R.id.clMessage, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvContent, 6);
        sViewsWithIds.put(R.id.tvTime, 7);
        sViewsWithIds.put(R.id.tvSuccess, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityMessageDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the two clickable views at 1 and 2, and the six ids mapped
        // above at 3 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMessageDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor's parameters, not slot order. For
        // example, slot 2 becomes tvImmediately, the third view argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // tvImmediately is assigned by super, so its tag can only be cleared after the parent
        // constructor returns.
        this.tvImmediately.setTag(null);

        setRootTag(root);
        // listeners
        mCallback61 = new OnClickListener(this, 2);
        // Source id 2 (mCallback61, just above) leads to doImmediately and id 1 leads to
        // titleBarLeft. Both are built before invalidateAll so that executeBindings finds the
        // final fields already set.
        mCallback60 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any earlier bits; 0x2 is the only bit executeBindings
                // acts on.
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
        // Variable id 1 is the click variable. Any other id returns false, so the caller knows the
        // value was not taken.
        if (1 == variableId) {
            setClick((com.melrirex.mianchongsleep.module.mine.MessageDetailActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.melrirex.mianchongsleep.module.mine.MessageDetailActivity.ProxyClick Click) {
        // The handler is read at click time, so a new one takes effect on the next click without
        // re-attaching listeners.
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 alone does not re-run listener attachment, because executeBindings only
            // tests 0x2.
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
            // Taking and clearing the flags under the lock means bits set during this pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrirex.mianchongsleep.module.mine.MessageDetailActivity.ProxyClick click = mClick;

        // Example: after the constructor mDirtyFlags is 0x2, so the first pass attaches both
        // listeners. A later setClick sets only 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback60);
            this.tvImmediately.setOnClickListener(mCallback61);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback61;
    private final View.OnClickListener mCallback60;

    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number each OnClickListener was given in the constructor.
        switch(sourceId) {
            case 1: {
                // click
                com.melrirex.mianchongsleep.module.mine.MessageDetailActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                // mClick is read when the click happens; a null handler turns the click into a
                // no-op.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.titleBarLeft();
                }
                break;
            }
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.melrirex.mianchongsleep.module.mine.MessageDetailActivity.ProxyClick click = mClick;



                // Same null guard as case 1, applied to the tvImmediately click.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.doImmediately();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
