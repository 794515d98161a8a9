/*
 * Adapts a Kotlin function of View into a balloon click listener, calling it with the clicked
 * view.
 */
package valvovia

import android.view.View
import com.skydoves.balloon.OnBalloonClickListener
import kotlin.jvm.internal.FunctionAdapter

class BalloonClickAdapter(val function: Function1<View, Unit>) : OnBalloonClickListener, FunctionAdapter {

    override fun onBalloonClick(view: View) {
        function(view)
    }

    /**
     * Equal to any listener adapter whose delegate equals this function, so two adapters of one
     * function match.
     */
    override fun equals(other: Any?): Boolean = (other is OnBalloonClickListener) && (other is FunctionAdapter) && (this.function == other.functionDelegate)

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
