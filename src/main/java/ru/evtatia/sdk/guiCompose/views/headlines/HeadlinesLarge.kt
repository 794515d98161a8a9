package ru.evtatia.sdk.guiCompose.views.headlines

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Composes headline primary large
 * @param text
 * @param modifier
 * @param maxLines
 */
@Composable
fun HeadlinePrimaryLargeView(
    text: String,
    modifier: Modifier? = Modifier,
    maxLines: Int = Int.MAX_VALUE
) {
    // These arguments are positional, so their order must follow Headline's parameter order. The
    // trailing named ones can be left out.
    Headline(
        text,
        modifier,
        maxLines,
        YooTheme.colors.type.primary,
        YooTheme.typography.title3,
        YooTheme.dimens.headlinePrimaryLargeMinHeight,
        YooTheme.dimens.space2XL,
        YooTheme.dimens.spaceXS
    )
}

/**
 * Composes headline primary large
 * @param text
 * @param modifier
 * @param icon
 * @param maxLines
 * @param onClick on tap action
 */
@Composable
fun HeadlinePrimaryIconLargeView(
    text: String,
    modifier: Modifier? = Modifier,
    icon: Painter? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: (() -> Unit)? = {}
) {
    // icon defaults to null, and onClick is given to the icon slot, not to the headline.
    Headline(
        text,
        modifier,
        maxLines,
        YooTheme.colors.type.primary,
        YooTheme.typography.title3,
        YooTheme.dimens.headlinePrimaryLargeMinHeight,
        YooTheme.dimens.space2XL,
        YooTheme.dimens.spaceXS,
        content = { HeadlineIconSlot(icon = icon, onClick = onClick) }
    )
}

/**
 * Composes headline primary large
 * @param text
 * @param modifier
 * @param maxLines
 * @param onClick on tap action
 */
@Composable
fun HeadlinePrimaryLinkLargeView(
    text: String,
    modifier: Modifier? = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    onClick: (() -> Unit)? = {}
) {
    // Link variants use colors.text.steady instead of type.primary and hand onClick to the
    // headline itself rather than to a slot.
    Headline(
        text,
        modifier,
        maxLines,
        YooTheme.colors.text.steady,
        YooTheme.typography.title3,
        YooTheme.dimens.headlinePrimaryLargeMinHeight,
        YooTheme.dimens.space2XL,
        YooTheme.dimens.spaceXS,
        onClick = onClick,
    )
}

/**
 * Composes headline primary large
 * @param text
 * @param modifier
 * @param tagText
 * @param maxLines
 * @param onClick on tap action
 */
@Composable
fun HeadlinePrimaryLinkTagLargeView(
    text: String,
    modifier: Modifier? = Modifier,
    tagText: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: (() -> Unit)? = {},
    onTagClick: (() -> Unit)? = {}
) {
    // Starts at Float.MAX_VALUE so the tag slot has a height before the first layout pass. The
    // measured value replaces it only after the headline reports its size. Each call site
    // remembers its own value.
    var height by remember { mutableFloatStateOf(Float.MAX_VALUE) }
    // onClick goes to the headline and onTagClick only to the tag slot. Writing height from the
    // size callback recomposes the slot, so on first show it gets MAX_VALUE and then, for example,
    // 168f for a headline 168 pixels tall.
    Headline(
        text,
        modifier,
        maxLines,
        YooTheme.colors.text.steady,
        YooTheme.typography.title3,
        YooTheme.dimens.headlinePrimaryLargeMinHeight,
        YooTheme.dimens.space2XL,
        YooTheme.dimens.spaceXS,
        onClick = onClick,
        onSizeChanged = { height = it.height.toFloat() },
        content = {
            HeadlineActionSlot(
                actionText = tagText,
                onClick = onTagClick,
                height = height
            )
        }
    )
}

/**
 * Composes headline primary large
 * @param text
 * @param modifier
 * @param actionText
 * @param maxLines
 */
