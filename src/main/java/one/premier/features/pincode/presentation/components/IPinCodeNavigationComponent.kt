/*
 * Uses the same store and controller types as IRequestPinCodeNavigationComponent. It adds a
 * listener that is told when the page changes and when the OTP step is skipped.
 */
package one.premier.features.pincode.presentation.components

import one.premier.base.flux.android.LifecycleComponent
import one.premier.features.pincode.presentation.controllers.IRequestPinCodeNavigationController
import one.premier.features.pincode.presentation.stores.RequestPinCodeNavigationStore

internal interface IPinCodeNavigationComponent :
    LifecycleComponent<RequestPinCodeNavigationStore.State, IRequestPinCodeNavigationController> {

    val listener: IListener

    interface IListener {

        fun onPageChanged()

        fun onSkipOtp()
    }
}
