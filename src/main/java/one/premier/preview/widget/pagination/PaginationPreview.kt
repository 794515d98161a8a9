/*
 * Renders the pagination widget in one Compose preview, stacked in a column under three headings:
 * default, focused and skeleton. The default and focused groups pass texts of one to four
 * characters, so each of those two states is shown at every one of these text lengths.
 */
package one.premier.preview.widget.pagination

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import one.premier.ui_lib.theme.PremierTheme
import one.premier.ui_lib.widgets.Text
import one.premier.ui_lib.widgets.pagination.Pagination
import one.premier.ui_lib.widgets.pagination.PaginationProperties

@Preview
@Composable
internal fun PaginationPreview() {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(
            text = "Default",
            style = PremierTheme.typography.title,
        )
        // These calls give no state argument, unlike the focused group below, and the text grows
        // by one character per call so width changes with content length can be compared.
        Pagination(text = "1")
        Pagination(text = "12")
        Pagination(text = "123")
        Pagination(text = "1234")
        Text(
            text = "Focused",
            style = PremierTheme.typography.title,
        )
        Pagination(
            text = "1",
            state = PaginationProperties.State.Focused,
        )
        Pagination(
            text = "12",
            state = PaginationProperties.State.Focused,
        )
        Pagination(
            text = "123",
            state = PaginationProperties.State.Focused,
        )
        Pagination(
            text = "1234",
            state = PaginationProperties.State.Focused,
        )
        Text(
            text = "Skeleton",
            style = PremierTheme.typography.title,
        )
        // Only one skeleton instance is shown, and it passes an empty string rather than the
        // one-to-four-character series used above.
        Pagination(
            text = "",
            state = PaginationProperties.State.Skeleton,
        )
    }
}
