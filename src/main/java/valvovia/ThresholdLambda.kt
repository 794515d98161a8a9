/*
 * A two-argument callback whose behaviour, and the roles of first, second and third, depend on
 * variant. Variant 0 computes a carousel swipe threshold between two anchor positions. Any other
 * variant launches a SuspendActionLambda4 in the given coroutine scope and returns Unit.
 */
package valvovia

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.carousel.ThresholdConfig
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ThresholdLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val variant: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> {
                val f0 = (p1 as Number).toFloat()
                val f1 = (p2 as Number).toFloat()
                val sizes = first as Map<Float, Any>
                // getValue throws NoSuchElementException if either anchor is missing from the map.
                val beforeItem = sizes.getValue(f0)
                val afterItem = sizes.getValue(f1)
                // The threshold function picks a ThresholdConfig from the two anchor states. That
                // config is then evaluated in the given Density with both positions.
                val threshold = (second as Function2<Any, Any, Any>).invoke(beforeItem, afterItem) as ThresholdConfig
                with(threshold) { (third as Density).computeThreshold(f0, f1) }
            }
            else -> {
                // Only the first argument is used; the second is converted and then discarded.
                val f0 = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                (first as CoroutineScope).launch(
                    block = SuspendActionLambda4(
                        f0,
                        second as SeekableTransitionState,
                        third as NavBackStackEntry,
                        null,
                    ) as suspend CoroutineScope.() -> Unit,
                )
                Unit
            }
        }
    }
}
