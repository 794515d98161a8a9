/*
 * Turns timebar drag updates into a preview state and a visibility flag for the preview UI.
 * Subclasses supply the mutable flows and the three calculators. On each drag update,
 * onTimebarStateChanged rebuilds the PreviewState: time and title are recomputed every time, but
 * the URL only when the thumb has moved far enough from where it was last computed. Ending a drag
 * or switching media items resets the state to emptyPreviewState and forgets that position, so the
 * next drag always computes a fresh URL. Visibility is recalculated from the player's playback
 * state whenever that state changes.
 */
package ru.renritec.player.ui.timebar.preview.common

import androidx.annotation.CallSuper
import androidx.compose.runtime.Immutable
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.core.ui.PlaybackComponentWithListenerViewModel
import ru.renritec.player.ui.timebar.common.api.TimebarStateInfo

/**
 * Вьюмодель для превью таймбара.
 *
 * @param playbackProvider провайдер плеера.
 * @param pixelOffsetToReloadPreview Допустимое смещение в пикселях после которого нужно обновить превью.
 */
abstract class TimebarPreviewViewModel(
    playbackProvider: PlaybackProvider,
    val pixelOffsetToReloadPreview: Int = 10,
) : PlaybackComponentWithListenerViewModel(playbackProvider) {
    /**
     * Внутреннее состояние превью.
     */
    abstract val internalPreviewState: MutableStateFlow<PreviewState>

    abstract val previewState: StateFlow<PreviewState>

    /**
     * Shared all-null instance, assigned whenever the preview must be cleared.
     */
    val emptyPreviewState: PreviewState = PreviewState()

    /**
     * Отображать ли компонент.
     */
    abstract val internalPreviewVisibilityState: MutableStateFlow<Boolean>

    abstract val previewVisibilityState: StateFlow<Boolean>

    /**
     * Thumb pixel position at which the URL was last computed. NON_LAST_PREVIEW_POSITION means no
     * URL has been computed yet.
     */
    private var lastPreviewPosition = NON_LAST_PREVIEW_POSITION

    /**
     * Вычислить урл для превью.
     */
    abstract fun calculatePreviewUrl(stateInfo: TimebarStateInfo): String?

    /**
     * Вычислить время для превью.
     */
    abstract fun calculatePreviewTime(stateInfo: TimebarStateInfo): String?

    /**
     * Вычислить заголовок для превью.
     */
    abstract fun calculatePreviewTitle(stateInfo: TimebarStateInfo): String?

    override fun onMediaItemTransition(
        mediaItem: MediaItem?,
        @Player.MediaItemTransitionReason reason: Int
    ) {
        // Forgetting the position makes the first drag on the new item compute its own URL,
        // instead of keeping the one from the previous item.
        lastPreviewPosition = NON_LAST_PREVIEW_POSITION
        internalPreviewState.value = emptyPreviewState
    }

    @CallSuper
    override fun onPlaybackStateChanged(@Player.State playbackState: Int) {
        internalPreviewVisibilityState.value = calculateVisibilityState()
    }

    @CallSuper
    open fun onTimebarStateChanged(stateInfo: TimebarStateInfo) {
        // Any non-drag update clears the preview, so it only holds data while the thumb is being
        // dragged.
        if (!stateInfo.isDragging) {
            lastPreviewPosition = NON_LAST_PREVIEW_POSITION
            internalPreviewState.value = emptyPreviewState
            return
        }
        // toInt truncates, so sub-pixel movement never counts toward the reload threshold.
        val pixelPosition = stateInfo.thumbPosition.toInt()
        val needRecalculatePreviewUrl = when {
            lastPreviewPosition == NON_LAST_PREVIEW_POSITION -> true

            // Example with the default offset of 10 and a last position of 100: a thumb at 111 or
            // 89 reloads, while 110 keeps the old URL.
            abs(pixelPosition - lastPreviewPosition) > pixelOffsetToReloadPreview -> true

            else -> false
        }
        if (needRecalculatePreviewUrl) {
            // Updated only on reload, so distance is measured from the last reload point. Slow
            // drags accumulate until they pass the threshold.
            lastPreviewPosition = pixelPosition
        }
        // Without a reload, the previous state's URL is carried over, while time, title and
        // stateInfo always follow the current update.
        internalPreviewState.value = PreviewState(
            previewUrl = if (needRecalculatePreviewUrl) calculatePreviewUrl(stateInfo) else internalPreviewState.value.previewUrl,
            previewTime = calculatePreviewTime(stateInfo),
            previewTitle = calculatePreviewTitle(stateInfo),
            timebarStateInfo = stateInfo,
        )
    }

    /**
     * Returns true for buffering, ready and ended. Idle and any other value give false.
     */
    open fun calculateVisibilityState(): Boolean {
        val playbackState = player.playbackState
        if (playbackState == Player.STATE_IDLE) {
            return false
        }
        return playbackState == Player.STATE_BUFFERING ||
                playbackState == Player.STATE_READY ||
                playbackState == Player.STATE_ENDED
    }

    @Immutable
    data class PreviewState(
        val previewUrl: String? = null,
        val previewTime: String? = null,
        val previewTitle: String? = null,
        val timebarStateInfo: TimebarStateInfo? = null,
    )

    /**
     * Holds -1 as the "no position" marker compared against in onTimebarStateChanged.
     */
    companion object {
        /**
         * Позиция, гарантирующая перезапрос превью.
         * Должна быть инициализирована при первом перетаскивании ссайзбара.
         * Устанавливается в [NON_LAST_PREVIEW_POSITION], если позиция неизвестна.
         */
        const val NON_LAST_PREVIEW_POSITION: Int = -1
    }
}
