/*
 * Shows snackbars from the given host state in theme colours, with a flag that inverts the colour
 * scheme.
 */
package one.premier.composeatomic.mobile.widgets

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

import one.premier.composeatomic.theme.PremierTheme

/**
 * Content and action always share one colour, and the background always takes the other of the two
 * theme colours, so text sits on the opposite colour in both modes.
 */
@Composable
fun ComposeSnackbar(
    snackbarHostState: SnackbarHostState,
    reverse: Boolean
) {
    // Reverse swaps the background. Text and action colours switch to the surface colour
    // whenever reverse is on.
    SnackbarHost(
        hostState = snackbarHostState,
        snackbar = {
            Snackbar(
                snackbarData = it,
                contentColor = if (reverse) PremierTheme.colors.backgroundSurface
                else PremierTheme.colors.backgroundPrimary,
                actionColor = if (reverse) PremierTheme.colors.backgroundSurface
                else PremierTheme.colors.backgroundPrimary,
                backgroundColor = if (reverse)
                    PremierTheme.colors.backgroundPrimary else PremierTheme.colors.backgroundSurface,
            )
        }
    )
}
