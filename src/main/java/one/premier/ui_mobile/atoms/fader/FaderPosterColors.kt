/*
 * Exposes the poster fader fills from the current PremierTheme color scheme. The bottom fader is a
 * Brush, while the full fader is a single Color, and both only read theme locals during
 * composition.
 */
package one.premier.ui_mobile.atoms.fader

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

/**
 * Цвета/градиенты подложки постера.
 *
 *  Token-карта:
 *      - Нижний фейдер — `bg/posters`
 *      - Полный фейдер — `bg/overlay/slide`
 */
object FaderPosterColors {

    @Composable
    @ReadOnlyComposable
    fun bottomFaderBrush(): Brush = PremierTheme.colorScheme.bgPosters

    @Composable
    @ReadOnlyComposable
    fun fullFaderColor(): Color = PremierTheme.colorScheme.bgOverlaySlide
}
