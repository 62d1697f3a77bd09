/*
 * Base for the app's activities: onCreate locks portrait, reads the optional type extra and
 * registers with AppManager, and onDestroy unregisters. When a subclass reports hasTitleBar, both
 * setContentView overloads wrap the content under a TitlebarView whose left button can be wired to
 * back. One shared loading dialog is created lazily, shown by the loading helpers and torn down by
 * dismissLoadingDialog and finish. Every touch-down first goes through the keyboard helper, and
 * every startActivity adds the custom transition.
 */
package com.lk.baselibrary.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lk.baselibrary.R;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.customview.newVerisonDialog.CommonDialog;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.utils.KeyboardUtils;
import com.lk.baselibrary.utils.dialog.DialogUtils;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = BaseActivity.class.getName();
    //日志输出标志
    protected String Tag = "watch";
    protected Context context;
    protected CommonDialog loadingDialog;
    public static final String TYPE = "type";
    /**
     * Taken from the TYPE extra; 0 when the launching intent has none.
     */
    protected int type;
    /**
     * Stays null unless hasTitleBar returns true and setContentView has run.
     */
    protected TitlebarView titlebarView;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Log.i(Tag, "Activity: " + getClass().getSimpleName());
        type = getIntent().getIntExtra(TYPE, 0);
        //监听Activity
        AppManager.addActivity(this);
        context = this;

    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout is set once plainly; with a title bar it is inflated again and the content is
        // replaced by a vertical column of a wrap-content bar above the full-size layout.
        super.setContentView(layoutResID);
        if (hasTitleBar()) {
            LayoutInflater inflater = (LayoutInflater) this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            titlebarView = new TitlebarView(this);
            // Inflated with no parent, so the root's XML layout params are dropped and p2 is used
            // instead.
            View v = inflater.inflate(layoutResID, null);
            LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            LinearLayout ll = new LinearLayout(this);
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.addView(titlebarView, p);
            ll.addView(v, p2);
            super.setContentView(ll);
            // Called only after titlebarView exists, since the listener is set on it.
            titleBarSetLeftFinish();
        }

    }

    @Override
    public void setContentView(View view) {
        if (hasTitleBar()) {
            ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            titlebarView = new TitlebarView(this);
            LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            LinearLayout ll = new LinearLayout(this);
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.addView(titlebarView, p);
            ll.addView(view, p2);
            super.setContentView(ll);
            titleBarSetLeftFinish();
        } else {
            super.setContentView(view);
        }
    }

    /**
     * 判断是否有自定义标题栏
     */
    public abstract boolean hasTitleBar();

    /**
     * 判断titleBar的左侧按钮是否需要有点击事件
     */
    public abstract boolean hasTitleLeftOnClick();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //结束监听Activity
        AppManager.pop(this);
    }

    protected void titleBarSetLeftFinish() {
        Log.i(TAG, "titleBarSetLeftFinish --- 左侧按钮返回事件");
        Log.i(TAG, "titleBarSetLeftFinish --- hasTitleLeftOnClick = " + hasTitleLeftOnClick());
        if (hasTitleLeftOnClick()) {
            // Routing the left button through onBackPressed keeps any back handling a subclass
            // adds.
            titlebarView.setBtnLeftClickListener(view-> onBackPressed());
        }
    }

    /**
     * 延时500毫秒关闭
     */
    protected void finishDelay() {
        // The Handler uses the calling thread's looper, so this must be called from a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(this::finish, 500);
    }

    /**
     * 带参数跳转页面
     */
    protected void startActivityType(Intent intent, int type) {
        // The target reads this value into its own type field when it is a BaseActivity.
        intent.putExtra(TYPE, type);
        startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent) {
        // Applies to every launch from this activity, including startActivityType.
        super.startActivity(intent);
        //页面切换动画
        overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out);
    }

    public void showLoading(String strId) {
        Log.i(TAG, "showLoading --- 等待弹窗");
        Log.i(TAG, "showLoading --- strId = " + strId);
        // The dialog is built once with the first text; showLoading("A") then showLoading("B")
        // still shows "A" until dismissLoadingDialog clears it.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.showProgressLoading(this, strId, false);
        }
        loadingDialog.show();
    }

    protected void showLoading(Context context, String strId) {
        if (loadingDialog == null) {
            // context is used only when the dialog is first built; later calls reuse the existing
            // dialog.
            loadingDialog = DialogUtils.showProgressLoading(context, strId, false);
        }
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        Log.i(TAG, "dismissLoadingDialog --- 关闭弹窗");
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.dismiss();
        Log.i(TAG, "dismissLoadingDialog --- 弹窗关闭");
        // Dropping the reference makes the next showLoading build a fresh dialog with the new
        // text.
        loadingDialog = null;
    }

    protected boolean hasLoading() {
        if (loadingDialog == null) {
            return false;
        } else {
            return loadingDialog.isShowing();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "===onPause===");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only touch-down events run the keyboard helper, and it runs before the event reaches
        // child views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            KeyboardUtils.hideKeyboard(ev, getCurrentFocus(), BaseActivity.this);

        }

        return super.dispatchTouchEvent(ev);

    }
    @Override
    public void finish() {
        // Dismisses the dialog first so it is not left on the window of a finishing activity.
        dismissLoadingDialog();
        super.finish();
    }
}
