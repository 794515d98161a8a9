package one.premier.composeatomic.mobile.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun rememberToolbarScrollState(
    heightOffsetLimit: Float = -Float.MAX_VALUE,
    initialOffset: Float = 0f,
    contentOffset: Float = 0f
): CustomToolbarScrollState {
    // The Saver keeps the offsets across recreation, so the arguments apply only when no saved
    // state exists.
    return rememberSaveable(saver = CustomToolbarScrollState.Saver) {
        CustomToolbarScrollState(
            heightOffsetLimit,
            initialOffset,
            contentOffset
        )
    }
}
