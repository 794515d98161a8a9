/*
 * Routes focus changes to one of four handlers chosen by mode, passing owner and argument as that
 * handler's inputs. The first constructor takes the mode directly, while the second fixes mode 1
 * for the promo-code input. Mode 1 is handled inline, and the other modes delegate to static
 * helpers.
 */
package valvovia

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import gpm.tnt_premier.databinding.ContentEnterPromocodeActivationBinding
import gpm.tnt_premier.uikit.openKeyboard
import one.premier.handheld.presentationlayer.components.PromocodeActivationEnterComponent
import ru.ralveto.sdk.lite.presentationlayer.tvfooterdialog.FaqPageHandler
import ru.evtatia.sdk.kassa.payments.ui.CheckoutTextInputView
import ru.evtatia.sdk.kassa.payments.ui.view.BankCardView

/**
 * Focus listener shared by several views; [mode] selects which handler runs.
 */
class FocusChangeListener : View.OnFocusChangeListener {
    val mode: Int
    val owner: Any?
    val argument: Any?

    constructor(view: View, mode: Int, argument: Any?) {
        this.mode = mode
        this.owner = view
        this.argument = argument
    }

    constructor(
        binding: ContentEnterPromocodeActivationBinding,
        component: PromocodeActivationEnterComponent,
        input: AppCompatEditText?,
    ) {
        this.mode = 1
        this.owner = binding
        this.argument = input
    }

    public override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (mode) {
            0 -> FaqPageHandler.b(owner as TextView?, argument as TextView?, view, hasFocus)
            1 -> {
                val binding = owner as ContentEnterPromocodeActivationBinding
                val input = argument as AppCompatEditText?
                if (view is AppCompatEditText && hasFocus) {
                    // 8 is View.GONE, so the error text is hidden and then emptied, and the border
                    // is redrawn without the error state.
                    binding.promocodeInputErr.setVisibility(8)
                    binding.promocodeInputErr.setText(null as CharSequence?)
                    PromocodeActivationEnterComponent.updateInputBorder(binding.promocodeInput, false)
                    // input must be non-null whenever this mode receives focus.
                    input!!.openKeyboard()
                }
            }
            // Any mode other than 0, 1 or 2 falls to the BankCardView branch below.
            2 -> CheckoutTextInputView.g(owner as CheckoutTextInputView?, argument as Context?, view, hasFocus)
            else -> BankCardView.s(owner as BankCardView?, argument as EditText?, view, hasFocus)
        }
	}
}
