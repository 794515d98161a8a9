package one.premier.features.pincode.presentation.components

import one.premier.base.flux.android.LifecycleComponent
import one.premier.features.pincode.presentation.controllers.IRequestPinCodeController
import one.premier.features.pincode.presentation.stores.RequestPinCodeStore

/**
 * The PIN request page: the entered PIN goes to the controller, and the listener hears how the
 * check ended and which way the user left the page.
 */
internal interface IRequestPinCodeComponent :
    LifecycleComponent<RequestPinCodeStore.State, IRequestPinCodeController> {

    val listener: IListener

    interface IListener {

        fun pinRequestConfirmed()

        fun pinRequestRejected()

        fun onRestorePinCodeClick()

        fun onDismissDialog() {
        }
    }
}
