package ru.renritec.player.ui.next.common.viewmodel

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.core.ui.PlaybackComponentWithListenerViewModel
import ru.renritec.player.ui.next.common.viewmodel.NextViewModel.ButtonState.Disabled
import ru.renritec.player.ui.next.common.viewmodel.NextViewModel.ButtonState.Rewind
import ru.renritec.player.ui.next.common.viewmodel.NextViewModel.ButtonState.TrackSwitch

/**
 * [NextButton] viewmodel.
 */
public abstract class NextViewModel(
    playbackProvider: PlaybackProvider
) : PlaybackComponentWithListenerViewModel(playbackProvider) {

    /**
     * Состояние кнопки
     */
    public sealed class ButtonState {

        /** Кнопка переключает на следующий элемент плейлиста. */
        public object TrackSwitch : ButtonState()

        /** Плейлист воспроизводится заново с помощью кнопки. */
        public object Rewind : ButtonState()

        /** Кнопка выключена. */
        public object Disabled : ButtonState()
    }

    /**
     * [StateFlow] для состояния кнопки.
     */
    public abstract val buttonState: StateFlow<ButtonState>

    /**
     * [MutableStateFlow] для состояния кнопки.
     */
    public abstract val buttonStateInternal: MutableStateFlow<ButtonState>

    /**
     * [StateFlow] для состояния видимости.
     */
    public abstract val buttonVisibilityState: StateFlow<Boolean>

    /**
     * Обработчик клика на кнопку.
     */
    public fun onClick() {
        // Reads the view model's current value at click time, not the value the UI last collected.
        when (buttonStateInternal.value) {
            TrackSwitch -> processClickEvent()
            Rewind -> processRewindEvent()
            // A click while Disabled does nothing.
            Disabled -> null
        }
    }

    /**
     * [MutableStateFlow] для состояния видимости.
     */
    public abstract val buttonVisibilityStateInternal: MutableStateFlow<Boolean>

    /**
     * Обработчик клика
     */
    public abstract fun processClickEvent()

    /**
     * Обработчик повтора видео
     */
    public abstract fun processRewindEvent()

    /**
     * Обновить состояние кнопки. Данное состояние высчитвается [calculateButtonState].
     */
    public open fun updateButtonState() {
        buttonStateInternal.value = calculateButtonState()
    }

    /**
     * Обновить видимость кнопки. Данное состояние высчитвается [calculateVisibilityState].
     */
    public open fun updateVisibilityState() {
        buttonVisibilityStateInternal.value = calculateVisibilityState()
    }

    /**
     * Получить новое значение для [ButtonState].
     *
     * @return Новое состояние кнопки.
     */
    public open fun calculateButtonState(): ButtonState {
        return when {
            // Checked first because, with a repeat mode on, hasNextMediaItem can be true for a
            // single item. The order keeps one item on Rewind.
            player.mediaItemCount == 1 -> Rewind
            player.hasNextMediaItem() -> TrackSwitch
            // This line is only reached when there is no next item. No previous item either,
            // including an empty playlist, gives Rewind. The last of several items falls through
            // to Disabled.
            !player.hasNextMediaItem() && !player.hasPreviousMediaItem() -> Rewind
            else -> Disabled
        }
    }

    /**
     * Получить видимость кнопки.
     *
     * @return True, если кнопка видна, иначе - false.
     */
    public open fun calculateVisibilityState(): Boolean {
        // Only buffering, ready and ended show the button. Idle and any other value hide it.
        return when (player.playbackState) {
            Player.STATE_IDLE -> false
            Player.STATE_BUFFERING -> true
            Player.STATE_READY -> true
            Player.STATE_ENDED -> true
            else -> false
        }
    }

    /**
     * The current index changes, so whether a next item exists must be recomputed.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, @Player.MediaItemTransitionReason reason: Int) {
        updateButtonState()
    }

    override fun onPlaybackStateChanged(@Player.State playbackState: Int) {
        updateVisibilityState()
    }

    override fun onRepeatModeChanged(@Player.RepeatMode repeatMode: Int) {
        updateButtonState()
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        updateButtonState()
    }

    /**
     * The item count can change here, which affects the single-item and next-item checks.
     */
    override fun onTimelineChanged(
        timeline: Timeline,
        reason: Int
    ) {
        updateButtonState()
    }
}
