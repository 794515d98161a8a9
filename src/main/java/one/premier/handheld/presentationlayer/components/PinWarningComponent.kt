/*
 * Connects the two buttons of the warning layout to the listener: the secondary-id button starts
 * PIN creation and the primary-id button goes back. As in the success component, the controller is
 * a stub over an empty state, and both lookups are forced in init, so both ids must exist under
 * root at construction.
 */
package one.premier.handheld.presentationlayer.components

import android.view.View

import gpm.tnt_premier.R

import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.features.pincode.presentation.components.IPinWarningComponent

internal class PinWarningComponent(
    root: View,
    override val listener: IPinWarningComponent.IListener
) : IPinWarningComponent {

    override var currentState: IState? = null

    private val firstButton by lazy {
        root.findViewById<View>(R.id.confirmceleb_btn_secondary)
    }
    private val secondButton by lazy {
        root.findViewById<View>(R.id.confirmceleb_btn_primary)
    }

    override val controller: IController<IState> = object : IController<IState> {
        override val store: AbstractStore<IState> = object : AbstractStore<IState>(object : IState {}) {}
        override val dispatcher: Dispatcher = Dispatcher()
    }

    init {
        // The action depends on the resource id, not the button's position, so swapping the ids in
        // the layout swaps what each button does.
        firstButton.setOnClickListener { listener.onCreatePinClick() }
        secondButton.setOnClickListener { listener.onBackClick() }
    }
}
