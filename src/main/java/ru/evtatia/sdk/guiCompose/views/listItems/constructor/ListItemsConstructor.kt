/*
 * Lays out a single list row from a content element with optional left and right elements. The
 * public ListItem overloads resolve background and shape, apply a coloured ripple theme and hand
 * everything to ListItemContent. Content builds the centre row. It measures its own width so that
 * right-hand views are capped at half of it, then chooses one of three layouts from the content
 * and right-element kinds. LargeDetailContent and LargeTextContent are the two layouts for large
 * content; any other combination falls back to the generic View rendering.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
public fun ListItem(content: ListItemContent, modifier: Modifier = Modifier) {
    // Copies the fields of the holder into the full overload. The holder carries no rounded,
    // cornerRadius or onContentClick, so a row built this way takes their defaults: a transparent,
    // rectangular row with no separate content click.
    ListItem(
        contentElement = content.contentElement,
        modifier = modifier,
        leftElement = content.leftElement,
        rightElement = content.rightElement,
        enabled = content.enabled,
        hasDivider = content.hasDivider,
        onClick = content.onClick
    )
}

@Composable
public fun ListItem(
    contentElement: ContentElement,
    modifier: Modifier = Modifier,
    leftElement: LeftElement? = null,
    rightElement: RightElement? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    rounded: Boolean = false,
    cornerRadius: Dp? = null,
    onClick: (() -> Unit)? = null,
    onContentClick: (() -> Unit)? = null,
) {
    // Only ContentElement.Large counts as large, and the flag is passed down so ListItemContent
    // can size the row.
    val isLarge = contentElement is ContentElement.Large

    // A rounded row gets the floating elevation surface colour; a flat row stays transparent so
    // the surface behind it shows through.
    val background = if (rounded) {
        YooTheme.colors.elevation.elevationSurfaceFloating
    } else {
        Color.Transparent
    }
    val shape = if (rounded) {
        // An explicit cornerRadius wins, and otherwise the theme's radiusM is used. cornerRadius
        // is ignored entirely when rounded is false.
        RoundedCornerShape(cornerRadius ?: YooTheme.dimens.radiusM)
    } else {
        RectangleShape
    }

    // The coloured ripple type covers the whole row, including any click handling that
    // ListItemContent sets up.
    RippleTheme(rippleType = RippleType.Colored) {
        ListItemContent(
            modifier,
            enabled = enabled,
            onClick = onClick,
            background = background,
            shape = shape,
            isLarge = isLarge,
            leftElement = leftElement,
            rounded = rounded,
            contentElement = contentElement,
            rightElement = rightElement,
            onContentClick = onContentClick,
            hasDivider = hasDivider,
        )
    }
}

@Composable
internal fun BoxScope.Content(
    contentElement: ContentElement,
    rightElement: RightElement? = null,
    enabled: Boolean,
    inverted: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    val isLarge = contentElement is ContentElement.Large

    val density = LocalDensity.current.density
    // Holds half the row width in dp. It starts at Float.MAX_VALUE, so the right element is
    // effectively uncapped until the first layout pass writes a real value. That write then
    // triggers a recomposition with the cap applied.
    val size = remember { mutableFloatStateOf(Float.MAX_VALUE) }
    // Despite its name, this value is only used as the row's end padding.
    val maxWidth = YooTheme.dimens.spaceM
    // Vertical padding is added only for large content; other kinds sit flush in the parent box.
    val paddingTop = if (isLarge) YooTheme.dimens.spaceM else 0.dp
    val paddingBottom = if (isLarge) YooTheme.dimens.spaceM else 0.dp
    // onGloballyPositioned converts the measured width from pixels to dp and halves it. For
    // example, 1080 px at density 3.0 gives 360 dp, so right-hand views are capped at 180 dp.
    Row(
        modifier = Modifier
            .padding(start = 0.dp, top = paddingTop, end = maxWidth, bottom = paddingBottom)
            .fillMaxWidth()
            .onGloballyPositioned { size.floatValue = (it.size.width / density) * 0.5f }
            .align(Alignment.Center),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A large element paired with a Detail right element uses the two-row layout, in which
        // title and subtitle line up with the value and subvalue.
        if (isLarge && rightElement is RightElement.Detail) {
            LargeDetailContent(
                contentElement as ContentElement.Large,
                rightElement,
                Modifier
                    .widthIn(max = size.floatValue.dp)
                    .padding(start = YooTheme.dimens.spaceXS),
                enabled = enabled
            )
        } else if (isLarge && (rightElement is RightElement.Bonus ||
                    rightElement is RightElement.Tag || rightElement is RightElement.Link)
        ) {
            LargeTextContent(
                contentElement as ContentElement.Large, rightElement, Modifier
                    .widthIn(max = size.floatValue.dp)
                    .padding(start = YooTheme.dimens.spaceXS),
                enabled = enabled, inverted = inverted, onClick = onClick
            )
        } else {
            // The content takes all leftover width. When disabled it is dimmed to 30% opacity
            // instead of being hidden.
            View(
                contentElement, Modifier
                    .weight(1f)
                    .alpha(if (enabled) 1f else 0.3f )
            )

            rightElement?.let { element ->
                val isTagDisabled = element is RightElement.Tag && !element.enabled
                // The right element is clickable only when a handler exists, the row is enabled,
                // and the element is not a disabled Tag. In every other case it gets a plain
                // Modifier, so no clicks are consumed.
                val clickableModifier = if (onClick == null || !enabled || isTagDisabled) {
                    Modifier
                } else {

                    val interactionSource = remember { MutableInteractionSource() }
                    // indication is null, so tapping the right element shows no ripple of its own.
                    Modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onClick
                        )
                }
                // The right element is aligned to the row's top rather than centred, and is tagged
                // so tests can find it.
                View(
                    element,
                    Modifier
                        .then(clickableModifier)
                        .widthIn(max = size.floatValue.dp)
                        .padding(start = YooTheme.dimens.spaceXS)
                        .align(Alignment.Top)
                        .testTag("ListItem.rightElement"),
                    enabled,
                )
            }
        }
    }
}

@Composable
private fun RowScope.LargeDetailContent(
    largeContentElement: ContentElement.Large,
    rightElement: RightElement.Detail,
    modifier: Modifier,
    enabled: Boolean
) {
    // The whole column, right-hand values included, is dimmed together when disabled, because the
    // alpha sits on the column.
    Column(
        Modifier
            .weight(1f)
            .alpha(if (enabled) 1f else 0.3f),
        verticalArrangement = Arrangement.spacedBy(YooTheme.dimens.space3XS)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ListItemTitleText(
                text = largeContentElement.title,
                titleType = largeContentElement.titleType,
                singleLine = true,
                htmlText = largeContentElement.htmlTextEnabled,
                modifier = Modifier.weight(1f)
            )
            // The detail value reuses the caller's modifier, which carries the half-width cap and
            // start padding, so a long value cannot push the single-line title out.
            ListItemTitleText(
                rightElement.value,
                modifier = modifier,
                htmlText = largeContentElement.htmlTextEnabled
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ListItemSubtitleText(
                text = largeContentElement.subtitle,
                singleLine = true,
                htmlText = largeContentElement.htmlTextEnabled,
                modifier = Modifier.weight(1f),
            )
            // The second row shows a subvalue only when the Detail has one; otherwise the subtitle
            // takes the full weighted width.
            rightElement.subvalue?.let {
                ListItemSubtitleText(
                    rightElement.subvalue,
                    modifier = modifier.testTag("ListItem.rightElement"),
                    htmlText = largeContentElement.htmlTextEnabled
                )
            }
        }
    }
}

@Composable
private fun RowScope.LargeTextContent(
    largeContentElement: ContentElement.Large,
    rightElement: RightElement?,
    modifier: Modifier,
    enabled: Boolean,
    inverted: Boolean,
    onClick: (() -> Unit)?
) {
    Column(
        Modifier
            .weight(1f),
        verticalArrangement = Arrangement.spacedBy(YooTheme.dimens.space3XS)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With inverted set, the title uses the theme's inverse colour; null leaves the colour
            // choice to ListItemTitleText. Only the title and subtitle are dimmed here, while the
            // right element receives the enabled flag instead.
            ListItemTitleText(
                text = largeContentElement.title,
                color = if (inverted) YooTheme.colors.type.inverse else null,
                titleType = largeContentElement.titleType,
                singleLine = true,
                htmlText = largeContentElement.htmlTextEnabled,
                modifier = Modifier.weight(1f).alpha(if (enabled) 1f else 0.3f),
            )

            rightElement?.let { element ->
                val isTagDisabled = element is RightElement.Tag && !element.enabled

                // This uses the same click rule as in Content: a handler, an enabled row, and no
                // disabled Tag.
                val clickableModifier = if (onClick == null || !enabled || isTagDisabled) {
                    Modifier
                } else {
                    val interactionSource = remember { MutableInteractionSource() }
                    Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onClick
                    )
                }

                View(
                    element,
                    modifier = modifier.then(clickableModifier).testTag("ListItem.rightElement"),
                    enabled = enabled
                )
            }
        }

        // The subtitle spans the full column width beneath the title row, because in this layout
        // the right element occupies only the first row.
        ListItemSubtitleText(
            text = largeContentElement.subtitle,
            color = if (inverted) YooTheme.colors.type.inverse else null,
            singleLine = true,
            htmlText = largeContentElement.htmlTextEnabled,
            modifier = Modifier.fillMaxWidth().alpha(if (enabled) 1f else 0.3f),
        )
    }
}
