// Stand-in for the fraud-prevention SDK's TouchEventType (KFP Mobile Kit, com.misavel.prevention), which no registry serves:
// the gesture a TouchEvent records (TouchEventCollector maps the view's gesture callbacks onto it).
package com.misavel.prevention

internal enum class TouchEventType {
    OnDown,
    OnSingleTapUp,
    OnMove,
    Unknown,
}
