/*
 * Holds VPAID protocol event names as string constants in one shared object. The fields are var,
 * so any code can reassign a name and every later reader sees the new value.
 */
package ru.valvoro.models

/**
 * Имена событий протокола VPAID
 */
object VPAIDEvents {
    var AD_LOADED = "AdLoaded"

    var AD_STARTED = "AdStarted"

    var AD_STOPPED = "AdStopped"

    var AD_IMPRESSION = "AdImpression"

    var AD_VOLUME_CHANGE = "AdVolumeChange"

    var AD_VIDEO_START = "AdVideoStart"

    var AD_VIDEO_FIRST_QUARTILE = "AdVideoFirstQuartile"

    var AD_VIDEO_MID_POINT = "AdVideoMidpoint"

    var AD_VIDEO_THIRD_QUARTILE = "AdVideoThirdQuartile"

    var AD_VIDEO_COMPLETE = "AdVideoComplete"

    var AD_USER_ACCEPT_INVITATION = "AdUserAcceptInvitation"

    var AD_USER_MINIMIZE = "AdUserMinimize"

    var AD_DURATION_CHANGE = "AdDurationChange"

    /**
     * The value says "Expanded" although the constant name says "Expand", so a search by the name
     * alone will not find this value.
     */
    var AD_EXPAND_CHANGE = "AdExpandedChange"

    var AD_USER_CLOSE = "AdUserClose"

    var AD_PAUSED = "AdPaused"

    var AD_PLAYING = "AdPlaying"

    var AD_REMAINING_TIME_CHANGED = "AdRemainingTimeChanged"

    var AD_INTERACTION = "AdInteraction"

    var AD_MUTE = "AdMute"

    var AD_UNMUTE = "AdUnmute"

    var AD_SKIPPED = "AdSkipped"
}
