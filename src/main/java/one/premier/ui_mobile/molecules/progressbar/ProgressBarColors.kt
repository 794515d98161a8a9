/*
 * Supplies the progress bar's colours by reading them from the current PremierTheme colour scheme
 * on each call, so they change with the theme. Every function is read-only composable, which means
 * it must be called from composition and does not itself start recomposition. The object holds no
 * state.
 */
package one.premier.ui_mobile.molecules.progressbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
object ProgressBarColors {

    @Composable
    @ReadOnlyComposable
    fun lineFilledColor(): Color {
        return PremierTheme.colorScheme.controlPrimary
    }

    @Composable
    @ReadOnlyComposable
    fun lineEmptyColor(): Color {
        return PremierTheme.colorScheme.border
    }

    @Composable
    @ReadOnlyComposable
    fun lineUsedMemoryColor(): Color {
        // The used-memory segment takes the scheme's error colour, which sets it apart from the
        // filled line.
        return PremierTheme.colorScheme.error
    }

    @Composable
    @ReadOnlyComposable
    fun lineSkeletonColor(): Color {
        // Skeleton lines use the secondary background colour instead of the filled or empty
        // colours.
        return PremierTheme.colorScheme.bgSecondary
    }

    @Composable
    @ReadOnlyComposable
    fun viewingTextColor(): Color {
        return PremierTheme.colorScheme.text
    }

    @Composable
    @ReadOnlyComposable
    fun memoryTextColor() : Color {
        return PremierTheme.colorScheme.textSecondary
    }

}
