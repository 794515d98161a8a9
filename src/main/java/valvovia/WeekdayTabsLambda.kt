/*
 * Builds two lambdas: one adds a row of clickable day labels to a LazyListScope, the other places
 * a segmented button's icons and content. The tab lambda finds the weekday of the current day
 * start, builds three labels and reports the tapped label's index through content. The placement
 * lambda expects both placeable lists already measured and puts icons at the left edge with
 * content after them.
 */
package valvovia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.SegmentedButtonContentMeasurePolicy
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SegmentedButtonKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.dp
import java.util.ArrayList
import java.util.Calendar
import one.premier.base.date.DayStartHelper

public class WeekdayTabsLambda(
    private val dayStartHour: Int,
    private val todayLabel: String,
    private val yesterdayLabel: String,
    private val weekdayNames: Array<String>,
    private val padding: Int,
    private val content: (Int) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val startDate = DayStartHelper(dayStartHour).currDayStart
        // Calendar.getInstance uses the default time zone, so the weekday is read from
        // currDayStart as seen in that zone.
        val calendar = Calendar.getInstance().apply { `time` = `startDate` }
        // DAY_OF_WEEK counts from Sunday = 1, so subtracting MONDAY and taking mod 7 makes Monday
        // 0 and Sunday 6. Kotlin's mod keeps this non-negative where % would give -1.
        val startIdx = (calendar.`get`(Calendar.DAY_OF_WEEK) - Calendar.MONDAY).`mod`(7)

        val items = `buildList` {
            `add`(todayLabel)
            `add`(yesterdayLabel)
            // Only the third label depends on the date: on a Wednesday startIdx is 2, so
            // weekdayNames[4] is used, and since the index runs 0 to 6 the array needs seven
            // entries.
            `add`(weekdayNames[(2 + `startIdx`) % 7])
        }
        // The index passed to content is the label's position: 0 for today, 1 for yesterday and 2
        // for the weekday.
        scope.itemsIndexed(`items`) { index, label ->
            BasicText(
                text = label,
                modifier = Modifier
                    .padding(horizontal = padding.dp)
                    .clickable { content(index) },
            )
        }
    }
}

/**
 * Placement lambda for a segmented button, where height and the value 2 go to
 * LayoutMath.alignedOffset to give each child's y position.
 */
public class SegmentedButtonContentPlacement(
    private val iconPlaceables: ArrayList<Placeable>,
    private val measureScope: MeasureScope,
    private val measurePolicy: SegmentedButtonContentMeasurePolicy,
    private val contentOffset: Int,
    private val contentPlaceables: ArrayList<Placeable>,
    private val height: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            for (i in 0 until iconPlaceables.size) {
                val placeable = iconPlaceables[i]
                // Icons all sit at x = 0.
                placeable.place(0, LayoutMath.alignedOffset(placeable, height, 2))
            }
            // Content starts after the icon and its spacing, shifted by the running animation if any.
            val iconSize = with(measureScope) { SegmentedButtonDefaults.IconSize.roundToPx() }
            val animatable = measurePolicy.c
            // If the first term rounds to 8 px and the icon to 36 px, and no animatable is present
            // with contentOffset 4, content sits at x = 48; an animated value of 12.7 is truncated
            // to 12.
            val contentX = with(measureScope) { SegmentedButtonKt.a.roundToPx() } + iconSize +
                (if (animatable != null) (animatable.value as Number).toInt() else contentOffset)
            for (i in 0 until contentPlaceables.size) {
                val placeable = contentPlaceables[i]
                placeable.place(contentX, LayoutMath.alignedOffset(placeable, height, 2))
            }
        }
    }
}
