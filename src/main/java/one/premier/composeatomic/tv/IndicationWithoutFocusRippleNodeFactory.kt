@file:Suppress("DEPRECATION_ERROR")

package one.premier.composeatomic.tv

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.material.ripple.createRippleModifierNode
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.unit.Dp

/**
 * Внедрите эффект ряби в состояния при помощи Modifier#indication
 *
 * @param bounded Если true, пульсация будет обрезана по границам компонента.
 * @param radius Если [Dp.Unspecified], соответствующим радиусом будет максимальное расстояние от центра
 * до внешнего слоя компонента. Если определено, используется указанный радиус.
 * @param color Цвет пульсации.
 */
@Stable
class IndicationWithoutFocusRippleNodeFactory(
    private val bounded: Boolean,
    private val radius: Dp,
    private val color: Color,
    private val lightTheme: Boolean,
) : IndicationNodeFactory {

    /**
     * Keeps the default drag, hover and press alphas. FOCUSED_ALPHA is 0, so focus draws no
     * ripple.
     */
    override fun create(interactionSource: InteractionSource): DelegatableNode {
        // The color is captured at construction, so a new content color needs a new factory.
        val colorProviderNode = ColorProducer { color }
        // Стандартная прозрачность пульсации, но без пульсации при фокусе
        val alphaProviderNode = {
            val defaultAlpha = RippleTheme.defaultRippleAlpha(color, lightTheme)
            RippleAlpha(
                draggedAlpha = defaultAlpha.draggedAlpha,
                focusedAlpha = Constants.FOCUSED_ALPHA,
                hoveredAlpha = defaultAlpha.hoveredAlpha,
                pressedAlpha = defaultAlpha.pressedAlpha,
            )
        }
        return createRippleModifierNode(interactionSource, bounded, radius, colorProviderNode, alphaProviderNode)
    }

    /**
     * Compose compares indication factories to decide whether existing nodes can be reused.
     * Equality must cover all four constructor values, or a changed color would be ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndicationWithoutFocusRippleNodeFactory) return false

        if (bounded != other.bounded) return false
        if (radius != other.radius) return false
        if (color != other.color) return false
        if (lightTheme != other.lightTheme) return false

        return true
    }

    /**
     * Must stay consistent with equals and hash the same four fields.
     */
    override fun hashCode(): Int {
        var result = bounded.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + lightTheme.hashCode()
        return result
    }
}
