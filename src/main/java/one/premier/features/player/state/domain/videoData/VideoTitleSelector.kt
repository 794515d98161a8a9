/*
 * Derives a video's title from keyed video data: getFromStateFlow passes the String key and store
 * to the lazily injected IVideoDataSelector, and mapState turns each VideoData it emits into that
 * video's filmVideo title.
 */
package one.premier.features.player.state.domain.videoData

import gpm.tnt_premier.objects.video.VideoData
import kotlinx.coroutines.flow.StateFlow
import one.premier.base.injector.Injector
import one.premier.base.redux.api.IStore
import one.premier.base.redux.base.selectors.MultipleMemoizedSelector
import one.premier.features.player.state.domain.videoData.api.IVideoDataSelector
import one.premier.features.player.state.domain.videoData.api.IVideoTitleSelector

internal class VideoTitleSelector :
    MultipleMemoizedSelector<VideoData, String, String>(),
    IVideoTitleSelector {

    private val videoDataSelector by lazy { Injector.inject(null, IVideoDataSelector::class.java) }

    override fun getFromStateFlow(key: String, store: IStore<*>): StateFlow<VideoData> {
        return videoDataSelector.select(key, store)
    }

    override fun mapState(key: String, state: VideoData): String {
        // If filmVideo or its title is null, this returns an empty string rather than null; for
        // example, a VideoData whose filmVideo is null maps to "".
        return state.filmVideo?.title.orEmpty()
    }
}
