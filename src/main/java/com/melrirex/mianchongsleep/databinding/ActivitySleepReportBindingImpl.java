/*
 * Connects the sleep report layout to a SleepReportActivity.ProxyClick handler, mapping taps on
 * six views to titleBarLeft, realTime, more, timeLeft, selectTime and timeRight. The constructor
 * maps 15 view slots, creates six listeners with source ids 1 to 6, and calls invalidateAll.
 * invalidateAll sets bit 0x4, the only bit executeBindings checks, and that pass attaches all six
 * listeners at once. _internalCallbackOnClick then turns a source id into a handler call, reading
 * mClick at tap time. The view model is only stored; no binding here reads it.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;

public class ActivitySleepReportBindingImpl extends ActivitySleepReportBinding implements com.melrirex.mianchongsleep.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the eight views that have plain ids slots 7 to 14. Slots 0 to 6 are the tagged views
     * with click bindings or set tags, for a total of 15 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlTitle, 7);
        sViewsWithIds.put(R.id.tvTitleName, 8);
        sViewsWithIds.put(R.id.tabLayoutReport, 9);
        sViewsWithIds.put(R.id.rlSelectTime, 10);
        sViewsWithIds.put(R.id.nsvContent, 11);
        sViewsWithIds.put(R.id.clContent, 12);
        sViewsWithIds.put(R.id.viewPagerReport, 13);
        sViewsWithIds.put(R.id.tvNoData, 14);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Each field suffix minus 75 gives its source id. For example, mCallback78 has id 3 (more) and
     * is attached to ivDeviceManage, and mCallback81 has id 6 (timeRight) and is attached to
     * imgRight.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;

    public ActivitySleepReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySleepReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must point at a view of the cast type in the layout, or construction fails
        // with ClassCastException. For example, imgRight is slot 6 and tvDate is slot 5.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            );
        // Clears the tags used to find these views. setRootTag then stores this binding on the
        // root so it can be looked up from that view.
        this.imgRight.setTag(null);
        this.ivDeviceManage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback78 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 3);
        mCallback79 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 4);
        mCallback76 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 1);
        mCallback77 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 2);
        mCallback81 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 6);
        mCallback80 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x4. Click's bit 0x1 and the view model's bit 0x2 are
     * dropped, because executeBindings acts only on 0x4.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Id 1 is routed to setClick and id 2 to setViewmodel. Any other id returns false, which tells
     * the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.melrirex.mianchongsleep.module.report.SleepReportActivity.ProxyClick) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.melrirex.mianchongsleep.module.report.SleepReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is not checked by executeBindings, so this rebind leaves the views unchanged. The
     * new handler takes effect because each tap reads mClick.
     */
    public void setClick(@Nullable com.melrirex.mianchongsleep.module.report.SleepReportActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Only stores the reference. It sets no dirty bit, sends no notification and requests no
     * rebind.
     */
    public void setViewmodel(@Nullable com.melrirex.mianchongsleep.module.report.SleepReportViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are taken and cleared under the lock so that bits set during this pass are kept
     * for the next one. For example, invalidateAll leaves 0x4, so 0x4 & 0x4 is nonzero and all six
     * listeners are attached. After only setClick the copy is 0x1 and nothing changes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrirex.mianchongsleep.module.report.SleepReportActivity.ProxyClick click = mClick;
        if ((dirtyFlags & 0x4L) != 0) {
            this.imgRight.setOnClickListener(mCallback81);
            this.ivDeviceManage.setOnClickListener(mCallback78);
            this.mboundView1.setOnClickListener(mCallback76);
            this.mboundView2.setOnClickListener(mCallback77);
            this.mboundView4.setOnClickListener(mCallback79);
            this.tvDate.setOnClickListener(mCallback80);
        }
    }

    /**
     * Ids 1 and 2 come from the two unnamed header images, 3 from ivDeviceManage, 4 from the third
     * unnamed image, 5 from tvDate and 6 from imgRight. Each case copies mClick into a local
     * before testing it for null, so a tap with no handler does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.melrirex.mianchongsleep.module.report.SleepReportActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.titleBarLeft();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.melrirex.mianchongsleep.module.report.SleepReportActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.realTime();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.melrirex.mianchongsleep.module.report.SleepReportActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.more();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                com.melrirex.mianchongsleep.module.report.SleepReportActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.timeLeft();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click
                com.melrirex.mianchongsleep.module.report.SleepReportActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.selectTime();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click
                com.melrirex.mianchongsleep.module.report.SleepReportActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.timeRight();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll sets the flags to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
