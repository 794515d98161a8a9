/*
 * Wraps a one-argument callback as a two-argument function for swipe-to-dismiss code, with kind
 * choosing the behavior.
 */
package valvovia

import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ThresholdConfig
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

internal class DismissCallback(
    @JvmField val callback: Function1<Any?, Any?>,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * For kind 0 maps the transition between two dismiss states to a direction and
     * returns the [callback] threshold for it; otherwise passes the first argument to [callback].
     */
    override fun invoke(currentValue: Any?, nextValue: Any?): Any? {
        return when (kind) {
            0 -> {
                // Both arguments must be DismissValue or the casts throw, and the callback's
                // result is cast to ThresholdConfig.
                val nextDismissValue = nextValue as DismissValue
                val currentDismissValue = currentValue as DismissValue
                // Equal states map to their own direction. Moving out of Default uses the target's
                // direction, and returning to Default uses the direction of the state left, so
                // DismissedToStart to Default gives EndToStart.
                callback.invoke(
                    when {
                        // Default to Default, and any pair not listed (such as DismissedToEnd to
                        // DismissedToStart), yields null. The !! then throws NullPointerException
                        // before the callback runs.
                        currentDismissValue == nextDismissValue &&
                                currentDismissValue == DismissValue.Default -> null
                        currentDismissValue == nextDismissValue &&
                                currentDismissValue == DismissValue.DismissedToEnd -> {
                            DismissDirection.StartToEnd // dismiss to the end
                        }
                        currentDismissValue == nextDismissValue &&
                                currentDismissValue == DismissValue.DismissedToStart -> {
                            DismissDirection.EndToStart // dismiss to the start
                        }
                        currentDismissValue == DismissValue.Default &&
                                nextDismissValue == DismissValue.DismissedToEnd -> {
                            DismissDirection.StartToEnd // dismiss to the end
                        }
                        currentDismissValue == DismissValue.Default &&
                                nextDismissValue == DismissValue.DismissedToStart -> {
                            DismissDirection.EndToStart // dismiss to the start
                        }
                        currentDismissValue == DismissValue.DismissedToEnd &&
                                nextDismissValue == DismissValue.Default -> {
                            DismissDirection.StartToEnd // reset
                        }
                        currentDismissValue == DismissValue.DismissedToStart &&
                                nextDismissValue == DismissValue.Default -> {
                            DismissDirection.EndToStart // reset
                        }
                        else -> null
                    }!!
                ) as ThresholdConfig
            }
            else -> {
                // Other kinds require the second argument to be Unit. The first argument goes to
                // the callback, its result is discarded, and Unit is returned.
                nextValue as Unit
                callback.invoke(currentValue)
                Unit
            }
        }
    }
}
