/*
 * Event with no parameters, carrying only the name pin_code_my_click_set_code.
 */
package one.premier.features.pincode.domain.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class PinCodeMyClickSetCodeEvent : AbstractEvent("pin_code_my_click_set_code")
