/*
 * Builds clickable list rows that pair a title with an optional link on the right, and each
 * function puts a different kind of element in the left slot. Every function makes a
 * ContentElement.Default from title, titleType and isEmphasized, and hands it to ListItem with the
 * modifier, divider, arrow and click settings unchanged. The link appears only when linkText is
 * non-null and uses linkColor, which defaults to the theme's default link color. The left element
 * is built only when that function's key input is non-null, and otherwise ListItem gets null. No
 * state is kept between calls.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.link

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import com.vk.recompose.logger.defaultLinkColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.LeftElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType

/**
 * The left slot holds the caller's own composable and is built only when customContent is
 * non-null. A painter passed without customContent is dropped: with painter set and customContent
 * null, the row has no left slot.
 */
@Composable
fun ItemCustomLinkView(
    title: String,
    modifier: Modifier = Modifier,
    titleType: TextType = TextType.PRIMARY,
    linkText: String? = null,
    linkColor: Color = YooTheme.defaultLinkColor(),
    customContent: (@Composable () -> Unit)? = null,
    painter: Painter? = null,
    hasDivider: Boolean = true,
    hasArrow: Boolean = false,
    isEmphasized: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // Any missing side slot reaches ListItem as null. A null onClick is forwarded as null rather
    // than swapped for an empty lambda.
    ListItem(
        contentElement = ContentElement.Default(title, titleType, isEmphasized),
        modifier = modifier,
        leftElement = customContent?.let { LeftElement.Custom(it, painter) },
        rightElement = linkText?.let { RightElement.Link(text = it, color = linkColor) },
        hasDivider = hasDivider,
        hasArrow = hasArrow,
        onClick = onClick
    )
}

/**
 * The left slot is an image keyed on imagePainter, and overlayPainter only takes effect alongside
 * it. Unlike the value and vector variants, which default to CIRCLE, the shape here defaults to
 * RECTANGLE.
 */
@Composable
fun ItemImageLinkView(
    title: String,
    modifier: Modifier = Modifier,
    titleType: TextType = TextType.PRIMARY,
    linkText: String? = null,
    linkColor: Color = YooTheme.defaultLinkColor(),
    imagePainter: Painter? = null,
    overlayPainter: Painter? = null,
    hasDivider: Boolean = true,
    hasArrow: Boolean = false,
    isEmphasized: Boolean = false,
    iconShape: IconShapeType = IconShapeType.RECTANGLE,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        contentElement = ContentElement.Default(title, titleType, isEmphasized),
        modifier = modifier,
        leftElement = imagePainter?.let {
            LeftElement.Image(it, iconShape, overlayPainter)
        },
        rightElement = linkText?.let { RightElement.Link(text = it, color = linkColor) },
        hasDivider = hasDivider,
        hasArrow = hasArrow,
        onClick = onClick
    )
}

/**
 * The left slot is the ValueFade element keyed on valueText. When valueText is null, painter and
 * iconShape are not used at all.
 */
@Composable
fun ItemValueFadeLinkView(
    title: String,
    modifier: Modifier = Modifier,
    titleType: TextType = TextType.PRIMARY,
    linkText: String? = null,
    linkColor: Color = YooTheme.defaultLinkColor(),
    valueText: String? = null,
    painter: Painter? = null,
    hasDivider: Boolean = true,
    hasArrow: Boolean = false,
    isEmphasized: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // The left element receives the text first, then the shape and the optional painter. The
    // painter may still be null inside a present element.
    ListItem(
        contentElement = ContentElement.Default(title, titleType, isEmphasized),
        modifier = modifier,
        leftElement = valueText?.let { LeftElement.ValueFade(it, iconShape, painter) },
        rightElement = linkText?.let { RightElement.Link(text = it, color = linkColor) },
        hasDivider = hasDivider,
        hasArrow = hasArrow,
        onClick = onClick
    )
}

/**
 * This works like the value-fade row but builds LeftElement.Value, which is given no shape, so
 * this function has no iconShape parameter.
 */
