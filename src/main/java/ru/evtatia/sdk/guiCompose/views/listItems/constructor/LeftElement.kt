/*
 * Lists, as a closed set of immutable data variants, what a list item's leading slot can hold:
 * text, a painter or any composable content, each with an optional badge painter.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType

/**
 * Being sealed, an exhaustive when over this type needs one branch for each of the eight
 * subclasses.
 */
sealed class LeftElement {
    /**
     * Every variant overrides this, so callers can read the badge without matching the subtype.
     */
    abstract val badgePainter: Painter?
    data class Value(
        val text: String,
        override val badgePainter: Painter? = null
    ) : LeftElement()

    data class ValuePrimary(
        val text: String,
        val iconShapeType: IconShapeType = IconShapeType.CIRCLE,
        override val badgePainter: Painter? = null
    ) : LeftElement()

    data class ValueFade(
        val text: String,
        val iconShapeType: IconShapeType = IconShapeType.CIRCLE,
        override val badgePainter: Painter? = null
    ) : LeftElement()

    /**
     * Image defaults to RECTANGLE, while the other painter variants default to CIRCLE.
     */
    data class Image(
        val painter: Painter,
        val iconShapeType: IconShapeType = IconShapeType.RECTANGLE,
        override val badgePainter: Painter? = null
    ) : LeftElement()

    data class Vector(
        val painter: Painter,
        val iconShapeType: IconShapeType = IconShapeType.CIRCLE,
        override val badgePainter: Painter? = null
    ) : LeftElement()

    data class VectorPrimary(
        val painter: Painter,
        val iconShapeType: IconShapeType = IconShapeType.CIRCLE,
        override val badgePainter: Painter? = null
    ) : LeftElement()

    data class VectorFade(
        val painter: Painter,
        val iconShapeType: IconShapeType = IconShapeType.CIRCLE,
        override val badgePainter: Painter? = null
    ) : LeftElement()

    /**
     * Equality compares the content lambda by reference, so separately created lambdas make
     * unequal Custom values.
     */
    data class Custom(
        val content: @Composable () -> Unit,
        override val badgePainter: Painter? = null
    ) : LeftElement()
}
