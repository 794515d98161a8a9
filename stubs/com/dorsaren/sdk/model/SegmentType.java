// Stand-in for a piece of the Teleport P2P SDK (com.dorsaren.sdk), which no registry serves and the tree lacks:
// the kind of a requested segment. The page sends it as a number; the numbers are not known from
// the tree, so they follow com.dorsaren.core.SegmentType's codes, and any other number is UNKNOWN.
package com.dorsaren.sdk.model;

public enum SegmentType {
    VIDEO(1),
    AUDIO(2),
    CAPTION(3),
    UNKNOWN(-1);

    private final int num;

    SegmentType(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public static SegmentType fromNum(int num) {
        for (SegmentType type : values()) {
            if (type.num == num) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
