/*
 * Keeps the VPAID event names as string properties of a single shared object. Each one is a var,
 * so any code can reassign it at runtime, and every later reader of that property sees the new
 * value.
 */
package ru.valvoro.tvis.models

object VPAIDEvents {
    var AD_STARTED = "AdStarted"
    var AD_LOADED = "AdLoaded"
    var AD_SKIPPED = "AdSkipped"
    var AD_STOPPED = "AdStopped"
    var AD_IMPRESSION = "AdImpression"
    var AD_VOLUME_CHANGE = "AdVolumeChange"
    var AD_VIDEO_START = "AdVideoStart"
    var AD_VIDEO_FIRST_QUARTILE = "AdVideoFirstQuartile"
    var AD_VIDEO_MID_POINT = "AdVideoMidPoint"
    var AD_VIDEO_THIRD_QUARTILE = "AdVideoThirdQuartile"
    var AD_VIDEO_COMPLETE = "AdVideoComplete"
    var AD_USER_ACCEPT_INVITATION = "AdUserAcceptInvitation"
    var AD_USER_MINIMIZE = "AdUserMinimize"
    var AD_DURATION_CHANGE = "AdDurationChange"
    /**
     * The value is spelled AdExpandedChange, unlike the property name.
     */
    var AD_EXPAND_CHANGE = "AdExpandedChange"
    var AD_USER_CLOSE = "AdUserClose"
    var AD_PAUSED = "AdPaused"
    var AD_PLAYING = "AdPlaying"
    var AD_MUTE = "AdMute"
    var AD_UNMUTE = "AdUnmute"
    var AD_INTERACTIVE_SHOW = "AdInteractiveShow"
    var AD_INTERACTIVE_HIDE = "AdInteractiveHide"
}
