/*
 * Defines a shared horizontal gradient brush that fades a dark solid color to fully transparent.
 */
package one.premier.ui_mobile.organisms.poster

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * As an object, the brush is built once and reused by every caller.
 */
object PosterColors {

    /**
     * The fade runs left to right through sixteen color stops, from opaque through fourteen
     * falling alpha steps to transparent. No stop positions are given, so the stops are spread
     * evenly across the width. The alpha gaps are uneven, so the fade is not linear.
     */
    val BACKGROUND_SPORT_START_FADER: Brush = Brush.horizontalGradient(
        colors = listOf(
            Color(0xFF141414),
            Color(0xFF141414).copy(alpha = 0.9919f),
            Color(0xFF141414).copy(alpha = 0.9687f),
            Color(0xFF141414).copy(alpha = 0.9319f),
            Color(0xFF141414).copy(alpha = 0.883f),
            Color(0xFF141414).copy(alpha = 0.8232f),
            Color(0xFF141414).copy(alpha = 0.7556f),
            Color(0xFF141414).copy(alpha = 0.6801f),
            Color(0xFF141414).copy(alpha = 0.5989f),
            Color(0xFF141414).copy(alpha = 0.5134f),
            Color(0xFF141414).copy(alpha = 0.4253f),
            Color(0xFF141414).copy(alpha = 0.3361f),
            Color(0xFF141414).copy(alpha = 0.2475f),
            Color(0xFF141414).copy(alpha = 0.1608f),
            Color(0xFF141414).copy(alpha = 0.0778f),
            Color.Transparent,
        ),
    )
}
