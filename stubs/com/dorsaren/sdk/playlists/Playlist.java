// Stand-in for a piece of the Teleport P2P SDK (com.dorsaren.sdk), which no registry serves and the tree lacks:
// a parsed playlist: the segment an Id names, and the playlist's own bytes as the player gets them
// (DashPlaylist is one).
package com.dorsaren.sdk.playlists;

import com.dorsaren.sdk.model.Segment;

public interface Playlist {
    Segment getSegmentMeta(Id segmentId);

    byte[] getPlaylistBytes();
}
