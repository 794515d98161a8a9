package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Single-line list item layout with optional leading and trailing content.
 */
internal object OneLineListItem {
    /**
     * Min height of ListItem without leading content.
     */
    val minHeightOneLine = 48.dp

    /**
     * Min height of ListItem with leading content.
     */
    val minHeightTwoLine = 56.dp

    /**
     * Min width of the area designed to host an icon or text at the start of the ListItem.
     */
    private val leadingMinWidth = 40.dp

    /**
     * Start padding of the leading content.
     */
    private val startPadding = 16.dp

    /**
     * Top and bottom padding of the leading content.
     */
    private val leadingVerticalPadding = 8.dp

    /**
     * Start padding of the headline content.
     */
    private val headlineStartPadding = 16.dp

    /**
     * End padding of the headline content.
     */
    private val headlineEndPadding = 16.dp

    /**
     * End padding of the trailing content.
     */
    private val trailingPadding = 16.dp

    /**
     * The row has a minimum height of 48dp without leading content and 56dp with it. Only a
     * minimum is set, so taller content makes the row taller.
     */
    @Composable
    fun ListItem(
        modifier: Modifier,
        leadingContent: (@Composable () -> Unit)?,
        headlineContent: @Composable () -> Unit,
        trailingContent: (@Composable () -> Unit)?,
    ) {
        // Every child overrides the Row's Top alignment with CenterVertically, so all three slots
        // are centred in the row's height.
        Row(
            modifier = modifier
                .heightIn(
                    min = if (leadingContent == null) {
                        minHeightOneLine
                    } else {
                        minHeightTwoLine
                    }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (leadingContent != null) {
                // widthIn comes before padding, so the 56dp minimum (40 + 16) includes the 16dp
                // start padding and leaves at least 40dp for the content. The leading content gets
                // 8dp above and 8dp below.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .widthIn(min = leadingMinWidth + startPadding)
                        .padding(start = startPadding, top = leadingVerticalPadding, bottom = leadingVerticalPadding),
                    contentAlignment = Alignment.CenterStart,
                    content = { leadingContent() }
                )
            }
            // weight(1f) makes the Row measure the leading and trailing boxes first and give the
            // headline what remains, so a long headline cannot push trailing content out of the
            // row.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(start = headlineStartPadding, end = headlineEndPadding),
                contentAlignment = Alignment.CenterStart
            ) { headlineContent() }
            // The trailing box has only end padding. The 16dp gap before it comes from the
            // headline's end padding.
            if (trailingContent != null) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = trailingPadding),
                    contentAlignment = Alignment.TopStart,
                    content = { trailingContent() }
                )
            }
        }
    }
}
