/*
 * Runs the promocode entry screen: init wires the input field and apply button, and handle redraws
 * them whenever the store publishes a new state. Typing clears any shown error and enables the
 * button only while there is text. Pressing the button hides the keyboard and passes the text to
 * tryActivatePromocode. handle always updates the button's pending flag, but reacts to the inner
 * state only when it differs from the previous one: success and detailed rejections go to the
 * listener, and other failures appear under the input. A promocode given at construction is
 * prefilled, and it can be activated at once or later through onUserAuthorized.
 */
package one.premier.handheld.presentationlayer.components

import android.content.Context
import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.ContentEnterPromocodeActivationBinding
import gpm.tnt_premier.features.promocodes.presentationlayer.components.IPromocodeActivationEnterComponent
import gpm.tnt_premier.features.promocodes.presentationlayer.controllers.IPromocodeActivationEnterController
import gpm.tnt_premier.features.promocodes.presentationlayer.stores.PromocodeActivationEnterStore
import gpm.tnt_premier.features.promocodes.presentationlayer.stores.PromocodeActivationSuccessStore
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

class PromocodeActivationEnterComponent(
    val context: Context,
    val binding: ContentEnterPromocodeActivationBinding,
    private val errorHandler: IErrorHandler,
    override val controller: IPromocodeActivationEnterController,
    override val listener: IPromocodeActivationEnterComponent.IListener,
    private val promocode: String? = null,
    private val activateOnInit: Boolean? = false,
    isAutoPay: Boolean?,
    private val tryActivatePromocode: (String) -> Unit
) : IPromocodeActivationEnterComponent {

    override var currentState: PromocodeActivationEnterStore.State? = null

    companion object {
        const val TAG = "PromocodeActivationEnterComponent"
    }

    init {
        with(binding) {
            // The button starts disabled; prefilling a non-empty promocode below fires the text
            // watcher, which enables it.
            promocodeApplyBtn.isEnabled = false
            promocodeApplyBtn.setOnClickListener {
                // Скрытие клавиаутры
                (it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(it.windowToken, 0)
                // A null text becomes an empty string, so the callback never receives null.
                tryActivatePromocode(promocodeInput.text?.toString().orEmpty())
            }
            // Sets the idle or focused colour at start, so no red error tint shows before any
            // failure.
            promocodeInput.setErrorState(false)
            promocodeInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // For example, erasing the last character gives a length of 0 and disables the
                    // button, while typing "a" gives 1 and enables it. Any edit also hides a
                    // previous error message.
                    promocodeApplyBtn.isEnabled = (s?.length ?: 0) > 0
                    promocodeInputErr.isVisible = false
                    promocodeInputErr.text = null
                    promocodeInput.setErrorState(false)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // do nothing
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // do nothing
                }
            })
            // Fires both when the field gains focus and when it loses it. The colour reset picks
            // the accent or idle colour from isFocused, so a red error underline is cleared either
            // way.
            promocodeInput.setOnFocusChangeListener { v, _ ->
                (v as AppCompatEditText).setErrorState(false)
                if (v.isFocused) {
                    promocodeInputErr.isVisible = false
                    promocodeApplyBtn.isEnabled = v.text?.length != 0
                }
            }

            // setText triggers afterTextChanged, so the button is enabled and errors are cleared
            // before any activation runs.
            promocode
                ?.also {
                    promocodeInput.setText(it)
                    // Either flag set to true triggers an immediate activation; a null flag counts
                    // as false.
                    if (activateOnInit == true || isAutoPay == true) {
                        tryActivatePromocode(promocode)
                    }
                }
        }
    }

    // Colours the input's underline: error, focused or idle
    private fun AppCompatEditText.setErrorState(isError: Boolean) {
        // The order matters: an error wins over focus, so a focused field with an error still
        // shows the error colour.
        val color = when {
            isError -> ContextCompat.getColor(context, R.color.code_error)
            isFocused -> ContextCompat.getColor(context, gpm.tnt_premier.uikit.R.color.color_accent)
            else -> ContextCompat.getColor(context, gpm.tnt_premier.uikit.R.color.text_white)
        }
        // SRC_ATOP tints only the pixels the background drawable already draws, which recolours
        // its underline.
        background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    override fun handle(oldState: PromocodeActivationEnterStore.State?, newState: PromocodeActivationEnterStore.State) {
        // This runs before the early returns, so the pending indicator follows every update, even
        // when the inner state is unchanged.
        binding.promocodeApplyBtn.setPending(newState.isPendingPromocodeActivationProcess)
        // Equal inner states skip all rendering, so the same Success does not call onSuccess
        // twice. This return, and the one for a null state, also skip super.handle.
        if (oldState?.state == newState.state) return
        val state = newState.state ?: return
        when (state) {
            is Pending -> {
                binding.promocodeInputErr.isVisible = false
                binding.promocodeInputErr.text = null
                binding.promocodeInput.setErrorState(false)
            }

            is Success -> {
                // The listener gets the result first; the error label and underline are then
                // reset.
                listener.onSuccess(state.result)
                binding.promocodeInputErr.isVisible = false
                binding.promocodeInputErr.text = null
                binding.promocodeInput.setErrorState(false)
            }

            is Fail -> {
                // A rejection with details goes only to the listener. The inline error label and
                // underline are left as they were.
                when (val error = state.error) {
                    is PromocodeActivationSuccessStore.RejectedWithDetailsError -> {
                        listener.onPromocodeRejection(error)
                    }
                    else -> {
                        with(binding) {
                            // клавиатура продолжает висеть, код зависит от View на кнопке, поэтому перебрасываем на кнопку
                            promocodeApplyBtn.requestFocus()
                            // CodeActivationError shows its own message; any other error gets its
                            // text from errorHandler, tagged with TAG.
                            promocodeInputErr.text = when (error) {
                                is PromocodeActivationSuccessStore.CodeActivationError -> error.message
                                else -> errorHandler.handleWithMessage(error, TAG)
                            }
                            promocodeInputErr.isVisible = true
                            promocodeInput.setErrorState(true)
                        }
                    }
                }
            }
        }

        super.handle(oldState, newState)
    }

    /**
     * Acts only when a promocode was supplied, activateOnInit is true and the controller reports
     * authorization. It calls controller.checkPromocode directly instead of tryActivatePromocode,
     * and isAutoPay plays no part.
     */
    fun onUserAuthorized() {
        promocode?.let {
            if (activateOnInit == true && controller.isAuthorized()) {
                controller.checkPromocode(promocode)
            }
        }
    }
}
