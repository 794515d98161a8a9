/*
 * Looks up one VideoData per string key: the injected domain selector supplies the store's Domain
 * flow, and mapState picks the entry for that key from its videoDataMap.
 */
package one.premier.features.player.state.root.domain.selectors

import gpm.tnt_premier.objects.video.VideoData
import kotlinx.coroutines.flow.StateFlow
import one.premier.base.injector.Injector
import one.premier.base.redux.api.IStore
import one.premier.base.redux.base.selectors.MultipleMemoizedSelector
import one.premier.features.player.state.domain.videoData.api.IVideoDataSelector
import one.premier.features.player.state.root.domain.Domain
import one.premier.features.player.state.root.domain.IDomainSelector

internal class VideoDataSelector : MultipleMemoizedSelector<Domain, String, VideoData>(),
    IVideoDataSelector {

    /**
     * Resolved lazily on first access rather than when the selector is constructed.
     */
    private val domainSelector: IDomainSelector by lazy {
        Injector.inject(null, IDomainSelector::class.java)
    }

    override fun getFromStateFlow(key: String, store: IStore<*>): StateFlow<Domain> {
        return domainSelector.select(store)
    }

    override fun mapState(key: String, state: Domain): VideoData {
        // getValue throws NoSuchElementException when the key is absent, so callers must only ask
        // for keys already in the map.
        return state.videoDataMap.getValue(key)
    }

}
