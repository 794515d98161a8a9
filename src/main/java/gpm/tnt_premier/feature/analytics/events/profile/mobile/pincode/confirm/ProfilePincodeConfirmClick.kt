/*
 * Fixed profile button-click event at "podtverzhdenie_pin_koda", labelled "ustanovit_pin_koda" and
 * sent with the "curtain" context.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.pincode.confirm

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfilePincodeConfirmClick :
    AbstractProfileEvent(action = "button_click", elementLocation = "podtverzhdenie_pin_koda", label = "ustanovit_pin_koda", context = "curtain")
