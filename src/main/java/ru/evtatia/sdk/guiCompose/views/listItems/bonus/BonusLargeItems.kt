/*
 * Builds large-layout list rows that end in a bonus marker, using eight thin wrappers over
 * ListItem that differ only in which left element they build. Each wrapper packs title, subtitle,
 * type and multiline into ContentElement.Large. It then turns one key argument into a LeftElement
 * variant, or passes null when that argument is null. The right slot gets RightElement.Bonus when
 * hasBonus is true, which is the default, and null otherwise. modifier, enabled, highlighted and
 * onClick reach ListItem unchanged, and no wrapper keeps state of its own.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.bonus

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
 * Convenience: Large + Custom(Compose icon) + Bonus
 */
@Composable
fun ItemCustomBonusLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    icon: (@Composable () -> Unit)? = null,
    painter: Painter? = null,
    hasBonus: Boolean = true,
    enabled: Boolean = true,
    highlighted: Boolean = false,
    multiline: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // The same four text arguments, in the same order, feed ContentElement.Large in every wrapper
    // here, so a change to that constructor must be repeated in all eight.
    val content = ContentElement.Large(title, subtitle, type, multiline)
    
    // Only icon decides whether a left element exists: a painter given with a null icon is
    // dropped, so painter = p with icon = null yields no left element at all.
    val leftElement = if (icon != null) {
        LeftElement.Custom(icon, painter)
    } else {
        null
    }

    // right is chosen inline, so hasBonus = false hands ListItem a null right element rather than
    // a Bonus.
    ListItem(
        content = content,
        modifier = modifier,
        left = leftElement,
        right = if (hasBonus) RightElement.Bonus else null,
        enabled = enabled,
        highlighted = highlighted,
        onClick = onClick
    )
}

/**
 * Convenience: Large + Image + Bonus
 */
@Composable
fun ItemImageBonusLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    painter: Painter? = null,
    secondaryPainter: Painter? = null,
    hasBonus: Boolean = true,
    enabled: Boolean = true,
    highlighted: Boolean = false,
    multiline: Boolean = false,
    iconShape: IconShapeType = IconShapeType.RECTANGLE,
    onClick: (() -> Unit)? = null
) {
    val content = ContentElement.Large(title, subtitle, type, multiline)
    
    // painter is the gate here, and a secondaryPainter passed without it is ignored. iconShape
    // defaults to RECTANGLE in this wrapper only, while every other shaped wrapper in this file
    // defaults to CIRCLE.
    val leftElement = if (painter != null) {
        LeftElement.Image(painter, iconShape, secondaryPainter)
    } else {
        null
    }
    
    ListItem(
        content = content,
        modifier = modifier,
        left = leftElement,
        right = if (hasBonus) RightElement.Bonus else null,
        enabled = enabled,
        highlighted = highlighted,
        onClick = onClick
    )
}

/**
 * Convenience: Large + Value + Bonus
 */
@Composable
fun ItemValueBonusLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    value: String? = null,
    painter: Painter? = null,
    hasBonus: Boolean = true,
    enabled: Boolean = true,
    highlighted: Boolean = false,
    multiline: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    val content = ContentElement.Large(title, subtitle, type, multiline)
    
    // The left text is the gate here, so a null value also drops any painter passed alongside it,
    // and the row keeps only its text and, by default, the bonus.
    val leftElement = if (value != null) {
        LeftElement.Value(value, painter)
    } else {
        null
    }
    
    ListItem(
        content = content,
        modifier = modifier,
        left = leftElement,
        right = if (hasBonus) RightElement.Bonus else null,
        enabled = enabled,
        highlighted = highlighted,
        onClick = onClick
    )
}

/**
 * Convenience: Large + ValueFade + Bonus
 */
@Composable
fun ItemValueFadeBonusLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    value: String? = null,
    painter: Painter? = null,
    hasBonus: Boolean = true,
    enabled: Boolean = true,
    highlighted: Boolean = false,
    multiline: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    val content = ContentElement.Large(title, subtitle, type, multiline)
    
    // The gate is the same as in the Value wrapper, but this variant also takes iconShape, placed
    // between value and painter. Its argument order therefore differs from
    // LeftElement.Value(value, painter).
    val leftElement = if (value != null) {
        LeftElement.ValueFade(value, iconShape, painter)
    } else {
        null
    }
    
    ListItem(
        content = content,
        modifier = modifier,
        left = leftElement,
        right = if (hasBonus) RightElement.Bonus else null,
        enabled = enabled,
        highlighted = highlighted,
        onClick = onClick
    )
}

