/*
 * Lays out two children, one tagged "badge" and one tagged "anchor". The layout takes the anchor's
 * size and the anchor's baselines, and places the badge's center over the anchor's top-right
 * corner. The parent therefore sizes and aligns it as if only the anchor were present.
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
import androidx.compose.ui.util.fastFirst

object BadgeAnchorMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // The badge's minimum height is dropped to 0 so it may be shorter than the parent
        // requires. fastFirst throws if no child carries the id.
        val badgePlaceable = measurables.fastFirst { it.layoutId == "badge" }
            .measure(constraints.copy(minHeight = 0))
        val anchorPlaceable = measurables.fastFirst { it.layoutId == "anchor" }
            .measure(constraints)
        val firstBaseline = anchorPlaceable[FirstBaseline]
        val lastBaseline = anchorPlaceable[LastBaseline]
        return layout(
            anchorPlaceable.width,
            anchorPlaceable.height,
            mapOf(FirstBaseline to firstBaseline, LastBaseline to lastBaseline),
        ) {
            anchorPlaceable.placeRelative(0, 0)
            // Example: an anchor 48 wide and a badge 16x16 put the badge at (40, -8), so half the
            // badge hangs outside the reported bounds.
            badgePlaceable.placeRelative(
                anchorPlaceable.width - badgePlaceable.width / 2,
                -badgePlaceable.height / 2,
            )
        }
    }
}
