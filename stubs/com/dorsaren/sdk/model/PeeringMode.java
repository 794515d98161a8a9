// Stand-in for a piece of the Teleport P2P SDK (com.dorsaren.sdk), which no registry serves and the tree lacks:
// the peering mode; it travels to and from the page as its ordinal, so the order is the one of
// com.dorsaren.core.PeeringMode and must stay as it is.
package com.dorsaren.sdk.model;

public enum PeeringMode {
    OFF,
    DOWNLOAD,
    UPLOAD,
    FULL
}
