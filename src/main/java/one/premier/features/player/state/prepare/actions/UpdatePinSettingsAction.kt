/*
 * Refreshes the current user's pin settings when the content access manager reports a main or
 * adult profile and skips the refresh otherwise. Either way the store receives the same completion
 * patch.
 */
package one.premier.features.player.state.prepare.actions

import kotlinx.coroutines.CoroutineScope

import one.premier.base.injector.Injector
import one.premier.base.redux.api.IStore
import one.premier.base.redux.base.LaunchedAction
import one.premier.base.redux.utils.dispatchTo
import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.features.player.state.prepare.PrepareVideoPatch

data class UpdatePinSettingsAction(
    override val scope: CoroutineScope,
) : LaunchedAction() {

    private val contentAccessManager: ContentAccessManager by lazy {
        Injector.inject(null, ContentAccessManager::class.java)
    }

    override suspend fun launch(store: IStore<*>) {
        if (contentAccessManager.isMainOrAdult()) {
            // The patch is dispatched from the callback, so it arrives only when the manager
            // invokes that callback, not when this call returns.
            contentAccessManager.getCurrentUserPinSettings {
                PrepareVideoPatch.PinSettingsUpdateCompleted.dispatchTo(store)
            }
        } else {
            PrepareVideoPatch.PinSettingsUpdateCompleted.dispatchTo(store)
        }
    }
}