@Composable
fun HeadlinePrimaryActionLargeView(
    text: String,
    modifier: Modifier? = Modifier,
    actionText: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: (() -> Unit)? = {}
) {
    // Same scheme as the tag variant: MAX_VALUE until the first size report replaces it with the
    // measured height in pixels.
    var height by remember { mutableFloatStateOf(Float.MAX_VALUE) }
    // onClick is passed only to the action slot, not to Headline.
    Headline(
        text,
        modifier,
        maxLines,
        YooTheme.colors.type.primary,
        YooTheme.typography.title3,
        YooTheme.dimens.headlinePrimaryLargeMinHeight,
        YooTheme.dimens.space2XL,
        YooTheme.dimens.spaceXS,
        onSizeChanged = { height = it.height.toFloat() },
        content = {
            HeadlineActionSlot(
                actionText = actionText,
                onClick = onClick,
                height = height
            )
        }
    )
}

/**
 * Composes headline primary large inverse
 * @param text
 * @param modifier
 * @param maxLines
 */
@Composable
fun HeadlinePrimaryInverseLargeView(
    text: String,
    modifier: Modifier? = Modifier,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Only the colour differs from HeadlinePrimaryLargeView.
    Headline(
        text,
        modifier,
        maxLines,
        YooTheme.colors.type.primaryInverse,
        YooTheme.typography.title3,
        YooTheme.dimens.headlinePrimaryLargeMinHeight,
        YooTheme.dimens.space2XL,
        YooTheme.dimens.spaceXS
    )
}

/**
 * Composes headline primary large inverse
 * @param text
 * @param modifier
 * @param icon
 * @param maxLines
 * @param onClick on tap action
 */
@Composable
fun HeadlinePrimaryIconInverseLargeView(
    text: String,
    modifier: Modifier? = Modifier,
    icon: Painter? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: (() -> Unit)? = {},
) {
    // The icon is tinted primaryInverse, the same colour as the text.
    Headline(
        text,
        modifier,
        maxLines,
        YooTheme.colors.type.primaryInverse,
        YooTheme.typography.title3,
        YooTheme.dimens.headlinePrimaryLargeMinHeight,
        YooTheme.dimens.space2XL,
        YooTheme.dimens.spaceXS,
        content = { HeadlineIconSlot(icon = icon, onClick = onClick, iconColor = YooTheme.colors.type.primaryInverse) }
    )
}

/**
 * Composes headline primary large inverse
 * @param text
 * @param modifier
 * @param actionText
 * @param maxLines
 */
@Composable
fun HeadlinePrimaryActionInverseLargeView(
    text: String,
    modifier: Modifier? = Modifier,
    actionText: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: (() -> Unit)? = {},
) {
    // Starts at MAX_VALUE until the headline is first measured.
    var height by remember { mutableFloatStateOf(Float.MAX_VALUE) }
    // The action text gets primaryInverse so it matches the headline colour.
    Headline(
        text,
        modifier,
        maxLines,
        YooTheme.colors.type.primaryInverse,
        YooTheme.typography.title3,
        YooTheme.dimens.headlinePrimaryLargeMinHeight,
        YooTheme.dimens.space2XL,
        YooTheme.dimens.spaceXS,
        onSizeChanged = { height = it.height.toFloat() },
        content = { HeadlineActionSlot(actionText = actionText, onClick = onClick, textColor = YooTheme.colors.type.primaryInverse, height = height) }
    )
}

/**
 * Composes headline secondary large inverse
 * @param text
 * @param modifier
 * @param maxLines
 */
@Composable
fun HeadlineSecondaryInverseLargeView(
    text: String,
    modifier: Modifier? = Modifier,
    maxLines: Int = Int.MAX_VALUE
) {
    // Secondary sizes use headline1 with their own minimum height and top padding instead of
    // title3, space2XL and headlinePrimaryLargeMinHeight.
    Headline(
        text,
        modifier,
        maxLines,
        YooTheme.colors.type.secondaryInverse,
        YooTheme.typography.headline1,
        YooTheme.dimens.headlineSecondaryLargeMinHeight,
        YooTheme.dimens.headlineSecondaryLargePaddingTop,
        YooTheme.dimens.spaceXS
    )
}

/**
 * Composes headline secondary large with icon
 * @param text
 * @param modifier
 * @param icon
 * @param maxLines
 * @param onClick on tap action
 */
