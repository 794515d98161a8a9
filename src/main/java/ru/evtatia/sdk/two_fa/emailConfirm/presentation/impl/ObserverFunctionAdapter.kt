/*
 * Wraps a ViewModelFactoryRouter as a LiveData Observer and forwards each emitted value to it.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: ViewModelFactoryRouter): Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override val functionDelegate: Function<*> get() = function

    /**
     * Equality follows the wrapped function, so two adapters around the same function compare
     * equal.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }

    /**
     * The hash comes from the same delegate as equals, keeping the two consistent.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
 }
