/*
 * Warning screen typed on the generic IState and IController. Its listener offers two ways out:
 * creating a PIN or going back.
 */
package one.premier.features.pincode.presentation.components

import one.premier.base.common.IState
import one.premier.base.flux.IController
import one.premier.base.flux.android.LifecycleComponent

internal interface IPinWarningComponent : LifecycleComponent<IState, IController<IState>> {

    val listener: IListener

    interface IListener {

        fun onCreatePinClick()

        fun onBackClick()
    }
}
