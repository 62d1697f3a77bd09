/*
 * Base for fragments that load data lazily by visibility. isVisibleStateUP records the last
 * dispatched state; onResume, onPause and onHiddenChanged call dispatchUserVisibleHint only when
 * that state would change. It calls onFragmentLoad (initData) or onFragmentStopLoad, then forwards
 * the same state to visible BaseFragment children. A child whose BaseFragment parent is recorded
 * invisible does not load. The root view is built once by the subclass and reused, while initView
 * and initViewObservable run on every onCreateView.
 */
package com.lk.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lk.baselibrary.customview.newVerisonDialog.CommonDialog;
import com.lk.baselibrary.utils.dialog.LogUtil;

import java.util.List;

/**
 * 懒加载
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = BaseFragment.class.getName();
    /**
     * Both fields hold the host activity from onCreate and stay null if the fragment is not
     * attached then.
     */
    protected Context context;
    protected Activity activity;
    /**
     * 标志位，标志已经初始化完成。
     */
    private boolean isViewCreated = false;

    protected CommonDialog loadingDialog;
    /**
     * Kept across view destruction, so a recreated view reuses the same root instead of calling
     * createView again.
     */
    private View rootView;

    protected void navigate(Class cls) {
        startActivity(new Intent(getContext(), cls));
    }

    /**
     * 初始化view
     *
     * @param view
     */
    public abstract void initView(View view);

    /**
     * 对数据进行加载
     */
    public abstract void initData();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        activity = getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call builds the root; initView below still runs on every call.
        if (rootView == null) {
            rootView = createView(inflater, container, savedInstanceState);
        }
        isViewCreated = true;
        initView(rootView);
        // With the hint true, data loads later from onResume through dispatchUserVisibleHint; with
        // it false, initData runs here at once.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        if (!getUserVisibleHint()) {
            initData();
        }
        initViewObservable();
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void initViewObservable() {
    }

    /**
     * Uses the context captured in onCreate, not the current one.
     */
    public void Jump2Activity(Class tarActivity) {
        Intent intent = new Intent(context, tarActivity);
        context.startActivity(intent);
    }

    /**
     * 子类需要实现 用来创建Fragment布局
     *
     * @return 需要显示的布局View
     */
    public abstract View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * Unlike BaseActivity, dismisses only if showing, and always drops the reference.
     */
    protected void dismissLoadingDialog() {
        LogUtil.i(TAG, "dismissLoadingDialog --- 关闭弹窗");
        if (loadingDialog == null) {
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * 当前Fragment是否可见
     * hide的时候的就记录
     */
    private boolean isVisibleStateUP = false;


    /**
     * 当视图初始化并且对用户可见的时候去真正的加载数据
     */

    protected void onFragmentLoad() {
        // Loading simply reruns initData, so it repeats on each pause-and-resume or hide-and-show
        // cycle.
        LogUtil.i(TAG, "onFragmentLoad --- 当视图初始化并且对用户可见的时候去真正的加载数据");
        initData();
    }

    /**
     * 当视图已经对用户不可见并且加载过数据
     * 如果需要在切换到其他页面时停止加载数据可以复写此方法
     */
    protected void onFragmentStopLoad() {

    }

    /**
     * 判断Fragment是否已经做好了加载数据的准备，如果准备好了就去真正的加载数据
     */
    public void dispatchUserVisibleHint(boolean isVisible) {
        LogUtil.i(TAG, "dispatchUserVisibleHint --- 根据是否显示展示逻辑");
        LogUtil.i(TAG, "dispatchUserVisibleHint --- isVisible = " + isVisible);
        // The flag is stored before the parent check, so the recorded state follows the request
        // even when loading is skipped.
        isVisibleStateUP = isVisible;
        if (isVisible && isParentInvisible()) {
            return;
        }
        //实现Fragment数据的缓加载
        if (isVisible) {
            onFragmentLoad();
            dispatchChildVisibleState(true);
        } else {
            onFragmentStopLoad();
            dispatchChildVisibleState(false);
        }
    }

    /**
     * 若子Fragment在父Fragment隐藏或显示时未对用户是否可见状态做处理，则该方法可在父Fragment状态改变时对子Fragment做手动处理
     */
    private void dispatchChildVisibleState(boolean visible) {
        // Only BaseFragment children that are not hidden and have a true hint receive the state;
        // the parent's own load or stop has already run.
        List<Fragment> childFragments = getChildFragmentManager().getFragments();
        if (childFragments != null) {
            for (Fragment fragment : childFragments) {
                if (fragment instanceof BaseFragment && !fragment.isHidden() && fragment.getUserVisibleHint()) {
                    ((BaseFragment) fragment).dispatchUserVisibleHint(visible);
                }
            }
        }
    }

    /**
     * 关键之处:如果父类fragment不可见，则子类fragment不尝试开启懒加载
     */
    private boolean isParentInvisible() {
        LogUtil.i(TAG, "isParentInvisible --- 父Fragment是否可见");
        // A parent that is not a BaseFragment, or no parent, counts as visible.
        Fragment fragment = getParentFragment();
        if (fragment instanceof BaseFragment) {
            BaseFragment baseFragment = (BaseFragment) fragment;
            return !baseFragment.isVisibleStateUP;
        }
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide before the first onCreateView are ignored.
        if (!isViewCreated) return;

        // Acts only when the new state differs from the recorded one, so a repeated show does not
        // load twice.
        if (!hidden && !isVisibleStateUP) {
            dispatchUserVisibleHint(true);
        } else if (hidden && isVisibleStateUP) {
            dispatchUserVisibleHint(false);
        }
    }

    public void reset(String userName) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fragments whose hint is false are left to other visibility paths here.
        if (getUserVisibleHint() && !isVisibleStateUP) {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records invisibility on pause, so the next onResume loads again.
        if (getUserVisibleHint() && isVisibleStateUP) {
            dispatchUserVisibleHint(false);
        }
    }
}
