/*
 * A reusable modal dialog with three layouts chosen by type: input (an edit box plus buttons),
 * alert (a message plus buttons) and loading (an animated image and hint text, with no title or
 * buttons). The constructor inflates one shared layout, looks up its views, wires both button
 * clicks, applies the type's visibility and sets the window to 80% of the screen width. Chained
 * setters fill in the text and options before show(). show() picks the button backgrounds and
 * sizes the loading window. dismiss() empties the input and skips the real dismiss when the owning
 * context is gone.
 */
package com.lk.baselibrary.customview.newVerisonDialog;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.bumptech.glide.Glide;
import com.github.florent37.viewanimator.ViewAnimator;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.R;
import com.lk.baselibrary.utils.dialog.ScreenUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class CommonDialog extends AppCompatDialog {
    /**
     * Held weakly so the dialog does not keep the owner alive; show() and dismiss() read it
     * through isContextExisted to decide whether to act at all.
     */
    private final WeakReference<Context> context;
    private TextView titleView;
    private LinearLayout cancelBtn;
    private LinearLayout positiveBtn;
    private TextView positiveTv;
    private TextView cancelTv;
    private TextView msgTintTv;
    private View viewSpan;
    private String title = "";
    private String msgTint = "";
    private EditText etContent;
    private ImageView ivLoading;
    private TextView tvHintCount;
    private OnDialogPositiveClick positiveClick;
    private OnDialogCancelClick cancelClick;
    private LinearLayout llBtnRoot;
    private LinearLayout llLoadingRoot;
    private LinearLayout llEdit;
    private TextView tvLoadingHint;
    private boolean showCancel = true;
    /**
     * When false, the key listener consumes the back key, so back does not close the dialog.
     */
    private boolean mBackEnable = false;
    private int dialogType;
    /**
     * When false, the positive button runs its listener but leaves the dialog open, for example to
     * validate the input first.
     */
    private boolean mPositiveDismiss = true;


    View mBaseView;

    public String getMsgTint() {
        return msgTint;
    }

    /**
     * Makes the message visible. If no title was set, it calls setTitle("") so the title view
     * shows the default text instead of staying empty.
     */
    public CommonDialog setMsgTint(String msgTint) {
        this.msgTint = msgTint;
        if (msgTintTv != null) {
            msgTintTv.setText(msgTint);
            if (msgTintTv.getVisibility() != View.VISIBLE) {
                msgTintTv.setVisibility(View.VISIBLE);
            }
        }
        if (title == null || title.equals("")) {
            setTitle("");
        }
        return this;
    }

    /**
     * Unlike the String overload, this one does not store the text or fill in a default title. It
     * only shows the styled text.
     */
    public CommonDialog setMsgTint(SpannableStringBuilder msgTint) {
        try {
            if (msgTintTv != null) {
                if (msgTintTv.getVisibility() != View.VISIBLE) {
                    msgTintTv.setVisibility(View.VISIBLE);
                }
                msgTintTv.setText(msgTint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }


    /**
     * Sets the message text only. It does not change the message view's visibility or the dismiss
     * flag.
     */
    public CommonDialog setPositiveDismiss(SpannableStringBuilder title) {
        if (msgTintTv != null) {
            msgTintTv.setText(title);
        }
        return this;
    }

    public CommonDialog setPositiveClick(OnDialogPositiveClick positiveClick) {
        this.positiveClick = positiveClick;
        return this;
    }

    public CommonDialog setCancelClick(OnDialogCancelClick cancelClick) {
        this.cancelClick = cancelClick;
        return this;
    }

    /**
     * Replaces the listener set in the constructor with one that has the same logic. The flag is
     * read on each key event, so the later value of mBackEnable is what counts.
     */
    public CommonDialog setKeyBackEnable(boolean enable) {
        this.mBackEnable = enable;
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (!mBackEnable && keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        return this;
    }


    public CommonDialog setPositiveDismiss(boolean dismiss) {
        this.mPositiveDismiss = dismiss;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * A ten-second one-shot timer whose only effect is to close the dialog if it is still showing.
     * dismiss() cancels it, so a closed dialog is not dismissed again later.
     */
    private final CountDownTimer downTimer = new CountDownTimer(10000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (CommonDialog.this.isShowing()) {
                CommonDialog.this.dismiss();
            }
        }
    };

    /***
     * hint是否显示数量
     */
    public CommonDialog setCountHintAble(boolean able) {
        // Only has an effect on input dialogs; for other types the count view is left as the
        // layout defines it.
        if (dialogType == TYPE_INPUT) {
            if (tvHintCount != null) {
                if (able) {
                    tvHintCount.setVisibility(View.VISIBLE);
                } else {
                    tvHintCount.setVisibility(View.GONE);
                }
            }
        }
        return this;
    }

    /**
     * 设置edittext得最大可输入长度
     */
    public CommonDialog setEtMaxLength(int length) {
        // Works only on input dialogs. The length limit goes through the filter, which limits
        // typed and pasted text alike.
        if (dialogType == TYPE_INPUT) {
            if (etContent != null) {
                etContent.setMaxEms(length);
                // This replaces any filters already set on the edit box, so a later setFilters
                // call would in turn drop this length limit.
                etContent.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(length)});
            }
        }
        return this;
    }

    /**
     * A filter that returns null from filter(), which by the InputFilter contract keeps every edit
     * as typed.
     */
    static class InputLengthFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            return null;
        }
    }


    /**
     * 为true时输入栏只允许输入英文字母和数字
     */
    public CommonDialog setInputTextType(boolean isAble) {
        // Also only for input dialogs. With true, the key listener accepts just the 62 ASCII
        // letters and digits; with false, the input type is reset to plain text.
        if (dialogType == TYPE_INPUT) {
            if (etContent != null) {
                if (isAble) {
                    etContent.setInputType(InputType.TYPE_CLASS_TEXT);
                    String digits = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
                    etContent.setKeyListener(DigitsKeyListener.getInstance(digits));
                } else {
                    etContent.setInputType(InputType.TYPE_CLASS_TEXT);
                }
            }
        }
        return this;
    }

    public static final int TYPE_INPUT = 1;//输入框
    public static final int TYPE_ALERT = 2;//提示
    public static final int TYPE_LOADING = 3;//加载框(没有标题)

    /**
     * Chooses which sections of the shared layout are visible, so it needs initView to have run
     * first. A loading dialog hides title, message, edit box and buttons. Alert shows title,
     * message and buttons. Input swaps the message for the edit box.
     */
    private void setType(int type) {
        this.dialogType = type;
        switch (type) {
            case TYPE_LOADING:
                llLoadingRoot.setVisibility(View.VISIBLE);
                llEdit.setVisibility(View.GONE);
                msgTintTv.setVisibility(View.GONE);
                llBtnRoot.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
                break;
            case TYPE_ALERT:
                llBtnRoot.setVisibility(View.VISIBLE);
                llEdit.setVisibility(View.GONE);
                msgTintTv.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.VISIBLE);
                break;
            case TYPE_INPUT:
                llBtnRoot.setVisibility(View.VISIBLE);
                llEdit.setVisibility(View.VISIBLE);
                msgTintTv.setVisibility(View.GONE);
                titleView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public EditText getEtContent() {
        return etContent;
    }

    public TextView getTvHintCount() {
        return tvHintCount;
    }


    /**
     * Only changes the stored type, which the click handler and the type-gated setters read.
     * Section visibility stays as the constructor set it.
     */
    public CommonDialog setDialogType(int type) {
        this.dialogType = type;
        return this;
    }

    public interface OnDialogPositiveClick {
        void positiveClick(String content, CommonDialog dialog, int dialogType);
    }

    public interface OnDialogCancelClick {
        void cancelClick(CommonDialog dialog, int dialogType);
    }

    public CommonDialog setEtText(String text) {
        if (etContent != null) {
            etContent.setText(text);
        }
        return this;
    }

    public CommonDialog setEtHint(String text) {
        if (etContent != null) {
            etContent.setHint(text);
        }
        return this;
    }

    public void setEtContent(EditText etContent) {
        this.etContent = etContent;
    }

    public CommonDialog(Context context, int dialogType) {
        super(context);
        this.context = new WeakReference<>(context);
        this.dialogType = dialogType;
        // Tapping outside does not close the dialog; together with the back-key listener, closing
        // takes a button, the timer or code.
        setCanceledOnTouchOutside(false);
        mBaseView = LayoutInflater.from(context).inflate(R.layout.common_dialog_layout, null);
        // A transparent window background lets the inflated layout's own drawables define the
        // visible shape.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(mBaseView);
        // The view lookups need the content view in place, because three of them search the
        // dialog's window and not mBaseView. setType and initEvent then need the fields those
        // lookups fill in.
        initView();
        initEvent();
        setType(dialogType);
        // Sets the width to 80% of the screen, for example 864 px on a 1080 px wide screen. show()
        // later narrows loading dialogs further.
        setPositionAndWidth();
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (!mBackEnable && keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    private void initEvent() {
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a positive listener, the button simply closes the dialog. With one, the
                // listener gets the text and the dialog stays open if mPositiveDismiss is false.
                if (positiveClick != null) {
                    String content = "";
                    // Only input dialogs pass the typed text. Alert and loading dialogs pass an
                    // empty string.
                    if (dialogType == TYPE_INPUT) {
                        content = etContent.getText().toString();
                    }
                    positiveClick.positiveClick(content, CommonDialog.this, dialogType);
                    if (mPositiveDismiss) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelClick != null) {
                    cancelClick.cancelClick(CommonDialog.this, dialogType);
                }
                // Cancel always closes the dialog after the optional listener runs; there is no
                // flag to keep it open.
                dismiss();
            }
        });
    }

    /**
     * Background for a lone positive button, used by show() when the cancel button is hidden.
     */
    private StateListDrawable getDrawable() {
        StateListDrawable bg = new StateListDrawable();
        Drawable normal = context.get().getResources().getDrawable(R.drawable.btn_common_one_bg_normal);
        Drawable preesed = context.get().getResources().getDrawable(R.drawable.btn_common_one_bg_press);
        //注意 该处的顺序，只要有一个状态与之相配，背景就会被换掉
        bg.addState(new int[]{android.R.attr.state_pressed}, preesed);
        // A StateListDrawable uses the first entry whose states all match. A pressed button is
        // also enabled, so the pressed entry must be added first or it would never be drawn.
        bg.addState(new int[]{android.R.attr.state_enabled}, normal);
        return bg;
    }

    /**
     * Background for the cancel button when it sits beside the positive one.
     */
    private StateListDrawable getCancelDrawable() {
        StateListDrawable bg = new StateListDrawable();
        Drawable normal = context.get().getResources().getDrawable(R.drawable.btn_common_left_normal);
        Drawable preesed = context.get().getResources().getDrawable(R.drawable.btn_common_left_press);
        //注意 该处的顺序，只要有一个状态与之相配，背景就会被换掉
        bg.addState(new int[]{android.R.attr.state_pressed}, preesed);
        bg.addState(new int[]{android.R.attr.state_enabled}, normal);
        return bg;
    }


    /**
     * Background for the positive button when the cancel button is also visible.
     */
    private StateListDrawable getPostiveDrawable() {
        StateListDrawable bg = new StateListDrawable();
        Drawable normal = context.get().getResources().getDrawable(R.drawable.btn_common_normal);
        Drawable preesed = context.get().getResources().getDrawable(R.drawable.btn_common_press);
        //注意 该处的顺序，只要有一个状态与之相配，背景就会被换掉
        bg.addState(new int[]{android.R.attr.state_pressed}, preesed);
        bg.addState(new int[]{android.R.attr.state_enabled}, normal);
        return bg;
    }

    private void initView() {
        titleView = (TextView) mBaseView.findViewById(R.id.dialog_common_title);
        cancelBtn = (LinearLayout) mBaseView.findViewById(R.id.btn_common_dialog_cancel);
        positiveBtn = (LinearLayout) mBaseView.findViewById(R.id.btn_common_dialog_postive);
        positiveTv = (TextView) mBaseView.findViewById(R.id.tv_dialog_postive);
        cancelTv = (TextView) mBaseView.findViewById(R.id.tv_dialog_cancel);
        msgTintTv = (TextView) mBaseView.findViewById(R.id.tv_common_dialog_tint);
        viewSpan = mBaseView.findViewById(R.id.view_spanline);
        llEdit = (LinearLayout) mBaseView.findViewById(R.id.ll_common_dialog_edit);
        etContent = (EditText) mBaseView.findViewById(R.id.common_dialog_edit);
        tvHintCount = (TextView) mBaseView.findViewById(R.id.tv_count_hint);
        ivLoading = (ImageView) mBaseView.findViewById(R.id.iv_common_loading);
        // These three use the dialog's findViewById, which searches the content view set just
        // before initView runs.
        llBtnRoot = (LinearLayout) findViewById(R.id.llBtnRoot);
        llLoadingRoot = (LinearLayout) findViewById(R.id.ll_common_loading);
        tvLoadingHint = (TextView) findViewById(R.id.tv_common_loading);

    }

    public CommonDialog setPositiveStr(String title) {
        positiveTv.setText(title);
        return this;
    }

    public CommonDialog setCancelStr(String title) {
        cancelBtn.setVisibility(View.VISIBLE);
        viewSpan.setVisibility(View.VISIBLE);
        cancelTv.setText(title);
        return this;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The field keeps the caller's raw value, so getTitle() can return null or empty. Only the
     * displayed text falls back to the default.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        if (title == null || title.equals("")) {
            title = "提示";
        }
        titleView.setText(title);
        return this;
    }

    /**
     * 设置loading的文字
     */
    public CommonDialog setLoadingHint(String hint) {
        // Ignored unless the dialog is a loading dialog. A null or empty hint shows the app's
        // loading string resource.
        if (dialogType == TYPE_LOADING) {
            if (hint == null || hint.equals("")) {
                if (tvLoadingHint != null)
                    tvLoadingHint.setText(context.get().getResources().getString(R.string.loading));
            } else {
                if (tvLoadingHint != null)
                    tvLoadingHint.setText(hint);
            }
        }
        return this;
    }

    public String getHint() {
        return "";
    }

    public boolean isShowCancel() {
        return showCancel;
    }

    /**
     * Also drives show(): with the cancel button hidden, the positive button gets the
     * single-button background, otherwise the paired ones.
     */
    public CommonDialog setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        cancelBtn.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        viewSpan.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        return this;
    }

    public void startAnim() {
        // Scales the whole dialog view from zero to full size over 400 ms. It has to be called on
        // its own; show() does not call it.
        ViewAnimator.animate(mBaseView).scale(0, 1).duration(400).start();
    }

    @Override
    public void show() {
        // When the owner Activity is finishing, or the context is neither running nor an
        // Application, show() returns silently and the dialog never appears.
        if (!isContextExisted(context.get())) {
            return;
        }

        //设置加载框宽
        if (dialogType == TYPE_LOADING) {
            // The loading image is loaded through the application context, and the window is set
            // to 70% of the screen width, for example 756 px on a 1080 px screen, overriding the
            // constructor's 80%.
            Glide.with(MyApplication.getContext()).load(R.drawable.loading6).into(ivLoading);
            getWindow().getAttributes().width = (int) (ScreenUtil.getPhoneWidth(context.get()) * 0.7);
        }


        if (!showCancel) {
            if (positiveBtn != null && positiveBtn.getVisibility() == View.VISIBLE) {
                StateListDrawable postiveDrawable = getDrawable();
                positiveBtn.setBackground(postiveDrawable);
            }
        } else {
            // Backgrounds are only replaced when both buttons are visible. If the cancel button
            // was hidden some other way, the positive button keeps its layout background.
            if ((positiveBtn != null && cancelBtn != null)
                    && (positiveBtn.getVisibility() == View.VISIBLE && cancelBtn.getVisibility() == View.VISIBLE)) {
                StateListDrawable postiveDrawable = getPostiveDrawable();
                positiveBtn.setBackground(postiveDrawable);
                StateListDrawable cancelDrawable = getCancelDrawable();
                cancelBtn.setBackground(cancelDrawable);
            }
        }
        // Calling super last means the width change and the backgrounds are already in place when
        // the window is shown.
        super.show();
    }

    protected void setPositionAndWidth() {
        WindowManager.LayoutParams win = getWindow().getAttributes();
        // Writes straight into the attributes object returned by the window, with no setAttributes
        // call after it.
        win.width = (int) (ScreenUtil.getPhoneWidth(context.get()) * 0.8);
    }

    @Override
    public void dismiss() {
        // The input is cleared and the timer cancelled before the context check, so both happen
        // even when the window is not actually dismissed.
        clear();
        if (downTimer != null) {
            downTimer.cancel();
        }
        if (!isContextExisted(context.get())) {
            return;
        }
        super.dismiss();
    }

    private void clear() {
        if (etContent != null) {
            etContent.setText("");
        }
        // The count view is set back to "0" to match the now-empty edit box.
        if (tvHintCount != null)
            tvHintCount.setText("0");
    }

    /**
     * Reports whether a service with this exact class name appears in the system's list of running
     * services; the list is queried with no size limit.
     */
    public static boolean isServiceExisted(Context context, String className) {
        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList
                = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (serviceList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Decides whether the owning context can still host a window: an Activity counts while it is
     * not finishing, a Service while it is listed as running, and an Application always. Null and
     * any other context give false.
     */
    public static boolean isContextExisted(Context context) {
        if (context != null) {
            if (context instanceof Activity) {
                return !((Activity) context).isFinishing();
            } else if (context instanceof Service) {
                // The context's own runtime class name is matched, so a service counts as alive
                // only while the system lists that class as running.
                return isServiceExisted(context, context.getClass().getName());
            } else return context instanceof Application;
        }
        return false;
    }

}
