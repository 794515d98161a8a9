/*
 * Fixed sizes, animation timing and the null-selection error message used by the switcher.
 */
package one.premier.ui_mobile.atoms.switcher

import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp

import one.premier.ui_core.base.BaseTokens

@Immutable
object SwitcherTokens : BaseTokens {
    val WIDTH = 44.dp
    val HEIGHT = 28.dp
    val KNOBB_RADIUS = 24.dp / 2
    val KNOBB_GAP = 2.dp

    /**
     * The 200 ms tween drives each knobb slide between its two positions.
     */
    val animationSpec = TweenSpec<Float>(durationMillis = 200)
    val IS_SELECTED_NULL_ERROR: String = generateNullParamError("IsSelected", "Default", "Disabled")
}
