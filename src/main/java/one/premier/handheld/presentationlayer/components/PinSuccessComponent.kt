/*
 * Connects one button, looked up by the given id under root, to the listener's onSuccessClick. The
 * controller is a stub whose store holds an empty state and whose dispatcher is newly created, so
 * the component has no state of its own.
 */
package one.premier.handheld.presentationlayer.components

import android.view.View

import androidx.annotation.IdRes

import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton

import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.features.pincode.presentation.components.IPinSuccessComponent

internal class PinSuccessComponent(
    root: View,
    @IdRes private val successButtonResId: Int,
    override val listener: IPinSuccessComponent.IListener
) : IPinSuccessComponent {

    override var currentState: IState? = null

    override val controller: IController<IState> = object : IController<IState> {
        override val store: AbstractStore<IState> = object : AbstractStore<IState>(object : IState {}) {}
        override val dispatcher: Dispatcher = Dispatcher()
    }

    /**
     * The lazy lookup is forced in init, so the id must resolve under root when the component is
     * constructed; otherwise setting the click listener throws.
     */
    private val successButton by lazy { root.findViewById<PremierButton>(successButtonResId) }

    init {
        successButton.setOnClickListener { listener.onSuccessClick() }
    }
}
