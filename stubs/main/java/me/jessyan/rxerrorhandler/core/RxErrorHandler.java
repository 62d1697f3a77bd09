/**
 * Stand-in for RxErrorHandler's RxErrorHandler (me.jessyan.rxerrorhandler, not served by any registry here):
 * hands every error an ErrorHandleSubscriber receives to the ResponseErrorListener, with the context it was built with.
 */
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class RxErrorHandler {
    private final Context context;
    private final ResponseErrorListener listener;

    private RxErrorHandler(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void handleError(Throwable t) {
        if (listener != null) {
            listener.handleResponseError(context, t);
        }
    }

    public static final class Builder {
        private Context context;
        private ResponseErrorListener listener;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds with a null context or listener; RxErrorHandler's builder throws for either.
         */
        public RxErrorHandler build() {
            return new RxErrorHandler(this);
        }
    }
}
