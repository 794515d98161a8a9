package one.premier.features.player.listeners.ui.base

import one.premier.base.player.data.TextTrackModel
import one.premier.base.player.quality.VideoQuality
import one.premier.features.player.actions.UI
import one.premier.features.player.playbackspeed.PlaybackSpeedType

/**
 * Функции для взаимодействия UI с плеером для работы с настроечным меню плеера.
 */
public interface PlayerSettingsUiEventsListener : PlayerViewModelProvider {
    /**
     * Триггерит действие установки выбранного качества видео [videoQuality] в плеере.
     */
    public fun onQualitySelected(videoQuality: VideoQuality) {
        // These defaults only dispatch an action to playerViewModel. An override that does not
        // dispatch the action itself loses the selection.
        playerViewModel.dispatch(action = UI.QualitySelected(videoQuality))
    }

    /**
     * Триггерит действие установки выбранной скорости [playbackSpeed] в плеере.
     */
    public fun onPlaybackSpeedSelected(playbackSpeed: PlaybackSpeedType) {
        playerViewModel.dispatch(action = UI.PlaybackSpeedSelected(playbackSpeed))
    }

    /**
     * Триггерит действие установки дорожки из [textTrackModel].
     * Если [textTrackModel] null, то отключает дорожки.
     */
    public fun onTextTrackSelected(textTrackModel: TextTrackModel?) {
        // A null model goes into the action unchanged, and per the doc above it turns text tracks
        // off.
        playerViewModel.dispatch(action = UI.TextTrackSelected(textTrackModel))
    }
}
