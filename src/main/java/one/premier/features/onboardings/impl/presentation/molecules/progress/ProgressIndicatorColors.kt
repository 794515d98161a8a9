/*
 * Maps the progress indicator's empty track, filled track and label text to colors of the mobile
 * Premier theme; each getter only reads the theme, so it is marked read-only composable.
 */
package one.premier.features.onboardings.impl.presentation.molecules.progress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
internal object ProgressIndicatorColors {

    @Composable
    @ReadOnlyComposable
    fun lineEmptyColor(): Color = PremierTheme.colorScheme.border

    @Composable
    @ReadOnlyComposable
    fun lineFilledColor(): Color = PremierTheme.colorScheme.controlPrimary

    @Composable
    @ReadOnlyComposable
    fun textColor(): Color = PremierTheme.colorScheme.text
}
