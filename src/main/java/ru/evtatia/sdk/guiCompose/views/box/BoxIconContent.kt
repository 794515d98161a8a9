/*
 * Lets an optional icon be passed as BoxScope content. When a painter is present, it hands the
 * painter, the visibility flag and the style to boxIcon, pinned to the box's bottom-end corner.
 */
package ru.evtatia.sdk.guiCompose.views.box

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

internal class BoxIconContent(
    private val painter: Painter?,
    private val showIcon: Boolean,
    private val style: BoxIconViewStyle
) : @Composable BoxScope.() -> Unit {

    @Composable
    override fun invoke(scope: BoxScope) {
        // With a null painter nothing is emitted, so the box keeps only its other content.
        painter?.let {
            with(scope) {
                boxIcon(
                    painter = it,
                    showIcon = showIcon,
                    style = style,
                    modifier = Modifier.align(Alignment.BottomEnd)
                )
            }
        }
    }
}
