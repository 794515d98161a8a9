/*
 * Builds a TV play-button controller around a shared content-card store, with a new dispatcher
 * created per call.
 */
package one.premier.video.presentationlayer.viewscomponents

import one.premier.base.flux.Dispatcher
import one.premier.video.presentationlayer.contentcard.ContentCardStateTv
import one.premier.video.presentationlayer.contentcard.ContentCardStore

interface IPlayButtonControllerTv: IPlayButtonController<ContentCardStateTv>{
    companion object {

        fun init(
            commonStore: ContentCardStore
        ): IPlayButtonControllerTv =
            object: IPlayButtonControllerTv {
                override val store: ContentCardStore = commonStore
                // Relies on store being declared first, so add(store) receives the passed store
                // rather than an unset property.
                override val dispatcher: Dispatcher = Dispatcher().apply {
                    add(store)
                }
            }
    }
}
