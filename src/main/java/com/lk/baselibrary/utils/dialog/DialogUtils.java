/*
 * Static helpers that build, configure and usually show a CommonDialog in one call, so callers
 * pick an overload instead of repeating the setter sequence. Each helper passes an integer
 * straight to the CommonDialog constructor: 2 for the confirm and notice dialogs, 3 for the
 * loading dialogs and 1 for the input dialog. It then sets text and listeners and applies the
 * cancel settings before show(). Helpers that return the dialog let the caller dismiss it later,
 * and those with an isShow flag can return it unshown so the caller decides when to call show().
 */
package com.lk.baselibrary.utils.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.SpannableStringBuilder;

import com.lk.baselibrary.customview.newVerisonDialog.CommonDialog;

public class DialogUtils {
    /**
     * @param context
     * @param title               标题
     * @param tint                提示内容
     * @param positiveClick       确认按钮点击返回事件
     * @param cancelClick         取消按钮点击返回事件
     * @param posticeText         确认按钮上的文字,如果为null,默认显示确定
     * @param CanceledOnTouchable 点击外部是否可以取消
     */
    public static void showNormalDialog(Context context, int title, int tint, final CommonDialog.OnDialogPositiveClick positiveClick, final CommonDialog.OnDialogCancelClick cancelClick, String posticeText, boolean CanceledOnTouchable) {
        CommonDialog dialog = new CommonDialog(context, 2);
        // Both ids are resolved through getString before being stored, so title and tint must be
        // valid string resource ids for this context.
        dialog.setTitle(context.getString(title));
        dialog.setMsgTint(context.getString(tint));
        // A null posticeText falls back to "确定"; an empty string is kept as given.
        dialog.setPositiveStr(posticeText == null ? "确定" : posticeText);
        dialog.setCancelStr("取消");
        dialog.setPositiveClick(positiveClick);
        dialog.setCancelClick(cancelClick);
        dialog.setCancelable(true);
        // setCancelable stays true in every call, while outside-touch cancel follows the caller's
        // flag, e.g. false keeps the dialog open when the user taps outside it.
        dialog.setCanceledOnTouchOutside(CanceledOnTouchable);
        dialog.show();
    }

    /**
     * @param context
     * @param title               标题
     * @param tint                提示内容
     * @param positiveClick       确认按钮点击返回事件
     * @param cancelClick         取消按钮点击返回事件
     * @param posticeText         确认按钮上的文字,如果为null,默认显示确定
     * @param CanceledOnTouchable 点击外部是否可以取消
     */
    public static void showNormalDialog(Context context, String title, String tint, final CommonDialog.OnDialogPositiveClick positiveClick, final CommonDialog.OnDialogCancelClick cancelClick, String posticeText, boolean CanceledOnTouchable) {
        // Same setter sequence as the resource-id overload, but takes already-resolved strings, so
        // no resource lookup happens here.
        CommonDialog dialog = new CommonDialog(context, 2);
        dialog.setTitle(title);
        dialog.setMsgTint(tint);
        dialog.setPositiveStr(posticeText == null ? "确定" : posticeText);
        dialog.setCancelStr("取消");
        dialog.setPositiveClick(positiveClick);
        dialog.setCancelClick(cancelClick);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(CanceledOnTouchable);
        dialog.show();
    }


