/*
 * Exposes the video duration as text by formatting totalMillis. The result is cached, so repeated
 * updates with an unchanged duration reuse one string. Visibility and progress flows are seeded at
 * construction and published read-only.
 */
package ru.renritec.player.ui.progresstext.renritec.viewmodel.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.ui.progresstext.common.viewmodel.ProgressTextViewModel
import ru.renritec.player.ui.utils.time.PlayerUiTimeFormatter

/**
 * Вью-модель, предоставляющая длительность видео.
 */
public open class RenritecTotalProgressTextViewModel(playbackProvider: PlaybackProvider, playerUiTimeFormatter: PlayerUiTimeFormatter = PlayerUiTimeFormatter.DEFAULT) : ProgressTextViewModel(playbackProvider,playerUiTimeFormatter) {
    /**
     * The cache fields start as null and are declared before the flows, so they are already
     * initialized when progressStateInternal calls calculateProgressState.
     */
    private var lastTotalMillis: Long? = null

    private var lastTotalText: String? = null

    public override val progressVisibilityStateInternal: MutableStateFlow<Boolean> = MutableStateFlow(calculateVisibilityState())

    public override val progressVisibilityState: StateFlow<Boolean> = this.progressVisibilityStateInternal.asStateFlow()

    // Форматированная длительность кешируется, пока длительность не изменится
    public override fun calculateTime(currentMillis: Long, totalMillis: Long): String {
        // The fields are copied into locals because mutable properties cannot be smart-cast. The
        // null check then narrows lastTotalTextLocal to String.
        val lastTotalTextLocal = this.lastTotalText
        val lastTotalMillisLocal = this.lastTotalMillis
        // For example, two calls with a total of 90000 format once and return the same string. A
        // later call with 91000 misses, formats again and replaces both fields. The first call
        // always misses, since lastTotalText starts as null.
        if (lastTotalMillisLocal == totalMillis && lastTotalTextLocal != null) {
            return lastTotalTextLocal
        }
        else {
            val text = playerUiTimeFormatter.format(totalMillis)
            this.lastTotalMillis = totalMillis
            this.lastTotalText = text
            return text
        }
    }

    public override val progressStateInternal: MutableStateFlow<ProgressState> = MutableStateFlow(calculateProgressState())

    public override val progressState: StateFlow<ProgressState> = this.progressStateInternal.asStateFlow()
}
