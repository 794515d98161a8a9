/*
 * Builds a family of clickable tip chips in Compose. Each public view picks a color set and a
 * ripple style from YooTheme, wraps its optional painter or value string in a leading composable,
 * and passes everything to Tip or TipDoubleImage. Those two install the ripple through RippleTheme
 * and forward their arguments to TipContent or TipDoubleImageContent. A null painter or value
 * becomes a null content slot, not an empty composable. Most views use the card palette with a
 * Colored ripple; the rest use a success-status or inverse-card background with an Inverse ripple.
 */
package ru.evtatia.sdk.guiCompose.views.tips

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.utils.ActivityOrTipContent
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType

/**
 * Generic single-slot tip. The RippleType default of Colored applies whenever a caller omits type;
 * null is also accepted and goes to RippleTheme unchanged.
 */
@Composable
public fun Tip(
    message: String,
    modifier: Modifier,
    content: @Composable() (() -> Unit)?,
    enabled: Boolean,
    hasBorder: Boolean,
    textColor: Color,
    secondaryColor: Color,
    backgroundColor: Color,
    type: RippleType? = RippleType.Colored,
    onClick: () -> Unit
) {
    // TipContent is called positionally, so this order (modifier, hasBorder, backgroundColor,
    // enabled, onClick, content, message, textColor, secondaryColor) must match that function's
    // parameters. Reordering two Color or Boolean parameters there would still compile but would
    // swap colors or flags.
    RippleTheme(type) {
        TipContent(modifier, hasBorder, backgroundColor, enabled, onClick, content, message, textColor, secondaryColor)
    }
}

/**
 * Adds a trailing slot with its own click handler; trailingContent and trailingOnClick may each be
 * null and are forwarded as is.
 */
@Composable
public fun TipDoubleImage(
    message: String,
    modifier: Modifier,
    content: @Composable() (() -> Unit)?,
    trailingContent: @Composable() (() -> Unit)?,
    enabled: Boolean,
    hasBorder: Boolean,
    textColor: Color,
    secondaryColor: Color,
    backgroundColor: Color,
    type: RippleType? = RippleType.Colored,
    onClick: () -> Unit,
    trailingOnClick: (() -> Unit)?
) {
    // Uses the same positional forwarding as Tip, with trailingContent and trailingOnClick
    // appended after secondaryColor.
    RippleTheme(type) {
        TipDoubleImageContent(
            modifier,
            hasBorder,
            backgroundColor,
            enabled,
            onClick,
            content,
            message,
            textColor,
            secondaryColor,
            trailingContent,
            trailingOnClick
        )
    }
}

/**
 * Defaults to a RECTANGLE icon shape, while every other painter view here defaults to CIRCLE. It
 * uses the card palette and keeps the Colored ripple.
 */
@Composable
public fun TipImageView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasBorder: Boolean = true,
    type: IconShapeType = IconShapeType.RECTANGLE,
    onClick: () -> Unit = {},
) {
    // let turns a null painter into null content, so Tip gets no leading slot. enabled reaches
    // both Tip and TipIconContent.
    Tip(
        message = message,
        modifier = modifier,
        content = painter?.let { @Composable { TipIconContent(it, enabled, type) } },
        enabled = enabled,
        hasBorder = hasBorder,
        textColor = YooTheme.colors.text.primary,
        secondaryColor = YooTheme.colors.text.secondary,
        backgroundColor = YooTheme.colors.background.card,
        onClick = onClick,
    )
}

/**
 * Uses a success-status background, onStatus text and an Inverse ripple, with two circle icons by
 * default. trailingOnClick defaults to an empty lambda rather than null, so a caller must pass
 * null explicitly to send no trailing handler.
 */
