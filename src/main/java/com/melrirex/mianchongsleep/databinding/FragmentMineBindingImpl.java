/*
 * Implements the fragment_mine binding by locating its views, putting a click listener on each of
 * three clickable views and forwarding every click to the current ProxyClick. The constructor maps
 * the views, clears their binding tags and builds three callback objects with source ids 1 to 3.
 * It then calls invalidateAll, whose dirty bit makes the first executeBindings install the
 * listeners. Because _internalCallbackOnClick reads mClick only when a click arrives, a handler
 * changed later takes effect without reinstalling listeners. mDirtyFlags is read and written only
 * while synchronized on this instance.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrirex.mianchongsleep.R;

public class FragmentMineBindingImpl extends FragmentMineBinding implements com.melrirex.mianchongsleep.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views found by id to their slots in the bindings array. Slots 0 to 3 are filled
        // from tagged views instead: the root and the three clickable views, the ones cleared with
        // setTag(null) below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvNickName, 4);
        sViewsWithIds.put(R.id.tvDeviceCount, 5);
        sViewsWithIds.put(R.id.cl_card, 6);
        sViewsWithIds.put(R.id.ivMyMessage, 7);
        sViewsWithIds.put(R.id.tvMyMessage, 8);
        sViewsWithIds.put(R.id.ivNewMessage, 9);
        sViewsWithIds.put(R.id.ivAboutUp, 10);
        sViewsWithIds.put(R.id.tvAboutUp, 11);
        sViewsWithIds.put(R.id.ivNewVersion, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of thirteen covers indices 0 to 12 used below; a smaller count would make
        // those array reads go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable objects are watched, which matches the
        // empty onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.clAboutUp.setTag(null);
        this.clMyMessage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAccountSecure.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 2);
        mCallback48 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 3);
        mCallback46 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit from setClick is replaced;
                // executeBindings never tests 0x1.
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
        // Variable id 1 is the only one this binding accepts. Any other id leaves the binding
        // unchanged and returns false.
        if (1 == variableId) {
            setClick((com.melrirex.mianchongsleep.module.mine.MineFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.melrirex.mianchongsleep.module.mine.MineFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1 and schedules a rebind. That rebind changes no views
        // unless 0x2 is also set.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setter running at the same time
            // marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrirex.mianchongsleep.module.mine.MineFragment.ProxyClick click = mClick;
        // Only the 0x2 bit installs listeners. They are set on the first pass and after each
        // invalidateAll, never because the click handler changed.
        if ((dirtyFlags & 0x2L) != 0) {

            this.clAboutUp.setOnClickListener(mCallback48);
            this.clMyMessage.setOnClickListener(mCallback46);
            this.tvAccountSecure.setOnClickListener(mCallback47);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each of the three callback objects calls this with its own source id. If mClick is null
        // at click time the click does nothing.
        switch(sourceId) {
            case 1: {
                com.melrirex.mianchongsleep.module.mine.MineFragment.ProxyClick clickListener = mClick;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.myMessage();
                }
                break;
            }
            // Source 2 comes from tvAccountSecure.
            case 2: {
                com.melrirex.mianchongsleep.module.mine.MineFragment.ProxyClick clickListener = mClick;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.accountSecure();
                }
                break;
            }
            // Source 3 comes from clAboutUp.
            case 3: {
                com.melrirex.mianchongsleep.module.mine.MineFragment.ProxyClick clickListener = mClick;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.aboutUs();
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
