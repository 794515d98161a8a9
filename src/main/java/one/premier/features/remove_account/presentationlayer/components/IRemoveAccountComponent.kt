/*
 * Contract for a lifecycle-bound account-removal component. It renders RemoveAccountStore.State,
 * is driven by an IRemoveAccountController, and reports the outcome through a listener with
 * success and cancel callbacks.
 */
package one.premier.features.remove_account.presentationlayer.components

import one.premier.base.flux.android.LifecycleComponent
import one.premier.features.remove_account.presentationlayer.controllers.IRemoveAccountController
import one.premier.features.remove_account.presentationlayer.stores.RemoveAccountStore

interface IRemoveAccountComponent : LifecycleComponent<RemoveAccountStore.State, IRemoveAccountController> {
    interface IListener {
        fun onSuccess()
        fun onCancel()
    }

    val listener: IListener
}
