/*
 * Debounces showing the Shorts loading indicator. Each update cancels any pending show and
 * publishes false at once. It publishes true only after installLoadingStateDebounceMs passes with
 * no newer update. The pending show is a job on viewModelScope, and one update runs at
 * construction through onInit.
 */
package ru.renritec.player.ui.loading.renritec

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.ui.loading.common.viewmodel.LoadingViewModel

/**
 * [LoadingViewModel] implementation for Renritec Shorts.
 */
internal open class RenritecShortsLoadingViewModel(
    playbackProvider: PlaybackProvider,
    private val installLoadingStateDebounceMs: Long = DEFAULT_INSTALL_LOADING_STATE_DEBOUNCE_MS
) : LoadingViewModel(playbackProvider) {

    private var visibilityJob: Job? = null

    private val mutableVisibilityStateFlow = MutableStateFlow(false)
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

    override fun updateVisibilityState() {
        val calculatedVisibilityState = calculateVisibilityState()

        // Cancelling first lets only the latest update publish: true at 0 ms then false at 1500 ms
        // keeps the indicator hidden under the default 2000 ms delay.
        visibilityJob?.cancel()

        if (calculatedVisibilityState) {
            visibilityJob = viewModelScope.launch {
                // A repeated true restarts this wait instead of stacking a second show.
                delay(installLoadingStateDebounceMs)
                visibilityStateInternal.value = true
            }
        } else {
            visibilityStateInternal.value = false
        }
    }

    companion object {
        @Deprecated("Will be removed")
        const val DEFAULT_INSTALL_LOADING_STATE_DEBOUNCE_MS: Long = 2_000
    }
}
