/*
 * Standalone subtitle view model that listens to the player's cues and publishes the current text
 * as a state flow; its nested Factory builds it for a given player.
 */
package one.premier.features.player.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.renritec.player.mediasession.MediaSessionPlayer

class RenritecSubtitlesViewModel(private val player: MediaSessionPlayer) : ViewModel(), Player.Listener {

    private val mutableSubtitlesText = MutableStateFlow("")
    val subtitlesText = mutableSubtitlesText.asStateFlow()

    init {
        player.addListener(this)
    }

    override fun onCleared() {
        player.removeListener(this)
    }

    override fun onCues(cueGroup: CueGroup) {
        if (cueGroup.cues.isEmpty()) {
            mutableSubtitlesText.value = ""
            return
        }
        // Each cue overwrites the value, so with several cues only the last one's text remains.
        cueGroup.cues.forEach { cue ->
            mutableSubtitlesText.value = cue.text.toString()
        }
    }

    class Factory(private val player: MediaSessionPlayer) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = RenritecSubtitlesViewModel(player) as T
    }
}
