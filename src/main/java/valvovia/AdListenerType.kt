package valvovia

/**
 * What an AdPlaybackListener waits for: an ad to start (ON_IS_AD_PLAYING) or playback outside an
 * ad (ON_IS_AD_NOT_PLAYING). AdSdkControlViewModel keeps at most one listener per type.
 */
internal enum class AdListenerType {
    ON_IS_AD_PLAYING,
    ON_IS_AD_NOT_PLAYING,
}
