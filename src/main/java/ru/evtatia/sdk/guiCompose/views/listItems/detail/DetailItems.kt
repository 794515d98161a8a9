/*
 * Builds list rows that all delegate to ListItem and differ only in which LeftElement variant
 * fills the leading slot. Each function wraps title, type and highlighted in
 * ContentElement.Default, and adds RightElement.Detail only when detail is non-null. The leading
 * element is built only when its driving argument (content, image, value or vector) is non-null;
 * otherwise ListItem gets null for that slot. modifier, onClick, enabled and showDivider pass
 * through unchanged, so click handling, disabled state and the divider are left to ListItem.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.LeftElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType

/**
 * Custom-content row: the leading slot holds the given composable lambda together with painter. A
 * painter supplied without content is dropped, because the slot depends on content alone.
 */
@Composable
fun ItemCustomDetailView(
    title: String,
    modifier: Modifier? = Modifier,
    type: TextType? = TextType.PRIMARY,
    detail: String? = null,
    content: (@Composable () -> Unit)? = null,
    painter: Painter? = null,
    enabled: Boolean = true,
    showDivider: Boolean = false,
    highlighted: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // Example: content = { Box() }, painter = null, detail = "3" gives LeftElement.Custom(content,
    // null) and RightElement.Detail("3"). Leaving detail null removes the trailing element
    // entirely.
    ListItem(
        content = ContentElement.Default(
            title = title,
            type = type,
            highlighted = highlighted
        ),
        modifier = modifier,
        leftElement = if (content != null) LeftElement.Custom(content, painter) else null,
        rightElement = if (detail != null) RightElement.Detail(detail) else null,
        onClick = onClick,
        enabled = enabled,
        showDivider = showDivider
    )
}

/**
 * Image row whose iconShape defaults to RECTANGLE, while the other functions here that take a
 * shape default to CIRCLE.
 */
@Composable
fun ItemImageDetailView(
    title: String,
    modifier: Modifier? = Modifier,
    type: TextType? = TextType.PRIMARY,
    detail: String? = null,
    image: Painter? = null,
    placeholder: Painter? = null,
    enabled: Boolean = true,
    showDivider: Boolean = false,
    highlighted: Boolean = false,
    iconShape: IconShapeType? = IconShapeType.RECTANGLE,
    onClick: (() -> Unit)? = null,
) {
    // With image = null the whole LeftElement.Image is skipped, so a placeholder alone puts
    // nothing in the leading slot; the placeholder reaches ListItem only alongside a non-null
    // image.
    ListItem(
        content = ContentElement.Default(
            title = title,
            type = type,
            highlighted = highlighted
        ),
        modifier = modifier,
        leftElement = if (image != null) LeftElement.Image(image, iconShape, placeholder) else null,
        rightElement = if (detail != null) RightElement.Detail(detail) else null,
        onClick = onClick,
        enabled = enabled,
        showDivider = showDivider
    )
}

/**
 * Value row with no iconShape parameter, so LeftElement.Value receives only value and painter.
 */
@Composable
fun ItemValueDetailView(
    title: String,
    modifier: Modifier? = Modifier,
    type: TextType? = TextType.PRIMARY,
    detail: String? = null,
    value: String? = null,
    painter: Painter? = null,
    enabled: Boolean = true,
    showDivider: Boolean = false,
    highlighted: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // value decides whether the leading slot exists; painter is passed along with it and may
    // itself be null.
    ListItem(
        content = ContentElement.Default(
            title = title,
            type = type,
            highlighted = highlighted
        ),
        modifier = modifier,
        leftElement = if (value != null) LeftElement.Value(value, painter) else null,
        rightElement = if (detail != null) RightElement.Detail(detail) else null,
        onClick = onClick,
        enabled = enabled,
        showDivider = showDivider
    )
}

/**
 * Takes the same parameters and defaults as ItemValuePrimaryDetailView; the two differ only in
 * building LeftElement.ValueFade rather than LeftElement.ValuePrimary.
 */
@Composable
fun ItemValueFadeDetailView(
    title: String,
    modifier: Modifier? = Modifier,
    type: TextType? = TextType.PRIMARY,
    detail: String? = null,
    value: String? = null,
    painter: Painter? = null,
    enabled: Boolean = true,
    showDivider: Boolean = false,
    highlighted: Boolean = false,
    iconShape: IconShapeType? = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) {
    // LeftElement.ValueFade is given value, iconShape, then painter; a null iconShape is forwarded
    // as is rather than replaced by the CIRCLE default.
    ListItem(
        content = ContentElement.Default(
            title = title,
            type = type,
            highlighted = highlighted
        ),
        modifier = modifier,
        leftElement = if (value != null) LeftElement.ValueFade(value, iconShape, painter) else null,
        rightElement = if (detail != null) RightElement.Detail(detail) else null,
        onClick = onClick,
        enabled = enabled,
        showDivider = showDivider
    )
}

