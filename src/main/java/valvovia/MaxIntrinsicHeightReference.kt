/*
 * Maps a measurable and an available width to its maximum intrinsic height.
 */
package valvovia

import androidx.compose.ui.layout.IntrinsicMeasurable

val MaxIntrinsicHeightReference: (IntrinsicMeasurable, Int) -> Int =
    IntrinsicMeasurable::maxIntrinsicHeight
