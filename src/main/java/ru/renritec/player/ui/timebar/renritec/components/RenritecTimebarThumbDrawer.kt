/*
 * Paints the timebar thumb as one filled circle on the timebar's vertical center, using the thumb
 * radius from the state and switching to the focused color while the user is dragging.
 */
package ru.renritec.player.ui.timebar.renritec.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import ru.renritec.player.ui.timebar.common.api.TimebarComponentDrawer
import ru.renritec.player.ui.timebar.common.api.TimebarStateInfo
import ru.renritec.player.ui.timebar.renritec.style.RenritecTimebarStyle

class RenritecTimebarThumbDrawer(private val style: RenritecTimebarStyle) : TimebarComponentDrawer {
    override fun draw(scope: DrawScope, stateInfo: TimebarStateInfo) {
        val thumbColor = if (stateInfo.isDragging) style.thumbFocusedColor else style.thumbColor
        // The horizontal center comes from draggingProgressX, not currentProgressX.
        scope.drawCircle(
            color = thumbColor,
            radius = stateInfo.thumbRadiusPx,
            center = Offset(stateInfo.draggingProgressX, stateInfo.timebarCenterY),
        )
    }
}
