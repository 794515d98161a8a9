// Stand-in for a piece of the Teleport P2P SDK (com.dorsaren.sdk), which no registry serves and the tree lacks:
// how one DASH representation names its segments (SegmentBase, SegmentList or SegmentTemplate):
// the segment to load for an Id, and whether an Id belongs to this representation.
package com.dorsaren.sdk.playlists.dash.specs;

import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.playlists.Id;

import java.net.MalformedURLException;

public interface SegmentSpecification {
    Segment getSegmentMeta(Id segment) throws MalformedURLException;

    boolean isCurrentRepresentation(Id segment);
}
