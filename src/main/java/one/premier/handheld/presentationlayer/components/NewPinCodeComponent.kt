/*
 * Runs a one-field PIN entry in which the confirm button stays off until the PIN view is full. A
 * click passes the digits to the controller's setPin and at once tells the listener
 * newPinConfirmed, without waiting for the result. Results come back through handle, where
 * requestState drives the button's progress indicator, an error toast that also clears the field,
 * or the listener's newPinSetSuccess callback.
 */
package one.premier.handheld.presentationlayer.components

import android.widget.Toast

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.widget.doOnTextChanged

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.databinding.DialogPinNewRestoreBinding
import gpm.tnt_premier.uikit.hideKeyboard
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import one.premier.features.pincode.presentation.components.INewPinCodeComponent
import one.premier.features.pincode.presentation.controllers.INewPinCodeController
import one.premier.features.pincode.presentation.stores.NewPinCodeStore

import org.koin.java.KoinJavaComponent

/**
 * Single-screen flow where a new PIN is entered, handed to the controller and confirmed to the
 * listener.
 */
@StabilityInferred(parameters = 0)
class NewPinCodeComponent(
    private val binding: DialogPinNewRestoreBinding,
    override val controller: INewPinCodeController,
    override val listener: INewPinCodeComponent.IListener,
) : INewPinCodeComponent {
    override var currentState: NewPinCodeStore.State? = null

    private val errorHandler by KoinJavaComponent.getKoin().inject<IErrorHandler>()

    init {
        binding.apply {
            // Starts disabled because the text watcher below only runs on later edits.
            confirmBtn.isEnabled = false
            confirmBtn.setOnClickListener {
                val pinCode = newPinView.text.toString()
                controller.setPin(pinCode)
                listener.newPinConfirmed()
            }
            newPinView.apply {
                // Enabled exactly when the text length equals itemCount, so partial or null text
                // keeps the button off.
                doOnTextChanged { text, _, _, _ ->
                    confirmBtn.isEnabled = text?.length == itemCount
                }
                setOnEditorActionListener({ _, _, _ ->
                    hideKeyboard()
                    // Returning true consumes the keyboard action after hiding the keyboard.
                    true
                })
                setOnClickListener {
                    it.hideKeyboard()
                }
            }
        }
    }

    override fun handle(
        oldState: NewPinCodeStore.State?,
        newState: NewPinCodeStore.State,
    ) {
        with(newState.requestState) {
            when {
                this is Pending -> {
                    binding.confirmBtn.setPending(true)
                }

                this is Fail -> {
                    binding.confirmBtn.setPending(false)
                    // TAG identifies this component to the error handler, which returns the
                    // message shown in the toast.
                    val text = errorHandler.handleWithMessage(error, TAG)
                    Toast.makeText(binding.root.context, text, Toast.LENGTH_SHORT).show()
                    // Clearing the field re-runs the watcher with empty text, which turns the
                    // confirm button off again.
                    binding.newPinView.text = null
                }

                this is Success -> {
                    binding.confirmBtn.setPending(false)
                    listener.newPinSetSuccess()
                }
            }
        }
    }

    companion object {
        private const val TAG = "NewPinCodeComponent"
    }
}
