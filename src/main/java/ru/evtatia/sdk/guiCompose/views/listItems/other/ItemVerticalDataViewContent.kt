/*
 * Draws a tappable list row that stacks a small muted title above a body-style value, with an
 * optional divider. It uses the same container as the secondary detail row but needs no width
 * measurement, since both texts are start-aligned in one full-width column.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemDivider

@Composable
internal fun ItemVerticalDataViewContent(
    modifier: Modifier,
    onClick: () -> Unit,
    showDivider: Boolean,
    title: String,
    value: String,
) {
    // Click, ripple and test tag sit before padding, so the whole row including its insets is the
    // tap target. The remembered interaction source survives recomposition.
    val clickableModifier = modifier
        .testTag("ItemVerticalDataView.root")
        .fillMaxWidth()
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            onClick = onClick
        )

    // Start inset plus a required minimum height that holds even under tighter parent constraints.
    Box(
        modifier = clickableModifier
            .padding(start = YooTheme.dimens.spaceM)
            .requiredHeightIn(min = YooTheme.dimens.listItemLargeSize),
        contentAlignment = Alignment.TopStart
    ) {
        // The remaining insets are on the column. Alignment.Center in the Box centers it
        // vertically when the minimum height exceeds its content.
        Column(
            modifier = Modifier
                .padding(
                    top = YooTheme.dimens.spaceM,
                    end = YooTheme.dimens.spaceM,
                    bottom = YooTheme.dimens.spaceM
                )
                .fillMaxWidth()
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .testTag("ItemVerticalDataView.title"),
                text = title,
                style = YooTheme.typography.caption1,
                color = YooTheme.colors.graphicMuted,
            )

            Text(
                modifier = Modifier
                    .testTag("ItemVerticalDataView.value"),
                text = value,
                style = YooTheme.typography.body,
            )
        }

        // Drawn as a second Box child, overlapping the column rather than following it.
        if (showDivider) {
            ListItemDivider()
        }
    }
}
