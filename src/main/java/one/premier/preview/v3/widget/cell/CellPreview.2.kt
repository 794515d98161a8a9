package one.premier.preview.v3.widget.cell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

// Preview of the icon-navigation cell, laid out in a column with 10dp spacing.
@Composable
@Preview
fun CellIconNavPreview() {
    // spacedBy puts the 10dp only between children, so one sample shows no gap.
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        CellIconNavSample()
    }
}
