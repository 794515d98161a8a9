/*
 * Drives the new-PIN dialog: the confirm button is enabled only while the PIN view holds exactly
 * itemCount characters, and a click passes the typed text to the controller and then tells the
 * listener. Request progress comes back through handle, which reads only the new state's request
 * state. Pending puts the button into its pending look. Fail clears that look, shows a toast with
 * the error handler's message and empties the field. Success clears the pending look and reports
 * success to the listener.
 */
package one.premier.handheld.presentationlayer.components

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.databinding.DialogPinNewRestoreNewBinding
import gpm.tnt_premier.uikit.hideKeyboard
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import one.premier.features.pincode.presentation.components.INewPinCodeComponent
import one.premier.features.pincode.presentation.controllers.INewPinCodeController
import one.premier.features.pincode.presentation.stores.NewPinCodeStore

import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

class NewPinCodeComponentNew(
    private val binding: DialogPinNewRestoreNewBinding,
    override val controller: INewPinCodeController,
    override val listener: INewPinCodeComponent.IListener
) : INewPinCodeComponent {

    override var currentState: NewPinCodeStore.State? = null

    // Resolved lazily from the Koin root scope
    private val errorHandler: IErrorHandler by run {
        // Koin and its root scope are read when the component is built, so Koin must already be
        // started. Only the get call waits for first access, which in this class happens only in
        // the Fail branch.
        val koin = KoinJavaComponent.getKoin()
        val mode = KoinPlatformTools.defaultLazyMode()
        val rootScope = koin.scopeRegistry.rootScope
        lazy(mode) { rootScope.get<IErrorHandler>(IErrorHandler::class, null, null) }
    }

    init {
        binding.confirmBtn.apply {
            // Starts disabled because the field starts empty; the text watcher below is the only
            // thing that enables it.
            isEnabled = false
            setOnClickListener {
                // The PIN is handed to the controller before the listener hears of the
                // confirmation.
                controller.setPin(binding.newPinView.text.toString())
                listener.newPinConfirmed()
            }
        }

        binding.newPinView.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = Unit

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // If itemCount is 4, the button turns on at the fourth character and off again
                    // after any deletion; a null sequence counts as incomplete.
                    binding.confirmBtn.isEnabled = s != null && s.length == itemCount
                }
            })
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) hideKeyboard()
                // Returning false leaves the action unconsumed, so the default handling of the key
                // still runs after the keyboard is hidden.
                false
            }
            setOnClickListener {
                requestFocus()
            }
        }
    }

    override fun handle(oldState: NewPinCodeStore.State?, newState: NewPinCodeStore.State) {
        // Request states other than Fail, Success and Pending leave the view unchanged.
        when (val requestState = newState.requestState) {
            is Fail -> {
                binding.confirmBtn.setPending(false)
                val errorMsg = errorHandler.handleWithMessage(requestState.error, TAG)
                Toast.makeText(binding.root.context, errorMsg, Toast.LENGTH_SHORT).show()
                // Clearing the text fires onTextChanged with length 0, which disables the confirm
                // button until a full PIN is typed again.
                binding.newPinView.setText(null)
            }

            is Success -> {
                binding.confirmBtn.setPending(false)
                listener.newPinSetSuccess()
            }

            is Pending -> {
                binding.confirmBtn.setPending(true)
            }

            else -> Unit
        }
    }

    companion object {
        private const val TAG = "NewPinCodeComponentNew"
    }
}
