/*
 * Drives the child-profile PIN dialog from its binding. Once every cell of the fixed-length PIN
 * view is filled, the confirm button is enabled and clicked automatically, which logs an analytics
 * event and hands the text to the controller. The controller's answer comes back through handle as
 * a store state: Pending shows progress on the button, Success stops it and tells the listener,
 * and Fail logs a rejection, shows a toast and clears the field. Clearing the field runs the text
 * watcher again, so the button is disabled after every failure.
 */
package one.premier.handheld.presentationlayer.components

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.databinding.DialogChildPinRequestBinding
import gpm.tnt_premier.uikit.hideKeyboard
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import one.premier.features.pincode.domain.analytics.events.ProfileButtonClickChangeProfileEvent
import one.premier.features.pincode.domain.analytics.events.ProfileRejectedChangeProfileEvent
import one.premier.features.pincode.presentation.components.IRequestPinCodeComponent
import one.premier.features.pincode.presentation.controllers.IRequestPinCodeController
import one.premier.features.pincode.presentation.stores.RequestPinCodeStore

import org.koin.java.KoinJavaComponent

/**
 * Binds the child-PIN dialog to the controller. A full PIN goes out to be checked. Success tells
 * the listener. Failure clears the field for another try and does not notify the listener.
 */
internal class RequestPinCodeChildComponent(
    private val binding: DialogChildPinRequestBinding,
    override val controller: IRequestPinCodeController,
    override val listener: IRequestPinCodeComponent.IListener,
) : IRequestPinCodeComponent {

    override var currentState: RequestPinCodeStore.State? = null

    /**
     * Resolved lazily from Koin, so the handler is looked up only when the first Fail state needs
     * a message.
     */
    private val errorHandler by KoinJavaComponent.getKoin().inject<IErrorHandler>()

    init {
        with(binding) {
            // Stays disabled until the text watcher sees a full PIN, so an empty or partial code
            // cannot be sent by tapping.
            confirmBtn.isEnabled = false
            confirmBtn.setOnClickListener {
                ProfileButtonClickChangeProfileEvent(false).send()
                controller.onConfirmPinClick(setPinView.text.toString())
            }
            closeBtn.setOnClickListener {
                listener.onDismissDialog()
            }
            // layout is nullable in the binding, so the tap handler is attached only when that
            // view exists in the inflated layout. It leaves by the account's SMS code instead.
            binding.layout?.setOnClickListener {
                listener.onRestorePinCodeClick()
            }
            setPinView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Full means the length equals the view's cell count. With 4 cells, the fourth
                    // digit enables the button and submits at once, and deleting one disables it
                    // again. A null text counts as not full.
                    val complete = s?.length == setPinView.itemCount
                    confirmBtn.isEnabled = complete
                    if (complete) {
                        setPinView.hideKeyboard()
                        confirmBtn.callOnClick()
                    }
                }
            })
            setPinView.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    setPinView.hideKeyboard()
                    val isComplete = setPinView.text?.length == setPinView.itemCount
                    // Done hides the keyboard in every case but submits only a full PIN. Returning
                    // true consumes the action, and any other action returns false so it gets
                    // default handling.
                    if (isComplete) binding.confirmBtn.callOnClick()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            setPinView.setOnClickListener {
                setPinView.hideKeyboard()
            }
        }
    }

    override fun handle(oldState: RequestPinCodeStore.State?, newState: RequestPinCodeStore.State) {
        when (val state = newState.state) {
            is Fail -> {
                ProfileRejectedChangeProfileEvent().send()
                binding.confirmBtn.setPending(false)
                Toast
                    .makeText(
                        binding.root.context,
                        errorHandler.handleWithMessage(state.error, TAG),
                        Toast.LENGTH_SHORT
                    ).show()
                // Setting null fires onTextChanged with length 0, which disables the confirm
                // button until the PIN is typed again.
                binding.setPinView.setText(null)
            }

            is Success -> {
                binding.confirmBtn.setPending(false)
                listener.pinRequestConfirmed()
            }

            is Pending -> binding.confirmBtn.setPending(true)
            else -> Unit
        }
    }

    companion object {
        const val TAG = "RequestPinCodeChildComponent"
    }
}
