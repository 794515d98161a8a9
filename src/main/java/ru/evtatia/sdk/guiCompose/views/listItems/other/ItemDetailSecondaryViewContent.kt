/*
 * Draws a tappable list row with a muted title on the left and, on the right, a right-aligned
 * value over a smaller muted subvalue, plus an optional divider. The caller owns valueWidth. The
 * row writes its measured width into it after layout, and the value column reads it back as its
 * maximum width, so a new width recomposes the row.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemDivider

@Composable
fun ItemDetailSecondaryViewContent(
    modifier: Modifier,
    onClick: () -> Unit,
    density: Float,
    showDivider: Boolean,
    valueWidth: MutableState<Float>,
    title: String,
    value: String,
    subvalue: String
) {
    // Test tag, full width and click handling sit on the caller's modifier before any padding, so
    // the whole row, insets included, takes taps and shows the ripple. The remembered interaction
    // source survives recomposition.
    val clickableModifier = modifier
        .testTag("ItemDetailSecondaryView.root")
        .fillMaxWidth()
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            onClick = onClick
        )

    // Only the start inset is applied here. requiredHeightIn keeps the minimum list item height
    // even if the parent offers less.
    Box(
        modifier = clickableModifier
            .padding(start = YooTheme.dimens.spaceM)
            .requiredHeightIn(min = YooTheme.dimens.listItemLargeSize),
        contentAlignment = Alignment.TopStart
    ) {
        // onGloballyPositioned reports pixels, so dividing by density gives dp: 1080 px at density
        // 2.75 stores about 392.7. Until the first layout writes it, the column uses the caller's
        // initial value.
        Row(
            modifier = Modifier
                .padding(
                    top = YooTheme.dimens.spaceM,
                    end = YooTheme.dimens.spaceM,
                    bottom = YooTheme.dimens.spaceM
                )
                .fillMaxWidth()
                // Stores the measured row width in dp to limit the value column
                .onGloballyPositioned { coordinates ->
                    valueWidth.value = coordinates.size.width / density
                }
                .align(Alignment.Center),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Weighted, so the Row measures the value column first and gives the title whatever
            // width remains.
            Text(
                modifier = Modifier
                    .testTag("ItemDetailSecondaryView.title")
                    .weight(1f),
                text = title,
                style = YooTheme.typography.body,
                color = YooTheme.colors.graphicMuted,
            )

            // Caps the value column at the stored width and aligns both texts to the end edge.
            Column(
                modifier = Modifier
                    .widthIn(
                        max = valueWidth.value.dp
                    )
                    .padding(start = YooTheme.dimens.spaceXS),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    modifier = Modifier
                        .testTag("ItemDetailSecondaryView.value"),
                    text = value,
                    style = YooTheme.typography.bodyMedium,
                    textAlign = TextAlign.End
                )

                // Composed even when subvalue is empty.
                Text(
                    modifier = Modifier
                        .testTag("ItemDetailSecondaryView.subvalue"),
                    text = subvalue,
                    style = YooTheme.typography.caption1,
                    textAlign = TextAlign.End,
                    color = YooTheme.colors.graphicMuted
                )
            }
        }

        // The divider is a second Box child, so it is stacked over the row rather than placed
        // after it.
        if (showDivider) {
            ListItemDivider()
        }
    }
}
