/*
 * Application subclass that sets up process-wide services at start and keeps a list of live
 * activities for the rest of the app. onCreate stores the singleton and builds the dependency
 * component. It then starts activity tracking, log capture, both BLE libraries, screen-size
 * adaptation, WebView preloading and the app language, in that order. The static getters read
 * state set there, so they only work after onCreate has run. The activity list, filled by
 * lifecycle callbacks, backs the lookup, current-activity and finish-all helpers; exitToLogout
 * uses the last to clear the session and leave only a chosen screen.
 */
package com.lk.baselibrary;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.utils.UuidUtils;
import cn.jpush.android.api.JPushInterface;

import com.clj.fastble.BleManager;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.AppModule;
import com.lk.baselibrary.dagger.DaggerAppComponent;
import com.lk.baselibrary.retrofit.BaseNetApi;
import com.lk.baselibrary.retrofit.RxSubscriber;
import com.lk.baselibrary.utils.LanguageUtil;
import com.lk.baselibrary.utils.LogcatUtil;
import com.lk.baselibrary.utils.SPUtil;
import com.lk.baselibrary.utils.dialog.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.jessyan.autosize.AutoSizeConfig;

import retrofit2.Retrofit;

public class MyApplication extends MultiDexApplication {
    private static final String TAG = MyApplication.class.getName();
    /**
     * Set at the start of onCreate; before that getInstance returns null and getContext fails on
     * it.
     */
    private static MyApplication instance;
    private static AppComponent appComponent;
    /**
     * 用于存储启动的activity的集合，在结束时退出
     */
    private final List<Activity> mActivityStack = new ArrayList<>();

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.i(TAG, "===onCreate===");
        // Assigned first so later steps and static callers can already reach this instance; the
        // injector must also precede any getAppRetrofit call.
        instance = this;
        initializeInjector();
        // Registered before any activity exists, so every activity created afterwards is recorded.
        registerActivity();
        LogcatUtil.saveLog(this);
        initFastBle();
        initBle();

        AutoSizeConfig.getInstance()
                .setLog(false)
                .setUseDeviceSize(false)//(false)：如果使用dp屏幕适配方案必须禁用屏幕密度适配模式(applyAdaptation为false),setUseDeviceSize(true)才有效
                .setBaseOnWidth(true)
                .setExcludeFontScale(true);

