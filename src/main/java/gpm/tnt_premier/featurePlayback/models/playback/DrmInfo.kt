/*
 * Holds DRM settings that DmpPlayerDelegate turns into the player's DRMInfo when preparing.
 */
package gpm.tnt_premier.featurePlayback.models.playback

sealed class DrmInfo {
    class DmpDrmInfo(
        val type: String,
        val licenceUrl: String?,
        val customData: String?,
        val cookie: String,
    ) : DrmInfo()
}
