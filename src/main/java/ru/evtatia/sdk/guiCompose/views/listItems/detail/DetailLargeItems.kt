/*
 * Builds large list rows by passing ListItem a ContentElement.Large made from title, subtitle,
 * type and isSubtitleMultiline, and forwards modifier, isEnabled, isHighlighted and onClick
 * unchanged. The functions differ in which LeftElement variant they build and in the parameters
 * that feed it. A left element is created only when its key argument (content, painter or value)
 * is non-null; otherwise null is passed. One rule covers the right side everywhere:
 * RightElement.Detail is built only when detailTitle is non-null, so detailSubtitle on its own is
 * dropped. The functions keep no state and need no call order.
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

// Start ContentElement.Large List Items

@Composable
fun ItemCustomDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    detailTitle: String? = null,
    detailSubtitle: String? = null,
    content: @Composable (() -> Unit)? = null,
    painter: Painter? = null,
    isEnabled: Boolean = true,
    isHighlighted: Boolean = false,
    isSubtitleMultiline: Boolean = false,
    onClick: (() -> Unit)? = null
) = ListItem(
    contentElement = ContentElement.Large(title, subtitle, type, isSubtitleMultiline),
    modifier = modifier,
    leftElement = content?.let { LeftElement.Custom(it, painter) },
    rightElement = detailTitle?.let { RightElement.Detail(detailTitle, detailSubtitle) },
    isEnabled = isEnabled,
    isHighlighted = isHighlighted,
    onClick = onClick
)

/**
 * The left image exists only when painter is non-null, and shapeType and secondaryPainter go into
 * LeftElement.Image with it, so both are dropped when painter is null. Unlike the other
 * shape-taking functions here, this one defaults shapeType to RECTANGLE rather than CIRCLE.
 */
@Composable
fun ItemImageDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    detailTitle: String? = null,
    detailSubtitle: String? = null,
    painter: Painter? = null,
    secondaryPainter: Painter? = null,
    isEnabled: Boolean = true,
    isHighlighted: Boolean = false,
    isSubtitleMultiline: Boolean = false,
    shapeType: IconShapeType = IconShapeType.RECTANGLE,
    onClick: (() -> Unit)? = null
) = ListItem(
    contentElement = ContentElement.Large(title, subtitle, type, isSubtitleMultiline),
    modifier = modifier,
    leftElement = painter?.let { LeftElement.Image(it, shapeType, secondaryPainter) },
    rightElement = detailTitle?.let { RightElement.Detail(detailTitle, detailSubtitle) },
    isEnabled = isEnabled,
    isHighlighted = isHighlighted,
    onClick = onClick
)

/**
 * value decides whether a left element exists, and painter is only an extra argument to
 * LeftElement.Value. For example, value = null with a painter set gives leftElement = null, and
 * that painter is never passed on. This function takes no shapeType.
 */
@Composable
fun ItemValueDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    detailTitle: String? = null,
    detailSubtitle: String? = null,
    value: String? = null,
    painter: Painter? = null,
    isEnabled: Boolean = true,
    isHighlighted: Boolean = false,
    isSubtitleMultiline: Boolean = false,
    onClick: (() -> Unit)? = null
) = ListItem(
    contentElement = ContentElement.Large(title, subtitle, type, isSubtitleMultiline),
    modifier = modifier,
    leftElement = value?.let { LeftElement.Value(it, painter) },
    rightElement = detailTitle?.let { RightElement.Detail(detailTitle, detailSubtitle) },
    isEnabled = isEnabled,
    isHighlighted = isHighlighted,
    onClick = onClick
)

/**
 * Uses the same value gate as ItemValueDetailLargeView, but builds LeftElement.ValueFade and also
 * passes shapeType, which defaults to CIRCLE. The arguments go in the order value, shape, painter,
 * which differs from LeftElement.Value's order of value, painter.
 */
