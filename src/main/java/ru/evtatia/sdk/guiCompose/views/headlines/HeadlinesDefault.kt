/*
 * Builds a family of headline composables in two sizes, primary and secondary, each a thin wrapper
 * that calls Headline with theme-chosen typography, single-line minimum height, padding and text
 * color. Primary variants use title3, spaceM vertical padding and headlinePrimaryDefaultMinHeight.
 * Secondary variants use headline1, spaceXS vertical padding and
 * headlineSecondaryDefaultMinHeight, and both sizes use spaceXS horizontally. Action and link-tag
 * variants keep a remembered float state that Headline writes through sizeListener and
 * HeadlineIconOrAction reads as maxWidth. Icon variants skip that state and place HeadlineIcon
 * directly.
 */
package ru.evtatia.sdk.guiCompose.views.headlines

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Primary headline in inverse colors with an optional trailing text action. maxLines defaults to
 * Int.MAX_VALUE, so no line cap is applied at this level unless the caller sets one.
 */
@Composable
public fun HeadlinePrimaryActionInverseView(
    text: String,
    modifier: Modifier = Modifier,
    actionText: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onActionClick: () -> Unit = {},
) {
    // Starts at Float.MAX_VALUE, so the trailing slot has no width bound until Headline first
    // reports a width. Because of remember, the same state survives recomposition and later
    // reports are kept.
    val childMaxWidthState = remember { mutableFloatStateOf(Float.MAX_VALUE) }

    // The listener lambda is wrapped in remember, so Headline gets the same instance on every
    // recomposition. Its only job is to copy each reported width into childMaxWidthState, and that
    // write is what the trailing slot observes.
    Headline(
        maxLines = maxLines,
        modifier = modifier,
        text = text,
        typography = YooTheme.typography.title3,
        singleLineContentHeight = YooTheme.dimens.headlinePrimaryDefaultMinHeight,
        paddingVertical = YooTheme.dimens.spaceM,
        paddingHorizontal = YooTheme.dimens.spaceXS,
        color = YooTheme.colors.type.primaryInverse,
        sizeListener = remember { { width -> childMaxWidthState.value = width } },
    ) {
        // Reading maxWidth from the state makes this slot follow each new width Headline reports.
        // onActionClick is wired to the trailing element here, not to Headline itself.
        HeadlineIconOrAction(onClick = onActionClick, maxWidth = childMaxWidthState) {
            HeadlineAction(text = actionText, color = YooTheme.colors.type.actionPrimaryInverse)
        }
    }
}

/**
 * Same structure as the inverse action variant, but with type.primary text and type.actionPrimary
 * for the action.
 */
@Composable
public fun HeadlinePrimaryActionView(
    text: String,
    modifier: Modifier = Modifier,
    actionText: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onActionClick: () -> Unit = {},
) {
    val childMaxWidthState = remember { mutableFloatStateOf(Float.MAX_VALUE) }

    Headline(
        maxLines = maxLines,
        modifier = modifier,
        text = text,
        typography = YooTheme.typography.title3,
        singleLineContentHeight = YooTheme.dimens.headlinePrimaryDefaultMinHeight,
        paddingVertical = YooTheme.dimens.spaceM,
        paddingHorizontal = YooTheme.dimens.spaceXS,
        color = YooTheme.colors.type.primary,
        sizeListener = remember { { width -> childMaxWidthState.value = width } },
    ) {
        HeadlineIconOrAction(onClick = onActionClick, maxWidth = childMaxWidthState) {
            HeadlineAction(text = actionText, color = YooTheme.colors.type.actionPrimary)
        }
    }
}

/**
 * Primary headline with an optional trailing icon. No width state is kept, so this function gives
 * the icon no maxWidth bound.
 */
@Composable
public fun HeadlinePrimaryIconInverseView(
    text: String,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    maxLines: Int = Int.MAX_VALUE,
    onActionClick: () -> Unit = {},
) {
    Headline(
        maxLines = maxLines,
        modifier = modifier,
        text = text,
        typography = YooTheme.typography.title3,
        singleLineContentHeight = YooTheme.dimens.headlinePrimaryDefaultMinHeight,
        paddingVertical = YooTheme.dimens.spaceM,
        paddingHorizontal = YooTheme.dimens.spaceXS,
        color = YooTheme.colors.type.primaryInverse,
    ) {
        // The iconInverse tint pairs with the primaryInverse text color chosen above.
        HeadlineIcon(icon = icon, iconColor = YooTheme.colors.type.iconInverse, onClick = onActionClick)
    }
}

