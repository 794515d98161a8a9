package com.dorsaren.core

/**
 * Travels to and from the page as its ordinal, so the order must stay as it is.
 */
enum class SegmentQuality {
    Q240P,
    Q360P,
    Q480P,
    Q720P,
    Q1080P,
    UNKNOWN
}
