/*
 * Reacts only to reusePinState. Success calls the listener's onReusePinConfirmed, Fail shows a
 * short toast with the message built by the injected error handler, and any other value is
 * ignored.
 */
package one.premier.handheld.presentationlayer.components

import android.widget.Toast

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.databinding.DialogPinReuseBinding
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import one.premier.features.pincode.presentation.components.ISettingsPinReuseComponent
import one.premier.features.pincode.presentation.controllers.ISettingsPinReuseController
import one.premier.features.pincode.presentation.stores.SettingsPinReuseStore

import org.koin.java.KoinJavaComponent

/**
 * Wires the reuse dialog: continue activates the restriction for all profiles. The controller's
 * result then comes back through handle.
 */
internal class SettingsPinReuseComponent(
    binding: DialogPinReuseBinding,
    override val controller: ISettingsPinReuseController,
    override val listener: ISettingsPinReuseComponent.IListener,
) : ISettingsPinReuseComponent {

    override var currentState: SettingsPinReuseStore.State? = null

    /**
     * The context is taken once at construction, so the binding itself is not kept as a field.
     */
    private val context = binding.root.context

    /**
     * Looked up from Koin on first use, which here is the first Fail state.
     */
    private val errorHandler by KoinJavaComponent.getKoin().inject<IErrorHandler>()

    init {
        binding.continueBtn.setOnClickListener { controller.activateRestrictionForAll() }
    }

    override fun handle(oldState: SettingsPinReuseStore.State?, newState: SettingsPinReuseStore.State) {
        // Fail does not call the listener, so only Success moves the flow on. Each Fail that is
        // delivered shows one toast.
        when (val state =  newState.reusePinState) {
            is Success -> listener.onReusePinConfirmed()
            is Fail -> Toast.makeText(context, errorHandler.handleWithMessage(state.error, TAG), Toast.LENGTH_SHORT).show()
            else -> Unit
        }
    }

    companion object {
        private const val TAG = "SettingsPinReuseComponent"
    }
}
