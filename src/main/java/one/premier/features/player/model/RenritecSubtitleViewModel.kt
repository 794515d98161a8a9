/*
 * Subtitle view model that backs the base class's text and visibility flows with its own private
 * state flows, exposing read-only views publicly and the mutable ones through the internal
 * overrides, then syncs them with the player until cleared.
 */
package one.premier.features.player.model

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.ui.subtitle.common.viewmodel.SubtitleViewModel

class RenritecSubtitleViewModel(
    player: MediaSessionPlayer,
) : SubtitleViewModel(player) {

    private val subtitleTextFlow: MutableStateFlow<String> = MutableStateFlow("")
    private val subtitleTextStateFlow: StateFlow<String> = subtitleTextFlow.asStateFlow()

    private val subtitleVisibilityFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val subtitleVisibilityStateFlow: StateFlow<Boolean> = subtitleVisibilityFlow.asStateFlow()

    override val subtitleText: StateFlow<String>
        get() = subtitleTextStateFlow

    override val subtitleTextInternal: MutableStateFlow<String>
        get() = subtitleTextFlow

    override val subtitleVisibilityState: StateFlow<Boolean>
        get() = subtitleVisibilityStateFlow

    override val subtitleVisibilityStateInternal: MutableStateFlow<Boolean>
        get() = subtitleVisibilityFlow

    /**
     * Runs after the flow fields above are initialised, so the overridden getters return real
     * flows; state is seeded before the listener is added.
     */
    init {
        subtitleTextInternal.value = calculateSubtitleText()
        updateVisibilityState()

        player.addListener(this)
    }

    override fun onCleared() {
        super.onCleared()
        player.removeListener(this)
    }
}
