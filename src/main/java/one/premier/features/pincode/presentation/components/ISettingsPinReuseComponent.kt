/*
 * Contract for the settings screen that offers to reuse an existing PIN. Its listener has one
 * callback, fired when the user confirms the reuse.
 */
package one.premier.features.pincode.presentation.components

import one.premier.base.flux.android.LifecycleComponent
import one.premier.features.pincode.presentation.controllers.ISettingsPinReuseController
import one.premier.features.pincode.presentation.stores.SettingsPinReuseStore

internal interface ISettingsPinReuseComponent :
    LifecycleComponent<SettingsPinReuseStore.State, ISettingsPinReuseController> {

    val listener: IListener

    interface IListener {

        fun onReusePinConfirmed()
    }
}
