/*
 * Gives the composable content below it a fresh tooltip-data map through LocalTooltipData.
 */
package one.premier.features.onboardings.impl.presentation.popup.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateMapOf

import one.premier.features.onboardings.api.presentation.popup.tooltip.OnboardingsTooltipContentOverlay
import one.premier.ui_mobile.organisms.tooltip.compositionlocals.LocalTooltipData
import one.premier.ui_mobile.organisms.tooltip.custom.TooltipData

class OnboardingsTooltipContentOverlayImpl : OnboardingsTooltipContentOverlay {
    @Composable
    override fun CreateOverlay(phoneHeightDp: Int, content: @Composable () -> Unit) {
        CompositionLocalProvider(
            LocalTooltipData provides remember {
                // remember keeps one map per overlay across recompositions, so data written inside
                // content stays scoped to this overlay.
                mutableStateMapOf<String, TooltipData>()
            },
        ) {
            content.invoke()
        }
    }
}
