/*
 * Builds a modal confirmation dialog from a fixed layout with a title, a message, an optional
 * image and positive and cancel buttons, configured through chainable setters after construction.
 * The constructor inflates the layout, looks up the views, wires the click listeners and sizes the
 * window, so each setter can write straight into the views. Positive clicks go to the caller's
 * listener and leave the dialog open, while cancel and the image-mode OK view close it. Just
 * before showing, show() picks button backgrounds from which buttons are visible, and dismiss()
 * also stops the countdown timer.
 */
package com.lk.baselibrary.customview.newVerisonDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.github.florent37.viewanimator.ViewAnimator;
import com.lk.baselibrary.R;
import com.lk.baselibrary.utils.dialog.ScreenUtil;
import com.squareup.picasso.Picasso;

public class HintDialog extends AppCompatDialog {

    /**
     * Callback for the positive button; this class passes inputText as an empty string, and passes
     * the dialog itself so the callback can dismiss it.
     */
    public interface OnDialogPostiveClick{
         void postiveClick(String inputText, HintDialog builder);
    }

    public interface OnDialogCancelClick{
         void cancelClick(HintDialog builder);
    }

    View mBaseView;
    private LinearLayout postiveBtn;
    private LinearLayout cancelBtn;
    private TextView postiveTv;
    private TextView cancelTv;
    private TextView titleView;
    private OnDialogPostiveClick postiveClick;
    private OnDialogCancelClick cancelClick;
    private TextView tv_dialog_ok;
    private String postiveStr="确定";
    private String cancelStr="取消";
    private String title="";
    private ImageView img;
    private String hint="";
    private TextView msgTintTv;
    private String content="";
    private String msgTint="";
    private Context context;
    private View viewSpan,line_ok;
    /**
     * Records whether the cancel button is meant to be shown; show() reads it to choose between
     * the single-button and paired-button backgrounds.
     */
    private boolean showCancel=true;//是否额外显示取消按钮

    public String getMsgTint() {
        return msgTint;
    }

    /**
     * Stores the text and updates the message view; the null check skips the view update if
     * msgTintTv was not found in the layout.
     */
    public HintDialog setMsgTint(String msgTint) {
        this.msgTint = msgTint;
        if (msgTintTv!=null){
            msgTintTv.setText(msgTint);
        }
        return this;
    }
    /**
     * Sets styled text on the message view only, so the plain msgTint field and getMsgTint() keep
     * their previous value.
     */
    public HintDialog setMsgTint(SpannableStringBuilder msgTint) {
        if (msgTintTv!=null){
            msgTintTv.setText(msgTint);
        }
        return this;
    }

    public HintDialog setPostiveClick(OnDialogPostiveClick postiveClick) {
        this.postiveClick = postiveClick;
        return this;
    }

    /**
     * Unlike the other setters this returns nothing, so it cannot be chained.
     */
    public void setCancelClick(OnDialogCancelClick cancelClick) {
        this.cancelClick = cancelClick;
    }

