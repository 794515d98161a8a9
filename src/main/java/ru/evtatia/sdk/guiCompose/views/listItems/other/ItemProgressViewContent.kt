/*
 * Draws a clickable list row that shows a one-line title with trailing content, a horizontal
 * progress bar, an optional subtitle and an optional divider. After layout, the title row and the
 * bar report their pixel widths divided by minWidth into the caller's titleWidth and progressWidth
 * states. Those state values are then read as dp sizes, so each layout pass feeds the next
 * composition. The trailing box is capped by the row width, and the filled part of the bar is
 * scaled by progress.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemDivider

@Composable
internal fun ItemProgressViewContent(
    modifier: Modifier,
    onClick: () -> Unit,
    showDivider: Boolean,
    minWidth: Float,
    subtitle: String?,
    titleWidth: MutableState<Float>,
    title: String,
    trailingContent: @Composable BoxScope.() -> Unit,
    progressWidth: MutableState<Float>,
    progress: Float
) {
    // The root takes clicks across its full width with a ripple, keeps a start padding and never
    // measures shorter than the theme's default list item height.
    Box(
        modifier = modifier
            .testTag("ItemProgressView.root")
            .fillMaxWidth()
            .clickable(
                interactionSource = remember {
                    // The interaction source is remembered so the ripple keeps its state across
                    // recompositions.
                    MutableInteractionSource()
                },
                indication = ripple(),
                onClick = onClick
            )
            .padding(start = YooTheme.dimens.spaceM)
            .requiredHeightIn(min = YooTheme.dimens.listItemDefaultSize)
    ) {
        Column(
            modifier = Modifier
                .padding(top = YooTheme.dimens.spaceM, end = YooTheme.dimens.spaceM, bottom = YooTheme.dimens.spaceM)
                .fillMaxWidth()
        ) {
            // On each placement the row's pixel width is divided by minWidth; for example, 720 px
            // with minWidth 2 stores 360. The lambda is remembered until minWidth changes.
            Row(
                modifier = Modifier
                    .onGloballyPositioned(remember(minWidth) {
                        { coordinates: LayoutCoordinates ->
                            titleWidth.value = coordinates.size.width / minWidth
                        }
                    })
            ) {
                // The title takes all width left after the trailing box and is cut to one
                // ellipsized line.
                Text(
                    text = title,
                    modifier = Modifier
                        .testTag("ItemProgressView.title")
                        .weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = YooTheme.typography.bodyMedium
                )
                // The trailing box is capped at the stored titleWidth read as dp, so before the
                // first placement it uses whatever value the state already holds.
                Box(
                    modifier = Modifier
                        .widthIn(max = titleWidth.value.dp)
                        .padding(start = YooTheme.dimens.spaceXS),
                    contentAlignment = Alignment.TopEnd
                ) {
                    trailingContent()
                }
            }
            // This box is the bar's track in the border color, and its placement refreshes
            // progressWidth the same way the title row does.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = YooTheme.dimens.spaceS)
                    .height(YooTheme.dimens.progressHeight)
                    .background(color = YooTheme.colors.background.border)
                    .onGloballyPositioned(remember(minWidth) {
                        { coordinates: LayoutCoordinates ->
                            progressWidth.value = coordinates.size.width / minWidth
                        }
                    })
            ) {
                // The filled part is progressWidth times progress in dp; for example,
                // progressWidth 300 and progress 0.4 give a 120 dp fill.
                Spacer(
                    modifier = Modifier
                        .width(progressWidth.value.times(progress).dp)
                        .height(YooTheme.dimens.progressHeight)
                        .background(color = YooTheme.colors.accent.primary)
                )
            }
            // The subtitle is left out entirely when it is null.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .testTag("ItemProgressView.subtitle")
                        .padding(top = YooTheme.dimens.spaceXS),
                    color = YooTheme.colors.text.secondary,
                    style = YooTheme.typography.caption1
                )
            }
        }
        // The divider is placed inside the root box after the column.
        if (showDivider) {
            ListItemDivider()
        }
    }
}