@Composable
fun HeadlineSecondaryIconLargeView(
    text: String,
    modifier: Modifier? = Modifier,
    icon: Painter? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: (() -> Unit)? = {}
) {
    // The text colour here is type.primary, as in HeadlineSecondaryLargeView. Only the inverse
    // secondary variants use secondaryInverse.
    Headline(
        text,
        modifier,
        maxLines,
        YooTheme.colors.type.primary,
        YooTheme.typography.headline1,
        YooTheme.dimens.headlineSecondaryLargeMinHeight,
        YooTheme.dimens.headlineSecondaryLargePaddingTop,
        YooTheme.dimens.spaceXS,
        content = { HeadlineIconSlot(icon = icon, onClick = onClick) }
    )
}

/**
 * Composes headline secondary large inverse with icon
 * @param text
 * @param modifier
 * @param icon
 * @param maxLines
 * @param onClick on tap action
 */
@Composable
fun HeadlineSecondaryIconInverseLargeView(
    text: String,
    modifier: Modifier? = Modifier,
    icon: Painter? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: (() -> Unit)? = {}
) {
    // The icon is tinted secondaryInverse to match the headline text.
    Headline(
        text,
        modifier,
        maxLines,
        YooTheme.colors.type.secondaryInverse,
        YooTheme.typography.headline1,
        YooTheme.dimens.headlineSecondaryLargeMinHeight,
        YooTheme.dimens.headlineSecondaryLargePaddingTop,
        YooTheme.dimens.spaceXS,
        content = { HeadlineIconSlot(icon = icon, onClick = onClick, iconColor = YooTheme.colors.type.secondaryInverse) }
    )
}

/**
 * Composes headline secondary large
 * @param text
 * @param modifier
 * @param maxLines
 */
@Composable
fun HeadlineSecondaryLargeView(
    text: String,
    modifier: Modifier? = Modifier,
    maxLines: Int = Int.MAX_VALUE
) {
    // The colour is the same as the primary large view. Only typography, minimum height and top
    // padding differ.
    Headline(
        text,
        modifier,
        maxLines,
        YooTheme.colors.type.primary,
        YooTheme.typography.headline1,
        YooTheme.dimens.headlineSecondaryLargeMinHeight,
        YooTheme.dimens.headlineSecondaryLargePaddingTop,
        YooTheme.dimens.spaceXS
    )
}

/**
 * Composes headline secondary large inverse with action
 * @param text
 * @param modifier
 * @param actionText
 * @param maxLines
 */
@Composable
fun HeadlineSecondaryActionInverseLargeView(
    text: String,
    modifier: Modifier? = Modifier,
    actionText: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: (() -> Unit)? = {},
) {
    // Starts at MAX_VALUE until the headline is first measured.
    var height by remember { mutableFloatStateOf(Float.MAX_VALUE) }
    // The action text gets secondaryInverse to match the headline. onClick is passed only to the
    // slot.
    Headline(
        text,
        modifier,
        maxLines,
        YooTheme.colors.type.secondaryInverse,
        YooTheme.typography.headline1,
        YooTheme.dimens.headlineSecondaryLargeMinHeight,
        YooTheme.dimens.headlineSecondaryLargePaddingTop,
        YooTheme.dimens.spaceXS,
        onSizeChanged = { height = it.height.toFloat()},
        content = { HeadlineActionSlot(actionText = actionText, onClick = onClick, textColor = YooTheme.colors.type.secondaryInverse, height = height) }
    )
}

/**
 * Composes headline secondary large with action
 * @param text
 * @param modifier
 * @param actionText
 * @param maxLines
 */
@Composable
fun HeadlineSecondaryActionLargeView(
    text: String,
    modifier: Modifier? = Modifier,
    actionText: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: (() -> Unit)? = {}
) {
    // Starts at MAX_VALUE until the headline is first measured.
    var height by remember { mutableFloatStateOf(Float.MAX_VALUE) }
    // No textColor is passed, so the slot keeps its own default while the headline uses
    // type.primary.
    Headline(
        text,
        modifier,
        maxLines,
        YooTheme.colors.type.primary,
        YooTheme.typography.headline1,
        YooTheme.dimens.headlineSecondaryLargeMinHeight,
        YooTheme.dimens.headlineSecondaryLargePaddingTop,
        YooTheme.dimens.spaceXS,
        onSizeChanged = { height = it.height.toFloat() },
        content = { HeadlineActionSlot(actionText = actionText, onClick = onClick, height = height) }
    )
}
