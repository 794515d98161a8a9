/*
 * Lets callers wrap tooltip content in an overlay; by default it draws the content as is and
 * ignores index.
 */
package one.premier.features.onboardings.api.presentation.popup.tooltip

import androidx.compose.runtime.Composable

interface OnboardingsTooltipContentOverlay {

    @Composable
    fun CreateOverlay(
        index: Int = 0,
        content: @Composable () -> Unit,
    ) {
        content()
    }
}
