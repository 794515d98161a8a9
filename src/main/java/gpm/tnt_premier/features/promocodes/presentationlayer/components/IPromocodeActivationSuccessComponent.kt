/*
 * Declares a lifecycle-bound component for the promocode success screen, typed by the success
 * store's state and controller. Its listener receives either a plain error message or a detailed
 * rejection.
 */
package gpm.tnt_premier.features.promocodes.presentationlayer.components

import gpm.tnt_premier.features.promocodes.presentationlayer.controllers.IPromocodeActivationSuccessController
import gpm.tnt_premier.features.promocodes.presentationlayer.stores.PromocodeActivationSuccessStore
import one.premier.base.flux.android.LifecycleComponent

interface IPromocodeActivationSuccessComponent : LifecycleComponent<PromocodeActivationSuccessStore.State, IPromocodeActivationSuccessController> {
    val listener: IListener

    interface IListener {
        fun onError(errorMessage: String)

        fun onPromocodeRejection(error: PromocodeActivationSuccessStore.RejectedWithDetailsError)
    }
}
