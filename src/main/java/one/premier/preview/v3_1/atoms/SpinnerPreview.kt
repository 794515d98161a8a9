/*
 * Renders an IDE preview that lists four spinner sizes, one row each, from XL down to XS.
 * SpinnerPreview stacks the rows in a padded column, and SpinnerRowPreview builds each row from
 * the size name, its token dimension, and a live Spinner.
 */
package one.premier.preview.v3_1.atoms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import one.premier.ui.v3_1.core.atoms.Spacing
import one.premier.ui.v3_1.mobile.atoms.spinner.Spinner
import one.premier.ui_mobile.atoms.spinner.SpinnerProperties
import one.premier.ui.v3_1.mobile.atoms.spinner.SpinnerTokens
import one.premier.ui.v3_1.mobile.atoms.text.Text
import one.premier.ui.v3_1.mobile.theme.PremierTheme

@Preview
@Composable
fun SpinnerPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.x4),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Calls go largest to smallest, so the rows read top to bottom in that order.
        SpinnerRowPreview(SpinnerProperties.Size.XL)
        SpinnerRowPreview(SpinnerProperties.Size.M)
        SpinnerRowPreview(SpinnerProperties.Size.S)
        SpinnerRowPreview(SpinnerProperties.Size.XS)
    }
}

@Composable
private fun SpinnerRowPreview(size: SpinnerProperties.Size) {
    // The fixed row height keeps every row equally tall, whatever spinner size it holds.
    Row(
        modifier = Modifier
            .padding(bottom = Spacing.x4)
            .height(Spacing.x15),
        horizontalArrangement = Arrangement.spacedBy(Spacing.x12),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.width(Spacing.x15),
            textAlign = TextAlign.Center,
            text = size.name,
            style = PremierTheme.typography.heading2
        )
        // toInt() drops any fraction, so a token of 24.5 would print as "24dp".
        Text(
            modifier = Modifier.width(Spacing.x15),
            textAlign = TextAlign.Center,
            text = "${SpinnerTokens.getSize(size).value.toInt()}dp",
        )
        // The fixed square box keeps the spinner centred in the same slot in every row, so the
        // sizes can be compared.
        Box(
            modifier = Modifier
                .width(Spacing.x15)
                .height(Spacing.x15),
            contentAlignment = Alignment.Center
        ) {

            Spinner(size = size)
        }
    }
}
