package one.premier.preview.v3.widget.cell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
fun CellCheckItemPreview() {
    // spacedBy adds gaps only between children, so one item shows none.
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        CellCheckItem()
    }
}
