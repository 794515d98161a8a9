// Stand-in for a piece of the Teleport P2P SDK (com.dorsaren.sdk), which no registry serves and the tree lacks:
// one variant stream of an HLS master playlist: its resolved URL and the kind of segments it
// carries (HlsPlaylistParser builds them; a media playlist takes its segment type from its variant).
package com.dorsaren.sdk.playlists.hls;

import com.dorsaren.sdk.model.SegmentType;

public final class HlsVariant {
    public final String url;
    public final SegmentType segmentType;

    public HlsVariant(String url, SegmentType segmentType) {
        this.url = url;
        this.segmentType = segmentType;
    }
}
