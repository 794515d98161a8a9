/*
 * Holds the checkbox's fixed sizes, durations and checkmark coordinates, plus the one rule that
 * picks its opacity from State and Type.
 */
package one.premier.ui_mobile.legacy.widgets.checkbox

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp

@Immutable
internal object CheckboxTokens {

    val checkboxSize = 24.dp
    val strokeWidth = 1.5.dp
    val borderStrokeWidth = 1.dp
    val radiusSize = 8.dp


    /**
     * Only the pair Disabled with Empty dims, to DisabledUncheckedOpacity (0.48). Disabled with
     * Filled, and every Active or Loading case, return 1.
     */
    internal fun opacity(
        state: CheckboxProperties.State,
        type: CheckboxProperties.Type,
    ): Float = when {
        state == CheckboxProperties.State.Disabled
                && type == CheckboxProperties.Type.Empty -> DisabledUncheckedOpacity

        else -> 1f
    }

    const val DisabledUncheckedOpacity = 0.48f
    const val BoxOutDuration = 100

    // Animation
    const val CHECKMARK_CENTER_POSITION = 0.5f
    const val CheckAnimationDuration = 200

    // Checkmark path coordinates as
    //                       A
    //                       *
    //
    //
    //          B *                  * C
    const val CheckmarkLeftX = 0.281f // 40.5f / 144f
    const val CheckmarkLeftY = 0.531f // 76.5f / 144f

    const val CheckmarkCrossX = 0.416f // 60f / 144f
    const val CheckmarkCrossY = 0.660f // 95f / 144f

    const val CheckmarkRightX = 0.720f // 103.5f / 144f
    const val CheckmarkRightY = 0.330f // 47f / 144f
}