    /**
     * Fixes both button labels and always turns outside-touch cancel off; it is the only
     * showNormalDialog overload that also passes false to setKeyBackEnable.
     */
    public static void showNormalDialog(Context context, String title, String tint, final CommonDialog.OnDialogPositiveClick positiveClick, final CommonDialog.OnDialogCancelClick cancelClick) {
        CommonDialog dialog = new CommonDialog(context, 2);
        dialog.setTitle(title);
        dialog.setMsgTint(tint);
        dialog.setPositiveStr("确定");
        dialog.setCancelStr("取消");
        dialog.setPositiveClick(positiveClick);
        // setCancelClick returns the dialog, so setKeyBackEnable chains onto the same instance.
        dialog.setCancelClick(cancelClick).setKeyBackEnable(false);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * @param context
     * @param title               标题
     * @param tint                提示内容
     * @param positiveStr         确认按钮上的文字,如果为null,默认显示确定
     * @param cancelStr           取消按钮上的文字
     * @param positiveClick       确认按钮点击返回事件
     * @param cancelClick         取消按钮点击返回事件
     */
    public static CommonDialog showNormalDialog(Context context, String title, String tint, String positiveStr, String cancelStr, final CommonDialog.OnDialogPositiveClick positiveClick, final CommonDialog.OnDialogCancelClick cancelClick) {
        // Each chained setter returns the same CommonDialog, so the whole setup is one expression;
        // cancelStr is passed through unchanged, unlike positiveStr which defaults when null.
        CommonDialog dialog = new CommonDialog(context, 2).setTitle(title).setMsgTint(tint).setPositiveStr(positiveStr == null ? "确定" : positiveStr).setCancelStr(cancelStr).setPositiveClick(positiveClick).setCancelClick(cancelClick);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Returns the shown dialog so the caller keeps a reference it can dismiss later.
        return dialog;
    }

    /**
     * Same as the previous overload except show() runs only when isShow is true; with false the
     * caller must call show() on the returned dialog itself.
     */
    public static CommonDialog showNormalDialog(Context context, String title, String tint, String positiveStr, String cancelStr, final CommonDialog.OnDialogPositiveClick positiveClick, final CommonDialog.OnDialogCancelClick cancelClick, boolean isShow) {
        CommonDialog dialog = new CommonDialog(context, 2).setTitle(title).setMsgTint(tint).setPositiveStr(positiveStr == null ? "确定" : positiveStr).setCancelStr(cancelStr).setPositiveClick(positiveClick).setCancelClick(cancelClick);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        if (isShow) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Resolves hint_string through the context's resources, then sets setCancelable,
     * setCanceledOnTouchOutside and setKeyBackEnable to false, so closing the dialog is left to
     * code that holds the returned reference.
     */
    public static CommonDialog showProgressLoading(Context context, int hint_string, boolean isShow) {
        CommonDialog dialog = new CommonDialog(context, 3).setLoadingHint(context.getResources().getString(hint_string));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setKeyBackEnable(false);
        if (isShow) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * String variant of the loading helper; the hint is used exactly as given.
     */
    public static CommonDialog showProgressLoading(Context context, String hint_string, boolean isShow) {
        CommonDialog dialog = new CommonDialog(context, 3).setLoadingHint(hint_string);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setKeyBackEnable(false);
        if (isShow) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Single-button notice built from two string resource ids; it passes false to setShowCancel
     * and sets only a positive label. No listener is attached and no cancel setting is changed
     * from CommonDialog's own values.
     */
    public static void showTintDialog(Context context, int title, int tint) {
        CommonDialog dialog = new CommonDialog(context, 2);
        dialog.setTitle(context.getResources().getString(title));
        dialog.setShowCancel(false);
        dialog.setMsgTint(context.getResources().getString(tint));
        dialog.setPositiveStr("确定");

        dialog.show();
    }


    /**
     * Takes a resource-id title and a literal message and returns nothing, so the caller holds no
     * reference to the dialog.
     */
    public static void showTint2Dialog(Context context, int title, String tint) {
        CommonDialog dialog = new CommonDialog(context, 2);
        dialog.setTitle(context.getResources().getString(title));
        dialog.setShowCancel(false);
        dialog.setMsgTint(tint);
        dialog.setPositiveStr("确定");
        dialog.show();
    }

    /**
     * String-title variant that returns the shown dialog.
     */
    public static CommonDialog showTint2Dialog(Context context, String title, String tint) {
        CommonDialog dialog = new CommonDialog(context, 2);
        dialog.setTitle(title);
        dialog.setShowCancel(false);
        dialog.setMsgTint(tint);
        dialog.setPositiveStr("确定");
        dialog.show();
        return dialog;
    }

    /**
     * Like the String showTint2Dialog, but also stores a null cancel listener and a "取消" label
     * while setShowCancel stays false.
     */
    public static CommonDialog showTint3Dialog(Context context, String title, String tint) {
        CommonDialog dialog = new CommonDialog(context, 2);
        dialog.setTitle(title);
        dialog.setShowCancel(false);
        dialog.setMsgTint(tint);
        dialog.setCancelClick(null);
        dialog.setCancelStr("取消");
        dialog.setPositiveStr("确定");
        dialog.show();
        return dialog;
    }


    /**
     * Adds a positive listener and passes false to setKeyBackEnable; returns nothing.
     */
    public static void showTint2Dialog(Context context, String title, String tint, final CommonDialog.OnDialogPositiveClick positiveClick) {
        CommonDialog dialog = new CommonDialog(context, 2);
        dialog.setTitle(title);
        dialog.setShowCancel(false);
        dialog.setMsgTint(tint);
        dialog.setPositiveStr("确定");
        dialog.setKeyBackEnable(false);

        dialog.setPositiveClick(positiveClick);
        dialog.show();
    }

    /**
     * Takes a SpannableStringBuilder so styled message text reaches setMsgTint, stores both
     * listeners, and returns the shown dialog.
     */
    public static CommonDialog showTintSpanDialog(Context context, String title, SpannableStringBuilder tint, final CommonDialog.OnDialogPositiveClick positiveClick, final CommonDialog.OnDialogCancelClick cancelClick) {
        CommonDialog dialog = new CommonDialog(context, 2);
        dialog.setTitle(title);
        dialog.setShowCancel(false);
        dialog.setMsgTint(tint);
        dialog.setPositiveStr("确定");
        dialog.setKeyBackEnable(false);
        dialog.setPositiveClick(positiveClick);
        dialog.setCancelClick(cancelClick);
        dialog.show();

        return dialog;
    }

    /**
     * Message-only notice: no title is set, only the message and a "确定" button.
     */
    public static void showTextDialog(Context context, String msg) {
        CommonDialog dialog = new CommonDialog(context, 2);

        dialog.setShowCancel(false);
        dialog.setMsgTint(msg);

        dialog.setPositiveStr("确定");
        dialog.show();
    }

    /**
     * Notice whose confirm button opens the system settings details page for the running app.
     */
    public static void permissionDialog(final Context context, String title, String msg) {
        CommonDialog dialog = new CommonDialog(context, 2);
        dialog.setShowCancel(false);
        dialog.setTitle(title);
        dialog.setMsgTint(msg);
        dialog.setPositiveStr("确定");
        dialog.setPositiveClick(new CommonDialog.OnDialogPositiveClick() {
            @Override
            public void positiveClick(String edText, CommonDialog d, int dialogid) {
                Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package:" URI built from context.getPackageName() points
                // Settings.ACTION_APPLICATION_DETAILS_SETTINGS at this app rather than any other.
                mIntent.setData(Uri.parse("package:" + context.getPackageName()));
                // The listener captures the Context passed in, which is why the parameter is
                // final, and uses it to start the settings activity.
                context.startActivity(mIntent);
            }
        });
        dialog.show();
    }

    /**
     * maxLength, content and hint configure the text field, isNetWorkName goes to setInputTextType
     * and showCountTips goes to setCountHintAble. A null posticeText falls back to "确定", and
     * show() runs only when isShow is true.
     */
    public static CommonDialog showInputDialog(Context context, String title, String content, String hint, int maxLength, boolean isNetWorkName, boolean showCountTips, String posticeText, String negativeText, final CommonDialog.OnDialogPositiveClick positiveClick, final CommonDialog.OnDialogCancelClick cancelClick, boolean isShow) {
        CommonDialog dialog = new CommonDialog(context, 1).setTitle(title).setEtMaxLength(maxLength).setEtText(content).setEtHint(hint).setInputTextType(isNetWorkName).setCountHintAble(showCountTips).setPositiveStr(posticeText == null ? "确定" : posticeText).setCancelStr(negativeText).setPositiveClick(positiveClick).setCancelClick(cancelClick);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        if (isShow) {
            dialog.show();
        }
        return dialog;
    }


}
