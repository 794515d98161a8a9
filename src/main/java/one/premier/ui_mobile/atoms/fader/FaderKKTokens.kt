/*
 * Maps each resolution to the fader height. The when has no else, so a new Resolution value will
 * not compile until it gets a height here.
 */
package one.premier.ui_mobile.atoms.fader

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.ui_mobile.tokens.resolution.Resolution

/**
 * Fader_KK — токены
 *
 *  Высота подложки для разрешений 1024 / 720 / 360.
 */
object FaderKKTokens {

    private val height1024 = 672.dp
    private val height720 = 460.dp
    private val height360 = 520.dp

    @Stable
    fun height(resolution: Resolution): Dp = when (resolution) {
        Resolution.R_1024 -> height1024
        Resolution.R_720  -> height720
        Resolution.R_360  -> height360
    }
}