    public HintDialog(Context context) {
        super(context);
        this.context = context;
        // Together with the back-key handler below, this means the dialog closes only through its
        // buttons or a call to dismiss().
        setCanceledOnTouchOutside(false);
        mBaseView = LayoutInflater.from(context).inflate(R.layout.nonet_dialog_layout,null);
        // A transparent window background lets the inflated layout's own background show in place
        // of the default dialog background.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(mBaseView);
        // initView must run before initEvent, since the listeners are attached to the views it
        // looks up.
        initView();
        initEvent();
        setPositionAndWidth();
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                    // Returning true consumes the back key, so it cannot cancel the dialog.
                    return true;
                }
                return false;
            }
        });
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initEvent() {
        postiveBtn.setOnClickListener(view -> {
            if (HintDialog.this.postiveClick != null){
                // The dialog is not dismissed here; the listener must call dismiss() on the passed
                // dialog if it should close.
                HintDialog.this.postiveClick.postiveClick("",HintDialog.this);
            }
        });
        // Cancel closes the dialog in both branches, notifying the listener first when one is set.
        cancelBtn.setOnClickListener(view -> {
            if (HintDialog.this.cancelClick != null){
                cancelClick.cancelClick(HintDialog.this);
                dismiss();
            }
            else{
                dismiss();
            }
        });
        // tv_dialog_ok is made visible by setImage, where it takes the place of the positive text
        // as the close control.
        tv_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HintDialog.this.dismiss();
            }
        });
    }

    private void initView() {
        titleView = (TextView) mBaseView.findViewById(R.id.dialog_title_tv);
        cancelBtn = (LinearLayout) mBaseView.findViewById(R.id.dialog_cancel);
        postiveBtn = (LinearLayout) mBaseView.findViewById(R.id.dialog_postive);
        postiveTv = (TextView) mBaseView.findViewById(R.id.tv_dialog_postive);
        tv_dialog_ok = mBaseView.findViewById(R.id.tv_dialog_ok);
        cancelTv = (TextView) mBaseView.findViewById(R.id.tv_dialog_cancel);
        img=mBaseView.findViewById(R.id.img);
        msgTintTv = mBaseView.findViewById(R.id.msg_tint);
        viewSpan = mBaseView.findViewById(R.id.view_spanline);
        line_ok = mBaseView.findViewById(R.id.line_ok);
    }

    public String getPostiveStr() {
        return postiveStr;
    }

    /**
     * Only the view text changes; getPostiveStr() keeps returning the default text.
     */
    public HintDialog setPostiveStr(String postiveStr) {
        this.postiveTv.setText(postiveStr);
        return this;
    }

    public String getCancelStr() {
        return cancelStr;
    }

    /**
     * Setting cancel text also reveals the cancel button and its divider, but leaves the
     * showCancel flag unchanged.
     */
    public HintDialog setCancelStr(String cancelStr) {
        this.cancelBtn.setVisibility(View.VISIBLE);
        viewSpan.setVisibility(View.VISIBLE);
        this.cancelTv.setText(cancelStr);
        return this;
    }

    public String getTitle() {
        return title;
    }

    public HintDialog setTitle(String title) {
        this.titleView.setText(title);
        return this;
    }

    /**
     * Switches to image mode: message, positive text and line_ok are hidden, the OK view is shown,
     * and Picasso loads the image asynchronously, using the same drawable as placeholder while
     * loading and as fallback on error.
     */
    public void setImage(String imgPath) {
        msgTintTv.setVisibility(View.GONE);
        tv_dialog_ok.setVisibility(View.VISIBLE);
        postiveTv.setVisibility(View.GONE);
        line_ok.setVisibility(View.GONE);
        img.setVisibility(View.VISIBLE);
        Picasso.with(context).load(imgPath).placeholder(R.mipmap.img_qr_code).error(R.mipmap.img_qr_code).into(img);
    }

    public String getHint() {
        return hint;
    }

    public boolean isShowCancel() {
        return showCancel;
    }

    /**
     * Keeps the flag and the visibility of the cancel button and divider in step; call it before
     * show() so the matching backgrounds are chosen.
     */
    public HintDialog setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        cancelBtn.setVisibility(showCancel?View.VISIBLE:View.GONE);
        viewSpan.setVisibility(showCancel?View.VISIBLE:View.GONE);
        return this;
    }

    /**
     * Scales the whole layout from zero to full size over 400 ms.
     */
    public void startAnim(){
        ViewAnimator
                .animate(mBaseView)
                .scale(0f, 1f)
                .duration(400)
                .start();
    }

    @Override
    public void show() {
        // With cancel hidden, the positive button gets the single-button background; with both
        // buttons visible, cancel gets the left-side background and positive its paired one. In
        // any other combination the layout's own backgrounds stay.
        if (!showCancel){
            if (postiveBtn!=null && postiveBtn.getVisibility()== View.VISIBLE){
                StateListDrawable drawable =getDrawable();
                postiveBtn.setBackground(drawable);
            }
        }
        else{
            if (postiveBtn!=null && cancelBtn!=null && postiveBtn.getVisibility()== View.VISIBLE && cancelBtn.getVisibility()==View.VISIBLE){
                StateListDrawable positveDrawable =getPostiveDrawable();
                postiveBtn.setBackground(positveDrawable);
                StateListDrawable drawable =getCancelDrawable();
                cancelBtn.setBackground(drawable);
            }
        }
        super.show();
    }

    //重新设置dialog的宽度
    protected void setPositionAndWidth()
    {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is 80% of the width ScreenUtil reports, truncated to an int: 1080 gives 864.
        params.width = (int) (ScreenUtil.getPhoneWidth(context)*0.8);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling the timer here keeps onFinish from acting on a dialog that is already closed.
        if (downTimer!=null){
            downTimer.cancel();
        }
    }

    /**
     * Counts down 10 seconds in 1-second ticks, doing nothing per tick, and at the end closes the
     * dialog if it is still showing.
     */
    private CountDownTimer downTimer = new CountDownTimer(10000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            if (HintDialog.this.isShowing()) {
                HintDialog.this.dismiss();
            }
        }
    };

    /**
     * The pressed state is added before the enabled one because a StateListDrawable uses the first
     * matching entry, and a pressed button is normally also enabled.
     */
    private StateListDrawable getDrawable() {
        StateListDrawable drawable = new StateListDrawable();
        Drawable normal = context.getResources().getDrawable(R.drawable.btn_common_one_bg_normal);
        Drawable clicked = context.getResources().getDrawable(R.drawable.btn_common_one_bg_press);
        drawable.addState(new int[]{android.R.attr.state_pressed}, clicked);
        drawable.addState(new int[]{android.R.attr.state_enabled}, normal);
        return drawable;
    }
    private StateListDrawable getCancelDrawable() {
        StateListDrawable drawable = new StateListDrawable();
        Drawable normal = context.getResources().getDrawable(R.drawable.btn_common_left_normal);
        Drawable clicked = context.getResources().getDrawable(R.drawable.btn_common_left_press);
        drawable.addState(new int[]{android.R.attr.state_pressed}, clicked);
        drawable.addState(new int[]{android.R.attr.state_enabled}, normal);
        return drawable;
    }
    private StateListDrawable getPostiveDrawable() {
        StateListDrawable drawable = new StateListDrawable();
        Drawable normal = context.getResources().getDrawable(R.drawable.btn_common_normal);
        Drawable clicked = context.getResources().getDrawable(R.drawable.btn_common_press);
        drawable.addState(new int[]{android.R.attr.state_pressed}, clicked);
        drawable.addState(new int[]{android.R.attr.state_enabled}, normal);
        return drawable;
    }


}
