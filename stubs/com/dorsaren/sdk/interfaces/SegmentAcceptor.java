// Stand-in for a piece of the Teleport P2P SDK (com.dorsaren.sdk), which no registry serves and the tree lacks:
// decides whether a segment the player asks for goes through Teleport (DefaultSegmentAcceptor
// accepts media segments by their file extension).
package com.dorsaren.sdk.interfaces;

import com.dorsaren.sdk.model.Segment;

public interface SegmentAcceptor {
    boolean acceptSegment(Segment segment);
}
