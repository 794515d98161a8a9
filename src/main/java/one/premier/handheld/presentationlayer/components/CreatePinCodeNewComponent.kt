/*
 * Drives a two-step PIN creation dialog in which one binding collects the new PIN and the other
 * collects its repeat. Each step's button turns on only when its PIN view is full, and a click
 * forwards the digits to the controller, through setPin and then confirmPin. The controller's
 * results arrive through handle, where confirmationState and creationState become toasts, a
 * cleared field, a pending button or listener callbacks.
 */
package one.premier.handheld.presentationlayer.components

import android.widget.Toast

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.widget.doOnTextChanged

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.databinding.DialogPinConfirmNewBinding
import gpm.tnt_premier.databinding.DialogPinSetNewBinding
import gpm.tnt_premier.uikit.hideKeyboard
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import one.premier.features.pincode.presentation.components.ICreatePinCodeComponent
import one.premier.features.pincode.presentation.controllers.ICreatePinCodeController
import one.premier.features.pincode.presentation.stores.CreatePinCodeStore

import org.koin.java.KoinJavaComponent

@StabilityInferred(parameters = 0)
internal class CreatePinCodeNewComponent(
    bindingSet: DialogPinSetNewBinding,
    private val confirmBinding: DialogPinConfirmNewBinding,
    override val controller: ICreatePinCodeController,
    override val listener: ICreatePinCodeComponent.IListener,
) : ICreatePinCodeComponent {
    override var currentState: CreatePinCodeStore.State? = null

    /**
     * Resolved lazily from the global Koin container, so the first error reaching handle is what
     * looks it up.
     */
    private val errorHandler by KoinJavaComponent.getKoin().inject<IErrorHandler>()

    init {
        // The set step calls the controller before notifying the listener, so both receive the
        // same string read from the view.
        bindingSet.setPinBtn.setOnClickListener {
            val pinCode = bindingSet.enterPinView.text.toString()
            controller.setPin(pinCode)
            listener.onSetPinClick(pinCode)
        }
        bindingSet.enterPinView.apply {
            // Enables the button only when the typed length equals the view's itemCount: with 4
            // cells, "123" leaves it off and "1234" turns it on; null text also leaves it off.
            doOnTextChanged { text, _, _, _ ->
                bindingSet.setPinBtn.isEnabled = text?.length == itemCount
            }
            setOnEditorActionListener({ _, _, _ ->
                hideKeyboard()
                true
            })
            setOnClickListener {
                it.hideKeyboard()
            }
        }

        confirmBinding.confirmPinBtn.setOnClickListener {
            val pinCode = confirmBinding.confirmPinView.text.toString()
            controller.confirmPin(pinCode)
        }

        confirmBinding.confirmPinView.apply {
            doOnTextChanged { text, _, _, _ ->
                confirmBinding.confirmPinBtn.isEnabled = text?.length == itemCount
            }
            setOnEditorActionListener({ _, _, _ ->
                hideKeyboard()
                true
            })
            setOnClickListener {
                it.hideKeyboard()
            }
        }
    }

    override fun handle(
        oldState: CreatePinCodeStore.State?,
        newState: CreatePinCodeStore.State,
    ) {
        // oldState is not compared here, so each call reacts to whatever result newState holds.
        with(newState.confirmationState) {
            when {
                this is Fail -> {
                    val text = errorHandler.handleWithMessage(error, TAG)
                    Toast.makeText(confirmBinding.root.context, text, Toast.LENGTH_SHORT).show()
                    // Clearing the field fires the text watcher with empty text, which disables
                    // the confirm button until the PIN is typed again.
                    confirmBinding.confirmPinView.text = null
                }

                this is Success -> {
                    listener.onPinConfirmed()
                }
            }
        }

        with(newState.creationState) {
            // The confirm button shows progress only while creation is Pending; any other creation
            // state switches it off.
            confirmBinding.confirmPinBtn.setPending(this is Pending)
            when {
                this is Fail -> {
                    val text = errorHandler.handleWithMessage(error, TAG)
                    Toast.makeText(confirmBinding.root.context, text, Toast.LENGTH_SHORT).show()
                    confirmBinding.confirmPinBtn.setPending(false)
                }

                this is Success -> {
                    confirmBinding.confirmPinView.hideKeyboard()
                    listener.onSavePinSuccess()
                }
            }
        }
        super.handle(oldState, newState)
    }

    companion object {
        const val TAG = "CreatePinCodeNewComponent"
    }
}
