/*
 * Tracks open BaseActivity screens in one shared stack whose top is the current screen. push adds
 * a screen and ignores null; the pop variants remove screens, finishing them as they go, except
 * popNoFinish, which only drops a screen from tracking. The popAll forms empty the stack in one
 * pass.
 */
package com.jaldelor.idrp;

import android.app.Activity;
import android.util.Log;

import com.jaldelor.idrp.ui.activity.BaseActivity;

import java.util.Stack;

/**
 * <p>activity栈管理</p>
 */
public class ActivityTaskManager {
    /**
     * Single shared instance; the private constructor means every caller works on this same stack.
     */
    public static final ActivityTaskManager INSTANCE = new ActivityTaskManager();
    private Stack<BaseActivity> activityStack;

    private ActivityTaskManager() {
        activityStack = new Stack<>();
    }

    /**
     * 根据位置获取Activity
     * @param position 位置
     */
    public Activity getActivity(int position) {
        // Index 0 is the bottom, the oldest pushed screen; a position past the end yields null,
        // but a negative one makes elementAt throw.
        if (activityStack != null && position < activityStack.size()) {
            return activityStack.elementAt(position);
        }
        return null;
    }

    /**
     * 获得栈顶的当前activity
     */
    public BaseActivity getCurActivity() {
        if (!activityStack.isEmpty()) {
            return activityStack.lastElement();
        }
        return null;
    }

    /**
     * 返回activity长度
     */
    public int getSize() {
        return activityStack.size();
    }


    public void pop() {
        // Removes the top entry; on an empty stack Stack.pop throws EmptyStackException rather
        // than returning null.
        Activity activity = activityStack.pop();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 出栈操作，立即结束
     */
    public void pop(Activity activity) {
        if (activity != null) {
            // Removes the first entry equal to the given activity, wherever it sits; finish still
            // runs when it was not tracked.
            activityStack.removeElement(activity);
            activity.finish();
        }
    }

    /**
     * 只是出栈，不结束
     */
    public void popNoFinish(Activity activity) {
        if (activity != null) {
            activityStack.removeElement(activity);
        }
    }

    /**
     * 结束除指定activity外的所有activity，指定activity重新入栈
     */
    public void popAll(BaseActivity activity) {
        int size = activityStack.size();
        // Size is read once because each pass pops. For example, a stack of [A,B,C] with popAll(B)
        // finishes C and then A and leaves [B]; B is pushed even if it was never tracked.
        for (int i = 0; i < size; i++) {
            Activity iActivity = activityStack.pop();
            if (iActivity != null && iActivity != activity) {
                iActivity.finish();
            }
        }
        if (activity != null) {
            activityStack.push(activity);
        }
    }

    public void popAll() {
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            Activity iActivity = activityStack.pop();
            iActivity.finish();
        }
    }

    public void popAbove(BaseActivity activity) {
        int size = activityStack.size();
        int position = activityStack.indexOf(activity);
        for (int i = position + 1; i < size; i++) {
        }
    }

    public void push(BaseActivity activity) {
        if (activity != null) {
            activityStack.push(activity);
        }
    }

    public void stackTrace() {
        Log.i("t", activityStack.toString());
    }
}
