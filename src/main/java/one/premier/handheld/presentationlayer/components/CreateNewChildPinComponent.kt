/*
 * Wires the click, text and editor listeners of both pin dialogs once, at construction, and then
 * turns each store State into feedback. Typing enables a dialog's main button only at full pin
 * length. Pressing that button passes the entered text to the controller, and the set button also
 * notifies the listener. handle reads three independent sub-states in order: confirmation,
 * creation and disabling. For each, a Fail shows a toast with the error handler's message and a
 * Success calls the matching listener method, before the base handle runs.
 */
package one.premier.handheld.presentationlayer.components

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.databinding.DialogChildNewPinConfirmBinding
import gpm.tnt_premier.databinding.DialogChildNewPinCreateBinding
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import one.premier.features.pincode.domain.analytics.events.ProfileButtonClickPinCodeChangingEvent
import one.premier.features.pincode.presentation.components.ICreateNewChildPinComponent
import one.premier.features.pincode.presentation.controllers.ICreateNewChildPinController
import one.premier.features.pincode.presentation.stores.CreateNewChildPinStore.State
import org.koin.java.KoinJavaComponent

/**
 * Drives two dialogs, one to set a new pin and one to confirm it. Both disable buttons send the
 * same disabling of the child PIN.
 */
internal class CreateNewChildPinComponent(
    val bindingSet: DialogChildNewPinCreateBinding,
    val bindingConfirm: DialogChildNewPinConfirmBinding,
    override val controller: ICreateNewChildPinController,
    override val listener: ICreateNewChildPinComponent.IListener,
) : ICreateNewChildPinComponent {

    override var currentState: State? = null

    /**
     * Looked up through Koin on first use, when the first failure message is needed, not at
     * construction.
     */
    private val errorHandler by KoinJavaComponent.getKoin().inject<IErrorHandler>()
    /**
     * Taken from the set dialog's root and used for every toast, whichever dialog failed.
     */
    private val context = bindingSet.root.context

    init {
        bindingSet.setPinBtn.setOnClickListener {
            controller.setPin(bindingSet.enterPinView.text.toString())
            // The controller receives the pin before the listener hears about the click.
            listener.onSetPinClick()
        }
        bindingSet.disablePinBtn.setOnClickListener {
            // The analytics flag is true for both disable buttons and false for the confirm
            // button.
            ProfileButtonClickPinCodeChangingEvent(true).send()
            controller.disableChildCode()
        }

        bindingSet.enterPinView.run {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Enabled only at full length. With an itemCount of 4, "123" leaves the button
                    // off and "1234" turns it on; deleting a digit turns it off again.
                    bindingSet.setPinBtn.isEnabled = s != null && s.length == itemCount
                }
            })
            // Done calls performClick on the pin view itself, which runs the click listener set
            // below on that view, not the set button; returning true marks the action as handled.
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    performClick()
                    true
                } else {
                    false
                }
            }
            setOnClickListener { view ->
                // Bring up the soft keyboard for the tapped pin field
                view.requestFocus()
                // getSystemService can return null, in which case no keyboard request is made.
                view.context.getSystemService(InputMethodManager::class.java)
                    ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        bindingConfirm.confirmPinBtn.setOnClickListener {
            ProfileButtonClickPinCodeChangingEvent(false).send()
            controller.confirmPin(bindingConfirm.enterPinView.text.toString())
        }
        bindingConfirm.disablePinBtn.setOnClickListener {
            ProfileButtonClickPinCodeChangingEvent(true).send()
            controller.disableChildCode()
        }
        bindingConfirm.enterPinView.run {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val confirmPinBtn = bindingConfirm.confirmPinBtn
                    confirmPinBtn.isEnabled = s != null && s.length == itemCount
                }
            })
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    performClick()
                    true
                } else {
                    false
                }
            }
            setOnClickListener { view ->
                // Bring up the soft keyboard for the tapped pin field
                view.requestFocus()
                view.context.getSystemService(InputMethodManager::class.java)
                    ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    override fun handle(oldState: State?, newState: State) {
        val confirmationState = newState.confirmationState
        if (confirmationState is Fail) {
            Toast.makeText(context, errorHandler.handleWithMessage(confirmationState.error, TAG), Toast.LENGTH_SHORT)
                .show()
            // Clearing the field also fires the text watcher, which disables the confirm button
            // until a full pin is typed again.
            bindingConfirm.enterPinView.setText(null)
        } else if (confirmationState is Success) {
            listener.onPinConfirmed()
        }

        val creationState = newState.creationState
        // The confirm button's spinner follows the creation sub-state, not the confirmation one.
        bindingConfirm.confirmPinBtn.setPending(creationState is Pending)

        if (creationState is Fail) {
            Toast.makeText(context, errorHandler.handleWithMessage(creationState.error, TAG), Toast.LENGTH_SHORT)
                .show()
            bindingConfirm.confirmPinBtn.setPending(false)
        } else if (creationState is Success) {
            listener.onSavePinSuccess()
        }

        val disableState = newState.disableState
        // Both dialogs' disable buttons share one disable sub-state, so they start and stop
        // spinning together.
        bindingConfirm.disablePinBtn.setPending(disableState is Pending)
        bindingSet.disablePinBtn.setPending(disableState is Pending)
        if (disableState is Fail) {
            Toast.makeText(context, errorHandler.handleWithMessage(disableState.error, TAG), Toast.LENGTH_SHORT)
                .show()
            bindingConfirm.disablePinBtn.setPending(false)
            bindingSet.disablePinBtn.setPending(false)
        } else if (disableState is Success) {
            listener.onPinDisabled()
        }

        super.handle(oldState, newState)
    }

    companion object {
        /**
         * Passed to handleWithMessage along with each error.
         */
        const val TAG = "CreateNewChildPinComponent"
    }
}
