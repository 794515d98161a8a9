package one.premier.handheld.presentationlayer.compose.organisms

import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable

/**
 * The tab position list is accepted and ignored, so tab layout never changes what gets drawn.
 */
internal object ComposableSingletonsCatalogHomeCategoryOrganismKt {
    // Tab indicator that draws nothing
    @Suppress("ktlint:standard:property-naming")
    internal val lambda1: @Composable (List<@JvmSuppressWildcards TabPosition>) -> Unit =
        @Composable { _ ->
        }
}
