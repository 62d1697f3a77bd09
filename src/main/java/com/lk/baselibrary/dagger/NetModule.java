/*
 * Dagger module that builds the app's shared networking objects: one OkHttpClient, plus a
 * Retrofit.Builder and a Picasso instance that both reuse that client. The client runs four
 * application interceptors in the order they are added. A request passes NetSourceLogInterceptor,
 * ResponseLogInterceptor, the header interceptor and HttpInterceptor before it reaches the
 * network, and the response comes back through them in reverse. The header interceptor reads the
 * stored token and language mode from SPUtil on every request. ResponseLogInterceptor rewrites
 * JSON bodies, so callers see either a fixed code 500 error or extra fields for certain server
 * codes.
 */
package com.lk.baselibrary.dagger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.byteunits.DecimalByteUnit;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.retrofit.HttpInterceptor;
import com.lk.baselibrary.utils.SPUtil;
import com.lk.baselibrary.utils.dialog.LogUtil;
import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetModule {

    private final static String TAG = NetModule.class.getName();

    /**
     * This is 50 decimal megabytes, that is 50 × 1,000,000 = 50,000,000 bytes, which fits in an
     * int.
     */
    private static final int DISK_CACHE_SIZE = (int) DecimalByteUnit.MEGABYTES.toBytes(50);

    @Singleton
    @Provides
    Retrofit.Builder provideRetrofit(OkHttpClient okHttpClient) {
        // This Gson reads and writes only fields marked @Expose, so response models need that
        // annotation on every field Retrofit should fill.
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        // No base URL is set here, so each consumer adds one and calls build(). Every Retrofit
        // built from this builder shares the same client and interceptors.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
    }

    @Singleton
    @Provides
    public OkHttpClient provideOkHttpClient(MyApplication application) {
        // If building throws, the exception is printed and null is returned. The factory for this
        // binding then throws, because checkNotNullFromProvides rejects a null result.
        try {
            return createOkHttpClient(application).build();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Singleton
    @Provides
    Picasso providePicasso(MyApplication application, OkHttpClient okHttpClient) {
        // Picasso downloads images through the same OkHttpClient, so image requests also pass
        // through all of its interceptors. The header interceptor leaves them unchanged unless
        // their URL contains one of the BaseUrl values.
        return new Picasso.Builder(application)
                .downloader(new OkHttp3Downloader(okHttpClient))
                .listener((picasso, uri, exception) -> {
                    // Only the failing URI is logged; the exception itself is not.
                    LogUtil.i("picasso", uri.toString() + "load fail");
                })
                .build();
    }

    /**
     * Returns the configured builder, not a client; provideOkHttpClient calls build() on the
     * result.
     */
    private static OkHttpClient.Builder createOkHttpClient(MyApplication application) {

        LogUtil.i(TAG,"创建OkHttpClient====>");


        // Adds the language header, and the token if one is stored, to requests for the app's own API
        Interceptor headerInterceptor = chain -> {
            Request originalRequest = chain.request();
            Request request;

            String url = originalRequest.url().toString();

            // The token is read on every request, so a token saved or cleared later takes effect
            // on the next call without rebuilding the client.
            String token = (String) SPUtil.getValue("token", "");

            LogUtil.i(TAG, "createOkHttpClient --- url = " + url);
            LogUtil.i(TAG, "createOkHttpClient --- token = " + (token == null || token.isEmpty() ? "<empty>" : "***"));

            int languageMode = (int) SPUtil.getValue("language_mode", 0);
            String languageStr = "zh-CN";
            // Maps the stored mode to an Accept-Language value: 1 gives en-US, 2 gives ms-MY and 3
            // gives in-ID. Mode 0, or any other number, falls through the shared default case to
            // zh-CN.
            switch (languageMode) {
                case 0:
                default:
                    languageStr = "zh-CN";
                    break;
                case 1:
                    languageStr = "en-US";
                    break;
                case 2:
                    languageStr = "ms-MY";
                    break;
                case 3:
                    languageStr = "in-ID";
                    break;
            }

            LogUtil.i(TAG, "createOkHttpClient --- languageMode = " + languageMode);
            LogUtil.i(TAG, "createOkHttpClient --- languageStr = " + languageStr);

            // Only URLs containing either BaseUrl value get the headers. Any other URL goes on
            // unchanged, so the token is sent only to those hosts.
            if (url.contains(BaseUrl.getUrl()) || url.contains(BaseUrl.getBaseUrl())) {
                if (token.isEmpty()) {
                    LogUtil.i(TAG, "createOkHttpClient --- 无token");
                    // Calling removeHeader before addHeader keeps a single Accept-Language value,
                    // even when the caller already set one.
                    request = chain.request()
                            .newBuilder()
                            .removeHeader("Accept-Language")
                            .addHeader("Accept-Language", languageStr)
                            .build();
                } else {
                    LogUtil.i(TAG, "createOkHttpClient --- 有token");
                    // The token travels in a header literally named token.
                    request = chain.request()
                            .newBuilder()
                            .removeHeader("Accept-Language")
                            .addHeader("Accept-Language", languageStr)
                            .addHeader("token", token)
                            .build();
                }
            } else {
                request = originalRequest;
            }
            return chain.proceed(request);
        };
        try {

            // The connect timeout is 60 minutes and the read timeout is 120 minutes. Because
            // interceptors run in the order added, the two logging interceptors see the request
            // before the headers are added. HttpInterceptor runs innermost; its builder is given a
            // Content-Type of application/json, logging, and separate request and response tags.
            return new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.MINUTES)
                    .readTimeout(120, TimeUnit.MINUTES)
                    .addInterceptor(new NetSourceLogInterceptor())
                    .dns(new ApiDns())
                    .addInterceptor(new ResponseLogInterceptor())
                    .addInterceptor(headerInterceptor)
                    .addInterceptor(new HttpInterceptor
                            .Builder()
                            .setHeader("Content-Type", "application/json")
                            .loggable(true)
                            .request()
                            .requestTag("SleepWorm-HttpRequest")
                            .response()
                            .responseTag("SleepWorm-HttpResponse")
                            .build());


        }catch (Exception e){
            e.printStackTrace();
            return null;
        }




    }

    /**
     * Replaces empty or unparseable JSON bodies with a fixed code 500 JSON. It also builds a
     * diagnostic text for codes 401, 402, 2000 and 2003, and for 2000 or 2003 appends the
     * request's openid and group id to the body.
     */
    static class ResponseLogInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {

            Request request = chain.request();
            Response response = chain.proceed(request);
            ResponseBody responseBody;

            MediaType mediaType = response.body().contentType();


            // Only application/json responses are processed; every other content type skips to the
            // final return without its body being read.
            if (mediaType != null && "application".equalsIgnoreCase(mediaType.type()) && "json".equalsIgnoreCase(mediaType.subtype())) {
                // string() consumes the body stream, so each return path below must build a new
                // body from this text.
                String string = response.body().string();
                LogUtil.i(TAG, "intercept --- string = " + string);

                try {
                    // An empty body or the literal text null is replaced by the code 500 JSON. The
                    // throw jumps to the catch, which returns that JSON.
                    if (string == null || string.equals("null") || string.equals("")) {
                        LogUtil.i("retrofit", "服务器响应异常：" + string);
                        string = "{\"msg\":\"服务器响应异常\",\"code\":500}";
                        throw new Exception("message=========>" + ("url:" + request.url() + "\nmethod:" + request.method() + "\ntime:" + System.currentTimeMillis()));
                    }
                    // A plain Gson is used here rather than the @Expose-only one from
                    // provideRetrofit, so the annotation does not limit what is read into
                    // BaseResponse.
                    BaseResponse baseResponse = new Gson().fromJson(string, BaseResponse.class);
                    LogUtil.i(TAG, "intercept --- baseResponse = " + baseResponse);

                    if (baseResponse != null && (baseResponse.getCode() == 401 || baseResponse.getCode() == 402 ||  baseResponse.getCode() == 2000 || baseResponse.getCode() == 2003)) {

                        LogUtil.i(TAG, "intercept --- code == 401/402/2000/2003");
                        // Collects time, URL, method, message, code and request parameters into
                        // one text.
                        StringBuilder message = new StringBuilder();
                        message.append("time:" + System.currentTimeMillis() + "\n");
                        message.append("path:" + request.url() + "\n");
                        message.append("method:" + request.method() + "\n");
                        if (baseResponse.getMsg() != null) {
                            message.append("msg:" + baseResponse.getMsg() + "\n");
                        }
                        message.append("code:" + baseResponse.getCode() + "\n");

                        message.append("params=======================>" + "\n");
                        // GET, DELETE and PUT list their query parameters. POST and PATCH list
                        // form fields with names and values still URL-encoded, while a multipart
                        // body only gets a marker line.
                        if (request.method().equalsIgnoreCase("GET") || request.method().equalsIgnoreCase("DELETE") || request.method().equalsIgnoreCase("PUT")) {
                            LogUtil.i(TAG, "intercept --- GET/DELETE/PUT");
                            for (String param : request.url().queryParameterNames()) {
                                String value = request.url().queryParameter(param);
                                LogUtil.i(TAG, "intercept --- value = " + value);
                                message.append(param).append("=").append(value).append("\n");
                            }
                        } else if (request.method().equalsIgnoreCase("POST") || request.method().equalsIgnoreCase("PATCH")) {
                            LogUtil.i(TAG, "intercept --- POST/PATCH");
                            if (request != null && request.body() != null) {
                                if (request.body() instanceof FormBody) {
                                    FormBody formBody = (FormBody) request.body();
                                    for (int i = 0; i < formBody.size(); i++) {
                                        String value = formBody.encodedValue(i);
                                        LogUtil.i(TAG, "intercept --- value = " + value);
                                        message.append(formBody.encodedName(i)).append("=").append(value).append("\n");
                                    }
                                } else if (request.body() instanceof MultipartBody) {
                                    message.append("multipartBody====>").append("\n");
                                }
                            }
                        }

                        // The text is copied into an effectively final local so that the thread's
                        // lambda can capture it.
                        String managerPath = message.toString();
                        // The exception is thrown and swallowed on a separate thread
                        new Thread(() -> {
                            try {
                                throw new Exception("服务器发出退出指令=========>" + ("错误码" + managerPath));
                            } catch (Exception ignored) {
                            }
                        }).start();
                    }
                    if (baseResponse.getCode() == 2000 || baseResponse.getCode() == 2003) {
                        LogUtil.i(TAG, "intercept --- code == 2000/2003");
                        String url = request.url().toString();
                        String openId = request.url().queryParameter("openid");
                        String currentGroupId = null;
                        LogUtil.i(TAG, "intercept --- url = " + url);
                        LogUtil.i(TAG, "intercept --- openid = " + openId);
                        // The group id is the path segment right after chatGroups, with any query
                        // string removed. For example, .../chatGroups/42?openid=abc gives 42. If
                        // chatGroups appears more than once, the last match wins; without a match
                        // the id stays null.
                        if (url.contains("/chatGroups")) {
                            String sections[] = url.split("/");
                            if (sections != null) {
                                for (int i = 0; i < sections.length; i++) {
                                    if (sections[i].equals("chatGroups") && i + 1 < sections.length) {
                                        currentGroupId = sections[i + 1];
                                        if (currentGroupId.contains("?")) {
                                            currentGroupId = currentGroupId.substring(0, currentGroupId.indexOf("?"));
                                        }
                                        LogUtil.i(TAG, "intercept --- groupid = " + currentGroupId);
                                    }
                                }
                            }
                        }

                        // Appends the request's openid and group id to the JSON body
                        String subString = string.substring(0, string.lastIndexOf("}"));
                        // For example, {"code":2000} with openid abc and group 42 becomes
                        // {"code":2000,"currOpenid":"abc","currGroupId":"42"}. A missing value is
                        // written as the quoted text null. This relies on the last } closing the
                        // top-level object; a body with no } makes substring throw and ends in the
                        // catch.
                        String responseStr = subString + ",\"currOpenid\":\"" + openId + "\",\"currGroupId\":\"" + currentGroupId + "\"}";
                        LogUtil.i(TAG, "intercept --- before body = " + string);
                        LogUtil.i(TAG, "intercept --- subString = " + subString);
                        LogUtil.i(TAG, "intercept " + "---" + "body" + "--- " + "responseStr" + " = " + responseStr);
                        string = responseStr;

                    } else {
                        LogUtil.i(TAG, "intercept --- else");
                        LogUtil.i(TAG, "intercept --- responseStr = " + string);
                    }
                } catch (Exception e) {
                    // Any exception above, including the deliberate one for empty bodies or a
                    // failed parse, replaces the body with the code 500 JSON. The original status
                    // and headers are kept.
                    e.printStackTrace();


                    LogUtil.i(TAG, "intercept --- 服务器响应异常：" + string + e.getMessage());

                    string = "{\"msg\":\"服务器响应异常\",\"code\":500}";
                    LogUtil.i(TAG, "intercept --- string = " + string);
                    responseBody = ResponseBody.create(mediaType, string);
                    return response.newBuilder()
                            .body(responseBody)
                            .build();

                }

                // Wraps the possibly rewritten text in a new body with the original media type,
                // since the original stream has already been read.
                if (response.body() != null && response.body().contentType() != null) {
                    responseBody = ResponseBody.create(mediaType, string);
                    return response.newBuilder()
                            .body(responseBody)
                            .build();
                } else {
                    return response;
                }

            }

            // Non-JSON responses return here untouched and unread.
            return response;
        }
    }
}
