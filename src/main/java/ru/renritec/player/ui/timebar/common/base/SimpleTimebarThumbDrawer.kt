/*
 * Paints the timebar thumb as two concentric circles centred on the dragging progress x at the
 * timebar's vertical centre. The outer circle is drawn first, then an inner circle over it.
 */
package ru.renritec.player.ui.timebar.common.base

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import ru.renritec.player.ui.timebar.common.api.TimebarComponentDrawer
import ru.renritec.player.ui.timebar.common.api.TimebarStateInfo

/**
 * thumbMiddleCorner is the inner circle's colour. The class holds only its two colours, so one
 * instance can serve every draw call.
 */
class SimpleTimebarThumbDrawer(
    private val thumbColor: Color,
    private val thumbMiddleCorner: Color,
) : TimebarComponentDrawer {
    /**
     * Draw the thumb on the timebar.
     */
    override fun draw(scope: DrawScope, stateInfo: TimebarStateInfo) {
        // The outer circle is drawn at the full thumb radius in thumbColor.
        scope.drawCircle(
            color = thumbColor,
            radius = stateInfo.thumbRadiusPx,
            center = Offset(stateInfo.draggingProgressX, stateInfo.timebarCenterY),
        )
        // This circle is drawn second so it covers the outer circle's centre. At half the radius,
        // an 8px thumb gets a 4px inner dot, leaving a 4px ring of thumbColor.
        scope.drawCircle(
            color = thumbMiddleCorner,
            radius = stateInfo.thumbRadiusPx / 2,
            center = Offset(stateInfo.draggingProgressX, stateInfo.timebarCenterY),
        )
    }
}