@Composable
fun ItemValueLinkView(
    title: String,
    modifier: Modifier = Modifier,
    titleType: TextType = TextType.PRIMARY,
    linkText: String? = null,
    linkColor: Color = YooTheme.defaultLinkColor(),
    valueText: String? = null,
    painter: Painter? = null,
    hasDivider: Boolean = true,
    hasArrow: Boolean = false,
    isEmphasized: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        contentElement = ContentElement.Default(title, titleType, isEmphasized),
        modifier = modifier,
        leftElement = valueText?.let { LeftElement.Value(it, painter) },
        rightElement = linkText?.let { RightElement.Link(text = it, color = linkColor) },
        hasDivider = hasDivider,
        hasArrow = hasArrow,
        onClick = onClick
    )
}

/**
 * This is the ValuePrimary form of the value row. Only valueText decides whether painter and
 * iconShape reach the left slot.
 */
@Composable
fun ItemValuePrimaryLinkView(
    title: String,
    modifier: Modifier = Modifier,
    titleType: TextType = TextType.PRIMARY,
    linkText: String? = null,
    linkColor: Color = YooTheme.defaultLinkColor(),
    valueText: String? = null,
    painter: Painter? = null,
    hasDivider: Boolean = true,
    hasArrow: Boolean = false,
    isEmphasized: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        contentElement = ContentElement.Default(title, titleType, isEmphasized),
        modifier = modifier,
        leftElement = valueText?.let { LeftElement.ValuePrimary(it, iconShape, painter) },
        rightElement = linkText?.let { RightElement.Link(text = it, color = linkColor) },
        hasDivider = hasDivider,
        hasArrow = hasArrow,
        onClick = onClick
    )
}

/**
 * The vector rows key the left slot on painter instead of on text. A null painter also discards
 * overlayPainter, which leaves only the title and the optional link.
 */
@Composable
fun ItemVectorFadeLinkView(
    title: String,
    modifier: Modifier = Modifier,
    titleType: TextType = TextType.PRIMARY,
    linkText: String? = null,
    linkColor: Color = YooTheme.defaultLinkColor(),
    painter: Painter? = null,
    overlayPainter: Painter? = null,
    hasDivider: Boolean = true,
    hasArrow: Boolean = false,
    isEmphasized: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        contentElement = ContentElement.Default(title, titleType, isEmphasized),
        modifier = modifier,
        leftElement = painter?.let {
            LeftElement.VectorFade(it, iconShape, overlayPainter)
        },
        rightElement = linkText?.let { RightElement.Link(text = it, color = linkColor) },
        hasDivider = hasDivider,
        hasArrow = hasArrow,
        onClick = onClick
    )
}

/**
 * This is the plain Vector form, with the same painter gating and the same CIRCLE default shape as
 * the fade and primary forms.
 */
@Composable
fun ItemVectorLinkView(
    title: String,
    modifier: Modifier = Modifier,
    titleType: TextType = TextType.PRIMARY,
    linkText: String? = null,
    linkColor: Color = YooTheme.defaultLinkColor(),
    painter: Painter? = null,
    overlayPainter: Painter? = null,
    hasDivider: Boolean = true,
    hasArrow: Boolean = false,
    isEmphasized: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        contentElement = ContentElement.Default(title, titleType, isEmphasized),
        modifier = modifier,
        leftElement = painter?.let {
            LeftElement.Vector(it, iconShape, overlayPainter)
        },
        rightElement = linkText?.let { RightElement.Link(text = it, color = linkColor) },
        hasDivider = hasDivider,
        hasArrow = hasArrow,
        onClick = onClick
    )
}

/**
 * This is the VectorPrimary form. All eight functions here build the content and the right link
 * the same way and differ only in which LeftElement they create.
 */
@Composable
fun ItemVectorPrimaryLinkView(
    title: String,
    modifier: Modifier = Modifier,
    titleType: TextType = TextType.PRIMARY,
    linkText: String? = null,
    linkColor: Color = YooTheme.defaultLinkColor(),
    painter: Painter? = null,
    overlayPainter: Painter? = null,
    hasDivider: Boolean = true,
    hasArrow: Boolean = false,
    isEmphasized: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        contentElement = ContentElement.Default(title, titleType, isEmphasized),
        modifier = modifier,
        leftElement = painter?.let { LeftElement.VectorPrimary(it, iconShape, overlayPainter) },
        rightElement = linkText?.let { RightElement.Link(text = it, color = linkColor) },
        hasDivider = hasDivider,
        hasArrow = hasArrow,
        onClick = onClick
    )
}
