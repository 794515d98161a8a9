/*
 * Adapts a suspend Float action to a (CoroutineScope, Float) suspend function, ignoring the scope.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope

class FloatCollectorLambda(
    private val action: suspend (Float) -> Unit,
) : suspend (CoroutineScope, Float) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope, value: Float) {
        action(value)
    }
}
