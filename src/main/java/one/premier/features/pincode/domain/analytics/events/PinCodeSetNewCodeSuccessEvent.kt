/*
 * Event with no parameters, carrying only the name pin_code_set_new_code_success.
 */
package one.premier.features.pincode.domain.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class PinCodeSetNewCodeSuccessEvent : AbstractEvent("pin_code_set_new_code_success")
