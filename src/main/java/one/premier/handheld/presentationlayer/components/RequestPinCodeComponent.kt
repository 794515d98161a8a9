/*
 * Binds the PIN warning dialog to its controller. Unlike the child variant, user actions go to the
 * controller as Intent values: SendPin carries the typed text, and Close replaces a direct
 * listener call. The same text watcher enables and auto-clicks confirm once every PIN cell is
 * filled. State updates return through handle, which first sets the close button's visibility and
 * then reacts to the request state, telling the listener on both success and rejection.
 */
package one.premier.handheld.presentationlayer.components

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.core.view.isVisible

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.databinding.DialogPinWarningWithPinBinding
import gpm.tnt_premier.uikit.hideKeyboard
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import one.premier.features.pincode.presentation.components.IRequestPinCodeComponent
import one.premier.features.pincode.presentation.controllers.IRequestPinCodeController
import one.premier.features.pincode.presentation.stores.RequestPinCodeStore

import org.koin.java.KoinJavaComponent

class RequestPinCodeComponent(
    private val binding: DialogPinWarningWithPinBinding,
    override val controller: IRequestPinCodeController,
    override val listener: IRequestPinCodeComponent.IListener,
) : IRequestPinCodeComponent {

    override var currentState: RequestPinCodeStore.State? = null

    private val errorHandler by KoinJavaComponent.getKoin().inject<IErrorHandler>()

    init {
        with(binding) {
            // Disabled until the watcher sees a full PIN. Clearing the field after a failure
            // disables it again through the same watcher.
            confirmBtn.isEnabled = false
            confirmBtn.setOnClickListener {
                controller.onIntent(IRequestPinCodeController.Intent.SendPin(setPinView.text.toString()))
            }
            closeBtn.setOnClickListener { controller.onIntent(IRequestPinCodeController.Intent.Close) }
            setPinView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Example: with 6 cells, the sixth character makes complete true, enables the
                    // button and sends SendPin at once, with no tap from the user.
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
        // Set on every state update, so the close button shows only while the state reports the
        // main profile and is hidden otherwise.
        binding.closeBtn.isVisible = newState.isMainProfile
        when (val state = newState.state) {
            is Fail -> {
                binding.confirmBtn.isPending = false
                Toast.makeText(
                    binding.root.context,
                    errorHandler.handleWithMessage(state.error, TAG), Toast.LENGTH_SHORT
                ).show()
                binding.setPinView.setText(null)
                // The listener hears of the rejection only after the toast is shown and the field
                // is cleared.
                listener.pinRequestRejected()
            }

            is Success -> {
                binding.confirmBtn.isPending = false
                listener.pinRequestConfirmed()
            }

            is Pending -> binding.confirmBtn.isPending = true
        }
    }

    companion object {
        const val TAG = "RequestPinCodeComponent"
    }
}