        // Preloading is skipped both in the push service process and when the name could not be
        // found (null).
        String processName = getCurrentProcessName();
        // 只在已知且非极光推送的进程中预加载WebView
        if (processName != null && !processName.contains(":pushcore")) {
            // 预加载WebView
            new WebView(this).destroy();
        }
        //更新语言
        LanguageUtil.setApplicationLanguage(this);
    }

    // 获取当前进程名称，获取失败时返回null
    private String getCurrentProcessName() {
        try {
            // From API 28 the platform reports the name directly; older versions scan running
            // processes for this pid and fall through to null when none matches.
            if (Build.VERSION.SDK_INT >= 28) { // Android 9.0+
                return Application.getProcessName();
            }
            // 兼容低版本实现
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                    if (process.pid == pid) {
                        return process.processName;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.i(TAG, "Error getting process name");
        }
        return null;
    }

    /**
     * 初始化FastBle
     */
    private void initFastBle() {
        BleManager bleManager =BleManager.getInstance();
        bleManager.init(this);
        bleManager
                .enableLog(true);
    }

    private void initBle() {
        // Timeout and scan period are in milliseconds: 10 * 1000 is 10 s and 12 * 1000 is 12 s.
        // The 16-bit service and characteristic ids are widened to 128-bit UUIDs by the library
        // helper, and only one device may be connected at a time. The callback only logs, so a
        // failed init is reported by its code and not retried.
        Ble.options()
                .setLogBleEnable(true)//设置是否输出打印蓝牙日志
                .setThrowBleException(true)//设置是否抛出蓝牙异常
                .setAutoConnect(false)//设置是否自动连接
                .setIgnoreRepeat(false)//设置是否过滤扫描到的设备(已经扫描到的不会再次扫描)
                .setConnectTimeout(10 * 1000)//设置连接超时时长
                .setMaxConnectNum(1)//最大连接数量
                .setScanPeriod(12 * 1000)//设置扫描时长
                .setUuidService(UUID.fromString(UuidUtils.uuid16To128("fff0")))//设置主服务的uuid
                .setUuidWriteCha(UUID.fromString(UuidUtils.uuid16To128("fff6")))//设置可写特征的uuid
                .setUuidNotifyCha(UUID.fromString(UuidUtils.uuid16To128("fff7")))//设置可读通知特征的uuid,有些蓝牙只有读特征是uuid不一样，其他操作读写通知都一样
                .create(this, new Ble.InitCallback() {
                    @Override
                    public void success() {
                        LogUtil.i(TAG, "initBle --- Ble初始化成功");
                    }

                    @Override
                    public void failed(int failedCode) {
                        LogUtil.i(TAG, "initBle --- Ble初始化失败：" + failedCode);
                    }
                });
    }

    private void registerActivity() {
        LogUtil.i(TAG, "registerActivity --- 监听Activity生命周期");
        // Activities are added when created and removed when destroyed, so the list holds the live
        // activities in creation order; the other callbacks do nothing.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                mActivityStack.add(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                mActivityStack.remove(activity);
            }
        });
    }

    private void initializeInjector() {
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    public static Retrofit getAppRetrofit() {
        // Each call runs build() again on the component's builder with the host from BaseUrl, so
        // the component built in onCreate must already exist.
        return appComponent.provideRetrofit().baseUrl(BaseUrl.getUrl()).build();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * 退出至登录界面
     */
    public void exitToLogout(Class<? extends Activity> cls) {
        // Session values are cleared before any activity is finished, so the screen started below
        // already sees an empty token.
        SPUtil.putValue("token", "");
        SPUtil.putValue("account_phone", "");

        //清除别名
        JPushInterface.deleteAlias(this, (int) System.currentTimeMillis());

        // Every tracked activity whose class is not exactly cls is finished, and
        // FLAG_ACTIVITY_NEW_TASK lets the Application context start cls.
        finishAllWithoutAct(cls);
        Intent intent = new Intent(MyApplication.this, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 退出登录：调用接口成功后清除token和极光推送的设备别名
     */
    public void logOut() {
        LogUtil.i(TAG, "logOut --- 退出登录");
        // The request runs on an IO thread and its result is handled on the main thread. Only a
        // normal response clears the token and the push alias; an abnormal response or an error
        // only logs, leaving the session stored. Unlike exitToLogout, account_phone stays and no
        // activity is finished.
        getAppRetrofit()
                .create(BaseNetApi.class)
                .logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse baseResponse) {
                        LogUtil.i(TAG, "logOut --- onNormal");
                        LogUtil.i(TAG, "logOut --- baseResponse = " + baseResponse);
                        //清除token
                        SPUtil.putValue("token", "");

                        // The millisecond clock cast to int is passed as the push SDK's request
                        // sequence number.
                        JPushInterface.deleteAlias(MyApplication.getContext(), (int) System.currentTimeMillis());
                        LogUtil.i(TAG, "logOut --- 退出登录成功");
                    }

                    @Override
                    public void onAbnormal(BaseResponse baseResponse) {
                        super.onAbnormal(baseResponse);
                        LogUtil.i(TAG, "logOut --- onAbnormal");
                        LogUtil.i(TAG, "logOut --- 退出登录失败" + baseResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtil.i(TAG, "logOut --- onError");
                        LogUtil.i(TAG, "logOut --- 退出登录失败" + t.getMessage());
                    }
                });
    }

    /**
     * 得到当前的activity
     */
    public Activity getActivity(Class<? extends Activity> cls) {
        // Scans from the oldest live activity and returns the first whose class name equals cls
        // exactly, so a subclass does not match; with two open instances of one class the older
        // one is returned. A null cls or an empty list gives null.
        if (cls == null || mActivityStack.isEmpty()) {
            return null;
        }
        for (Activity activity : mActivityStack) {
            String currentActivityName = cls.getName();
            String activityName = activity.getClass().getName();
            if (TextUtils.equals(currentActivityName, activityName)) {
                return activity;
            }
        }
        return null;
    }

    public boolean isCurrentActivity(String cls) {
        if (mActivityStack.isEmpty()) {
            return false;
        }
        // Checks the most recently created live activity, which need not be the one in front, by
        // simple name only; "MainActivity" matches a class of that name in any package.
        return mActivityStack.get(mActivityStack.size() - 1).getClass().getSimpleName().equals(cls);
    }

    /**
     * 退出所有Activity（登录后或退登录后调用）
     *
     * @param clazz 除这个类
     */
    public void finishAllWithoutAct(Class<?>... clazz) {

        // Iterates a copy because finished activities are later removed from mActivityStack by
        // onActivityDestroyed.
        List<Activity> activityList = new ArrayList<>(mActivityStack);
        Main:
        for (Activity activity : activityList) {
            for (Class<?> c : clazz) {
                // Exact class match only; with no arguments every tracked activity is finished.
                if (activity.getClass() == c) {
                    continue Main;
                }
            }
            activity.finish();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files as soon as the base context is attached, before
        // onCreate runs.
        MultiDex.install(this);
    }
}
