/*
 * Draws a fixed-height box filled with the KK fader, using PremierTheme.resolution to pick brushes
 * from FaderKKColors and the height from FaderKKTokens.
 */
package one.premier.ui_mobile.atoms.fader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import one.premier.composeatomic.modifiers.conditionalNotNull
import one.premier.ui_mobile.theme.PremierTheme

/**
 * Fader_KK — градиентная подложка в компоновках KK.
 *
 *  - 1024: вертикальный + горизонтальный градиент
 *  - 720:  вертикальный + горизонтальный градиент
 *  - 360:  только вертикальный градиент
 *
 *  Кисти строятся по [PremierTheme.resolution].
 */
@Composable
fun FaderKK(
    modifier: Modifier = Modifier,
    width: Dp? = null,
) {
    val resolution = PremierTheme.resolution
    // Both brushes are rebuilt on each composition from the current resolution and density, and
    // hBrush is null at R_360.
    val vBrush = FaderKKColors.verticalBrush(resolution)
    val hBrush = FaderKKColors.horizontalBrush(resolution)

    // A given width comes before fillMaxWidth, so it fixes the width. The horizontal background is
    // added after the vertical one, so it draws on top of it.
    Box(
        modifier = modifier
            .conditionalNotNull(width) { this.width(it) }
            .fillMaxWidth()
            .height(FaderKKTokens.height(resolution))
            .background(vBrush)
            .conditionalNotNull(hBrush) { background(it) },
    )
}
