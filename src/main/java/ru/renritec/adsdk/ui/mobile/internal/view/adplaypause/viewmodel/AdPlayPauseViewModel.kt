/*
 * Mirrors whether the player is playing into a state flow for an ad play/pause button, and turns
 * button clicks into play or pause calls. Init collects the SDK's playing-ad flow: each non-null
 * info registers this object as a player listener and sets the state from the player, and null
 * unregisters it. While registered, the player callbacks recompute the state, and onClick reads
 * that state to choose play() or pause().
 */
package ru.renritec.adsdk.ui.mobile.internal.view.adplaypause.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.renritec.adsdk.api.ui.model.PlayingAdInfo
import ru.renritec.adsdk.sdk.AdSdk

internal class AdPlayPauseViewModel(
    private val player: Player,
) : ViewModel(), Player.Listener {

    sealed class PlayingState {
        object Playing : PlayingState()
        object Paused : PlayingState()
    }

    private val playingAdInfo = AdSdk.ui.playingAdInfoFlow

    /**
     * Starts as Playing, so the button shows Playing until the first non-null ad info sets the
     * real value.
     */
    private val mutablePlayingState: MutableStateFlow<PlayingState> = MutableStateFlow(
        PlayingState.Playing
    )

    private val playingState: StateFlow<PlayingState> = mutablePlayingState.asStateFlow()

    /**
     * Only isPlaying decides the state, so any moment when it is false, such as buffering, shows
     * as Paused.
     */
    private fun getCurrentState(): PlayingState {
        return when {
            player.isPlaying -> {
                PlayingState.Playing
            }
            else -> {
                PlayingState.Paused
            }
        }
    }

    // Listens to the player only while an ad is playing.
    private fun processReceivedInfo(info: PlayingAdInfo?) {
        if (info == null) {
            player.removeListener(this)
            return
        }
        player.addListener(this)
        // Set right away because a new listener only hears later changes, not the player's current
        // state.
        mutablePlayingState.value = getCurrentState()
    }

    init {
        viewModelScope.launch {
            playingAdInfo.collect {
                processReceivedInfo(it)
            }
        }
    }

    fun getButtonState(): StateFlow<PlayingState> {
        return playingState
    }

    /**
     * Reads the last emitted state, not the player itself; the new state arrives afterwards
     * through the listener callbacks.
     */
    fun onClick(){
        when(mutablePlayingState.value){
            is PlayingState.Paused -> player.play()
            is PlayingState.Playing -> player.pause()
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        mutablePlayingState.value = getCurrentState()
    }

    /**
     * Also recomputes on playback-state changes, using the same isPlaying check as
     * onIsPlayingChanged.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        mutablePlayingState.value = getCurrentState()
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the listener even if an ad is still playing, so a cleared view model gets no
        // more player callbacks.
        player.removeListener(this)
    }

    /**
     * A factory is needed because the constructor takes a player; create ignores modelClass and
     * always returns this view model, cast unchecked.
     */
    class Factory(private val player: Player) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AdPlayPauseViewModel(player) as T
        }
    }
}
