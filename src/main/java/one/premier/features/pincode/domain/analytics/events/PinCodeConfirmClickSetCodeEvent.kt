/*
 * Event with no parameters, carrying only the name pin_code_confirm_click_set_code.
 */
package one.premier.features.pincode.domain.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class PinCodeConfirmClickSetCodeEvent : AbstractEvent("pin_code_confirm_click_set_code")
