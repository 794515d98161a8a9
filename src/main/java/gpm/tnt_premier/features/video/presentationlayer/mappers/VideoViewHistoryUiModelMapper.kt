/*
 * Converts a watch-history record between VideoViewHistory and its UI model. Only the nested video
 * goes through another mapper; id, position, user, watched flag and type info are copied directly.
 */
package gpm.tnt_premier.features.video.presentationlayer.mappers

import gpm.tnt_premier.features.video.presentationlayer.uimodels.VideoViewHistoryUiModel
import gpm.tnt_premier.objects.history.VideoViewHistory
import one.premier.base.injector.Injector

class VideoViewHistoryUiModelMapper {

    /**
     * Obtained from the Injector lazily, on the first map call, and shared by both directions.
     */
    private val videoMapper by lazy {
        Injector.inject(null, VideoUiModelMapper::class.java)
    }

    /**
     * A null video stays null without calling the nested mapper, and the reverse map does the
     * same.
     */
    fun map(videoViewHistory: VideoViewHistory): VideoViewHistoryUiModel {
        return VideoViewHistoryUiModel(
            videoViewHistory.id,
            videoViewHistory.position,
            videoViewHistory.user,
            videoViewHistory.video?.let { videoMapper.map(it) },
            videoViewHistory.watched,
            videoViewHistory.typeInfo
        )
    }

    fun map(videoViewHistoryUiModel: VideoViewHistoryUiModel): VideoViewHistory {
        return VideoViewHistory(
            videoViewHistoryUiModel.id,
            videoViewHistoryUiModel.position,
            videoViewHistoryUiModel.user,
            videoViewHistoryUiModel.video?.let { videoMapper.map(it) },
            videoViewHistoryUiModel.watched,
            videoViewHistoryUiModel.typeInfo
        )
    }
}
