/*
 * Success screen with no state of its own, typed on the generic IState and IController. Its
 * listener reports only the success button click.
 */
package one.premier.features.pincode.presentation.components

import one.premier.base.common.IState
import one.premier.base.flux.IController
import one.premier.base.flux.android.LifecycleComponent

internal interface IPinSuccessComponent : LifecycleComponent<IState, IController<IState>> {

    val listener: IListener

    interface IListener {

        fun onSuccessClick()
    }
}
