/*
 * Draws a fader over a poster as an empty Spacer. The type picks its size first: FULL fills all
 * available space, and BOTTOM spans the full width at the fixed token height. The type then picks
 * the background that is appended after the size, either a solid color or a gradient brush.
 */
package one.premier.ui_mobile.atoms.fader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun FaderPoster(
    type: FaderPosterProperties.Type
) {
    val colors = FaderPosterColors
    val tokens = FaderPosterTokens
    Spacer(
        modifier = Modifier
            .then(when (type) {
                FaderPosterProperties.Type.FULL -> Modifier.fillMaxSize()
                FaderPosterProperties.Type.BOTTOM -> Modifier
                    .fillMaxWidth()
                    .height(tokens.FADER_POSTER_BOTTOM_HEIGHT)
            })
            .then(getBackgroundModifier(type, colors))
    )
}

// Solid color for the full fader, gradient brush for the bottom one
@Composable
private fun getBackgroundModifier(type: FaderPosterProperties.Type, colors: FaderPosterColors): Modifier =
    when (type) {
        FaderPosterProperties.Type.FULL -> Modifier.background(colors.fullFaderColor())
        FaderPosterProperties.Type.BOTTOM -> Modifier.background(colors.bottomFaderBrush())
    }
