package ru.allevex.composecomponents.component

import androidx.compose.ui.graphics.drawscope.DrawScope
import ru.allevex.shared.component.ComponentStyle
import ru.allevex.tokens.tokens.semantic.color.base.SemanticColorScheme

/**
 * Paints Component's background: the tertiary solid container colour, its default shade for the
 * primary style and its active shade for the secondary one.
 */
internal fun DrawScope.setColor(color: ComponentStyle, appColorScheme: SemanticColorScheme) {
    drawRect(
        when (color) {
            ComponentStyle.PRIMARY -> appColorScheme.container.solid.tertiary.default
            ComponentStyle.SECONDARY -> appColorScheme.container.solid.tertiary.active
        }
    )
}
