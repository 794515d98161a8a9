/*
 * Fixed size, shape, shadow and timing values for the switcher, plus an error value built for the
 * IsSelected parameter.
 */
package one.premier.ui_tv.atoms.switcher

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp

import one.premier.ui_core.base.BaseTokens

@Immutable
internal object SwitcherTokens : BaseTokens {
    val WIDTH = 40.dp

    val HEIGHT = 24.dp

    val RADIUS = 12.dp

    /**
     * A 20 dp knob plus a 2 dp KNOBB_GAP on each side fills the 24 dp HEIGHT.
     */
    val KNOBB_RADIUS = 20.dp / 2

    val KNOBB_GAP = 2.dp

    const val KNOBB_SHADOW_ALPHA = 0.2f

    const val ANIMATION_SPEC_DURATION = 200

    val IS_SELECTED_NULL_ERROR = generateNullParamError(
        errorParam = "IsSelected",
        "Default",
        "Disabled",
    )
}
