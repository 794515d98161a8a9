package com.dorsaren.core

/**
 * Kind of a segment; code is the number the page gets for it. The codes are not known from the
 * tree: these are assigned in declaration order, with -1 for UNKNOWN.
 */
enum class SegmentType(val code: Int) {
    MEDIA(0),
    VIDEO(1),
    AUDIO(2),
    CAPTION(3),
    MIXED(4),
    OTHER(5),
    UNKNOWN(-1)
}
