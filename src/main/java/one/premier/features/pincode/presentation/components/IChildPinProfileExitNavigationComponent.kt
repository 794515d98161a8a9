/*
 * Binds the profile-exit navigation screen to its store state and controller types. It declares no
 * members of its own.
 */
package one.premier.features.pincode.presentation.components

import one.premier.base.flux.android.LifecycleComponent
import one.premier.features.pincode.presentation.controllers.IChildPinProfileExitNavigationController
import one.premier.features.pincode.presentation.stores.ChildPinProfileExitNavigationStore

internal interface IChildPinProfileExitNavigationComponent :
    LifecycleComponent<ChildPinProfileExitNavigationStore.State, IChildPinProfileExitNavigationController>
