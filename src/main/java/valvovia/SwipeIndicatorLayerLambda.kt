/*
 * A graphics-layer block for a swipe-refresh indicator that shifts it vertically by referenceState
 * and scales it with pull progress.
 */
package valvovia

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import com.google.accompanist.swiperefresh.SwipeRefreshState

class SwipeIndicatorLayerLambda(

    private val  safePadding: Int,

    private val  scaleEnabled: Boolean,

    private val  state: SwipeRefreshState,

    private val  progressThreshold: Float,

    private val  referenceState: MutableState<Float>

): Function1<GraphicsLayerScope, Unit> {

    override fun invoke(scope: GraphicsLayerScope) {

        // For example, referenceState 40 and safePadding 16 give translationY 24.
        scope.translationY = referenceState.value - safePadding

        val scale = when {

            !scaleEnabled || state.isRefreshing -> 1f

            else -> {

                // The threshold is floored at 1 so a zero or negative threshold cannot divide by
                // zero. For example, value 50 and threshold 100 give 0.5.
                val thresholdFraction =

                    referenceState.value / progressThreshold.coerceAtLeast(1f)

                // The eased value is clamped to 0..1 before it sets both scale axes, which keeps
                // width and height in step.
                LinearOutSlowInEasing.transform(thresholdFraction).coerceIn(0f, 1f)

            }

        }

        scope.run {

            scaleX = scale

            scaleY = scale

        }

    }

}
