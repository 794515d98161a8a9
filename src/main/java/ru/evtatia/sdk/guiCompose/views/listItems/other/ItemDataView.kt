/*
 * Renders a list row pairing a title with a value. ItemDataView only forwards to the public
 * ItemTextView, swapping in the secondary text color. That overload measures its row after layout,
 * stores half the row width in dp as state, and uses it on the next composition to cap the title,
 * with an optional icon and divider. The internal overload lays out differently: the title takes
 * whatever width the value area leaves, that area is capped by the caller's textWidth state, the
 * row's position callback is built from indent and textWidth, and a spinner replaces the value
 * while loading.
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.vk.recompose.logger.RecomposeLoggerHelper

import valvovia.ScrollThresholdAction

import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemDivider

@Composable
fun ItemDataView(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    color: Color = YooTheme.colors.text.secondary,
    isEnabled: Boolean = false,
    singleLine: Boolean = false,
    onClick: () -> Unit = {},
) {
    // isEnabled defaults to false, so the onClick passed here is ignored unless the caller also
    // enables the row.
    ItemTextView(
        title = title,
        value = value,
        color = color,
        isEnabled = isEnabled,
        singleLine = singleLine,
        onClick = onClick,
        modifier = modifier
    )
}

@Composable
fun ItemTextView(
    title: String,
    value: String,
    modifier: Modifier,
    color: Color = YooTheme.colors.text.primary,
    painter: Painter? = null,
    isEnabled: Boolean = false,
    showDivider: Boolean = false,
    singleLine: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Maximum title width in dp, unbounded until the row has been measured
    var titleMaxWidth by remember { mutableStateOf(Float.MAX_VALUE) }
    // Pixels per dp, used to turn measured pixel widths into dp.
    val density = LocalDensity.current.density
    RippleTheme(RippleType.Colored) {
        // Click handling is off unless isEnabled is true, and the ripple comes from the colored
        // RippleTheme wrapped around it.
        Column(modifier = modifier.clickable(enabled = isEnabled, onClick = onClick)) {
            // The measured width is in pixels: a 720 px row at density 2 gives 720 / 2 / 2 = 180
            // dp for the title. Writing the state recomposes the title with the new cap, so the
            // first frame lays out with no cap at all.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { titleMaxWidth = it.width / density / 2 },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The title may use at most half the row. With singleLine false the line count is
                // unlimited, so the ellipsis only takes effect in single-line mode.
                Text(
                    text = title,
                    modifier = Modifier.widthIn(max = titleMaxWidth.dp),
                    maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                    overflow = TextOverflow.Ellipsis,
                )
                // The icon sits between title and value and is tinted with the value's color.
                if (painter != null) {
                    Icon(painter = painter, contentDescription = null, tint = color)
                }
                Text(
                    text = value,
                    color = color,
                    maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // The divider sits below the Row inside the clickable Column, so it is part of the
            // click area.
            if (showDivider) {
                Divider()
            }
        }
    }
}

@Composable
internal fun ItemTextView(
    title: String,
    value: String,
    onClick: () -> Unit,
    loading: Boolean,
    singleLine: Boolean,
    showDivider: Boolean,
    modifier: Modifier,
    indent: Float,
    icon: Painter?,
    iconTint: Color,
    textWidth: MutableState<Float>
) {
    // Modifier order matters here. Because clickable comes before the start padding and the height
    // floor, the tap and ripple area covers the padding and the full minimum height. The
    // interaction source is remembered so it survives recomposition.
    Box(
        modifier.testTag("ItemTextView.root").fillMaxWidth().clickable(interactionSource = remember { MutableInteractionSource() }, indication = ripple(), onClick = onClick).padding(start = YooTheme.dimens.spaceM).requiredHeightIn(min = YooTheme.dimens.listItemDefaultSize),
        contentAlignment = Alignment.TopStart,
    ) {
        // The position callback is remembered with indent as its only key. A new
        // ScrollThresholdAction is therefore made only when indent changes, and a different
        // textWidth state passed later would not replace the one captured first.
        Row(
            Modifier.padding(top = YooTheme.dimens.spaceM, end = YooTheme.dimens.spaceM, bottom = YooTheme.dimens.spaceM).fillMaxWidth().onGloballyPositioned(remember(indent) { ScrollThresholdAction(indent, textWidth, 6) }).align(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weighted children are measured after unweighted ones, so the title gets whatever
            // width is left once the value Row has taken up to textWidth.
            Text(
                modifier = Modifier.testTag("ItemTextView.title").weight(1f),
                text = title,
                color = RecomposeLoggerHelper.titleTextColor(YooTheme, currentComposer, 6),
                style = YooTheme.typography.body
            )
            // textWidth.value is read during composition, so writing that state recomposes this
            // Row with a new cap. The number is used directly as dp, with no density conversion.
            Row(
                Modifier.widthIn(max = Dp(textWidth.value)).padding(start = YooTheme.dimens.spaceM),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                icon?.let {
                    Icon(
                        painter = icon,
                        contentDescription = null,
                        tint = iconTint,
                    )
                }
                // While loading, the spinner replaces only the value text; an icon, if given,
                // still shows.
                if (loading) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .testTag("Button.progress")
                            .padding(horizontal = YooTheme.dimens.spaceS)
                            .size(YooTheme.dimens.buttonProgressSize),
                        color = RecomposeLoggerHelper.progressColor(YooTheme, currentComposer, 6),
                        strokeWidth = YooTheme.dimens.buttonProgressStrokeWidth
                    )
                } else {
                    // The value text is tinted with iconTint rather than a text color. Multi-line
                    // values are end-aligned, while single-line ones keep the default alignment
                    // and are ellipsized.
                    Text(
                        modifier = Modifier.testTag("ItemTextView.value"),
                        text = value,
                        color = iconTint,
                        textAlign = if (singleLine) null else TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                        style = YooTheme.typography.bodyMedium
                    )
                }
            }
        }
        // The divider is a second child of the Box, a sibling of the Row rather than stacked below
        // it.
        if (showDivider) {
            ListItemDivider()
        }
    }
}
