/*
 * Paints a gradient overlay picked by type. Poster gives a full-width strip of fixed height filled
 * with one brush. KK fills all available space with a vertical brush and a horizontal brush
 * stacked on top. Fader only dispatches, passing FaderTokens and FaderColors to the private
 * painters.
 */
package one.premier.ui_tv.atoms.fader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun Fader(
    type: FaderProperties.Type,
) {
    when (type) {
        FaderProperties.Type.Poster -> {
            FaderPoster(
                faderTokens = FaderTokens,
                colors = FaderColors,
            )
        }

        FaderProperties.Type.KK -> {
            FaderKK(
                colors = FaderColors
            )
        }
    }
}

@Composable
private fun FaderKK(
    colors: FaderColors,
) {
    val verticalGradient = colors.verticalBrush()
    val horizontalGradient = colors.horizontalBrush()
    // Backgrounds draw in modifier order, so the horizontal brush is painted over the vertical
    // one.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(verticalGradient)
            .background(horizontalGradient),
    )
}

@Composable
private fun FaderPoster(
    faderTokens: FaderTokens,
    colors: FaderColors,
) {
    val bottomGradient = colors.faderPosterBrush()
    // Width follows the parent, but height is fixed at POSTER_HEIGHT, so the brush covers only
    // that strip.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(faderTokens.POSTER_HEIGHT)
            .background(bottomGradient)
    )
}
