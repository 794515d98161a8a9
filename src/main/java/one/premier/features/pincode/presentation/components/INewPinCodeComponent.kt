/*
 * Contract for the new PIN screen. Unlike most components here it is public, and its listener
 * reports two steps: the new PIN confirmed and the new PIN saved.
 */
package one.premier.features.pincode.presentation.components

import one.premier.base.flux.android.LifecycleComponent
import one.premier.features.pincode.presentation.controllers.INewPinCodeController
import one.premier.features.pincode.presentation.stores.NewPinCodeStore

interface INewPinCodeComponent :
    LifecycleComponent<NewPinCodeStore.State, INewPinCodeController> {

    val listener: IListener

    interface IListener {

        fun newPinConfirmed()

        fun newPinSetSuccess()
    }
}
