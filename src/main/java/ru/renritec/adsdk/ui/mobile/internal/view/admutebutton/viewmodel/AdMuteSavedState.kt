/*
 * Remembers the mute choice for one ad group of one video. Equality and hashing use only the group
 * index and video ID, so volumeState can change without changing identity, and toString shows only
 * that state.
 */
package ru.renritec.adsdk.ui.mobile.internal.view.admutebutton.viewmodel

internal class AdMuteSavedState(
    val adGroupIndex: Int,
    val videoId: String,
) {
    var volumeState: AdMuteButtonViewModel.VolumeState = AdMuteButtonViewModel.VolumeState.UnMuted

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdMuteSavedState) return false

        if (adGroupIndex != other.adGroupIndex) return false
        if (videoId != other.videoId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = adGroupIndex.hashCode()
        result = 31 * result + videoId.hashCode()
        return result
    }

    override fun toString(): String {
        return "SavedState($volumeState)"
    }
}
