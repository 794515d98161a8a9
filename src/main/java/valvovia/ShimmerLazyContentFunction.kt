/*
 * Acts as one function with two behaviours, chosen by overload. Overloads 0 and 1 take a Modifier
 * and return it with the shimmer effect applied. Any other overload takes a LazyListScope, adds
 * four preview items and returns Unit.
 */
package valvovia

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import one.premier.ui_core.shimmer.ShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect

internal class ShimmerLazyContentFunction(
    private val effect: ShimmerEffect,
    private val overload: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (overload) {
            0, 1 -> (value as Modifier).shimmerEffect(effect)
            else -> Unit.also {
                val scope = value as LazyListScope
                // Items are added in this order: short, medium, long, then a default preview that
                // gets no effect.
                scope.item {
                    ShimmerPreviewShort(effect = effect)
                }
                scope.item {
                    ShimmerPreviewMedium(effect = effect)
                }
                scope.item {
                    ShimmerPreviewLong(effect = effect)
                }
                scope.item {
                    ShimmerPreviewDefault()
                }
            }
        }
}
