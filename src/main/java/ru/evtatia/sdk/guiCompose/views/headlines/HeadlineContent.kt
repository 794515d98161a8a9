/*
 * Renders a headline as a composable function object: a full-width box with a minimum height and
 * horizontal theme spacing holds a row with ellipsized text and an optional trailing slot,
 * anchored to the bottom. Every constructor value is read during invoke. After layout, the row
 * reports its height plus an offset back through onPositioned.
 */
package ru.evtatia.sdk.guiCompose.views.headlines

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import ru.evtatia.sdk.guiCompose.theme.YooTheme

internal class HeadlineContent(
    private val modifier: Modifier,
    private val minHeight: Dp,
    private val onClick: (() -> Unit)?,
    private val topPadding: Dp,
    private val onPositioned: (Float) -> Unit,
    private val positionOffset: Float,
    private val text: String,
    private val bottomPadding: Dp,
    private val color: Color,
    private val maxLines: Int,
    private val style: TextStyle,
    private val trailing: (@Composable (RowScope.() -> Unit))?,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Remembered so the same source survives recomposition and is shared between clickable and
        // its ripple; with onClick null the click is disabled, so no ripple shows.
        val source = remember { MutableInteractionSource() }
        Box(
            modifier = modifier
                .testTag("Headline.root")
                .fillMaxWidth()
                .heightIn(min = minHeight)
                .clickable(
                    interactionSource = source,
                    indication = ripple(),
                    enabled = onClick != null,
                    onClick = { onClick?.invoke() }
                )
                .padding(start = YooTheme.dimens.spaceM, end = YooTheme.dimens.spaceM),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // The reported height is in pixels, converted to Float by the addition; a row 48 px
            // tall with positionOffset 8f reports 56f, again after every relayout.
            Row(
                modifier = Modifier
                    .padding(top = topPadding)
                    .onGloballyPositioned { coordinates ->
                        // Reports the laid-out height shifted by the given offset
                        onPositioned(coordinates.size.height + positionOffset)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Weight 1f gives the text the width left after the trailing content takes its
                // natural size, and the bottom padding sits under the text only.
                Text(
                    modifier = Modifier
                        .testTag("Headline.text")
                        .weight(1f)
                        .padding(bottom = bottomPadding)
                        .alignBy(FirstBaseline),
                    text = text,
                    color = color,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines,
                    style = style
                )
                // Called with the row as receiver, so trailing content can use RowScope modifiers
                // such as weight or alignBy.
                trailing?.invoke(this)
            }
        }
    }
}
