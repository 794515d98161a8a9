package valvovia

/**
 * How a timeline segment is drawn by RenritecTimebarTimelineDrawer: unfocused (clipping the
 * progress, buffered and background lines), focused while the thumb is dragged over it before
 * playback reaches it, or focused once playback has reached it.
 */
enum class SegmentState {
    Regular,
    Focused,
    FocusedWithProgress,
}
