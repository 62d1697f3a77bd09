/*
 * Activity that only hosts a HintDialog. openWindowActivity packs the texts, status code and
 * cancel-button flag into intent extras, stores the two listeners in static fields and starts this
 * activity in a new task; onCreate reads the extras back, then configures and shows the dialog.
 * Dismissing the dialog finishes the activity, and the listeners receive this activity when the
 * user confirms or cancels.
 */
package com.lk.baselibrary.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.app.AppCompatActivity;

import com.lk.baselibrary.R;
import com.lk.baselibrary.customview.newVerisonDialog.HintDialog;
import com.lk.baselibrary.managers.AppManager;

public class WindowDialogActivity extends AppCompatActivity {
    /**
     * Status codes passed as hintStatus; only statusOffLine changes how the message is rendered.
     */
    public static final int statusNoUnBindAlready = 2000;
    public static final int statusHealthAlarm = 3001; //3001
    public static final int statusRestoreFlow = 3002; // 3002
    public static final int statusExcessFlow = 3004; // 3004
    public static final int statusSetFlow = 3003;   // 3003
    public static final int statusNoPermission = 3000;   // 3000


    public static final int statusUnReceiveVideo = 3005; //3005 未接电话

    public static final int statusNoFllow = 5005; //5005
    public static final int statusOffLine = 5001; //设备离线
    /**
     * Static, so each openWindowActivity call replaces the listeners used by whichever dialog
     * instance is clicked next.
     */
    private static OnPositiveClickListener onPositiveClickListener;
    private static OnCanelClickListener onCanelClickListener;

    private String postiveStr = "确定";
    private String cancelStr = "取消";
    private String title = "";
    private String hint = "";
    private String msgTint = "";
    private boolean needCancelBtn = true;
    private HintDialog hintDialog;
    /**
     * Overwritten in onCreate, where a missing extra gives 0, which matches no status and takes
     * the default branch.
     */
    private int hintStatus = statusOffLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_window_dialog);

        postiveStr = getIntent().getStringExtra("postiveStr");
        cancelStr = getIntent().getStringExtra("cancelStr");
        hint = getIntent().getStringExtra("hint");
        hintStatus = getIntent().getIntExtra("hintStatus", 0);
        title = getIntent().getStringExtra("title");
        msgTint = getIntent().getStringExtra("msgTint");
        // A missing extra means no cancel button.
        needCancelBtn = getIntent().getBooleanExtra("needCancelBtn", false);

        if (null == hintDialog) {
            hintDialog = new HintDialog(this);
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msgTint);
        // statusOffLine falls through into the empty shared cases; every other status shows
        // msgTint unstyled.
        switch (hintStatus) {
            case statusOffLine:
                // Text after the first line break is shown smaller and grey
                try {
                    Activity lastActivity = AppManager.getLastActivity();
                    int c999999 = lastActivity.getResources().getColor(R.color.c_999999);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(c999999);

                    AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(10, true);
                    // For example, with "Offline\nLast seen 5 min ago" the spans run from index 7,
                    // the line break, to the end, so the second line is drawn at 10dp in grey.
                    // With no line break indexOf returns -1 and setSpan throws.
                    int indexSpan = msgTint.indexOf("\n");
                    spannableStringBuilder.setSpan(textSizeSpan, indexSpan, msgTint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(foregroundColorSpan, indexSpan, msgTint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    // Any failure, including no line break or no last activity, falls back to the
                    // plain unstyled text.
                    spannableStringBuilder = new SpannableStringBuilder(msgTint);
                }
            case statusUnReceiveVideo:
            case statusNoPermission:
            case statusHealthAlarm:
            case statusRestoreFlow:
            case statusSetFlow:
            case statusExcessFlow:
            case statusNoUnBindAlready:
            case statusNoFllow:
            default:

        }
        hintDialog.setCancelStr(cancelStr);
        hintDialog.setPostiveStr(postiveStr);
        hintDialog.setTitle(title);
        hintDialog.setMsgTint(spannableStringBuilder);
        // The listener gets this activity and the dialog; the dialog is dismissed afterwards
        // either way, which in turn finishes the activity.
        hintDialog.setPostiveClick((view, dialog) -> {
            if (null != onPositiveClickListener) {
                onPositiveClickListener.onPostiveClick(WindowDialogActivity.this, dialog);
            }
            dialog.dismiss();
        });
        // Cancelling passes only this activity to the cancel listener, then dismisses.
        hintDialog.setOnCancelListener(dialog -> {
            if (null != onCanelClickListener) {
                onCanelClickListener.onCancelClick(WindowDialogActivity.this);
            }
            dialog.dismiss();
        });
        if (!hintDialog.isShowing()) {
            hintDialog.dismiss();
        }
        // Dismissal by either button or by cancelling finishes the activity.
        hintDialog.setOnDismissListener(dialog -> {
            dialog.dismiss();
            finish();
        });
        hintDialog.setShowCancel(needCancelBtn);
        if (hintDialog.isShowing()) {
        } else {
            hintDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != hintDialog) {
            // Closes the dialog together with the activity and drops the reference.
            hintDialog.dismiss();
            hintDialog = null;
        }
        finish();
    }

    public static void openWindowActivity(int hintStatus, Context context, String postiveStr, String cancelStr, String title, String msgTint,
                                          boolean needCancelBtn, OnPositiveClickListener onPositiveClickListener, OnCanelClickListener onCanelClickListener) {
        // FLAG_ACTIVITY_NEW_TASK lets this be started from a non-activity Context such as a
        // service or the application.
        Intent intent = new Intent(context, WindowDialogActivity.class);

        intent.putExtra("hintStatus", hintStatus);
        intent.putExtra("postiveStr", postiveStr);
        intent.putExtra("cancelStr", cancelStr);
        intent.putExtra("title", title);
        intent.putExtra("msgTint", msgTint);
        intent.putExtra("needCancelBtn", needCancelBtn);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Listeners cannot travel in an Intent, so they are handed over through the static fields
        // read by the click handlers set in onCreate.
        WindowDialogActivity.onPositiveClickListener = onPositiveClickListener;
        WindowDialogActivity.onCanelClickListener = onCanelClickListener;
        context.startActivity(intent);
    }

    public interface OnPositiveClickListener {
        void onPostiveClick(Activity activity, Dialog dialog);
    }

    public interface OnCanelClickListener {
        void onCancelClick(Activity activity);
    }
}
