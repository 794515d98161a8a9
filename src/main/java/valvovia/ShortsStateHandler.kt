/*
 * Turns a failed favorite result into a dispatched shorts action.
 */
package valvovia

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.States
import one.premier.features.shorts.presentationlayer.controllers.ShortsController
import one.premier.features.shorts.presentationlayer.stores.ShortsStore

/**
 * Forwards a failed favorite state to the shorts dispatcher.
 */
suspend fun handleShortsState(
    shortsController: ShortsController,
    state: States,
) {
    // Any state other than Fail is ignored and nothing is dispatched.
    if (state is Fail) {
        shortsController.dispatcher.handle(
            ShortsStore.FavoriteState(state)
        )
    }
}
