/*
 * Drives the volume of an ad player from the SDK's stream of playing-ad info and publishes whether
 * the mute button should show muted or unmuted. Each emission goes through processReceivedInfo,
 * which restores full volume when no ad group is playing, re-applies the remembered choice when
 * the same video and ad group come again, and otherwise starts a fresh unmuted group at half
 * volume. onClick flips between volume 0 and 0.5 and writes the choice into the one remembered
 * group, so later emissions for that group keep it.
 */
package ru.renritec.adsdk.ui.mobile.internal.view.admutebutton.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.renritec.adsdk.api.ui.model.PlayingAdInfo
import ru.renritec.adsdk.sdk.AdSdk
import ru.renritec.adsdk.ui.common.log.Logger

internal class AdMuteButtonViewModel(
    private val player: Player,
) : ViewModel() {

    /**
     * A null value, or one without an adGroupIndex, is treated as no ad playing.
     */
    private val playingAdInfoFlow = AdSdk.ui.playingAdInfoFlow

    /**
     * Only this class writes the state; the UI reads it through buttonState.
     */
    private val mutableButtonState = MutableStateFlow<VolumeState>(VolumeState.UnMuted)
    val buttonState: StateFlow<VolumeState> = mutableButtonState.asStateFlow()

    init {
        // Collection runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch {
            playingAdInfoFlow.collectLatest { adInfo ->
                processReceivedInfo(adInfo)
            }
        }
    }

    // Restores the saved volume for the same ad group, otherwise starts a new group with the default state
    private fun processReceivedInfo(info: PlayingAdInfo?) {
        val adGroupIndex = info?.adGroupIndex
        // With no ad group the player gets full volume back, while savedState and the published
        // button state stay as they were.
        if (info == null || adGroupIndex == null) {
            Logger.d("AdMuteButton", "реклама не показывается, unmute player")
            Logger.v("AdMuteButton", "возвращаю громкость плеера")
            player.volume = 1.0F
            return
        }
        val videoId = info.videoId
        // Local copy so the mutable property can be smart-cast and compared.
        val savedState = savedState
        if (savedState != null &&
            savedState.videoId == videoId &&
            savedState.adGroupIndex == adGroupIndex
        ) {
            Logger.d(
                "AdMuteButton",
                "продолжается adGroup[${savedState.adGroupIndex}], сохраненное состояние = ${savedState.volumeState}"
            )
            // Example: the user muted group 2 of video "a" and the info for that same group
            // arrives again, so the volume goes back to 0 and the button shows Muted.
            when (savedState.volumeState) {
                VolumeState.Muted -> {
                    player.volume = 0F
                    mutableButtonState.value = VolumeState.Muted
                }
                VolumeState.UnMuted -> {
                    applyDefaultVolume()
                    mutableButtonState.value = VolumeState.UnMuted
                }
            }
            return
        }
        // Reached for the first group or for any change of video or group index, e.g. moving from
        // group 2 to group 3, which drops the previous group's choice.
        val defaultState = VolumeState.UnMuted
        Logger.d(
            "AdMuteButton",
            "начинается adGroup[$adGroupIndex], состояние по умолчанию = $defaultState"
        )
        val newState = AdMuteSavedState(
            adGroupIndex = adGroupIndex,
            videoId = videoId
        )
        newState.volumeState = defaultState
        this.savedState = newState
        applyDefaultVolume()
        mutableButtonState.value = defaultState
    }

    /**
     * Unmuted during an ad means 0.5, unlike the 1.0 restored when no ad plays.
     */
    private fun applyDefaultVolume() {
        Logger.v("AdMuteButton", "выставляю громкость 0.5")
        player.volume = 0.5F
    }

    fun onClick() {
        Logger.d("AdMuteButton", "клик")
        // Toggles on the published state; before any group is seen savedState is null, so only the
        // volume and the button change.
        when (mutableButtonState.value) {
            VolumeState.Muted -> {
                // un-mute
                applyDefaultVolume()
                savedState?.volumeState = VolumeState.UnMuted
                mutableButtonState.value = VolumeState.UnMuted
            }
            VolumeState.UnMuted -> {
                // mute
                player.volume = 0F
                savedState?.volumeState = VolumeState.Muted
                mutableButtonState.value = VolumeState.Muted
            }
        }
    }

    /**
     * Holds one group at a time and is replaced whenever a new group starts.
     */
    private var savedState: AdMuteSavedState? = null

    /**
     * Ignores modelClass and always builds this view model with the given player.
     */
    class Factory(
        private val player: Player
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AdMuteButtonViewModel(player) as T
        }
    }

    sealed class VolumeState {
        data object Muted : VolumeState()

        data object UnMuted : VolumeState()
    }
}
