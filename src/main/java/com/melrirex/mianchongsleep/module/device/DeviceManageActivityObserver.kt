/*
 * Wraps a Kotlin lambda as a LiveData Observer that passes each emitted value to it; equality and
 * hashing follow the wrapped lambda.
 */
package com.melrirex.mianchongsleep.module.device

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class DeviceManageActivityObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Two wrappers around the same lambda compare equal, and hashCode uses the same delegate, so
     * the two stay consistent.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun hashCode(): Int = functionDelegate.hashCode()
}
