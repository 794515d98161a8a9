/*
 * Contract for a lifecycle-bound component that renders RemoveAccountInfoStore.State and is driven
 * by an IRemoveAccountInfoController. It exposes a listener for going either to the main screen or
 * to authentication.
 */
package one.premier.features.remove_account.presentationlayer.components

import one.premier.base.flux.android.LifecycleComponent
import one.premier.features.remove_account.presentationlayer.controllers.IRemoveAccountInfoController
import one.premier.features.remove_account.presentationlayer.stores.RemoveAccountInfoStore

interface IRemoveAccountInfoComponent : LifecycleComponent<RemoveAccountInfoStore.State, IRemoveAccountInfoController> {
    interface IListener {
        fun navigateToMain()
        fun navigateToAuth()
    }
    val listener: IListener
}
