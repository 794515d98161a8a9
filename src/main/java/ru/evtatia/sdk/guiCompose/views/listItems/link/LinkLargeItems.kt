/*
 * Provides a family of composables that each render a large two-line list row with an optional
 * link on the right, differing only in what sits on the left. Every function wraps its arguments
 * into constructor elements and hands them to ListItem, which does the drawing and click handling;
 * nothing here holds state. Title, subtitle, type and dense always become a Large content block,
 * while enabled, highlighted and onClick are forwarded untouched. The left element and the right
 * link are each built only when their key argument is non-null, so a null key drops that slot
 * rather than drawing an empty one.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.link

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import com.vk.recompose.logger.defaultLinkColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType.CIRCLE
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement.Large
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.LeftElement.Custom
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.LeftElement.Image
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.LeftElement.Value
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.LeftElement.ValueFade
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.LeftElement.ValuePrimary
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.LeftElement.Vector
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.LeftElement.VectorFade
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.LeftElement.VectorPrimary
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement.Link
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType.PRIMARY

/**
 * The left slot comes from caller-supplied composable content, and painter is only passed along
 * with it into Custom, so a painter given without leftContent has no effect; for example
 * leftContent = null with painter = p yields a row with no left element.
 */
@Composable
fun ItemCustomLinkLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = PRIMARY,
    rightText: String? = null,
    color: Color = YooTheme.defaultLinkColor(),
    leftContent: (@Composable () -> Unit)? = null,
    painter: Painter? = null,
    enabled: Boolean = true,
    highlighted: Boolean = false,
    dense: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // rightText decides whether a link shows: with rightText = null the row has no right element
    // and color goes unused, while rightText = "More" gives Link("More", color), with color taken
    // from the theme's defaultLinkColor when the caller passes none.
    ListItem(
        content = Large(title = title, subtitle = subtitle, type = type, dense = dense),
        modifier = modifier,
        leftElement = leftContent?.let { leftContent -> Custom(leftContent, painter) },
        rightElement = rightText?.let { rightText -> Link(rightText, color) },
        enabled = enabled,
        highlighted = highlighted,
        onClick = onClick,
    )
}

/**
 * The left slot is an Image keyed on painter; shape (CIRCLE by default) and backgroundPainter are
 * carried into it, but both are dropped along with it when painter is null.
 */
@Composable
fun ItemImageLinkLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = PRIMARY,
    rightText: String? = null,
    color: Color = YooTheme.defaultLinkColor(),
    painter: Painter? = null,
    backgroundPainter: Painter? = null,
    enabled: Boolean = true,
    highlighted: Boolean = false,
    dense: Boolean = false,
    shape: IconShapeType = CIRCLE,
    onClick: (() -> Unit)? = null,
) {
    ListItem(
        content = Large(title = title, subtitle = subtitle, type = type, dense = dense),
        modifier = modifier,
        leftElement = painter?.let { painter -> Image(painter, shape, backgroundPainter) },
        rightElement = rightText?.let { rightText -> Link(rightText, color) },
        enabled = enabled,
        highlighted = highlighted,
        onClick = onClick,
    )
}

/**
 * The left slot is a ValueFade keyed on the value string, so painter and shape only matter when
 * value is non-null; an empty string is still non-null and still builds the element.
 */
@Composable
fun ItemValueFadeLinkLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = PRIMARY,
    rightText: String? = null,
    color: Color = YooTheme.defaultLinkColor(),
    value: String? = null,
    painter: Painter? = null,
    enabled: Boolean = true,
    highlighted: Boolean = false,
    dense: Boolean = false,
    shape: IconShapeType = CIRCLE,
    onClick: (() -> Unit)? = null,
) {
    ListItem(
        content = Large(title = title, subtitle = subtitle, type = type, dense = dense),
        modifier = modifier,
        leftElement = value?.let { value -> ValueFade(value, shape, painter) },
        rightElement = rightText?.let { rightText -> Link(rightText, color) },
        enabled = enabled,
        highlighted = highlighted,
        onClick = onClick,
    )
}

/**
 * Works like the ValueFade variant but builds Value, which takes no shape argument, so this
 * function offers no shape parameter.
 */
