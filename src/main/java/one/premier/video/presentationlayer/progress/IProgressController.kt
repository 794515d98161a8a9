/*
 * Controller contract over SeasonsState that also gives callers a VideoManager.
 */
package one.premier.video.presentationlayer.progress

import gpm.tnt_premier.features.video.businesslayer.managers.VideoManager
import one.premier.base.flux.IController
import one.premier.video.presentationlayer.seasons.SeasonsState
import one.premier.video.presentationlayer.seasons.SeasonsStore

interface IProgressController : IController<SeasonsState> {

    val videoManager : VideoManager

    companion object {
        /**
         * Writing IProgressController[store] builds a new ProgressController on every call and
         * caches nothing.
         */
        operator fun get(store: SeasonsStore): IProgressController = ProgressController(store)
    }
}
