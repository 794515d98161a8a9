/*
 * Wraps a no-argument Kotlin function as a balloon overlay click listener that calls it on each
 * click. Equality and hashing follow the wrapped function, so two adapters around the same
 * function compare equal.
 */
package valvovia

import com.skydoves.balloon.OnBalloonOverlayClickListener
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class BalloonOverlayClickAdapter(val function: Function0<*>) :
    OnBalloonOverlayClickListener, FunctionAdapter {

    override fun onBalloonOverlayClick() {
        function.invoke()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is OnBalloonOverlayClickListener || other !is FunctionAdapter)
            return false
        return function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
