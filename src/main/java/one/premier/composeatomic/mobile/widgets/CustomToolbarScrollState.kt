/*
 * Keeps a custom toolbar's collapse state in Compose snapshot state, so readers recompose when it
 * changes, and lets it survive recreation through rememberSaveable and a list-based Saver.
 * rememberToolbarScrollState creates the state once. Scroll handling then writes heightOffset,
 * whose setter clamps it into [heightOffsetLimit, 0], and collapsedFraction is derived from those
 * two values.
 */
package one.premier.composeatomic.mobile.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

@Composable
fun rememberToolbarScrollState(
    heightOffsetLimit: Float = -Float.MAX_VALUE,
    initialOffset: Float = 0f,
    contentOffset: Float = 0f
): CustomToolbarScrollState {
    // With no keys, the arguments matter only on first creation: later different values are
    // ignored, and a restored state comes from the Saver instead.
    return rememberSaveable(saver = CustomToolbarScrollState.Saver) {
        CustomToolbarScrollState(
            heightOffsetLimit,
            initialOffset,
            contentOffset
        )
    }
}

/**
 * Collapse state of a custom toolbar: heightOffset runs from 0 (expanded) down to
 * heightOffsetLimit (collapsed); contentOffset is the total the content itself scrolled.
 */
@Stable
class CustomToolbarScrollState(
    initialHeightOffsetLimit: Float,
    initialHeightOffset: Float,
    initialContentOffset: Float
) {
    var heightOffsetLimit by mutableFloatStateOf(initialHeightOffsetLimit)

    /**
     * The constructor writes here directly, so the initial offset is not clamped; only the
     * heightOffset setter clamps.
     */
    private var _heightOffset = mutableFloatStateOf(initialHeightOffset)

    /**
     * Kept between heightOffsetLimit and 0.
     */
    var heightOffset: Float
        get() = _heightOffset.floatValue
        set(newOffset) {
            // With limit -200, setting -250 stores -200 and setting 10 stores 0; a positive limit
            // makes coerceIn throw IllegalArgumentException.
            _heightOffset.floatValue = newOffset.coerceIn(
                minimumValue = heightOffsetLimit,
                maximumValue = 0f
            )
        }

    var contentOffset by mutableFloatStateOf(initialContentOffset)

    /**
     * 0 when expanded, 1 when fully collapsed.
     */
    val collapsedFraction: Float
        get() = if (heightOffsetLimit != 0f) {
            // Offset -50 with limit -200 gives 0.25; the zero check avoids dividing by a zero
            // limit.
            heightOffset / heightOffsetLimit
        } else {
            0f
        }

    companion object {
        val Saver: Saver<CustomToolbarScrollState, *> = listSaver(
            save = { listOf(it.heightOffsetLimit, it.heightOffset, it.contentOffset) },
            restore = {
                CustomToolbarScrollState(
                    initialHeightOffsetLimit = it[0],
                    initialHeightOffset = it[1],
                    initialContentOffset = it[2]
                )
            }
        )
    }
}
