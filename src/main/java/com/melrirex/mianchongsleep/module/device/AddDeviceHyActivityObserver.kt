/*
 * Wraps a Kotlin function as a LiveData Observer of T and passes each value to it unchanged.
 * Equality and hash come from the wrapped function, so two wrappers around the same function count
 * as one observer.
 */
package com.melrirex.mianchongsleep.module.device

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AddDeviceHyActivityObserver<T>(private val function: (T) -> Unit): Observer<T>, FunctionAdapter{
    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter can match, so wrapper classes with different
        // names still compare equal.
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

    override fun onChanged(value: T) {
        function.invoke(value)
    }


}
