/*
 * Contract for the PIN creation screen. Its listener receives the entered PIN on the set click,
 * and then the confirmation, save-success and optional dismissal callbacks.
 */
package one.premier.features.pincode.presentation.components

import one.premier.base.flux.android.LifecycleComponent
import one.premier.features.pincode.presentation.controllers.ICreatePinCodeController
import one.premier.features.pincode.presentation.stores.CreatePinCodeStore

internal interface ICreatePinCodeComponent :
    LifecycleComponent<CreatePinCodeStore.State, ICreatePinCodeController> {

    val listener: IListener

    interface IListener {

        /**
         * Receives the PIN code the user has just entered.
         */
        fun onSetPinClick(newPinCode: String)

        fun onPinConfirmed()

        fun onSavePinSuccess()

        /**
         * The empty default lets implementers ignore dismissal.
         */
        fun onDismiss() {
        }
    }
}
