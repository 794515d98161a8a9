package valvovia;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.geometry.Offset;

public final class OrientationOffsetTracker {

    public final Orientation orientation;
    /**
     * Starts at Offset zero.
     */
    public long offset;

    public OrientationOffsetTracker(Orientation orientation) {
        this.orientation = orientation;
        Offset.Companion companion = Offset.Companion;
        this.offset = companion.getZero_F1C5BW0();
    }

    // Picks the float component of the packed value that lies along the orientation's axis.
    public final float mainAxisValue(long j) {
        // Horizontal takes the high 32 bits. Every other orientation takes the low 32.
        return Float.intBitsToFloat((int) (this.orientation == Orientation.Horizontal ? j >> 32 : j & 4294967295L));
    }
}
