/*
 * Maps the empty state's icon, heading and subtitle to PremierTheme color roles; each getter is a
 * read-only composable that only reads the current theme, so it must be called during composition.
 */
package one.premier.ui_mobile.organisms.emptystates

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

import one.premier.ui_mobile.theme.PremierTheme

object EmptyStatesColors {
    @Composable
    @ReadOnlyComposable
    fun iconColor() = PremierTheme.colorScheme.iconQuaternary

    @Composable
    @ReadOnlyComposable
    fun headingTextColor() = PremierTheme.colorScheme.text

    @Composable
    @ReadOnlyComposable
    fun subtitleTextColor() = PremierTheme.colorScheme.textSecondary
}
