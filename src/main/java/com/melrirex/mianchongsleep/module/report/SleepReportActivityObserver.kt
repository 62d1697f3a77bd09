/*
 * Makes equality and hash depend on the wrapped lambda, so two wrappers around the same function
 * count as one observer when added or removed.
 */
package com.melrirex.mianchongsleep.module.report

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * LiveData观察者函数适配器
 * 用于将 Kotlin Function1<T, Unit> 转换为 androidx.lifecycle.Observer<T>
 */
internal class SleepReportActivityObserver<T> internal constructor(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Only another object that is both an Observer and a FunctionAdapter can be equal, even if it
     * behaves the same.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
