/*
 * Declares a lifecycle-bound component for the promocode entry screen. It is typed by the entry
 * store's state and the entry controller, and it reports outcomes through its listener.
 */
package gpm.tnt_premier.features.promocodes.presentationlayer.components

import gpm.tnt_premier.features.promocodes.domainlayer.entity.PromocodeEntity
import gpm.tnt_premier.features.promocodes.presentationlayer.controllers.IPromocodeActivationEnterController
import gpm.tnt_premier.features.promocodes.presentationlayer.stores.PromocodeActivationEnterStore
import gpm.tnt_premier.features.promocodes.presentationlayer.stores.PromocodeActivationSuccessStore
import one.premier.base.flux.android.LifecycleComponent

interface IPromocodeActivationEnterComponent : LifecycleComponent<PromocodeActivationEnterStore.State, IPromocodeActivationEnterController> {
    val listener: IListener

    interface IListener {
        /**
         * Receives the promocode entity when activation goes through.
         */
        fun onSuccess(model: PromocodeEntity)

        /**
         * Takes the rejection error type defined in the success store, not in the entry store.
         */
        fun onPromocodeRejection(error: PromocodeActivationSuccessStore.RejectedWithDetailsError)
    }
}