@Composable
public fun TipMarketingDoubleImageView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    trailingPainter: Painter? = null,
    enabled: Boolean = true,
    hasBorder: Boolean = true,
    onClick: () -> Unit = {},
    type: IconShapeType = IconShapeType.CIRCLE,
    trailingType: IconShapeType = IconShapeType.CIRCLE,
    trailingOnClick: (() -> Unit)? = {},
) {
    // Here type = RippleType.Inverse sets TipDoubleImage's ripple parameter. This function's own
    // IconShapeType parameter, also named type, only reaches the leading TipIconContent lambda.
    TipDoubleImage(
        message = message,
        modifier = modifier,
        content = painter?.let { @Composable { TipIconContent(it, enabled, type) } },
        trailingContent = trailingPainter?.let { @Composable { TipIconContent(it, enabled, trailingType) } },
        type = RippleType.Inverse,
        enabled = enabled,
        hasBorder = hasBorder,
        textColor = YooTheme.colors.onStatus.success,
        secondaryColor = YooTheme.colors.background.actionRippleInverse,
        backgroundColor = YooTheme.colors.statusEffect.success,
        onClick = onClick,
        trailingOnClick = trailingOnClick,
    )
}

/**
 * Single-icon counterpart of TipMarketingDoubleImageView, with the same palette and Inverse
 * ripple.
 */
@Composable
public fun TipMarketingView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasBorder: Boolean = true,
    type: IconShapeType = IconShapeType.CIRCLE,
    onClick: () -> Unit = {},
) {
    // As in the double-image view, the named type argument is the ripple style; the icon shape
    // travels inside the content lambda.
    Tip(
        message = message,
        modifier = modifier,
        content = painter?.let { @Composable { TipIconContent(it, enabled, type) } },
        type = RippleType.Inverse,
        enabled = enabled,
        hasBorder = hasBorder,
        textColor = YooTheme.colors.onStatus.success,
        secondaryColor = YooTheme.colors.background.actionRippleInverse,
        backgroundColor = YooTheme.colors.statusEffect.success,
        onClick = onClick,
    )
}

/**
 * Shows a value string through TipValueContent, shaped by type, on the card palette with the
 * Colored ripple. A null value leaves the leading slot empty.
 */
@Composable
public fun TipValueFadeView(
    message: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    enabled: Boolean = true,
    hasBorder: Boolean = true,
    type: IconShapeType = IconShapeType.CIRCLE,
    onClick: () -> Unit = {},
) {
    Tip(
        message = message,
        modifier = modifier,
        content = value?.let { @Composable { TipValueContent(it, enabled, type) } },
        enabled = enabled,
        hasBorder = hasBorder,
        textColor = YooTheme.colors.text.primary,
        secondaryColor = YooTheme.colors.text.secondary,
        backgroundColor = YooTheme.colors.background.card,
        onClick = onClick,
    )
}

/**
 * Sends Tip exactly the same arguments as TipValueFadeView.
 */
@Composable
public fun TipValuePrimaryView(
    message: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    enabled: Boolean = true,
    hasBorder: Boolean = true,
    type: IconShapeType = IconShapeType.CIRCLE,
    onClick: () -> Unit = {},
) {
    Tip(
        message = message,
        modifier = modifier,
        content = value?.let { @Composable { TipValueContent(it, enabled, type) } },
        enabled = enabled,
        hasBorder = hasBorder,
        textColor = YooTheme.colors.text.primary,
        secondaryColor = YooTheme.colors.text.secondary,
        backgroundColor = YooTheme.colors.background.card,
        onClick = onClick,
    )
}

/**
 * Unlike the other value views, this one has no shape parameter. The value and enabled go to
 * ActivityOrTipContent and nothing else.
 */
@Composable
public fun TipValueView(
    message: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    enabled: Boolean = true,
    hasBorder: Boolean = true,
    onClick: () -> Unit = {},
) {
    // Only the content lambda differs from TipValueFadeView's call; colors, border and ripple are
    // the same.
    Tip(
        message = message,
        modifier = modifier,
        content = value?.let { @Composable { ActivityOrTipContent(it, enabled) } },
        enabled = enabled,
        hasBorder = hasBorder,
        textColor = YooTheme.colors.text.primary,
        secondaryColor = YooTheme.colors.text.secondary,
        backgroundColor = YooTheme.colors.background.card,
        onClick = onClick,
    )
}

