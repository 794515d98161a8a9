// Stand-in for a piece of the Teleport P2P SDK (com.dorsaren.sdk), which no registry serves and the tree lacks:
// where a segment came from: a peer (PDN) or the CDN; the page names it by these names.
package com.dorsaren.sdk.events;

public enum Source {
    PDN,
    CDN
}
