/*
 * Binds activity_about_us by view slot and turns taps on five views into ProxyClick calls. The
 * constructor maps eight slots, passes the two id-keyed TextViews to the base class, keeps six
 * views here, creates listeners numbered 1 to 5 and calls invalidateAll. executeBindings attaches
 * those listeners only while the 0x2 bit is set, which happens on invalidateAll. setClick sets
 * just 0x1, so the attached listeners stay in place and each reads mClick when a tap arrives.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding implements com.melrirex.mianchongsleep.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids take slots 6 and 7; slots 0 to 5 hold views without ids, found by
        // mapBindings from the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvVersion, 6);
        sViewsWithIds.put(R.id.tvAppVersion, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback130;
    @Nullable
    private final android.view.View.OnClickListener mCallback131;
    @Nullable
    private final android.view.View.OnClickListener mCallback132;
    @Nullable
    private final android.view.View.OnClickListener mCallback133;
    @Nullable
    private final android.view.View.OnClickListener mCallback134;

    public ActivityAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, indexes 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields; slot 7 becomes tvAppVersion and slot 6 tvVersion, in the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once it has been mapped to its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback130 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 1);
        mCallback131 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 2);
        mCallback132 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 3);
        mCallback133 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 4);
        mCallback134 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 5);
        // Runs last so the 0x2 bit is set only once every listener field exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; executeBindings does
                // not act on 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit, including the 0x1 from setClick, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false without changing state; a value of the wrong type
        // throws ClassCastException on the cast.
        if (1 == variableId) {
            setClick((com.melrirex.mianchongsleep.module.mine.AboutUsActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.melrirex.mianchongsleep.module.mine.AboutUsActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the base class's bindable click property that it changed, then
        // schedules a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so bits set while binding runs stay for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrirex.mianchongsleep.module.mine.AboutUsActivity.ProxyClick click = mClick;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback130);
            // Tap mapping: the image in slot 1 gets listener 1, then the text views in slots 2, 3
            // and 4 and the layout in slot 5 get listeners 2 to 5.
            this.mboundView2.setOnClickListener(mCallback131);
            this.mboundView3.setOnClickListener(mCallback132);
            this.mboundView4.setOnClickListener(mCallback133);
            this.mboundView5.setOnClickListener(mCallback134);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 to 5 calls titleBarLeft, registerAgreementClick, privacyAgreementClick,
        // helpFeedbackClick and versionUpdateClick in that order; an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.melrirex.mianchongsleep.module.mine.AboutUsActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                // With no handler set, the tap is dropped.
                if (clickJavaLangObjectNull) {




                    click.titleBarLeft();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.melrirex.mianchongsleep.module.mine.AboutUsActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.registerAgreementClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.melrirex.mianchongsleep.module.mine.AboutUsActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.privacyAgreementClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                com.melrirex.mianchongsleep.module.mine.AboutUsActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.helpFeedbackClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click
                com.melrirex.mianchongsleep.module.mine.AboutUsActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.versionUpdateClick();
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
