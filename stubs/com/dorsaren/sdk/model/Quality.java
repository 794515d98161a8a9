// Stand-in for a piece of the Teleport P2P SDK (com.dorsaren.sdk), which no registry serves and the tree lacks:
// a segment's video quality as the playlist parsers and quality getters name it (by picture
// height; the Low/High variants are second renditions of the same height), or Unknown. The page
// gets a quality as its ordinal (QualityGetterInterface); the SDK's order is not known from the
// tree, so this one runs from the lowest height up, Unknown last.
package com.dorsaren.sdk.model;

public enum Quality {
    Q144P,
    Q240P,
    Q360P,
    Q360PHigh,
    Q480PLow,
    Q480P,
    Q720PLow,
    Q720P,
    Q1080P,
    Unknown
}
