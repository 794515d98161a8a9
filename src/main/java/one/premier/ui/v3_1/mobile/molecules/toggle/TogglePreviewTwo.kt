/*
 * Renders TogglePreview over the theme's bg color, passing the same modifier as TogglePreviewOne.
 */
package one.premier.ui.v3_1.mobile.molecules.toggle

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import one.premier.ui.v3_1.mobile.theme.PremierTheme

@Composable
fun TogglePreviewTwo() {
    TogglePreview(
        Modifier
            .background(PremierTheme.colorScheme.bg)
    )
}
