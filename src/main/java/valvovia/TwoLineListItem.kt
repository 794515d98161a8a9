/*
 * Lays out a list row from an optional leading slot, a weighted text column and an optional
 * trailing slot. The text lines are positioned through baseline offset lists that
 * BaselinesOffsetColumn receives. Whether leading or overline is present decides the minimum row
 * height and which offsets are used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.BaselinesOffsetColumn
import androidx.compose.material.OffsetToBaselineOrCenter
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object TwoLineListItem {
    @Composable
    fun ComposeContent(
        modifier: Modifier,
        leading: (@Composable () -> Unit)?,
        headline: @Composable (() -> Unit),
        supporting: @Composable (() -> Unit),
        overline: (@Composable (() -> Unit))?,
        trailing: (@Composable (() -> Unit))?
    ) {
        // Rows with a leading slot get the taller minimum, 72.dp instead of 64.dp. This local
        // shadows the object property, so every later minHeight in this function uses the chosen
        // value.
        val minHeight = if (leading == null) minHeight else minHeightTwoLine
        Row(
            modifier = modifier.heightIn(min = minHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (leading != null) {
                // The leading box is at least 16 + 40 = 56.dp wide, with 16.dp start, top and
                // bottom padding, and its content is pinned top-start.
                Box(
                    modifier = Modifier
                        .sizeIn(
                            minWidth = avatarStartPadding + avatarSize,
                            minHeight = minHeight
                        )
                        .padding(
                            start = avatarStartPadding,
                            top = avatarTopPadding,
                            end = 0.dp,
                            bottom = avatarTopPadding
                        ),
                    contentAlignment = Alignment.TopStart,
                ) { leading() }
            }
            // weight(1f) gives the text column all the width left after the leading and trailing
            // boxes.
            val textColumnModifier = Modifier
                .weight(1f)
                .padding(start = contentStartPadding, end = contentEndPadding)

            // With an overline, the supporting slot is never composed. Overline and headline are
            // stacked using offsets of 24.dp and 20.dp.
            if (overline != null) {
                BaselinesOffsetColumn(
                    listOf(overlineWidth, overlineSpacing),
                    textColumnModifier
                ) {
                    overline()
                    headline()
                }
            } else {
                // Without an overline, headline and supporting are stacked using offsets of 32.dp
                // then 20.dp when leading exists, and 28.dp then 20.dp otherwise.
                BaselinesOffsetColumn(
                    listOf(
                        if (leading != null) leadingWidthWithAvatar else singleLineLeadingWidth,
                        if (leading != null) trailingWidthWithAvatar else trailingWidth
                    ),
                    textColumnModifier
                ) {
                    headline()
                    supporting()
                }
            }
            if (trailing != null) {
                // The trailing slot reuses that first offset, 32.dp or 28.dp. Its box repeats the
                // row's minimum height and adds 16.dp end padding.
                OffsetToBaselineOrCenter(
                    if (leading != null) leadingWidthWithAvatar else singleLineLeadingWidth
                ) {
                    Box(Modifier.heightIn(min = minHeight).padding(end = trailingEndPadding)) { trailing() }
                }
            }
        }
    }

    /**
     * All sizes are in dp. trailingWidth and trailingWidthWithAvatar are both 20.dp, so the
     * leading check never changes the second offset.
     */
    val minHeight = 64.dp
    val minHeightTwoLine = 72.dp
    val avatarSize = 40.dp
    val avatarStartPadding = 16.dp
    val avatarTopPadding = 16.dp
    val contentStartPadding = 16.dp
    val contentEndPadding = 16.dp
    val overlineWidth = 24.dp
    val overlineSpacing = 20.dp
    val singleLineLeadingWidth = 28.dp
    val leadingWidthWithAvatar = 32.dp
    val trailingWidth = 20.dp
    val trailingWidthWithAvatar = 20.dp
    val trailingEndPadding = 16.dp
}
