// Stand-in for a piece of the Teleport P2P SDK (com.dorsaren.sdk), which no registry serves and the tree lacks:
// what the SDK tells its host about peers, the peering mode and segment traffic (PeeringInterface
// forwards the page's calls to it).
package com.dorsaren.sdk.events;

import com.dorsaren.sdk.model.PeeringMode;
import com.dorsaren.sdk.model.stat.DownloadStatSegment;
import com.dorsaren.sdk.model.stat.UploadStatSegment;

public interface TeleportEvents {
    void onError(Throwable error);

    void onPeerConnected(String userId);

    void onPeerDisconnected(String userId);

    void onPeeringModeChanged(PeeringMode peeringMode);

    void onSegmentLoaded(DownloadStatSegment stat);

    void onSegmentUploaded(UploadStatSegment stat);

    void onServerConnected(String peerId);
}
