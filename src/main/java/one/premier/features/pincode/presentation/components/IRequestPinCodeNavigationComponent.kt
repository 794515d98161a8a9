/*
 * Shares its store and controller types with IPinCodeNavigationComponent but exposes no listener.
 */
package one.premier.features.pincode.presentation.components

import one.premier.base.flux.android.LifecycleComponent
import one.premier.features.pincode.presentation.controllers.IRequestPinCodeNavigationController
import one.premier.features.pincode.presentation.stores.RequestPinCodeNavigationStore

internal interface IRequestPinCodeNavigationComponent :
    LifecycleComponent<RequestPinCodeNavigationStore.State, IRequestPinCodeNavigationController>
