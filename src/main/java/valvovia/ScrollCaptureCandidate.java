/*
 * Holds one scroll-capture candidate as four immutable values: a semantics node, a depth, viewport
 * bounds and layout coordinates. The fields are public, and getters exist for every field except
 * depth. The depth is read through the field and appears in toString.
 */
package valvovia;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.unit.IntRect;

public final class ScrollCaptureCandidate {
    public final LayoutCoordinates coordinates;
    public final int depth;
    public final SemanticsNode node;
    /**
     * toString labels these bounds as being in window coordinates.
     */
    public final IntRect viewportBounds;

    public ScrollCaptureCandidate(SemanticsNode semanticsNode, int i, IntRect intRect, LayoutCoordinates layoutCoordinates) {
        this.node = semanticsNode;
        this.depth = i;
        this.viewportBounds = intRect;
        this.coordinates = layoutCoordinates;
    }

    public final LayoutCoordinates getCoordinates() {
        return this.coordinates;
    }

    public final SemanticsNode getNode() {
        return this.node;
    }

    public final IntRect getViewportBounds() {
        return this.viewportBounds;
    }

    @Override
    public final String toString() {
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBounds + ", coordinates=" + this.coordinates + ')';
    }
}
