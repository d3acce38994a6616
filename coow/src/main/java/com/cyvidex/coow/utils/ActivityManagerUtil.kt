/*
 * Keeps one shared stack of activities that callers push as they open and pop as they close, so
 * the app can reach the newest one or finish all of them before exiting the process.
 */
package com.cyvidex.coow.utils

import android.app.Activity
import java.util.Stack
import kotlin.system.exitProcess

/**
 * activity管理类
 */
class ActivityManagerUtil private constructor() {
    /**
     * 获取最后一个activity
     */
    val lastActivity: Activity
        get() = activityStack.lastElement()

    // 保存activity的栈结构
    private val activityStack: Stack<Activity>

    companion object {
        val instance = SingletonHolder.holder
    }

    private object SingletonHolder {
        val holder = ActivityManagerUtil()
    }

    init {
        activityStack = Stack()
    }

    /**
     * 结束指定的Activity
     */
    fun popActivity(activity: Activity) {
        // On an empty stack the activity is neither removed nor finished.
        if (activityStack.isNotEmpty()) {
            activityStack.remove(activity)
            activity.finish()
        }
    }

    /**
     * 结束所有的activity
     */
    private fun finishAllActivity() {
        if (!activityStack.isEmpty()) {
            val activities = activityStack
            for (activity in activities) {
                activity.finish()
            }
            activityStack.clear()
        }
    }

    /**
     * 添加Activity对象 到栈
     */
    fun pushActivity(activity: Activity) {
        activityStack.add(activity)
    }

    /**
     * 退出整个应用程序
     */
    fun quitApp() {
        finishAllActivity()
        // All activities are finished first, then exit status 0 ends the process.
        exitProcess(0)
    }
}