/**
 * Non-inverse counterpart of the icon variant, with the icon tinted type.icon.
 */
@Composable
public fun HeadlinePrimaryIconView(
    text: String,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    maxLines: Int = Int.MAX_VALUE,
    onActionClick: () -> Unit = {},
) {
    Headline(
        maxLines = maxLines,
        modifier = modifier,
        text = text,
        typography = YooTheme.typography.title3,
        singleLineContentHeight = YooTheme.dimens.headlinePrimaryDefaultMinHeight,
        paddingVertical = YooTheme.dimens.spaceM,
        paddingHorizontal = YooTheme.dimens.spaceXS,
        color = YooTheme.colors.type.primary,
    ) {
        HeadlineIcon(icon = icon, iconColor = YooTheme.colors.type.icon, onClick = onActionClick)
    }
}

/**
 * Plain primary headline in inverse colors, with no trailing content and no click handler.
 */
@Composable
public fun HeadlinePrimaryInverseView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
) {
    Headline(
        maxLines = maxLines,
        modifier = modifier,
        text = text,
        typography = YooTheme.typography.title3,
        singleLineContentHeight = YooTheme.dimens.headlinePrimaryDefaultMinHeight,
        paddingVertical = YooTheme.dimens.spaceM,
        paddingHorizontal = YooTheme.dimens.spaceXS,
        color = YooTheme.colors.type.primaryInverse,
    )
}

/**
 * Primary-sized headline in type.secondary text with two separate callbacks. onClick is handed to
 * Headline as onActionClick, while onLinkTagClick reaches only the trailing link tag.
 */
@Composable
public fun HeadlinePrimaryLinkTagView(
    text: String,
    modifier: Modifier = Modifier,
    linkText: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
    onLinkTagClick: () -> Unit = {},
) {
    val childMaxWidthState = remember { mutableFloatStateOf(Float.MAX_VALUE) }

    Headline(
        maxLines = maxLines,
        modifier = modifier,
        text = text,
        typography = YooTheme.typography.title3,
        singleLineContentHeight = YooTheme.dimens.headlinePrimaryDefaultMinHeight,
        paddingVertical = YooTheme.dimens.spaceM,
        paddingHorizontal = YooTheme.dimens.spaceXS,
        color = YooTheme.colors.type.secondary,
        onActionClick = onClick,
        sizeListener = remember { { width -> childMaxWidthState.value = width } },
    ) {
        HeadlineIconOrAction(onClick = onLinkTagClick, maxWidth = childMaxWidthState) {
            // linkText may be null and is passed on unchanged, so HeadlineLinkTag decides what an
            // absent tag shows.
            HeadlineLinkTag(text = linkText)
        }
    }
}

/**
 * Link variant without a tag: only the type.secondary text color and the onClick handler differ
 * from HeadlinePrimaryView.
 */
@Composable
public fun HeadlinePrimaryLinkView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    Headline(
        maxLines = maxLines,
        modifier = modifier,
        text = text,
        typography = YooTheme.typography.title3,
        singleLineContentHeight = YooTheme.dimens.headlinePrimaryDefaultMinHeight,
        paddingVertical = YooTheme.dimens.spaceM,
        paddingHorizontal = YooTheme.dimens.spaceXS,
        color = YooTheme.colors.type.secondary,
        onActionClick = onClick,
    )
}

/**
 * Baseline primary headline; every other primary variant above reuses these typography, height and
 * padding values.
 */
@Composable
public fun HeadlinePrimaryView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
) {
    Headline(
        maxLines = maxLines,
        modifier = modifier,
        text = text,
        typography = YooTheme.typography.title3,
        singleLineContentHeight = YooTheme.dimens.headlinePrimaryDefaultMinHeight,
        paddingVertical = YooTheme.dimens.spaceM,
        paddingHorizontal = YooTheme.dimens.spaceXS,
        color = YooTheme.colors.type.primary,
    )
}

// endregion HeadlinePrimary

// region HeadlineSecondary

@Composable
public fun HeadlineSecondaryActionInverseView(
    text: String,
    modifier: Modifier = Modifier,
    actionText: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onActionClick: () -> Unit = {},
) {
    // Works like the primary action variants, including the width state handoff, but with
    // secondary typography, height and vertical padding.
    val childMaxWidthState = remember { mutableFloatStateOf(Float.MAX_VALUE) }

    Headline(
        maxLines = maxLines,
        modifier = modifier,
        text = text,
        typography = YooTheme.typography.headline1,
        singleLineContentHeight = YooTheme.dimens.headlineSecondaryDefaultMinHeight,
        paddingVertical = YooTheme.dimens.spaceXS,
        paddingHorizontal = YooTheme.dimens.spaceXS,
        color = YooTheme.colors.type.secondaryInverse,
        sizeListener = remember { { width -> childMaxWidthState.value = width } },
    ) {
        HeadlineIconOrAction(onClick = onActionClick, maxWidth = childMaxWidthState) {
            HeadlineAction(text = actionText, color = YooTheme.colors.type.actionPrimaryInverse)
        }
    }
}

