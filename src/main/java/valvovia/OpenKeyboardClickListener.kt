/*
 * Handles a click according to the clickAction code given at construction. Code 6 does nothing, 11
 * sends an agreement-click analytics event, and any code outside 0 to 13 passes the view to
 * TabView.b. Every other code opens the keyboard on the clicked view.
 */
package valvovia

import android.view.View
import com.yandex.div.internal.widget.tabs.TabView
import gpm.tnt_premier.feature.analytics.events.auth.AuthElementClickAgreementEvent
import gpm.tnt_premier.uikit.openKeyboard

class OpenKeyboardClickListener(val clickAction: Int) : View.OnClickListener {

    private fun ignoreView(view: View?) {}

    override fun onClick(view: View?) {
        when (clickAction) {
            // Each keyboard case needs a non-null view, and a null view throws here.
            0 -> view!!.openKeyboard()
            1 -> view!!.openKeyboard()
            2 -> view!!.openKeyboard()
            3 -> view!!.openKeyboard()
            4 -> view!!.openKeyboard()
            5 -> view!!.openKeyboard()
            6 -> Unit
            7 -> view!!.openKeyboard()
            8 -> view!!.openKeyboard()
            9 -> view!!.openKeyboard()
            10 -> view!!.openKeyboard()
            11 -> AuthElementClickAgreementEvent().send()
            12 -> view!!.openKeyboard()
            else -> TabView.b(view)
        }
    }
}
