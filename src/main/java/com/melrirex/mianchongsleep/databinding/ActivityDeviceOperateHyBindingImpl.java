/*
 * Concrete binding for the device-operation layout. It wires 21 views to click listeners and
 * routes each tap to a method on the DeviceOperateHyActivity.ProxyClick handler. The constructor
 * maps the inflated hierarchy into a 31-slot array and hands the slots to the superclass fields.
 * It then clears the views' binding tags, creates one OnClickListener per clickable view with its
 * own source id, and calls invalidateAll. The first executeBindings pass attaches those listeners
 * once. Later setClick calls only store the handler, because each listener reads mClick at tap
 * time through _internalCallbackOnClick.
 */
package com.melrirex.mianchongsleep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;

/**
 * Implements the callback Listener interface so that every OnClickListener instance reports back
 * here with its source id, rather than each button needing a class of its own.
 */
public class ActivityDeviceOperateHyBindingImpl extends ActivityDeviceOperateHyBinding implements com.melrirex.mianchongsleep.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to array slots 22 to 30, which hold views found by id alone. Slots 0
     * to 21 hold the views that carry click bindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 22);
        sViewsWithIds.put(R.id.tvTitleName, 23);
        sViewsWithIds.put(R.id.tvBack, 24);
        sViewsWithIds.put(R.id.tvLeg, 25);
        sViewsWithIds.put(R.id.tvFlexibleWakeUp, 26);
        sViewsWithIds.put(R.id.rlSmartAntiSnoring, 27);
        sViewsWithIds.put(R.id.tvVibrationMassage, 28);
        sViewsWithIds.put(R.id.tvGrandTotalSleep, 29);
        sViewsWithIds.put(R.id.llButton, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The view at slot 1 has a click listener but no public field in the superclass, so it is held
     * here privately; mboundView0 above is the root LinearLayout at slot 0.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback27;
    /**
     * One listener per clickable view. Each field's suffix is ten above the source id it is built
     * with: mCallback27 carries id 17, which _internalCallbackOnClick maps to saveAngle.
     */
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;

    /**
     * Public entry used when inflating or binding. mapBindings walks the tree under root and fills
     * a 31-element array: slots 0 to 21 are found through the layout's tags and slots 22 to 30
     * through sViewsWithIds.
     */
    public ActivityDeviceOperateHyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array is computed once here and handed to the private constructor, so the
        // superclass arguments can index it before super runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceOperateHyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked, then casts each slot in the
        // superclass parameter order. For example, slot 5 becomes ivBackDown and slot 30 becomes
        // llButton.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to find the slot 0 to 21 views. The slot 22 to 30
        // views were found by id, so they have no such tags to clear.
        this.ivBackDown.setTag(null);
        this.ivBackUp.setTag(null);
        this.ivDeviceManage.setTag(null);
        this.ivFlexibleWakeUp.setTag(null);
        this.ivLegDown.setTag(null);
        this.ivLegUp.setTag(null);
        this.ivVibrationMassage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rlFlexibleWakeUp.setTag(null);
        this.rlMemoryAngle.setTag(null);
        this.rlSleepReport.setTag(null);
        this.rlVibrationMassage.setTag(null);
        this.tvEntertainment.setTag(null);
        this.tvHelp.setTag(null);
        this.tvMemoryAngle.setTag(null);
        this.tvOneClickSleep.setTag(null);
        this.tvReset.setTag(null);
        this.tvSaveAngle.setTag(null);
        this.tvSensorNightLight.setTag(null);
        this.tvSmartAntiSnoring.setTag(null);
        this.tvZeroGravity.setTag(null);
        // Tags the root view with this binding so that a later lookup on the same root finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback27 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 17);
        // Each source id must match a case in _internalCallbackOnClick; renumbering a listener
        // means changing its case as well.
        mCallback15 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 5);
        mCallback23 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 13);
        mCallback11 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 9);
        mCallback30 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 20);
        mCallback16 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 6);
        mCallback28 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 18);
        mCallback12 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 14);
        mCallback31 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 21);
        mCallback17 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 7);
        mCallback25 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 15);
        mCallback13 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 3);
        mCallback21 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 11);
        mCallback29 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 19);
        mCallback20 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 10);
        mCallback14 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 4);
        mCallback26 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 16);
        mCallback22 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 12);
        mCallback18 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 8);
        // Raises the listener flag so the first executeBindings pass attaches every listener.
        // requestRebind schedules that pass rather than running it inline.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only flag 1 (0x2) pending. A pending flag 0
                // changes nothing in executeBindings, so losing it skips no work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so the all-ones starting value and either single flag all report
            // pending work until executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets callers set variables by numeric id. Id 1 is the click variable; any other id returns
     * false, so the caller can tell that this layout does not declare that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.melrirex.mianchongsleep.module.device.DeviceOperateHyActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler first, so any listener that fires after this call sees the new value.
     */
    public void setClick(@Nullable com.melrirex.mianchongsleep.module.device.DeviceOperateHyActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under variable id 1, the same id that setVariable accepts.
        notifyPropertyChanged(1);
        // Unless flag 1 is also pending, the rebind finds only flag 0, which executeBindings
        // ignores, so no view is touched. The new handler takes effect through mClick alone.
        super.requestRebind();
    }

    /**
     * Returns false because the layout tracks no observable fields (local field count 0), so no
     * field change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the dirty flags and clears them under the lock, then works from the copy. A flag
     * raised while views are being updated therefore leads to another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrirex.mianchongsleep.module.device.DeviceOperateHyActivity.ProxyClick clickLocal = mClick;

        // Listeners are attached only when flag 1 is set, on construction and on invalidateAll.
        // They read mClick only when tapped, so replacing the handler needs no reattachment.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBackDown.setOnClickListener(mCallback15);
            this.ivBackUp.setOnClickListener(mCallback14);
            this.ivDeviceManage.setOnClickListener(mCallback12);
            this.ivFlexibleWakeUp.setOnClickListener(mCallback22);
            this.ivLegDown.setOnClickListener(mCallback17);
            this.ivLegUp.setOnClickListener(mCallback16);
            this.ivVibrationMassage.setOnClickListener(mCallback25);
            // The slot 1 view's listener carries source id 1, which calls titleBarLeft.
            this.mboundView1.setOnClickListener(mCallback11);
            this.rlFlexibleWakeUp.setOnClickListener(mCallback21);
            // rlMemoryAngle (id 19) and tvMemoryAngle (id 18) both end in memoryAngle.
            this.rlMemoryAngle.setOnClickListener(mCallback29);
            this.rlSleepReport.setOnClickListener(mCallback26);
            this.rlVibrationMassage.setOnClickListener(mCallback24);
            this.tvEntertainment.setOnClickListener(mCallback19);
            this.tvHelp.setOnClickListener(mCallback20);
            this.tvMemoryAngle.setOnClickListener(mCallback28);
            this.tvOneClickSleep.setOnClickListener(mCallback13);
            // tvReset carries id 21, the highest source id, which calls reset.
            this.tvReset.setOnClickListener(mCallback31);
            this.tvSaveAngle.setOnClickListener(mCallback27);
            this.tvSensorNightLight.setOnClickListener(mCallback30);
            this.tvSmartAntiSnoring.setOnClickListener(mCallback23);
            this.tvZeroGravity.setOnClickListener(mCallback18);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id fixed when each listener was built. An id with no case does
        // nothing. Example: tapping tvReset runs mCallback31, which carries id 21, so case 21
        // calls reset().
        switch(sourceId) {
            case 17: {
                com.melrirex.mianchongsleep.module.device.DeviceOperateHyActivity.ProxyClick clickLocal = mClick;
                // clickLocal != null
                boolean clickLocaljavaLangObjectNull = false;
                // Reads mClick into a local before the null check, so the check and the call use
                // the same handler even if setClick runs between them. Taps before any handler is
                // set, or after it is set to null, do nothing.
                clickLocaljavaLangObjectNull = (clickLocal) != (null);
                if (clickLocaljavaLangObjectNull) {
                    clickLocal.saveAngle();
                }
                break;
            }
            case 5: {
                com.melrirex.mianchongsleep.module.device.DeviceOperateHyActivity.ProxyClick clickLocal = mClick;
                // clickLocal != null
                boolean clickLocaljavaLangObjectNull = false;
                clickLocaljavaLangObjectNull = (clickLocal) != (null);
                if (clickLocaljavaLangObjectNull) {
                    clickLocal.backDown();
                }
                break;
            }
            case 13: {
                com.melrirex.mianchongsleep.module.device.DeviceOperateHyActivity.ProxyClick clickLocal = mClick;
                // clickLocal != null
                boolean clickLocaljavaLangObjectNull = false;
                clickLocaljavaLangObjectNull = (clickLocal) != (null);
                if (clickLocaljavaLangObjectNull) {
                    clickLocal.smartAntiSnoring();
                }
                break;
            }
            // Id 1 comes from mCallback11 on the slot 1 view.
            case 1: {
                com.melrirex.mianchongsleep.module.device.DeviceOperateHyActivity.ProxyClick clickLocal = mClick;
                // clickLocal != null
                boolean clickLocaljavaLangObjectNull = false;
                clickLocaljavaLangObjectNull = (clickLocal) != (null);
                if (clickLocaljavaLangObjectNull) {
                    clickLocal.titleBarLeft();
                }
                break;
            }
            case 9: {
                com.melrirex.mianchongsleep.module.device.DeviceOperateHyActivity.ProxyClick clickLocal = mClick;
                // clickLocal != null
                boolean clickLocaljavaLangObjectNull = false;
                clickLocaljavaLangObjectNull = (clickLocal) != (null);
                if (clickLocaljavaLangObjectNull) {
                    clickLocal.entertainment();
                }
                break;
            }
            case 20: {
                com.melrirex.mianchongsleep.module.device.DeviceOperateHyActivity.ProxyClick clickLocal = mClick;
                // clickLocal != null
                boolean clickLocaljavaLangObjectNull = false;
                clickLocaljavaLangObjectNull = (clickLocal) != (null);
                if (clickLocaljavaLangObjectNull) {
                    clickLocal.sensorNightLight();
                }
                break;
            }
            case 6: {
                com.melrirex.mianchongsleep.module.device.DeviceOperateHyActivity.ProxyClick clickLocal = mClick;
                // clickLocal != null
                boolean clickLocaljavaLangObjectNull = false;
                clickLocaljavaLangObjectNull = (clickLocal) != (null);
                if (clickLocaljavaLangObjectNull) {
                    clickLocal.legUp();
                }
                break;
            }
            // Cases 18 and 19 call the same handler method, so two views share the memory-angle
            // action.
            case 18: {
                com.melrirex.mianchongsleep.module.device.DeviceOperateHyActivity.ProxyClick clickLocal = mClick;
                // clickLocal != null
                boolean clickLocaljavaLangObjectNull = false;
                clickLocaljavaLangObjectNull = (clickLocal) != (null);
                if (clickLocaljavaLangObjectNull) {
                    clickLocal.memoryAngle();
                }
                break;
            }
            case 2: {
                com.melrirex.mianchongsleep.module.device.DeviceOperateHyActivity.ProxyClick clickLocal = mClick;
                // clickLocal != null
                boolean clickLocaljavaLangObjectNull = false;
                clickLocaljavaLangObjectNull = (clickLocal) != (null);
                if (clickLocaljavaLangObjectNull) {
                    clickLocal.more();
                }
                break;
            }
            // Id 14 comes from rlVibrationMassage. ivVibrationMassage uses id 15 and calls
            // adjustVibrationMassage instead.
            case 14: {
                com.melrirex.mianchongsleep.module.device.DeviceOperateHyActivity.ProxyClick clickLocal = mClick;
                // clickLocal != null
                boolean clickLocaljavaLangObjectNull = false;
                clickLocaljavaLangObjectNull = (clickLocal) != (null);
                if (clickLocaljavaLangObjectNull) {
                    clickLocal.vibrationMassage();
                }
                break;
            }
            case 21: {
                com.melrirex.mianchongsleep.module.device.DeviceOperateHyActivity.ProxyClick clickLocal = mClick;
                // clickLocal != null
                boolean clickLocaljavaLangObjectNull = false;
                clickLocaljavaLangObjectNull = (clickLocal) != (null);
                if (clickLocaljavaLangObjectNull) {
                    clickLocal.reset();
                }
                break;
            }
            case 7: {
                com.melrirex.mianchongsleep.module.device.DeviceOperateHyActivity.ProxyClick clickLocal = mClick;
                // clickLocal != null
                boolean clickLocaljavaLangObjectNull = false;
                clickLocaljavaLangObjectNull = (clickLocal) != (null);
                if (clickLocaljavaLangObjectNull) {
                    clickLocal.legDown();
                }
                break;
            }
            case 15: {
                com.melrirex.mianchongsleep.module.device.DeviceOperateHyActivity.ProxyClick clickLocal = mClick;
                // clickLocal != null
                boolean clickLocaljavaLangObjectNull = false;
                clickLocaljavaLangObjectNull = (clickLocal) != (null);
                if (clickLocaljavaLangObjectNull) {
                    clickLocal.adjustVibrationMassage();
                }
                break;
            }
            case 8: {
                com.melrirex.mianchongsleep.module.device.DeviceOperateHyActivity.ProxyClick clickLocal = mClick;
                // clickLocal != null
                boolean clickLocaljavaLangObjectNull = false;
                clickLocaljavaLangObjectNull = (clickLocal) != (null);
                if (clickLocaljavaLangObjectNull) {
                    clickLocal.zeroGravity();
                }
                break;
            }
            case 19: {
                com.melrirex.mianchongsleep.module.device.DeviceOperateHyActivity.ProxyClick clickLocal = mClick;
                // clickLocal != null
                boolean clickLocaljavaLangObjectNull = false;
                clickLocaljavaLangObjectNull = (clickLocal) != (null);
                if (clickLocaljavaLangObjectNull) {
                    clickLocal.memoryAngle();
                }
                break;
            }
            // Id 4 comes from ivBackUp and id 5 from ivBackDown; ids 6 and 7 do the same for the
            // leg controls.
            case 4: {
                com.melrirex.mianchongsleep.module.device.DeviceOperateHyActivity.ProxyClick clickLocal = mClick;
                // clickLocal != null
                boolean clickLocaljavaLangObjectNull = false;
                clickLocaljavaLangObjectNull = (clickLocal) != (null);
                if (clickLocaljavaLangObjectNull) {
                    clickLocal.backUp();
                }
                break;
            }
            case 16: {
                com.melrirex.mianchongsleep.module.device.DeviceOperateHyActivity.ProxyClick clickLocal = mClick;
                // clickLocal != null
                boolean clickLocaljavaLangObjectNull = false;
                clickLocaljavaLangObjectNull = (clickLocal) != (null);
                if (clickLocaljavaLangObjectNull) {
                    clickLocal.sleepReport();
                }
                break;
            }
            // Id 12 comes from ivFlexibleWakeUp and calls adjustWakeUp. rlFlexibleWakeUp uses id
            // 11 and calls flexibleWakeUp.
            case 12: {
                com.melrirex.mianchongsleep.module.device.DeviceOperateHyActivity.ProxyClick clickLocal = mClick;
                // clickLocal != null
                boolean clickLocaljavaLangObjectNull = false;
                clickLocaljavaLangObjectNull = (clickLocal) != (null);
                if (clickLocaljavaLangObjectNull) {
                    clickLocal.adjustWakeUp();
                }
                break;
            }
            case 10: {
                com.melrirex.mianchongsleep.module.device.DeviceOperateHyActivity.ProxyClick clickLocal = mClick;
                // clickLocal != null
                boolean clickLocaljavaLangObjectNull = false;
                clickLocaljavaLangObjectNull = (clickLocal) != (null);
                if (clickLocaljavaLangObjectNull) {
                    clickLocal.help();
                }
                break;
            }
            case 3: {
                com.melrirex.mianchongsleep.module.device.DeviceOperateHyActivity.ProxyClick clickLocal = mClick;
                // clickLocal != null
                boolean clickLocaljavaLangObjectNull = false;
                clickLocaljavaLangObjectNull = (clickLocal) != (null);
                if (clickLocaljavaLangObjectNull) {
                    clickLocal.oneClickSleep();
                }
                break;
            }
            // Id 11 comes from rlFlexibleWakeUp.
            case 11: {
                com.melrirex.mianchongsleep.module.device.DeviceOperateHyActivity.ProxyClick clickLocal = mClick;
                // clickLocal != null
                boolean clickLocaljavaLangObjectNull = false;
                clickLocaljavaLangObjectNull = (clickLocal) != (null);
                if (clickLocaljavaLangObjectNull) {
                    clickLocal.flexibleWakeUp();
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
