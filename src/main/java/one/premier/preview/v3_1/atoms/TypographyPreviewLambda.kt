/*
 * Renders the typography preview over the theme's bg color, as a plain composable with no
 * navigation scope or back-stack entry.
 */
package one.premier.preview.v3_1.atoms

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import one.premier.ui.v3_1.mobile.theme.PremierTheme

internal val TypographyPreviewLambda: @Composable () -> Unit = {
    TypographyPreview(modifier = Modifier.background(PremierTheme.colorScheme.bg))
}
