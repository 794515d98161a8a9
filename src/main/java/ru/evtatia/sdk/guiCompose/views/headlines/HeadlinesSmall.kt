/*
 * Small primary headline composables that all hand off to Headline with the same body-medium
 * style, minimum height and padding, differing only in text color (regular or inverse) and in the
 * action slot: empty, an icon via HeadlineIconSlot, or a text action via ActionSlotContent. The
 * text-action variants keep a remembered float state that Headline's onPlace callback writes and
 * the action slot reads, so the slot is given the width reported at placement. All sizes and
 * colors are read from YooTheme during composition.
 */
package ru.evtatia.sdk.guiCompose.views.headlines

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Regular text color with an icon slot; painter and onAction go unchanged to HeadlineIconSlot, and
 * the defaults are a null painter and a no-op action.
 */
@Composable
fun HeadlinePrimaryIconSmallView(
    text: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    maxLines: Int = Int.MAX_VALUE,
    onAction: () -> Unit = {},
) {
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.colors.textColor,
        style = YooTheme.typography.bodyMedium,
        minHeight = YooTheme.dimens.headlinePrimarySmallMinHeight,
        paddingBottom = YooTheme.dimens.spaceM,
        paddingTop = YooTheme.dimens.space3XS,
        actionSlot = { HeadlineIconSlot(painter, onAction) }
    )
}

/**
 * Same as the icon variant above but with the theme's inverse text color.
 */
@Composable
fun HeadlinePrimaryIconInverseSmallView(
    text: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    maxLines: Int = Int.MAX_VALUE,
    onAction: () -> Unit = {},
) {
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.colors.inverseTextColor,
        style = YooTheme.typography.bodyMedium,
        minHeight = YooTheme.dimens.headlinePrimarySmallMinHeight,
        paddingBottom = YooTheme.dimens.spaceM,
        paddingTop = YooTheme.dimens.space3XS,
        actionSlot = { HeadlineIconSlot(painter, onAction) }
    )
}

/**
 * Plain headline with no action slot and no click handler; maxLines defaults to Int.MAX_VALUE,
 * which leaves the line count unbounded.
 */
@Composable
fun HeadlinePrimarySmallView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE
) {
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.colors.textColor,
        style = YooTheme.typography.bodyMedium,
        minHeight = YooTheme.dimens.headlinePrimarySmallMinHeight,
        paddingBottom = YooTheme.dimens.spaceM,
        paddingTop = YooTheme.dimens.space3XS
    )
}

/**
 * Inverse-color counterpart of the plain variant, also with no action slot.
 */
@Composable
fun HeadlinePrimaryInverseSmallView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
) {
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.colors.inverseTextColor,
        style = YooTheme.typography.bodyMedium,
        minHeight = YooTheme.dimens.headlinePrimarySmallMinHeight,
        paddingBottom = YooTheme.dimens.spaceM,
        paddingTop = YooTheme.dimens.space3XS
    )
}

/**
 * Text-action variant; actionText may be null and is passed to ActionSlotContent as is.
 */
@Composable
fun HeadlinePrimaryActionSmallView(
    text: String,
    modifier: Modifier = Modifier,
    actionText: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onAction: () -> Unit = {}
) {
    // Starts at Float.MAX_VALUE, so the first composition of the slot sees that value until
    // onPlace reports a real width; remember keeps the state across recompositions.
    val fullWidth = remember { mutableFloatStateOf(Float.MAX_VALUE) }

    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.colors.textColor,
        style = YooTheme.typography.bodyMedium,
        minHeight = YooTheme.dimens.headlinePrimarySmallMinHeight,
        paddingBottom = YooTheme.dimens.spaceM,
        paddingTop = YooTheme.dimens.space3XS,
        onPlace = { width ->
            fullWidth.floatValue = width
        },
        actionSlot = {
            ActionSlotContent(actionText, onAction, fullWidth.floatValue)
        }
    )
}

/**
 * Inverse-color copy of the text-action variant, with the same width state handoff between onPlace
 * and the action slot.
 */
@Composable
fun HeadlinePrimaryActionInverseSmallView(
    text: String,
    modifier: Modifier = Modifier,
    actionText: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onAction: () -> Unit = {}
) {
    val fullWidth = remember { mutableFloatStateOf(Float.MAX_VALUE) }

    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.colors.inverseTextColor,
        style = YooTheme.typography.bodyMedium,
        minHeight = YooTheme.dimens.headlinePrimarySmallMinHeight,
        paddingBottom = YooTheme.dimens.spaceM,
        paddingTop = YooTheme.dimens.space3XS,
        onPlace = { width ->
            fullWidth.floatValue = width
        },
        actionSlot = {
            ActionSlotContent(actionText, onAction, fullWidth.floatValue)
        }
    )
}