/**
 * Text uses type.primary here, while the inverse variant uses secondaryInverse. The action colors
 * are the same pair the primary action variants use.
 */
@Composable
public fun HeadlineSecondaryActionView(
    text: String,
    modifier: Modifier = Modifier,
    actionText: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onActionClick: () -> Unit = {},
) {
    val childMaxWidthState = remember { mutableFloatStateOf(Float.MAX_VALUE) }

    Headline(
        maxLines = maxLines,
        modifier = modifier,
        text = text,
        typography = YooTheme.typography.headline1,
        singleLineContentHeight = YooTheme.dimens.headlineSecondaryDefaultMinHeight,
        paddingVertical = YooTheme.dimens.spaceXS,
        paddingHorizontal = YooTheme.dimens.spaceXS,
        color = YooTheme.colors.type.primary,
        sizeListener = remember { { width -> childMaxWidthState.value = width } },
    ) {
        HeadlineIconOrAction(onClick = onActionClick, maxWidth = childMaxWidthState) {
            HeadlineAction(text = actionText, color = YooTheme.colors.type.actionPrimary)
        }
    }
}

/**
 * The icon is tinted secondaryInverse, the same color as this variant's text.
 */
@Composable
public fun HeadlineSecondaryIconInverseView(
    text: String,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    maxLines: Int = Int.MAX_VALUE,
    onActionClick: () -> Unit = {},
) {
    Headline(
        maxLines = maxLines,
        modifier = modifier,
        text = text,
        typography = YooTheme.typography.headline1,
        singleLineContentHeight = YooTheme.dimens.headlineSecondaryDefaultMinHeight,
        paddingVertical = YooTheme.dimens.spaceXS,
        paddingHorizontal = YooTheme.dimens.spaceXS,
        color = YooTheme.colors.type.secondaryInverse,
    ) {
        HeadlineIcon(icon = icon, iconColor = YooTheme.colors.type.secondaryInverse, onClick = onActionClick)
    }
}

/**
 * Text uses type.primary but the icon is tinted type.secondary, so text and icon colors differ in
 * this variant.
 */
@Composable
public fun HeadlineSecondaryIconView(
    text: String,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    maxLines: Int = Int.MAX_VALUE,
    onActionClick: () -> Unit = {},
) {
    Headline(
        maxLines = maxLines,
        modifier = modifier,
        text = text,
        typography = YooTheme.typography.headline1,
        singleLineContentHeight = YooTheme.dimens.headlineSecondaryDefaultMinHeight,
        paddingVertical = YooTheme.dimens.spaceXS,
        paddingHorizontal = YooTheme.dimens.spaceXS,
        color = YooTheme.colors.type.primary,
    ) {
        HeadlineIcon(icon = icon, iconColor = YooTheme.colors.type.secondary, onClick = onActionClick)
    }
}

/**
 * Plain secondary headline in secondaryInverse text, with no trailing content and no click
 * handler.
 */
@Composable
public fun HeadlineSecondaryInverseView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
) {
    Headline(
        maxLines = maxLines,
        modifier = modifier,
        text = text,
        typography = YooTheme.typography.headline1,
        singleLineContentHeight = YooTheme.dimens.headlineSecondaryDefaultMinHeight,
        paddingVertical = YooTheme.dimens.spaceXS,
        paddingHorizontal = YooTheme.dimens.spaceXS,
        color = YooTheme.colors.type.secondaryInverse,
    )
}

/**
 * Baseline secondary headline in type.primary text; the other secondary variants reuse its
 * typography, height and padding.
 */
@Composable
public fun HeadlineSecondaryView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
) {
    Headline(
        maxLines = maxLines,
        modifier = modifier,
        text = text,
        typography = YooTheme.typography.headline1,
        singleLineContentHeight = YooTheme.dimens.headlineSecondaryDefaultMinHeight,
        paddingVertical = YooTheme.dimens.spaceXS,
        paddingHorizontal = YooTheme.dimens.spaceXS,
        color = YooTheme.colors.type.primary,
    )
}
