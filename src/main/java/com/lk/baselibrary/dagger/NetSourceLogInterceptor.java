/*
 * Outer interceptor of the client built in NetModule; it lets the request proceed first and only
 * then checks connectivity. If the device reports no network, it proceeds again and swaps the body
 * for a JSON BaseResponse carrying code 10086 and the localized check_network message. Otherwise
 * it returns the response unchanged, unless the URL contains the OAuth access_token path; that
 * response's body is read, logged and rebuilt.
 */
package com.lk.baselibrary.dagger;

import com.google.gson.Gson;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.R;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.utils.dialog.LogUtil;
import com.lk.baselibrary.utils.dialog.NetWorkUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NetSourceLogInterceptor implements Interceptor {

    private final static String TAG = NetSourceLogInterceptor.class.getName();

    @Override
    public Response intercept(Chain chain) throws IOException {


        Request request = chain.request();
        Response response = chain.proceed(request);

        // Connectivity is checked after the call returns, so a response that arrived just before
        // the network dropped still has its body replaced.
        if (!NetWorkUtil.isNetConnected(MyApplication.getContext())) {
            // Without a network connection the body is replaced with a "check network" error
            MediaType mediaType = MediaType.parse("application/json");
            BaseResponse resultNet = new BaseResponse();
            resultNet.setCode(10086);
            resultNet.setMsg(MyApplication.getContext().getString(R.string.check_network));
            String res = new Gson().toJson(resultNet);
            ResponseBody responseBody = ResponseBody.create(mediaType, res);
            return chain.proceed(chain.request())
                    .newBuilder()
                    .body(responseBody)
                    .build();
        } else {
            if (request.url().toString().endsWith(".jpg")
                    && request.url().toString().endsWith(".png")
                    && request.url().toString().endsWith(".gif")) {
                return response;
            }

            // Any URL without the OAuth access_token path returns here with its body unread, so
            // only that one call is logged.
            if (!request.url().toString().contains("api.weixin.qq.com/sns/oauth2/access_token")) {
                return response;
            }


            String url = "请求url:" + request.url() + "\n请求方式:" + request.method();
            ResponseBody body = response.body();
            // Reading the body consumes it, so the same text is wrapped in a new body with the
            // original content type before returning.
            String contentString = body.string();
            String logText = "响应:" + response + "\n" + contentString;


            LogUtil.i(TAG, "intercept --- " + "请求中的链接：" + url);
            LogUtil.i(TAG, "intercept --- " + request.url() + "请求的响应：" + logText);
            ResponseBody responseBody = ResponseBody.create(response.body().contentType(), contentString);
            return response.newBuilder()
                    .body(responseBody)
                    .build();


        }
    }
}
