/*
 * Shows the tab state preview in a full-width lazy list that uses the theme's background colour,
 * with double-unit spacing and padding.
 */
package one.premier.preview.v3_1.molecules.tab

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import one.premier.ui.v3_1.core.atoms.Spacing
import one.premier.ui.v3_1.mobile.molecules.tab.TabStatePreview
import one.premier.ui.v3_1.mobile.theme.PremierTheme

@Composable
internal fun TabPreview() {
    // Background comes before padding in the modifier chain, so the padded border is painted in
    // the theme colour too.
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(Spacing.x2),
        modifier = Modifier
            .fillMaxWidth()
            .background(PremierTheme.colorScheme.bg)
            .padding(Spacing.x2),
    ) {
        // There is only one item, so the vertical spacing has no effect until more items are
        // added.
        item {
            TabStatePreview()
        }
    }
}
