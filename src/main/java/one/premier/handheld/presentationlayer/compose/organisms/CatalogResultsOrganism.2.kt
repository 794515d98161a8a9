/*
 * Holds three reusable composable lambdas for lazy grid content. Two draw a catalog tile with
 * fixed placeholder values, and the third draws a centered loading indicator with spacing below
 * it. As vals on an object, each lambda is created once and shared by every caller.
 */
package one.premier.handheld.presentationlayer.compose.organisms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.handheld.presentationlayer.components.common.ProcessingViewCompose
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.handheld.presentationlayer.compose.molecules.CatalogResultItemMolecule

internal object ComposableSingletonsCatalogResultsOrganismKt {
    /**
     * The Int receiver argument (the item index) is never read, so every cell built from this
     * lambda shows the same tile.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val lambda1: @Composable (LazyGridItemScope.(Int) -> Unit) = {
        // tiles stub
        CatalogResultItemMolecule(
            imageUrls = "",
            nameSeries = "random stub title",
            ratingAge = 0.0f,
            nameGenres = "stub genre",
            badgeTitle = "",
            isFavorite = true
        )
    }

    /**
     * Its body matches lambda1 exactly, so the two can be swapped with no visible difference.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val lambda2: @Composable (LazyGridItemScope.(Int) -> Unit) = {
        // tiles stub
        CatalogResultItemMolecule(
            imageUrls = "",
            nameSeries = "random stub title",
            ratingAge = 0.0f,
            nameGenres = "stub genre",
            badgeTitle = "",
            isFavorite = true
        )
    }

    // Loading footer: progress indicator followed by a spacer
    @Suppress("ktlint:standard:property-naming")
    internal val lambda3: @Composable (LazyGridItemScope.() -> Unit) = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Because the Column fills the width, the indicator is centered across the full cell.
            ProcessingViewCompose()
            // This adds fixed 32 dp space under the indicator.
            AtomSpace(32.dp)
        }
    }
}
