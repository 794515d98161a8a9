/*
 * One function object whose result depends on caseIndex: 0 compares the argument with the captured
 * value, 1 returns that value, 2 and 3 both report whether a weak reference no longer yields it, 4
 * builds a route, and any other index returns Unit.
 */
package valvovia

import androidx.navigation.NavDestination
import androidx.navigation.serialization.generateRouteWithArgs
import java.lang.ref.WeakReference

class SwitchLambda6(
    private val captured: Any?,
    private val caseIndex: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> p1 == captured

        1 -> captured

        2 -> (p1 as WeakReference<*>).get() != captured

        3 -> (p1 as WeakReference<*>).get() != captured

        // Builds the route from the captured route object and the start destination's argument types.
        4 -> generateRouteWithArgs(
            captured as Any,
            (p1 as NavDestination).arguments.mapValues {
                it.value.type
            }
        )

        else -> Unit
    }
}
