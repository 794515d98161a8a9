// Stand-in for a piece of the Teleport P2P SDK (com.dorsaren.sdk), which no registry serves and the tree lacks:
// which traffic statistics to ask for: all of them, or those since the last checkpoint.
package com.dorsaren.sdk.model;

public enum StatType {
    FULL,
    FROM_LAST_CHECKPOINT
}
