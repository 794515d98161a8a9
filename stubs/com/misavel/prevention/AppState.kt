// Stand-in for the fraud-prevention SDK's AppState (KFP Mobile Kit, com.misavel.prevention), which no registry serves:
// the app and activity lifecycle states ForegroundMonitor reports to its callback.
package com.misavel.prevention

enum class AppState {
    FOREGROUND,
    BACKGROUND,
    ACTIVITY_RESUMED,
    ACTIVITY_PAUSED,
    ACTIVITY_DESTROYED,
}
