/*
 * Renders a design-time preview that stacks a heading and a full-width state preview for Radio,
 * then the same pair for RadioButton, in one centred column.
 */
package one.premier.preview.v3_1.molecules.radiobutton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import one.premier.ui.v3_1.core.atoms.Spacing
import one.premier.ui_core.atoms.text.Text
import one.premier.ui.v3_1.mobile.molecules.radio.RadioStatePreview
import one.premier.ui.v3_1.mobile.molecules.radiobutton.RadioButtonStatePreview
import one.premier.ui.v3_1.mobile.theme.PremierTheme

@Composable
@Preview
fun RadioButtonPreview() {
    // spacedBy puts the same Spacing.x4 gap between all four children, so headings sit as far from
    // their previews as the two sections sit from each other.
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(Spacing.x4),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Radio", style = PremierTheme.typography.heading2)
        // Filling the width keeps the centring from narrowing the state preview.
        RadioStatePreview(
            modifier = Modifier.fillMaxWidth(),
        )

        Text("RadioButton", style = PremierTheme.typography.heading2)
        RadioButtonStatePreview(
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
