/*
 * Adapts a no-argument Kotlin function to a balloon dismiss listener, calling it on each dismiss.
 */
package valvovia

import com.skydoves.balloon.OnBalloonDismissListener
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionAdapter

class DismissListenerAdapter(
    private val function: Function0<Unit>
) : OnBalloonDismissListener, FunctionAdapter {

    override fun onBalloonDismiss() {
        function()
    }

    /**
     * Equality rests on the wrapped function, so two adapters around the same function are equal;
     * hashCode follows the same function.
     */
    override fun equals(other: Any?): Boolean {
        return other is OnBalloonDismissListener &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
