/*
 * Packs three unrelated three-argument callbacks into one function object, chosen by kind, with
 * first and second holding the captured values. Kind 0 runs during composition. It reuses or
 * creates a remembered PointerInteropFilter inside a replace group and sets its touch handler and
 * disallow-intercept request. Kind 1 appends one navigation route argument, looked up by name in a
 * map of string lists. Any other kind measures a child and lays it out at the child's measured
 * size, with a shared-transition placement block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.view.MotionEvent
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.input.pointer.PointerInteropFilter
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import androidx.compose.ui.layout.ApproachMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.navigation.NavType
import androidx.navigation.serialization.RouteBuilder

class LambdaAdapter(
    val kind: Int,
    val first: Any,
    val second: Any,
) : (Any, Any, Any) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        return when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                composer.startReplaceGroup(374375707)
                if (isTraceInProgress()) {
                    traceEventStart(
                        374375707,
                        changed,
                        -1,
                        "androidx.compose.ui.input.pointer.pointerInteropFilter.<anonymous> (PointerInteropFilter.android.kt:78)"
                    )
                }
                // Reuse the filter remembered across recompositions
                var remembered = composer.rememberedValue()
                // Composer.Empty means nothing is remembered in this slot yet. Only then is a new
                // filter created and stored, so later recompositions get the same instance.
                if (remembered === Composer.Empty) {
                    remembered = PointerInteropFilter()
                    composer.updateRememberedValue(remembered)
                }
                val filter = remembered as PointerInteropFilter
                // The handlers are reassigned on every call, so the kept filter always uses the
                // latest lambdas.
                filter.onTouchEvent = first as (MotionEvent) -> Boolean
                filter.requestDisallowInterceptTouchEvent = second as RequestDisallowInterceptTouchEvent
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                filter
            }
            1 -> {
                val name = p2 as String
                val type = p3 as NavType<Any?>
                // The !! throws NullPointerException if the map has no entry for this name.
                val value = (first as Map<String, List<String>>)[name]!!
                (second as RouteBuilder<*>).appendArg((p1 as Number).toInt(), name, type, value)
                Unit
            }
            else -> {
                val scope = p1 as ApproachMeasureScope
                val placeable = (p2 as Measurable).measure(p3 as Constraints)
                scope.layout(
                    placeable.width,
                    placeable.height,
                    placementBlock = SharedTransitionPlacement(
                        first as () -> Boolean,
                        placeable,
                        second as SharedTransitionScope,
                    )
                )
            }
        }
    }
}
