/*
 * Shows the shared toggle-text preview content twice in one row, each copy wrapped in a
 * PremierTheme whose lambda returns a different boolean, so both theme variants can be compared at
 * once.
 */
package one.premier.ui.v3_1.mobile.molecules.toggletext

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import one.premier.ui.v3_1.core.atoms.Spacing
import one.premier.ui.v3_1.mobile.theme.PremierTheme

@Composable
private fun ToggleTextThemesPreview() {
    Row(
        modifier = Modifier.background(PremierTheme.colorScheme.bg),
        horizontalArrangement = Arrangement.Absolute.SpaceBetween
    ) {
        // One modifier instance gives both copies identical padding.
        val modifier = Modifier.padding(Spacing.x4)
        // The same content side by side, once per theme
        PremierTheme({ false }) {
            ToggleTextPreviewContent(
                modifier = modifier
            )
        }
        PremierTheme({ true }) {
            ToggleTextPreviewContent(
                modifier = modifier
            )
        }
    }
}
