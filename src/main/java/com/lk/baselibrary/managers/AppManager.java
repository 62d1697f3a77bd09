/*
 * Static stack of activities in creation order, with the newest last. Callers add and pop
 * activities themselves; back2Activity and finishAllActivity also finish them.
 */
package com.lk.baselibrary.managers;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理：BaseActivity 创建时入栈、销毁时出栈
 */
public class AppManager {

    private static final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    /**
     * 添加 Activity 到栈
     */
    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从栈中移除 Activity（不结束它）
     */
    public static void pop(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 获取栈顶的 Activity
     */
    public static Activity getLastActivity() {
        // Returns null when the stack is empty instead of letting lastElement throw.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 回到指定的 Activity：结束栈中位于它之上的所有 Activity
     */
    public static void back2Activity(Class<? extends Activity> cls) {
        int index = activityStack.size() - 1;
        // The search runs from the top and compares exact classes, so a subclass of cls does not
        // match.
        while (index >= 0 && activityStack.get(index).getClass() != cls) {
            index--;
        }
        if (index < 0) {
            // When cls is not on the stack, nothing is finished.
            return;
        }
        while (activityStack.size() > index + 1) {
            // With stack A, B, C, D and target B, index is 1, so D and then C are removed and
            // finished; each leaves the stack before finish, so a later pop for it finds nothing.
            activityStack.pop().finish();
        }
    }

    /**
     * 结束所有 Activity
     */
    public static void finishAllActivity() {
        // Loops over a copy, so a change to the stack during finish cannot break the loop.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }
}
