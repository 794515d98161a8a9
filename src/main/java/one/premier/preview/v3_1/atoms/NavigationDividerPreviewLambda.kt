/*
 * Exposes the divider preview as navigation destination content.
 */
package one.premier.preview.v3_1.atoms

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import one.premier.ui.v3_1.mobile.atoms.divider.DividerPreview

/**
 * Matches the composable-destination content signature, but the back-stack entry is ignored.
 */
internal val NavigationDividerPreviewLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    DividerPreview()
}