/**
 * Card palette, Colored ripple and CIRCLE icon; it forwards the same arguments to Tip as
 * TipVectorView.
 */
@Composable
public fun TipVectorAlertFadeView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasBorder: Boolean = true,
    type: IconShapeType = IconShapeType.CIRCLE,
    onClick: () -> Unit = {},
) {
    Tip(
        message = message,
        modifier = modifier,
        content = painter?.let { @Composable { TipIconContent(it, enabled, type) } },
        enabled = enabled,
        hasBorder = hasBorder,
        textColor = YooTheme.colors.text.primary,
        secondaryColor = YooTheme.colors.text.secondary,
        backgroundColor = YooTheme.colors.background.card,
        onClick = onClick,
    )
}

/**
 * The only view here on the cardInverse background. It pairs that with onStatus.success text,
 * actionRippleInverse as the secondary color and an Inverse ripple.
 */
@Composable
public fun TipVectorFadeInverseView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasBorder: Boolean = true,
    type: IconShapeType = IconShapeType.CIRCLE,
    onClick: () -> Unit = {},
) {
    // Without type = RippleType.Inverse the Colored default would apply on this dark background.
    Tip(
        message = message,
        modifier = modifier,
        content = painter?.let { @Composable { TipIconContent(it, enabled, type) } },
        type = RippleType.Inverse,
        enabled = enabled,
        hasBorder = hasBorder,
        textColor = YooTheme.colors.onStatus.success,
        secondaryColor = YooTheme.colors.background.actionRippleInverse,
        backgroundColor = YooTheme.colors.background.cardInverse,
        onClick = onClick,
    )
}

/**
 * Forwards the same arguments to Tip as TipVectorView.
 */
@Composable
public fun TipVectorFadeView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasBorder: Boolean = true,
    type: IconShapeType = IconShapeType.CIRCLE,
    onClick: () -> Unit = {},
) {
    Tip(
        message = message,
        modifier = modifier,
        content = painter?.let { @Composable { TipIconContent(it, enabled, type) } },
        enabled = enabled,
        hasBorder = hasBorder,
        textColor = YooTheme.colors.text.primary,
        secondaryColor = YooTheme.colors.text.secondary,
        backgroundColor = YooTheme.colors.background.card,
        onClick = onClick,
    )
}

/**
 * Forwards the same arguments to Tip as TipVectorView.
 */
@Composable
public fun TipVectorPrimaryView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasBorder: Boolean = true,
    type: IconShapeType = IconShapeType.CIRCLE,
    onClick: () -> Unit = {},
) {
    Tip(
        message = message,
        modifier = modifier,
        content = painter?.let { @Composable { TipIconContent(it, enabled, type) } },
        enabled = enabled,
        hasBorder = hasBorder,
        textColor = YooTheme.colors.text.primary,
        secondaryColor = YooTheme.colors.text.secondary,
        backgroundColor = YooTheme.colors.background.card,
        onClick = onClick,
    )
}

/**
 * Baseline painter tip: card background, primary and secondary text colors, Colored ripple by
 * default and a CIRCLE icon. onClick defaults to a no-op lambda.
 */
@Composable
public fun TipVectorView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasBorder: Boolean = true,
    type: IconShapeType = IconShapeType.CIRCLE,
    onClick: () -> Unit = {},
) {
    Tip(
        message = message,
        modifier = modifier,
        content = painter?.let { @Composable { TipIconContent(it, enabled, type) } },
        enabled = enabled,
        hasBorder = hasBorder,
        textColor = YooTheme.colors.text.primary,
        secondaryColor = YooTheme.colors.text.secondary,
        backgroundColor = YooTheme.colors.background.card,
        onClick = onClick,
    )
}
