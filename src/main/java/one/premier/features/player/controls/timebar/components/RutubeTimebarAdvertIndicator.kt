package one.premier.features.player.controls.timebar.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import ru.renritec.player.ui.timebar.common.api.TimebarComponentDrawer
import ru.renritec.player.ui.timebar.common.api.TimebarStateInfo

/**
 * Draws a short mark across the timeline at each advert's start, placed by its share of
 * maxProgressMs. Nothing is drawn while the duration is unknown or the list is empty.
 */
class RutubeTimebarAdvertIndicator(private val style: AdvertIndicatorStyle) : TimebarComponentDrawer {
    override fun draw(scope: DrawScope, stateInfo: TimebarStateInfo) {
        if (stateInfo.maxProgressMs <= 0f) return
        val width = stateInfo.timebarSize.width
        val strokeWidth = with(scope) { style.indicatorWidth.toPx() }
        style.indicators.forEach { indicator ->
            val x = (indicator.startMs / stateInfo.maxProgressMs).coerceIn(0f, 1f) * width
            scope.drawLine(
                color = if (indicator.isWatched) style.watchedIndicatorColor else style.indicatorColor,
                start = Offset(x, stateInfo.timebarCenterY - stateInfo.timebarHalfThicknessPx),
                end = Offset(x, stateInfo.timebarCenterY + stateInfo.timebarHalfThicknessPx),
                strokeWidth = strokeWidth,
            )
        }
    }
}
