/*
 * Composable wrappers that each render one ListItem row from a title plus a chosen kind of left
 * element and an optional trailing action. Every function follows the same path: title, type and
 * isSecondary become ContentElement.Default, one argument selects and feeds a LeftElement variant,
 * showAction picks RightElement.Action or null, and isEnabled, showDivider and onClick pass
 * through unchanged. No state is shared between the functions. A left element exists only when its
 * key argument (content, painter or value) is non-null, so the companion arguments alone never
 * produce one.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.action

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
 * The content lambda is the key here. If content is null, any painter passed is dropped, because
 * LeftElement.Custom is only built inside the let.
 */
@Composable
fun ItemCustomActionView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    content: (@Composable () -> Unit)? = null,
    painter: Painter? = null,
    showAction: Boolean = true,
    isEnabled: Boolean = true,
    showDivider: Boolean = false,
    isSecondary: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // The trailing action depends only on showAction, not on whether onClick is set. A row can
    // show the action with no handler, or be clickable with none shown.
    ListItem(
        modifier = modifier,
        content = ContentElement.Default(title, type, isSecondary),
        leftElement = content?.let { LeftElement.Custom(it, painter) },
        actionElement = if (showAction) RightElement.Action else null,
        isEnabled = isEnabled,
        showDivider = showDivider,
        onItemClick = onClick
    )
}

/**
 * Painter is the key here. secondPainter and shapeType only reach ListItem through
 * LeftElement.Image, so with painter null they have no effect. The shapeType default is RECTANGLE,
 * while every other function here with a shapeType defaults to CIRCLE.
 */
@Composable
fun ItemImageActionView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    painter: Painter? = null,
    secondPainter: Painter? = null,
    showAction: Boolean = true,
    isEnabled: Boolean = true,
    showDivider: Boolean = false,
    isSecondary: Boolean = false,
    shapeType: IconShapeType = IconShapeType.RECTANGLE,
    onClick: (() -> Unit)? = null,
) {
    // onClick is forwarded as is, so a null handler reaches ListItem as null onItemClick.
    ListItem(
        modifier = modifier,
        content = ContentElement.Default(title, type, isSecondary),
        leftElement = painter?.let { LeftElement.Image(it, shapeType, secondPainter) },
        actionElement = if (showAction) RightElement.Action else null,
        isEnabled = isEnabled,
        showDivider = showDivider,
        onItemClick = onClick
    )
}

/**
 * Value is the key here. Painter only travels with it into LeftElement.Value, so a painter without
 * a value yields no left element.
 */
@Composable
fun ItemValueActionView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    value: String? = null,
    painter: Painter? = null,
    showAction: Boolean = true,
    isEnabled: Boolean = true,
    showDivider: Boolean = false,
    isSecondary: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    ListItem(
        modifier = modifier,
        content = ContentElement.Default(title, type, isSecondary),
        leftElement = value?.let { LeftElement.Value(it, painter) },
        actionElement = if (showAction) RightElement.Action else null,
        isEnabled = isEnabled,
        showDivider = showDivider,
        onItemClick = onClick
    )
}

/**
 * The arguments match ItemValuePrimaryActionView, and the two differ only in the variant built.
 * Here value, shapeType and painter go into LeftElement.ValueFade in that order.
 */
@Composable
fun ItemValueFadeActionView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    value: String? = null,
    painter: Painter? = null,
    showAction: Boolean = true,
    isEnabled: Boolean = true,
    showDivider: Boolean = false,
    isSecondary: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) {
    // With value null the row has no left element at all, whatever shapeType and painter are.
    ListItem(
        modifier = modifier,
        content = ContentElement.Default(title, type, isSecondary),
        leftElement = value?.let { LeftElement.ValueFade(it, shapeType, painter) },
        actionElement = if (showAction) RightElement.Action else null,
        isEnabled = isEnabled,
        showDivider = showDivider,
        onItemClick = onClick
    )
}

/**
 * Same inputs and defaults as ItemValueFadeActionView, but the left element is
 * LeftElement.ValuePrimary.
 */
@Composable
fun ItemValuePrimaryActionView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    value: String? = null,
    painter: Painter? = null,
    showAction: Boolean = true,
    isEnabled: Boolean = true,
    showDivider: Boolean = false,
    isSecondary: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) {
    // Argument order for ValuePrimary is value, then shapeType, then painter, the same order as
    // ValueFade.
    ListItem(
        modifier = modifier,
        content = ContentElement.Default(title, type, isSecondary),
        leftElement = value?.let { LeftElement.ValuePrimary(it, shapeType, painter) },
        actionElement = if (showAction) RightElement.Action else null,
        isEnabled = isEnabled,
        showDivider = showDivider,
        onItemClick = onClick
    )
}

/**
 * Painter is the key here, as in ItemImageActionView, but it feeds LeftElement.Vector with a
 * CIRCLE default shape. secondPainter is optional and passed along even when null.
 */
@Composable
fun ItemVectorActionView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    painter: Painter? = null,
    secondPainter: Painter? = null,
    showAction: Boolean = true,
    isEnabled: Boolean = true,
    showDivider: Boolean = false,
    isSecondary: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) {
    // For example, painter null and secondPainter set gives leftElement null, so only the title
    // and action are drawn.
    ListItem(
        modifier = modifier,
        content = ContentElement.Default(title, type, isSecondary),
        leftElement = painter?.let { LeftElement.Vector(it, shapeType, secondPainter) },
        actionElement = if (showAction) RightElement.Action else null,
        isEnabled = isEnabled,
        showDivider = showDivider,
        onItemClick = onClick
    )
}

/**
 * This differs from ItemVectorActionView only in building LeftElement.VectorFade. The painter and
 * secondPainter rules are the same.
 */
@Composable
fun ItemVectorFadeActionView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    painter: Painter? = null,
    secondPainter: Painter? = null,
    showAction: Boolean = true,
    isEnabled: Boolean = true,
    showDivider: Boolean = false,
    isSecondary: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) {
    // The shape is passed between the two painters, matching the Vector constructor order.
    ListItem(
        modifier = modifier,
        content = ContentElement.Default(title, type, isSecondary),
        leftElement = painter?.let { LeftElement.VectorFade(it, shapeType, secondPainter) },
        actionElement = if (showAction) RightElement.Action else null,
        isEnabled = isEnabled,
        showDivider = showDivider,
        onItemClick = onClick
    )
}

/**
 * This differs from ItemVectorActionView only in building LeftElement.VectorPrimary. The left
 * element still requires a non-null painter.
 */
@Composable
fun ItemVectorPrimaryActionView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    painter: Painter? = null,
    secondPainter: Painter? = null,
    showAction: Boolean = true,
    isEnabled: Boolean = true,
    showDivider: Boolean = false,
    isSecondary: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) {
    // isEnabled and showDivider pass straight through, defaulting to an enabled row with no
    // divider.
    ListItem(
        modifier = modifier,
        content = ContentElement.Default(title, type, isSecondary),
        leftElement = painter?.let { LeftElement.VectorPrimary(it, shapeType, secondPainter) },
        actionElement = if (showAction) RightElement.Action else null,
        isEnabled = isEnabled,
        showDivider = showDivider,
        onItemClick = onClick
    )
}
