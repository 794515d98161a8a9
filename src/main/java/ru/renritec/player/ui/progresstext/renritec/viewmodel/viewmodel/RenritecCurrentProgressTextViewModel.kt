/*
 * Exposes the current playback position as text by overriding calculateTime to format only
 * currentMillis. Its visibility and progress flows are seeded when the object is constructed, and
 * each is published as a read-only StateFlow.
 */
package ru.renritec.player.ui.progresstext.renritec.viewmodel.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.ui.progresstext.common.viewmodel.ProgressTextViewModel
import ru.renritec.player.ui.utils.time.PlayerUiTimeFormatter

public open class RenritecCurrentProgressTextViewModel(playbackProvider: PlaybackProvider, playerUiTimeFormatter: PlayerUiTimeFormatter = PlayerUiTimeFormatter.DEFAULT) : ProgressTextViewModel(playbackProvider,playerUiTimeFormatter) {
    /**
     * Seeded once by calculateVisibilityState during construction. Writers use this flow, and
     * readers use the read-only view below.
     */
    public override val progressVisibilityStateInternal: MutableStateFlow<Boolean> = MutableStateFlow(calculateVisibilityState())

    public override val progressVisibilityState: StateFlow<Boolean> = progressVisibilityStateInternal.asStateFlow()

    /**
     * totalMillis is ignored, so 65000 of 300000 ms yields the formatter's text for 65000 alone.
     */
    public override fun calculateTime(currentMillis: Long, totalMillis: Long): String = playerUiTimeFormatter.format(currentMillis)

    public override val progressStateInternal: MutableStateFlow<ProgressState> = MutableStateFlow(calculateProgressState())

    public override val progressState: StateFlow<ProgressState> = progressStateInternal.asStateFlow()
}
