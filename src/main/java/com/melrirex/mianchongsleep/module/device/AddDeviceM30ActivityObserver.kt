/*
 * Adapts a function on Any? to a LiveData Observer and forwards each value to it. Equality and
 * hash use the wrapped function, so separate wrappers of one function are equal.
 */
package com.melrirex.mianchongsleep.module.device

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AddDeviceM30ActivityObserver(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter{
    override fun equals(other: Any?): Boolean {
        // The match uses the shared interfaces rather than this class, so the Hy wrapper around
        // the same function also counts as equal.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }


}
