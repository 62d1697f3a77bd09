/*
 * Abstract subscriber for replies that extend BaseResponse. onNext splits replies by code, onError
 * maps the failure type to a localized message shown through the rate-limited toast, and
 * onComplete does nothing. Subclasses must implement onNormal and may override onAbnormal, which
 * by default only logs.
 */
package com.lk.baselibrary.retrofit;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.R;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.utils.ToastUtil;
import com.lk.baselibrary.utils.dialog.LogUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * 网络请求的订阅者：code == 0 时回调 onNormal，否则回调 onAbnormal；请求出错时回调 onError
 */
public abstract class RxSubscriber<T extends BaseResponse> extends DisposableSubscriber<T> {

    public static final String TAG = "RxSubscriber";

    /**
     * Kotlin 调用处写作 RxSubscriber.Companion.TAG
     */
    public static final class Companion {
        public static final String TAG = RxSubscriber.TAG;

        private Companion() {
        }
    }

    /**
     * 请求成功 (code == 0)
     */
    public abstract void onNormal(T t);

    /**
     * 请求失败 (code != 0)
     */
    public void onAbnormal(T t) {
        LogUtil.i(TAG, "onAbnormal --- " + t);
    }

    @Override
    public void onNext(T t) {
        // Any code other than 0, negative ones included, goes to onAbnormal.
        if (t.getCode() == 0) {
            onNormal(t);
        } else {
            onAbnormal(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.i(TAG, "onError --- " + e);
        int msgId;
        // ConnectException and UnknownHostException share one message, since both mean the server
        // was never reached.
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            msgId = R.string.connect_error;
        } else if (e instanceof SocketTimeoutException) {
            msgId = R.string.connect_timeout;
        } else if (e instanceof HttpException) {
            msgId = R.string.server_failed;
        } else {
            msgId = R.string.unknown_error;
        }
        // toastLimit drops a repeat of the same text within 2000 ms, so a burst of identical
        // failures shows one toast; subclasses that must react to an error override onError.
        ToastUtil.toastLimit(MyApplication.getContext().getString(msgId));
    }

    @Override
    public void onComplete() {
    }
}
