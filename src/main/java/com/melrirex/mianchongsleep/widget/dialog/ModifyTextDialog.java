/*
 * Dialog with a title and one text field, given its title and hint at construction. Cancel
 * dismisses. Save only passes the dialog to the optional listener, which can read the typed text
 * through getEditTextContent and close the dialog itself.
 */
package com.melrirex.mianchongsleep.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.melrirex.mianchongsleep.databinding.DialogModifyTextBinding;

/**
 * 修改文本弹窗（修改昵称、重命名设备）
 */
public class ModifyTextDialog extends Dialog {

    private static final String TAG = "ModifyTextDialog";

    private final DialogModifyTextBinding mBinding;

    private OnClickListener mSaveClickListener;

    public ModifyTextDialog(@NonNull Context context, String title, String hint) {
        super(context);
        mBinding = DialogModifyTextBinding.inflate(getLayoutInflater());
        Window window = getWindow();
        // getWindow may return null, so both window steps are guarded; requestFeature must still
        // come before setContentView.
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        setContentView(mBinding.getRoot());
        if (window != null) {
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        mBinding.tvTitle.setText(title);
        mBinding.etContent.setHint(hint);
        mBinding.tvCancel.setOnClickListener(v -> dismiss());
        // Save leaves the dialog open and does nothing without a listener.
        mBinding.tvSave.setOnClickListener(v -> {
            Log.i(TAG, "onSaveClick --- 点击保存");
            if (mSaveClickListener != null) {
                mSaveClickListener.onSaveClick(this);
            }
        });
    }

    public ModifyTextDialog setSaveClickListener(OnClickListener listener) {
        mSaveClickListener = listener;
        return this;
    }

    /**
     * 输入框内容
     */
    @NonNull
    public String getEditTextContent() {
        // Returns the text exactly as typed, without trimming, so an empty field gives an empty
        // string.
        return mBinding.etContent.getText().toString();
    }

    public interface OnClickListener {
        void onSaveClick(ModifyTextDialog dialog);
    }
}
