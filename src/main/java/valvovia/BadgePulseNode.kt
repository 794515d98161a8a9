package valvovia

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.util.lerp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import one.premier.ui_core.badge.pulseFrameDuration

/**
 * Node of BadgePulseElement: draws a dot of [color] with a ring that grows from 1x to 3x its size
 * and fades out, repeating every 2 seconds while the node is attached.
 */
class BadgePulseNode(
    var color: Color,
) : Modifier.Node(), DrawModifierNode {

    var pulseScale: Float = 1f
    var pulseAlpha: Float = 1f

    override fun onAttach() {
        coroutineScope.launch {
            val startTime = System.currentTimeMillis()
            while (isAttached) {
                delay(pulseFrameDuration)
                val progress = (((System.currentTimeMillis() - startTime) % 2000).toFloat() / 2000).coerceIn(0f, 1f)
                pulseScale = lerp(1f, 3f, progress)
                // Fully visible until 20% of the cycle, gone at 55%.
                pulseAlpha = 1f - ((progress - 0.2f) / 0.35f).coerceIn(0f, 1f)
                invalidateDraw()
            }
        }
    }

    override fun ContentDrawScope.draw() {
        val radius = size.minDimension / 2
        drawCircle(color = color, radius = radius * pulseScale, alpha = pulseAlpha)
        drawCircle(color = color, radius = radius)
        drawContent()
    }
}