@Composable
fun ItemValueLinkLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = PRIMARY,
    rightText: String? = null,
    color: Color = YooTheme.defaultLinkColor(),
    value: String? = null,
    painter: Painter? = null,
    enabled: Boolean = true,
    highlighted: Boolean = false,
    dense: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    ListItem(
        content = Large(title = title, subtitle = subtitle, type = type, dense = dense),
        modifier = modifier,
        leftElement = value?.let { value -> Value(value, painter) },
        rightElement = rightText?.let { rightText -> Link(rightText, color) },
        enabled = enabled,
        highlighted = highlighted,
        onClick = onClick,
    )
}

/**
 * value keys the ValuePrimary left element; the lambda calls it icon, but it is still the value
 * string, passed first and followed by shape and painter.
 */
@Composable
fun ItemValuePrimaryLinkLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = PRIMARY,
    rightText: String? = null,
    color: Color = YooTheme.defaultLinkColor(),
    value: String? = null,
    painter: Painter? = null,
    enabled: Boolean = true,
    highlighted: Boolean = false,
    dense: Boolean = false,
    shape: IconShapeType = CIRCLE,
    onClick: (() -> Unit)? = null,
) {
    ListItem(
        content = Large(title = title, subtitle = subtitle, type = type, dense = dense),
        modifier = modifier,
        leftElement = value?.let { icon -> ValuePrimary(icon, shape, painter) },
        rightElement = rightText?.let { rightText -> Link(rightText, color) },
        enabled = enabled,
        highlighted = highlighted,
        onClick = onClick,
    )
}

/**
 * The Vector variants key the left slot on painter and pass shape and backgroundPainter along with
 * it; this one builds VectorFade.
 */
@Composable
fun ItemVectorFadeLinkLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = PRIMARY,
    rightText: String? = null,
    color: Color = YooTheme.defaultLinkColor(),
    painter: Painter? = null,
    backgroundPainter: Painter? = null,
    enabled: Boolean = true,
    highlighted: Boolean = false,
    dense: Boolean = false,
    shape: IconShapeType = CIRCLE,
    onClick: (() -> Unit)? = null,
) {
    ListItem(
        content = Large(title = title, subtitle = subtitle, type = type, dense = dense),
        modifier = modifier,
        leftElement = painter?.let { icon -> VectorFade(icon, shape, backgroundPainter) },
        rightElement = rightText?.let { rightText -> Link(rightText, color) },
        enabled = enabled,
        highlighted = highlighted,
        onClick = onClick,
    )
}

/**
 * Builds a plain Vector left element from painter, shape and backgroundPainter; without a painter
 * the row shows only its text and the optional link.
 */
@Composable
fun ItemVectorLinkLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = PRIMARY,
    rightText: String? = null,
    color: Color = YooTheme.defaultLinkColor(),
    painter: Painter? = null,
    backgroundPainter: Painter? = null,
    enabled: Boolean = true,
    highlighted: Boolean = false,
    dense: Boolean = false,
    shape: IconShapeType = CIRCLE,
    onClick: (() -> Unit)? = null,
) {
    ListItem(
        content = Large(title = title, subtitle = subtitle, type = type, dense = dense),
        modifier = modifier,
        leftElement = painter?.let { icon -> Vector(icon, shape, backgroundPainter) },
        rightElement = rightText?.let { rightText -> Link(rightText, color) },
        enabled = enabled,
        highlighted = highlighted,
        onClick = onClick,
    )
}

/**
 * Builds VectorPrimary from painter; its parameter list matches the Vector and VectorFade
 * variants, so switching between them only needs the function name changed.
 */
@Composable
fun ItemVectorPrimaryLinkLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = PRIMARY,
    rightText: String? = null,
    color: Color = YooTheme.defaultLinkColor(),
    painter: Painter? = null,
    backgroundPainter: Painter? = null,
    enabled: Boolean = true,
    highlighted: Boolean = false,
    dense: Boolean = false,
    shape: IconShapeType = CIRCLE,
    onClick: (() -> Unit)? = null,
) {
    // As in every function here, onClick may be null and is handed to ListItem unchanged, so what
    // a row without a click handler does is decided inside ListItem.
    ListItem(
        content = Large(title = title, subtitle = subtitle, type = type, dense = dense),
        modifier = modifier,
        leftElement = painter?.let { icon -> VectorPrimary(icon, shape, backgroundPainter) },
        rightElement = rightText?.let { rightText -> Link(rightText, color) },
        enabled = enabled,
        highlighted = highlighted,
        onClick = onClick,
    )
}
