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

/**
 * Each val is created once with this object and reused, so callers get the same lambda instance on
 * every recomposition.
 */
internal object ComposableSingletonsCatalogCollectionsOrganismKt {
    // Loading footer: progress indicator followed by a spacer
    @Suppress("ktlint:standard:property-naming")
    internal val lambda1: @Composable (LazyGridItemScope.() -> Unit) = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ProcessingViewCompose()
            // Placed after the indicator, so the 32 dp gap sits below it within the full-width
            // column.
            AtomSpace(32.dp)
        }
    }
}
