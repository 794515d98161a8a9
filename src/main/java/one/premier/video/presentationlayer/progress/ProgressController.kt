/*
 * Connects a SeasonsStore to its own new Dispatcher and provides a VideoManager when first needed.
 */
package one.premier.video.presentationlayer.progress

import gpm.tnt_premier.features.video.businesslayer.managers.VideoManager
import one.premier.base.flux.Dispatcher
import one.premier.base.injector.Injector
import one.premier.video.presentationlayer.seasons.SeasonsStore

/**
 * Реализация для [IProgressController]
 *
 * @param commonStore подлежащий [SeasonsStore]
 */
internal class ProgressController(commonStore: SeasonsStore) : IProgressController {

    override val store = commonStore
    override val dispatcher = Dispatcher()

    /**
     * Registration runs at construction, so the store is already added before any caller can reach
     * dispatcher.
     */
    init {
        dispatcher.add(commonStore)
    }

    /**
     * Resolved through Injector only on first access, then reused for this controller's lifetime.
     */
    override val videoManager: VideoManager by lazy {
        Injector.inject(null, VideoManager::class.java)
    }

}
