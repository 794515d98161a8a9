/*
 * Sizes itself to the child whose layoutId is "anchor" and draws the child tagged "badge" over its
 * top-left corner. The anchor's baselines are reported as this layout's own, so parents align on
 * the anchor. If either tag is missing, first throws NoSuchElementException.
 */
package valvovia

import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

object BadgeAnchorMeasurePolicy2 : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val badgePlaceable = measurables
            .first { it.layoutId == "badge" }
            .measure(constraints.copy(minHeight = 0))

        return measurables
            .first { it.layoutId == "anchor" }
            .measure(constraints)
            .run {
                val firstBaseline = this[FirstBaseline]
                val lastBaseline = this[LastBaseline]

                layout(width, height, mapOf(
                    FirstBaseline to firstBaseline,
                    LastBaseline to lastBaseline
                )) {
                    this@run.placeRelative(0, 0)
                    // The badge is placed after the anchor, so it is drawn on top.
                    badgePlaceable.placeRelative(0, 0)
                }
            }
    }
}
