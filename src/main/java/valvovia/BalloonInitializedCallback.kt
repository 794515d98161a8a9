/*
 * Forwards each balloon initialization to a wrapped function and exposes that function as the
 * delegate on which equality rests.
 */
package valvovia

import android.view.View
import com.skydoves.balloon.OnBalloonInitializedListener
import kotlin.jvm.internal.FunctionAdapter

/**
 * Listener adapter around a function; two adapters are equal when they wrap the same function.
 */
internal class BalloonInitializedCallback(val callback: (View) -> Unit) : OnBalloonInitializedListener, FunctionAdapter {
    override fun onBalloonInitialized(view: View) {
        callback(view)
    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    override fun equals(other: Any?): Boolean {
        // Any listener that is also a FunctionAdapter compares by its delegate function, not only
        // this class; anything else, null included, is unequal.
        if (other is OnBalloonInitializedListener && other is FunctionAdapter) {
            return callback == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashes the wrapped function alone, so equal adapters hash alike.
        return callback.hashCode()
    }
}