/**
 * Convenience: Large + ValuePrimary + Bonus
 */
@Composable
fun ItemValuePrimaryBonusLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    value: String? = null,
    painter: Painter? = null,
    hasBonus: Boolean = true,
    enabled: Boolean = true,
    highlighted: Boolean = false,
    multiline: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    val content = ContentElement.Large(title, subtitle, type, multiline)
    
    // This wrapper matches the ValueFade wrapper argument for argument, including the CIRCLE
    // default. The two differ only in the LeftElement subtype built here.
    val leftElement = if (value != null) {
        LeftElement.ValuePrimary(value, iconShape, painter)
    } else {
        null
    }
    
    ListItem(
        content = content,
        modifier = modifier,
        left = leftElement,
        right = if (hasBonus) RightElement.Bonus else null,
        enabled = enabled,
        highlighted = highlighted,
        onClick = onClick
    )
}

/**
 * Convenience: Large + Vector + Bonus
 */
@Composable
fun ItemVectorBonusLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    painter: Painter? = null,
    secondaryPainter: Painter? = null,
    hasBonus: Boolean = true,
    enabled: Boolean = true,
    highlighted: Boolean = false,
    multiline: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    val content = ContentElement.Large(title, subtitle, type, multiline)
    
    // Vector, VectorFade and VectorPrimary all share this shape. painter gates the element, and
    // secondaryPainter is carried along only when painter is present, in the order painter,
    // iconShape, secondaryPainter.
    val leftElement = if (painter != null) {
        LeftElement.Vector(painter, iconShape, secondaryPainter)
    } else {
        null
    }
    
    ListItem(
        content = content,
        modifier = modifier,
        left = leftElement,
        right = if (hasBonus) RightElement.Bonus else null,
        enabled = enabled,
        highlighted = highlighted,
        onClick = onClick
    )
}

/**
 * Convenience: Large + VectorFade + Bonus
 */
@Composable
fun ItemVectorFadeBonusLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    painter: Painter? = null,
    secondaryPainter: Painter? = null,
    hasBonus: Boolean = true,
    enabled: Boolean = true,
    highlighted: Boolean = false,
    multiline: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    val content = ContentElement.Large(title, subtitle, type, multiline)
    
    // This differs from the Vector wrapper only in building VectorFade. With painter = null, the
    // row has just its text and, by default, the bonus.
    val leftElement = if (painter != null) {
        LeftElement.VectorFade(painter, iconShape, secondaryPainter)
    } else {
        null
    }
    
    ListItem(
        content = content,
        modifier = modifier,
        left = leftElement,
        right = if (hasBonus) RightElement.Bonus else null,
        enabled = enabled,
        highlighted = highlighted,
        onClick = onClick
    )
}

/**
 * Convenience: Large + VectorPrimary + Bonus
 */
@Composable
fun ItemVectorPrimaryBonusLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    painter: Painter? = null,
    secondaryPainter: Painter? = null,
    hasBonus: Boolean = true,
    enabled: Boolean = true,
    highlighted: Boolean = false,
    multiline: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    val content = ContentElement.Large(title, subtitle, type, multiline)
    
    // This is the last painter-gated variant, and its defaults match Vector and VectorFade,
    // including CIRCLE for iconShape.
    val leftElement = if (painter != null) {
        LeftElement.VectorPrimary(painter, iconShape, secondaryPainter)
    } else {
        null
    }
    
    // As in every wrapper here, onClick defaults to null and is forwarded as is, so ListItem alone
    // decides how a row without a handler responds to taps.
    ListItem(
        content = content,
        modifier = modifier,
        left = leftElement,
        right = if (hasBonus) RightElement.Bonus else null,
        enabled = enabled,
        highlighted = highlighted,
        onClick = onClick
    )
}
