/*
 * Navigation component for restoring the PIN in settings. It binds the store state and controller
 * types and adds no listener.
 */
package one.premier.features.pincode.presentation.components

import one.premier.base.flux.android.LifecycleComponent
import one.premier.features.pincode.presentation.controllers.ISettingsPinRestoreNavigationController
import one.premier.features.pincode.presentation.stores.SettingsPinRestoreNavigationStore

internal interface ISettingsPinRestoreNavigationComponent :
    LifecycleComponent<SettingsPinRestoreNavigationStore.State, ISettingsPinRestoreNavigationController>
