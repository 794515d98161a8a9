package one.premier.ui_tv.molecules.progressbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_tv.theme.PremierTheme

/**
 * Цвета прогресс-бара
 */
@Immutable
object ProgressBarColors {

    /**
     * Цвет пустой полосы
     */
    @Composable
    @ReadOnlyComposable
    fun lineEmptyColor(): Color = PremierTheme.colorScheme.border

    /**
     * Цвет заполненной полосы
     */
    @Composable
    @ReadOnlyComposable
    fun lineFilledColor(): Color = PremierTheme.colorScheme.controlPrimary

    /**
     * Цвет текста
     */
    @Composable
    @ReadOnlyComposable
    fun textColor(): Color = PremierTheme.colorScheme.text

    /**
     * Цвет шиммера
     */
    @Composable
    @ReadOnlyComposable
    fun shimmerColor(): Color = PremierTheme.colorScheme.bgSecondary
}
