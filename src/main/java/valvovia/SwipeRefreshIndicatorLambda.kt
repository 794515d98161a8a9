/*
 * Captures every argument of one SwipeRefreshIndicator call so the call can be replayed as a
 * (Composer, Int) function. Each invoke re-runs the indicator in the given composer with the
 * stored state, sizes, shape and colours, which are kept as raw Long values.
 */
package valvovia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class SwipeRefreshIndicatorLambda(
    val state: SwipeRefreshState,
    val refreshTriggerDistance: Float,
    val modifier: Modifier,
    val scale: Boolean,
    val shadowEnabled: Boolean,
    val borderEnabled: Boolean,
    val backgroundColor: Long,
    val contentColor: Long,
    val shape: Shape,
    val elevation: Float,
    val clip: Boolean,
    val strokeWidth: Float,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * changed gets its lowest bit set before going through updateChangedFlags; changed1 goes
     * through updateChangedFlags as is, and defaults is passed unchanged.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        SwipeRefreshIndicator(
            state,
            refreshTriggerDistance,
            modifier,
            scale,
            shadowEnabled,
            borderEnabled,
            backgroundColor,
            contentColor,
            shape,
            elevation,
            clip,
            strokeWidth,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            defaults
        )
    }
}
