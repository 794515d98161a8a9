/*
 * Enumerates the events the player sends to its screen as one sealed hierarchy: events without
 * data are singleton objects, and the rest are data classes that hold their values or callbacks.
 * Because the class is sealed, the set is fixed at compile time, so an exhaustive when over it
 * must name every subtype.
 */
package ru.welsavia.channelone.tv1player.player.model

import ru.welsavia.channelone.tv1player.entities.FeedbackResult
import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.entities.VideoProperties
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.ui.ContentMode

sealed class PlayerUiEvent {
    data class ShowErrorDialog(
        val errorId: ErrorId,
        val individualErrorCode: String?,
        val isCloseActivityWhenNegative: Boolean
    ) : PlayerUiEvent()

    /**
     * Data class equality and hashing include the lambda, and a lambda compares by identity, so
     * two such events match only when they hold the same function instance.
     */
    data class ShowWarningDialog(
        val warningId: WarningId,
        val primaryAction: () -> Unit,
        val messageIfNoFirstPlayOrAdText: String?
    ) : PlayerUiEvent()

    object FinishActivity : PlayerUiEvent()

    data class UpdatePrograms(val programs: List<Program>) : PlayerUiEvent()

    data class ContentModeChanged(val contentMode: ContentMode) : PlayerUiEvent()

    data class DisableStreamPlayerUi(val showProgressBar: Boolean) : PlayerUiEvent()

    object EnableStreamPlayerUi : PlayerUiEvent()

    data class UpdateMuteState(val isMuted: Boolean) : PlayerUiEvent()

    data class ShowQualityDialog(
        val availableQualities: List<VideoProperties>,
        val currentQuality: Quality
    ) : PlayerUiEvent()

    /**
     * The FeedbackResult comes back through this callback rather than as a separate event, and the
     * same identity-based lambda equality applies here.
     */
    data class ShowFeedbackDialog(
        val primaryAction: (FeedbackResult) -> Unit
    ) : PlayerUiEvent()

    data class ShowFeedbackResultInfo(val isSuccess: Boolean, val extras: String) : PlayerUiEvent()

    object CatchupIsUnAvailable : PlayerUiEvent()

    object DismissDialog : PlayerUiEvent()

    object HideValvoroWelcomeMessage : PlayerUiEvent()

    object ShowProgressBar : PlayerUiEvent()

    object FeedbackButtonEnable : PlayerUiEvent()

    object FeedbackButtonDisable : PlayerUiEvent()

    data class AdClick(val url: String) : PlayerUiEvent()

    data class BlackoutStart(val isNeedDefaultBlackoutMessage: Boolean) : PlayerUiEvent()

    data class BlackoutFinish(val isNeedHideBlackoutMessage: Boolean) : PlayerUiEvent()

    object NexVodProgram : PlayerUiEvent()

    object ShowRecordedBroadcasts : PlayerUiEvent()
}
