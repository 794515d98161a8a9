/*
 * Concrete title view model whose title starts empty and hidden, with first values read from the
 * player during construction.
 */
package ru.renritec.player.ui.title.renritec

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.ui.title.common.viewmodel.TitleViewModel

internal open class RenritecTitleViewModel(playbackProvider: PlaybackProvider) :
    TitleViewModel(playbackProvider = playbackProvider) {

    override val titleVisibilityStateInternal = MutableStateFlow(false)
    override val titleVisibilityState = titleVisibilityStateInternal.asStateFlow()

    override val titleTextInternal = MutableStateFlow("")
    override val titleText = titleTextInternal.asStateFlow()

    /**
     * This block sits after the flow properties, and Kotlin initialises them in declaration order,
     * so the updates below find the flows already set.
     */
    init {
        onInit()
    }

    open fun onInit() {
        updateTitleText()
        updateVisibilityState()
    }
}
