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
 * Компонент ячейки для элементов списков/контейнеров, который полностью конфигурируемый.
 * ячейка имеет следующую структуру: [content][icon]
 * @param modifier - модификатор
 * @param content - кастомный слот для левой части
 * @param painter - vector иконка для левой части
 * @param hasAction - присутствие иконки действия
 * @param enabled - disable
 * @param selected - выделение
 * @param isCompact - "компактность"
 * @param onClick - клик
 * */
@Composable
public fun ItemCustomActionLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    content: (@Composable () -> Unit)? = null,
    painter: Painter? = null,
    hasAction: Boolean = true,
    enabled: Boolean = true,
    selected: Boolean = false,
    isCompact: Boolean = false,
    onClick: (() -> Unit)? = null,
) = ListItem(
    contentElement = ContentElement.Large(
        title = title,
        subtitle = subtitle,
        textType = type,
        isCompact = isCompact
    ),
    modifier = modifier,
    leftElement = content?.let { LeftElement.Custom(content, painter) },
    rightElement = if (hasAction) RightElement.Action else null,
    isEnabled = enabled,
    isClickable = selected,
    onClick = onClick
)

/**
 * Компонент ячейки для элементов списков/контейнеров, который полностью конфигурируемый.
 * ячейка имеет следующую структуру: [image][icon]
 * @param modifier - модификатор
 * @param shapeType - форма изоюражения
 * @param painter - vector иконка для левой части
 * @param secondaryPainter - vector иконка вторая
 * @param hasAction - присутствие иконки действия
 * @param enabled - disable
 * @param selected - выделение
 * @param isCompact - "компактность"
 * @param onClick - клик
 * */
@Composable
public fun ItemImageActionLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    painter: Painter? = null,
    secondaryPainter: Painter? = null,
    hasAction: Boolean = true,
    enabled: Boolean = true,
    selected: Boolean = false,
    isCompact: Boolean = false,
    shapeType: IconShapeType = IconShapeType.RECTANGLE,
    onClick: (() -> Unit)? = null,
) = ListItem(
    contentElement = ContentElement.Large(
        title = title,
        subtitle = subtitle,
        textType = type,
        isCompact = isCompact
    ),
    modifier = modifier,
    leftElement = painter?.let { LeftElement.Image(painter, shapeType, secondaryPainter) },
    rightElement = if (hasAction) RightElement.Action else null,
    isEnabled = enabled,
    isClickable = selected,
    onClick = onClick
)

/**
 * Компонент ячейки для элементов списков/контейнеров, который полностью конфигурируемый.
 * ячейка имеет следующую структуру: [value][icon]
 * @param modifier - модификатор
 * @param value - строка под иконку
 * @param painter - vector иконка второая
 * @param hasAction - присутствие иконки действия
 * @param enabled - disable
 * @param selected - выделение
 * @param isCompact - "компактность"
 * @param onClick - клик
 * */
@Composable
public fun ItemValueActionLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    value: String? = null,
    painter: Painter? = null,
    hasAction: Boolean = true,
    enabled: Boolean = true,
    selected: Boolean = false,
    isCompact: Boolean = false,
    onClick: (() -> Unit)? = null,
) = ListItem(
    contentElement = ContentElement.Large(
        title = title,
        subtitle = subtitle,
        textType = type,
        isCompact = isCompact
    ),
    modifier = modifier,
    leftElement = value?.let { LeftElement.Value(value, painter) },
    rightElement = if (hasAction) RightElement.Action else null,
    isEnabled = enabled,
    isClickable = selected,
    onClick = onClick
)

/**
 * Компонент ячейки для элементов списков/контейнеров, который полностью конфигурируемый.
 * ячейка имеет следующую структуру: [value][icon]
 * @param modifier - модификатор
 * @param value - строка под иконку
 * @param painter - vector иконка второая
 * @param hasAction - присутствие иконки действия
 * @param enabled - disable
 * @param selected - выделение
 * @param isCompact - "компактность"
 * @param shapeType - форма изоюражения
 * @param onClick - клик
 * */
@Composable
public fun ItemValueFadeActionLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    value: String? = null,
    painter: Painter? = null,
    hasAction: Boolean = true,
    enabled: Boolean = true,
    selected: Boolean = false,
    isCompact: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) = ListItem(
    contentElement = ContentElement.Large(
        title = title,
        subtitle = subtitle,
        textType = type,
        isCompact = isCompact
    ),
    modifier = modifier,
    leftElement = value?.let { LeftElement.ValueFade(value, shapeType, painter) },
    rightElement = if (hasAction) RightElement.Action else null,
    isEnabled = enabled,
    isClickable = selected,
    onClick = onClick
)

