/*
 * Converts a Dp to pixels with the current composition density, recomputing only when the density
 * or the value changes.
 */
package ru.renritec.player.ui.timebar.common.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun rememberPxValueOf(dp: Dp): Float {
    val density = LocalDensity.current
    return remember(density, dp) {
        with(density) {
            dp.toPx()
        }
    }
}
