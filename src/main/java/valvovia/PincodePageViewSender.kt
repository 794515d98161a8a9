/*
 * Sends a single page-view event whose screen path depends on whether the pincode is being
 * confirmed.
 */
package valvovia

import gpm.tnt_premier.feature.analytics.events.PageViewEvent

public class PincodePageViewSender(private val isConfirmation: Boolean) {
    public fun send() {
        val screen = if (isConfirmation) "me/new-profile/confirmation_pincode" else "me/new-profile/enter_pincode"
        PageViewEvent(screen).send()
    }
}