/**
 * Компонент ячейки для элементов списков/контейнеров, который полностью конфигурируемый.
 * ячейка имеет следующую структуру: [value][icon]
 * @param modifier - модификатор
 * @param value - строка под иконку
 * @param painter - vector иконка второая
 * @param hasAction - присутствие иконки действия
 * @param enabled - disable
 * @param selected - выделение
 * @param isCompact - "компактность"
 * @param shapeType - форма изоюражения
 * @param onClick - клик
 * */
@Composable
public fun ItemValuePrimaryActionLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    value: String? = null,
    painter: Painter? = null,
    hasAction: Boolean = true,
    enabled: Boolean = true,
    selected: Boolean = false,
    isCompact: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) = ListItem(
    contentElement = ContentElement.Large(
        title = title,
        subtitle = subtitle,
        textType = type,
        isCompact = isCompact
    ),
    modifier = modifier,
    leftElement = value?.let { LeftElement.ValuePrimary(value, shapeType, painter) },
    rightElement = if (hasAction) RightElement.Action else null,
    isEnabled = enabled,
    isClickable = selected,
    onClick = onClick
)

/**
 * Компонент ячейки для элементов списков/контейнеров, который полностью конфигурируемый.
 * ячейка имеет следующую структуру: [vector][icon]
 * @param modifier - модификатор
 * @param shapeType - форма изоюражения
 * @param painter - vector иконка для левой части
 * @param secondaryPainter - vector иконка второая
 * @param hasAction - присутствие иконки действия
 * @param enabled - disable
 * @param selected - выделение
 * @param isCompact - "компактность"
 * @param onClick - клик
 * */
@Composable
public fun ItemVectorActionLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    painter: Painter? = null,
    secondaryPainter: Painter? = null,
    hasAction: Boolean = true,
    enabled: Boolean = true,
    selected: Boolean = false,
    isCompact: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) = ListItem(
    contentElement = ContentElement.Large(
        title = title,
        subtitle = subtitle,
        textType = type,
        isCompact = isCompact
    ),
    modifier = modifier,
    leftElement = painter?.let { LeftElement.Vector(painter, shapeType, secondaryPainter) },
    rightElement = if (hasAction) RightElement.Action else null,
    isEnabled = enabled,
    isClickable = selected,
    onClick = onClick
)

/**
 * Компонент ячейки для элементов списков/контейнеров, который полностью конфигурируемый.
 * ячейка имеет следующую структуру: [vector][icon]
 * @param modifier - модификатор
 * @param shapeType - форма изоюражения
 * @param painter - vector иконка для левой части
 * @param secondaryPainter - vector иконка второая
 * @param hasAction - присутствие иконки действия
 * @param enabled - disable
 * @param selected - выделение
 * @param isCompact - "компактность"
 * @param onClick - клик
 * */
@Composable
public fun ItemVectorFadeActionLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    painter: Painter? = null,
    secondaryPainter: Painter? = null,
    hasAction: Boolean = true,
    enabled: Boolean = true,
    selected: Boolean = false,
    isCompact: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) = ListItem(
    contentElement = ContentElement.Large(
        title = title,
        subtitle = subtitle,
        textType = type,
        isCompact = isCompact
    ),
    modifier = modifier,
    leftElement = painter?.let { LeftElement.VectorFade(painter, shapeType, secondaryPainter) },
    rightElement = if (hasAction) RightElement.Action else null,
    isEnabled = enabled,
    isClickable = selected,
    onClick = onClick
)


/**
 * Компонент ячейки для элементов списков/контейнеров, который полностью конфигурируемый.
 * ячейка имеет следующую структуру: [vector][icon]
 * @param modifier - модификатор
 * @param shapeType - форма изоюражения
 * @param painter - vector иконка для левой части
 * @param secondaryPainter - vector иконка второая
 * @param hasAction - присутствие иконки действия
 * @param enabled - disable
 * @param selected - выделение
 * @param isCompact - "компактность"
 * @param onClick - клик
 * */
@Composable
public fun ItemVectorPrimaryActionLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    painter: Painter? = null,
    secondaryPainter: Painter? = null,
    hasAction: Boolean = true,
    enabled: Boolean = true,
    selected: Boolean = false,
    isCompact: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) = ListItem(
    contentElement = ContentElement.Large(
        title = title,
        subtitle = subtitle,
        textType = type,
        isCompact = isCompact
    ),
    modifier = modifier,
    leftElement = painter?.let { LeftElement.VectorPrimary(painter, shapeType, secondaryPainter) },
    rightElement = if (hasAction) RightElement.Action else null,
    isEnabled = enabled,
    isClickable = selected,
    onClick = onClick
)
