/*
 * Builds a mobile play-button controller around an existing content-card store, giving it a new
 * dispatcher with that store added.
 */
package one.premier.video.presentationlayer.viewscomponents

import one.premier.base.flux.Dispatcher
import one.premier.video.presentationlayer.contentcard.ContentCardStateMobile
import one.premier.video.presentationlayer.contentcard.component.ContentCardStoreMobile

interface IPlayButtonControllerMobile: IPlayButtonController<ContentCardStateMobile> {

    companion object {

        fun init(
            commonStore: ContentCardStoreMobile
        ): IPlayButtonControllerMobile =
            object: IPlayButtonControllerMobile {
                override val store: ContentCardStoreMobile = commonStore
                // store is declared above, so it is already set when apply runs add(store); each
                // init call makes a separate dispatcher.
                override val dispatcher: Dispatcher = Dispatcher().apply {
                    add(store)
                }
            }
    }
}