/**
 * Row for LeftElement.ValuePrimary, with iconShape defaulting to CIRCLE.
 */
@Composable
fun ItemValuePrimaryDetailView(
    title: String,
    modifier: Modifier? = Modifier,
    type: TextType? = TextType.PRIMARY,
    detail: String? = null,
    value: String? = null,
    painter: Painter? = null,
    enabled: Boolean = true,
    showDivider: Boolean = false,
    highlighted: Boolean = false,
    iconShape: IconShapeType? = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) {
    // As in the fade variant, the leading slot appears only when value is non-null, whatever
    // painter or iconShape hold.
    ListItem(
        content = ContentElement.Default(
            title = title,
            type = type,
            highlighted = highlighted
        ),
        modifier = modifier,
        leftElement = if (value != null) LeftElement.ValuePrimary(value, iconShape, painter) else null,
        rightElement = if (detail != null) RightElement.Detail(detail) else null,
        onClick = onClick,
        enabled = enabled,
        showDivider = showDivider
    )
}

/**
 * Vector row; vector drives the leading slot and placeholder follows iconShape as the third
 * argument.
 */
@Composable
fun ItemVectorDetailView(
    title: String,
    modifier: Modifier? = Modifier,
    type: TextType? = TextType.PRIMARY,
    detail: String? = null,
    vector: Painter? = null,
    placeholder: Painter? = null,
    enabled: Boolean = true,
    showDivider: Boolean = false,
    highlighted: Boolean = false,
    iconShape: IconShapeType? = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) {
    // Example: vector = null, placeholder = p yields leftElement = null, so p is never shown.
    ListItem(
        content = ContentElement.Default(
            title = title,
            type = type,
            highlighted = highlighted
        ),
        modifier = modifier,
        leftElement = if (vector != null) LeftElement.Vector(vector, iconShape, placeholder) else null,
        rightElement = if (detail != null) RightElement.Detail(detail) else null,
        onClick = onClick,
        enabled = enabled,
        showDivider = showDivider
    )
}

/**
 * Same parameters as ItemVectorDetailView, but builds LeftElement.VectorFade.
 */
@Composable
fun ItemVectorFadeDetailView(
    title: String,
    modifier: Modifier? = Modifier,
    type: TextType? = TextType.PRIMARY,
    detail: String? = null,
    vector: Painter? = null,
    placeholder: Painter? = null,
    enabled: Boolean = true,
    showDivider: Boolean = false,
    highlighted: Boolean = false,
    iconShape: IconShapeType? = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) {
    // vector gates the leading slot here too; iconShape and placeholder are forwarded to
    // VectorFade unchanged.
    ListItem(
        content = ContentElement.Default(
            title = title,
            type = type,
            highlighted = highlighted
        ),
        modifier = modifier,
        leftElement = if (vector != null) LeftElement.VectorFade(vector, iconShape, placeholder) else null,
        rightElement = if (detail != null) RightElement.Detail(detail) else null,
        onClick = onClick,
        enabled = enabled,
        showDivider = showDivider
    )
}

/**
 * Same parameters as the other vector rows, building LeftElement.VectorPrimary.
 */
@Composable
fun ItemVectorPrimaryDetailView(
    title: String,
    modifier: Modifier? = Modifier,
    type: TextType? = TextType.PRIMARY,
    detail: String? = null,
    vector: Painter? = null,
    placeholder: Painter? = null,
    enabled: Boolean = true,
    showDivider: Boolean = false,
    highlighted: Boolean = false,
    iconShape: IconShapeType? = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) {
    // Only the LeftElement constructor differs from the two vector rows above; content, the detail
    // check and the pass-through arguments are the same.
    ListItem(
        content = ContentElement.Default(
            title = title,
            type = type,
            highlighted = highlighted
        ),
        modifier = modifier,
        leftElement = if (vector != null) LeftElement.VectorPrimary(vector, iconShape, placeholder) else null,
        rightElement = if (detail != null) RightElement.Detail(detail) else null,
        onClick = onClick,
        enabled = enabled,
        showDivider = showDivider
    )
}
