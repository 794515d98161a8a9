/*
 * Handles the two buttons of the SMS sign-in dialog, chosen by kind. Kind 0 sends its analytics
 * event and then goes back. Any other kind sends the phone-entry event, passes the phone field's
 * text to checkPhone and then hides the keyboard. The event is always sent before the dialog acts.
 */
package valvovia

import android.view.View
import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import gpm.tnt_premier.feature.analytics.events.auth.AuthButtonClickEnterPhoneEvent
import gpm.tnt_premier.feature.analytics.events.auth.AuthElementClickEnterCodeEvent
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import gpm.tnt_premier.uikit.hideKeyboard

class SmsAuthClickListener(
    private val fragment: SmsAuthDialogFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                AuthElementClickEnterCodeEvent("nazad").send()
                fragment.goBack()
            }
            else -> {
                AuthButtonClickEnterPhoneEvent().send()
                fragment.checkPhone(fragment.requireBinding().phoneInput.text.toString())
                fragment.requireBinding().phoneInput.hideKeyboard()
            }
        }
    }
}
