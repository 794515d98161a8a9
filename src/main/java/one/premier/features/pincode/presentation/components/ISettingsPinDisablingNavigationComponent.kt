/*
 * Navigation component for disabling the PIN in settings. It has a single listener callback, fired
 * when the shown page changes.
 */
package one.premier.features.pincode.presentation.components

import one.premier.base.flux.android.LifecycleComponent
import one.premier.features.pincode.presentation.controllers.ISettingsPinDisablingNavigationController
import one.premier.features.pincode.presentation.stores.SettingsPinDisablingNavigationStore

internal interface ISettingsPinDisablingNavigationComponent :
    LifecycleComponent<SettingsPinDisablingNavigationStore.State, ISettingsPinDisablingNavigationController> {

    val listener: IListener

    interface IListener {

        fun onPageChanged()
    }
}
