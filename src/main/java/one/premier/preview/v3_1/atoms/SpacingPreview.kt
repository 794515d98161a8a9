/*
 * Renders a Compose preview that lists the design system's spacing tokens, one row per token.
 * SpacingPreview stacks the rows in a full-width column padded by Spacing.x4. Each SpacingRow
 * shows the token's label, its dp value rounded to a whole number, and a yellow bar as wide as the
 * token, so the sizes can be compared by eye.
 */
package one.premier.preview.v3_1.atoms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlin.math.round

import one.premier.ui.v3_1.core.atoms.Spacing
import one.premier.ui.v3_1.mobile.atoms.text.Text

@Suppress("MagicNumber", "LongMethod")
@Preview
@Composable
fun SpacingPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.x4),
    ) {
        SpacingRow("Spacing-X0", Spacing.x0)
        SpacingRow("Spacing-X1", Spacing.x1)
        SpacingRow("Spacing-X2", Spacing.x2)
        SpacingRow("Spacing-X2.5", Spacing.x2_5)
        SpacingRow("Spacing-X3", Spacing.x3)
        SpacingRow("Spacing-X4", Spacing.x4)
        SpacingRow("Spacing-X5", Spacing.x5)
        SpacingRow("Spacing-X6", Spacing.x6)
        SpacingRow("Spacing-X7", Spacing.x7)
        SpacingRow("Spacing-X8", Spacing.x8)
        SpacingRow("Spacing-X9", Spacing.x9)
        SpacingRow("Spacing-X10", Spacing.x10)
        SpacingRow("Spacing-X12", Spacing.x12)
        SpacingRow("Spacing-X13", Spacing.x13)
        SpacingRow("Spacing-X15", Spacing.x15)
        SpacingRow("Spacing-X20", Spacing.x20)
    }
}

@Suppress("MagicNumber")
@Composable
private fun SpacingRow(label: String, spacing: Dp) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Spacing.x1),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each row fixes this column at 160 dp and the next at 60 dp, so the values and bars line
        // up across rows whatever the label length.
        Text(
            text = label,
            modifier = Modifier.width(160.dp)
        )
        // round works on the Double form of the dp value and rounds halves to even, so 10.5
        // becomes 10.0 and prints as "10.0".
        Text(
            text = round(spacing.value).toString(),
            modifier = Modifier.width(60.dp)
        )
        // The bar's width is the token itself and its height is held at Spacing.x4, so only the
        // width varies between rows.
        Box(
            modifier = Modifier
                .size(spacing, Spacing.x4)
                .background(Color(color = 0xFFFDDD2D))
        )
    }
}