@Composable
fun ItemValueFadeDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    detailTitle: String? = null,
    detailSubtitle: String? = null,
    value: String? = null,
    painter: Painter? = null,
    isEnabled: Boolean = true,
    isHighlighted: Boolean = false,
    isSubtitleMultiline: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) = ListItem(
    contentElement = ContentElement.Large(title, subtitle, type, isSubtitleMultiline),
    modifier = modifier,
    leftElement = value?.let { LeftElement.ValueFade(it, shapeType, painter) },
    rightElement = detailTitle?.let { RightElement.Detail(detailTitle, detailSubtitle) },
    isEnabled = isEnabled,
    isHighlighted = isHighlighted,
    onClick = onClick
)

/**
 * Mirrors ItemValueFadeDetailLargeView but builds LeftElement.ValuePrimary. The two share
 * parameters and defaults, so a caller can switch between them by the function name alone.
 */
@Composable
fun ItemValuePrimaryDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    detailTitle: String? = null,
    detailSubtitle: String? = null,
    value: String? = null,
    painter: Painter? = null,
    isEnabled: Boolean = true,
    isHighlighted: Boolean = false,
    isSubtitleMultiline: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) = ListItem(
    contentElement = ContentElement.Large(title, subtitle, type, isSubtitleMultiline),
    modifier = modifier,
    leftElement = value?.let { LeftElement.ValuePrimary(it, shapeType, painter) },
    rightElement = detailTitle?.let { RightElement.Detail(detailTitle, detailSubtitle) },
    isEnabled = isEnabled,
    isHighlighted = isHighlighted,
    onClick = onClick
)

/**
 * painter gates the left element, and secondaryPainter is passed only alongside it. This function
 * takes the same parameters as ItemImageDetailLargeView, but it defaults shapeType to CIRCLE and
 * builds LeftElement.Vector.
 */
@Composable
fun ItemVectorDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    detailTitle: String? = null,
    detailSubtitle: String? = null,
    painter: Painter? = null,
    secondaryPainter: Painter? = null,
    isEnabled: Boolean = true,
    isHighlighted: Boolean = false,
    isSubtitleMultiline: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) = ListItem(
    contentElement = ContentElement.Large(title, subtitle, type, isSubtitleMultiline),
    modifier = modifier,
    leftElement = painter?.let { LeftElement.Vector(it, shapeType, secondaryPainter) },
    rightElement = detailTitle?.let { RightElement.Detail(detailTitle, detailSubtitle) },
    isEnabled = isEnabled,
    isHighlighted = isHighlighted,
    onClick = onClick
)

/**
 * Matches ItemVectorDetailLargeView except that it builds LeftElement.VectorFade. The right-side
 * rule holds here too: detailTitle = null with detailSubtitle = "x" gives rightElement = null.
 */
@Composable
fun ItemVectorFadeDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    detailTitle: String? = null,
    detailSubtitle: String? = null,
    painter: Painter? = null,
    secondaryPainter: Painter? = null,
    isEnabled: Boolean = true,
    isHighlighted: Boolean = false,
    isSubtitleMultiline: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) = ListItem(
    contentElement = ContentElement.Large(title, subtitle, type, isSubtitleMultiline),
    modifier = modifier,
    leftElement = painter?.let { LeftElement.VectorFade(it, shapeType, secondaryPainter) },
    rightElement = detailTitle?.let { RightElement.Detail(detailTitle, detailSubtitle) },
    isEnabled = isEnabled,
    isHighlighted = isHighlighted,
    onClick = onClick
)

/**
 * Builds LeftElement.VectorPrimary behind the same painter gate. As in every function here,
 * isEnabled, isHighlighted and onClick reach ListItem unchanged, so whatever they do is decided in
 * ListItem.
 */
@Composable
fun ItemVectorPrimaryDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    detailTitle: String? = null,
    detailSubtitle: String? = null,
    painter: Painter? = null,
    secondaryPainter: Painter? = null,
    isEnabled: Boolean = true,
    isHighlighted: Boolean = false,
    isSubtitleMultiline: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) = ListItem(
    contentElement = ContentElement.Large(title, subtitle, type, isSubtitleMultiline),
    modifier = modifier,
    leftElement = painter?.let { LeftElement.VectorPrimary(it, shapeType, secondaryPainter) },
    rightElement = detailTitle?.let { RightElement.Detail(detailTitle, detailSubtitle) },
    isEnabled = isEnabled,
    isHighlighted = isHighlighted,
    onClick = onClick
)

// End ContentElement.Large List Items
