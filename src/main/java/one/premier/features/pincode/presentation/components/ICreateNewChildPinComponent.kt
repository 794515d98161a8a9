/*
 * Contract for the screen that creates a new child PIN. The component exposes a listener, and
 * through it reports the set-PIN click, the confirmation, a successful save, disabling and
 * dismissal.
 */
package one.premier.features.pincode.presentation.components

import one.premier.base.flux.android.LifecycleComponent
import one.premier.features.pincode.presentation.controllers.ICreateNewChildPinController
import one.premier.features.pincode.presentation.stores.CreateNewChildPinStore

internal interface ICreateNewChildPinComponent :
    LifecycleComponent<CreateNewChildPinStore.State, ICreateNewChildPinController> {

    val listener: IListener

    interface IListener {

        fun onSetPinClick()

        fun onPinConfirmed()

        fun onSavePinSuccess()

        fun onPinDisabled()

        /**
         * The empty default means a listener overrides this only if it reacts to dismissal.
         */
        fun onDismissDialog() {
        }
    }
}
