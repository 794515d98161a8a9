/*
 * Adapts several distinct callback types to one LiveData Observer. Each secondary constructor
 * stores its argument as a plain (Any?) -> Unit and tags it with its own functionKind from 0 to 9.
 * onChanged forwards every emitted value straight to that function. Equality and hash code depend
 * only on the wrapped function and ignore functionKind.
 */
package valvovia

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData Observer; functionKind records which function type was wrapped.
class ObserverFunctionAdapter private constructor(
    private val functionKind: Int,
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    constructor(function: ObservedValueHandler) : this(functionKind = 2, function = function)
    constructor(function: FragmentCallbackFunction) : this(functionKind = 0, function = function)
    constructor(function: LiveDataForwarder) : this(functionKind = 1, function = function)
    constructor(function: ChangeCallbackC) : this(functionKind = 3, function = function)
    constructor(function: MultiActionLambda2) : this(functionKind = 4, function = function)
    constructor(function: CallbackDispatcher4) : this(functionKind = 5, function = function)
    /**
     * The Byte parameter only tells this overload apart from the previous one, which takes the
     * same type; it selects kind 6 instead of 5.
     */
    constructor(function: CallbackDispatcher4, overloadMarker: Byte) : this(functionKind = 6, function = function)
    constructor(function: MultiActionLambda7) : this(functionKind = 7, function = function)
    constructor(function: TvChannelCardCallback) : this(functionKind = 8, function = function)
    constructor(function: CallbackDispatcher2) : this(functionKind = 9, function = function)

    override fun equals(other: Any?): Boolean {
        var result: Boolean
        if (other is Observer<*> && other is FunctionAdapter) {
            // Only the delegates are compared, so an Observer that is not also a FunctionAdapter
            // is never equal, even if it wraps the same lambda.
            result = this.getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
        } else {
            result = false
        }
        return result
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    /**
     * Hashes the same delegate that equals compares, so equal adapters always share a hash code.
     */
    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }
}
