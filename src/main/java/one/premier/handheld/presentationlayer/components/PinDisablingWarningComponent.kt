package one.premier.handheld.presentationlayer.components

import gpm.tnt_premier.databinding.DialogPinDisablingNewBinding

import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.features.pincode.presentation.components.IPinWarningComponent

/**
 * The warning page of the PIN disabling dialog: its confirm button asks to go on with disabling,
 * its close button to leave. Like [PinWarningComponent], it only forwards the clicks.
 */
internal class PinDisablingWarningComponent(
    binding: DialogPinDisablingNewBinding,
    override val listener: IPinWarningComponent.IListener,
) : IPinWarningComponent {

    override var currentState: IState? = null

    override val controller: IController<IState> = object : IController<IState> {
        override val store: AbstractStore<IState> = object : AbstractStore<IState>(object : IState {}) {}
        override val dispatcher: Dispatcher = Dispatcher()
    }

    init {
        binding.successBtn.setOnClickListener { listener.onCreatePinClick() }
        binding.closeBtn.setOnClickListener { listener.onBackClick() }
    }
}
