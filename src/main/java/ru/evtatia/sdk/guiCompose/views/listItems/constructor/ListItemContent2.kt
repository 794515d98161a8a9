/*
 * Lays out one list row: a full-width, clickable Row painted with the given background and shape,
 * an optional left element with an optional circular badge, then a box holding the content, the
 * right element and an optional divider. The `large` flag picks between the large and default
 * theme sizes for the minimum height and for the left element's vertical padding. `enabled` and
 * `leftElementFlag` go to both the left element's View and Content.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag

import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Row clicks use `onClick`, while `onContentClick` is passed only to Content.
 */
@Composable
private fun ListItemContent(
    modifier: Modifier,
    enabled: Boolean,
    onClick: (() -> Unit)?,
    backgroundColor: Color,
    shape: Shape,
    large: Boolean,
    leftElement: LeftElement?,
    leftElementFlag: Boolean,
    contentElement: ContentElement,
    rightElement: RightElement,
    onContentClick: (() -> Unit),
    showDivider: Boolean,
) {
    // The row is clickable only when `enabled` is true and `onClick` is non-null, so a null
    // `onClick` gives no click. The wrapper lambda is remembered per `onClick`, so it is rebuilt
    // only when that callback changes. Background comes before the start padding, so it also
    // covers the padded strip.
    Row(
        modifier = modifier
            .testTag("ListItem.root")
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = enabled && onClick != null,
                onClick = remember(onClick) { { onClick?.invoke() } },
            )
            .background(backgroundColor, shape)
            .padding(start = YooTheme.dimens.spaceM)
            .requiredHeightIn(
                min = if (large) {
                    YooTheme.dimens.listItemLargeSize
                } else {
                    YooTheme.dimens.listItemDefaultSize
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no left element, the content box starts right after the row's start padding.
        leftElement?.let {
            // Aligned to the top rather than centered. Vertical padding is spaceM when `large` is
            // set and spaceXS otherwise, and there is always spaceM before the content.
            Box(
                modifier = Modifier
                    .padding(
                        top = if (large) {
                            YooTheme.dimens.spaceM
                        } else {
                            YooTheme.dimens.spaceXS
                        },
                        end = YooTheme.dimens.spaceM,
                        bottom = if (large) {
                            YooTheme.dimens.spaceM
                        } else {
                            YooTheme.dimens.spaceXS
                        }
                    )
                    .align(Alignment.Top),
                contentAlignment = Alignment.TopStart,
            ) {
                View(it, enabled, leftElementFlag)
                // The badge is drawn after View inside the same Box, so it overlaps the element's
                // bottom-end corner, clipped to a circle of avatarBadgeSize.
                it.badgePainter?.let {
                    Image(
                        painter = it,
                        contentDescription = null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(YooTheme.dimens.avatarBadgeSize)
                            .align(Alignment.BottomEnd),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }
        // In a Row, fillMaxWidth takes only the width left after the left element. It repeats the
        // row's minimum height so the content area spans the full row height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeightIn(
                    min = if (large) {
                        YooTheme.dimens.listItemLargeSize
                    } else {
                        YooTheme.dimens.listItemDefaultSize
                    }
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            Content(
                contentElement = contentElement,
                rightElement = rightElement,
                enabled = enabled,
                leftElementFlag = leftElementFlag,
                onContentClick = onContentClick
            )
            // The divider is composed after Content in the same Box, so it is drawn over it rather
            // than below it.
            if (showDivider) {
                ListItemDivider()
            }
        }
    }
}
