/*
 * RxLifecycle-aware base activity that registers itself with AppManager for its lifetime and, by
 * default, wraps the layout given to setContentView(int) under a TitlebarView in a vertical
 * LinearLayout. After the content is set it runs the subclass's daggerInit and titleInit hooks and
 * clears the app's notifications. Calling setNotitlbar before setContentView turns the wrapper
 * off, and launches through startActivity use a shared transition animation.
 */
package com.lk.baselibrary.base;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lk.baselibrary.R;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.managers.AppManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public abstract class RxBaseActivity extends RxAppCompatActivity {
    protected Context context;
    protected Activity activity;
    protected TitlebarView titlebarView;
    protected String Tag = "watch";
    protected NotificationManager mNotificationMananger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with AppManager.pop in onDestroy.
        AppManager.addActivity(this);

        context = this;
        activity = this;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The layout has already been set once above; this branch replaces it with the wrapped
        // version, inflating the layout a second time.
        if (hastitle) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titlebarView = new TitlebarView(this);
            linearLayout.addView(titlebarView, layoutParams);

            View view = inflater.inflate(layoutResID, null);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            linearLayout.addView(view, layoutParams2);
            // Calls the View overload, which is not overridden here, so this does not recurse.
            setContentView(linearLayout);
        }
        // Hooks run only after the final content view is set, so titlebarView already exists for
        // titleInit when the title bar is on.
        daggerInit();
        titleInit();
        mNotificationMananger = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Each setContentView(int) call clears all notifications this app has posted.
        mNotificationMananger.cancelAll();
    }

    public abstract void daggerInit();

    /**
     * Read only in setContentView(int), so it must be changed before that call.
     */
    private boolean hastitle = true;

    public void setNotitlbar() {
        hastitle = false;
    }

    // 初始化title
    public abstract void titleInit();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.pop(this);
    }

    protected void titlebarSetLeftFinish() {
        // Relies on the title bar: titlebarView stays null if setNotitlbar was called first.
        titlebarView.setBtnLeftClickListener(v -> {
            finish();
        });
    }


    protected void finishDelay(){
        // Posts to the calling thread's looper; finish runs 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    // 使用统一跳转动画。
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out);
    }

    /**
     * 普通跳转（没有跳转动画）
     */
    public void startActivityNormal(Intent intent) {
        super.startActivity(intent);
    }


    public void Jump2Activity(Class<?> jumpActivity) {
        Intent intent = new Intent(this, jumpActivity);
        // context is this activity, so this goes through the animated startActivity above.
        context.startActivity(intent);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    private boolean isHasInstallPermissionWithO(Context context) {
        if (context == null) {
            return false;
        }
        boolean b = context.getPackageManager().canRequestPackageInstalls();
        return b;
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }
}
