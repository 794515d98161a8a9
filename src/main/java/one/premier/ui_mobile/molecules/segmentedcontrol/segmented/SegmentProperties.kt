package one.premier.ui_mobile.molecules.segmentedcontrol.segmented

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Parameters of the segmented control: its size, its state and the segments it shows.
 */
object SegmentProperties {

    enum class Size {
        M,
        S,
    }

    enum class State {
        Default,
        Disabled,
        Skeleton,
    }

    /**
     * One segment: an optional icon before an optional text. [width] is the measured width of the
     * segment, kept as state so the selection indicator follows it.
     */
    @Stable
    class Segment(
        val icon: ImageVector? = null,
        val text: String? = null,
    ) {
        var width: Dp by mutableStateOf(0.dp)
    }
}
