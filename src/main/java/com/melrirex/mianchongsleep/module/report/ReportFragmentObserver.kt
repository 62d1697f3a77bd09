/*
 * Turns an (Any?) -> Unit lambda into a LiveData Observer that forwards every changed value
 * unchanged.
 */
package com.melrirex.mianchongsleep.module.report

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer adapter that delegates to a Kotlin function; equality follows the wrapped function
internal class ReportFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    /**
     * Equality ignores this class itself: any Observer that is a FunctionAdapter with an equal
     * delegate matches.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hash comes from the delegate, matching the rule in equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
