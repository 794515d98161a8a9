/*
 * Event with no parameters, carrying only the name pin_code_confirm_show_window.
 */
package one.premier.features.pincode.domain.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class PinCodeConfirmShowWindowEvent : AbstractEvent("pin_code_confirm_show_window")
