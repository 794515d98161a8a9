package com.dorsaren.core

/**
 * Where a segment is loaded from: the CDN directly, through Teleport, or not handled at all.
 */
enum class SegmentSource {
    CDN,
    TELEPORT,
    IGNORE
}
