/*
 * Exposes loading visibility as a read-only StateFlow over a private MutableStateFlow that starts
 * at false, and refreshes it once at construction through the overridable onInit.
 */
package ru.renritec.player.ui.loading.renritec

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.ui.loading.common.viewmodel.LoadingViewModel

internal open class RenritecLoadingViewModel(
    playbackProvider: PlaybackProvider,
) : LoadingViewModel(playbackProvider) {

    private val mutableVisibilityStateFlow = MutableStateFlow(false)
    /**
     * Must follow the mutableVisibilityStateFlow declaration, because the overridden
     * visibilityStateInternal getter reads that field during initialization.
     */
    private val visibilityStateFlow = visibilityStateInternal.asStateFlow()

    override val visibilityState: StateFlow<Boolean>
        get() = visibilityStateFlow

    override val visibilityStateInternal: MutableStateFlow<Boolean>
        get() = mutableVisibilityStateFlow

    open fun onInit() {
        updateVisibilityState()
    }

    init {
        onInit()
    }
}
