/*
 * Controller for the account-removal info step, where each click dispatches one action into the
 * store: positive leads to AuthState and negative to MainState. init builds an instance with a new
 * RemoveAccountInfoStore registered on its own Dispatcher.
 */
package one.premier.features.remove_account.presentationlayer.controllers

import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.features.remove_account.presentationlayer.stores.RemoveAccountInfoStore

interface IRemoveAccountInfoController : IController<RemoveAccountInfoStore.State> {
    fun onPositiveClick() {
        dispatcher.handle(RemoveAccountInfoStore.Positive)
    }

    fun onNegativeClick() {
        dispatcher.handle(RemoveAccountInfoStore.Negative)
    }

    companion object {
        fun init(): IRemoveAccountInfoController = object: IRemoveAccountInfoController {
            override val store: RemoveAccountInfoStore = RemoveAccountInfoStore()
            override val dispatcher = Dispatcher().apply {
                add(store)
            }
        }
    }
}
