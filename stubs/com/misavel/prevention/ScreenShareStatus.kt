// Stand-in for the fraud-prevention SDK's ScreenShareStatus (KFP Mobile Kit, com.misavel.prevention), which no registry serves:
// what a screen-share check saw: the displays at the start, or a display added or removed.
package com.misavel.prevention

enum class ScreenShareStatus {
    INITIAL_DISPLAYS,
    ON_DISPLAY_ADDED,
    ON_DISPLAY_REMOVED,
}
