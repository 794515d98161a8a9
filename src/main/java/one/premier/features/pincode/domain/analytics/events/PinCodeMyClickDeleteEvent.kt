/*
 * Event with no parameters, carrying only the name pin_code_my_click_delete.
 */
package one.premier.features.pincode.domain.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class PinCodeMyClickDeleteEvent : AbstractEvent("pin_code_my_click_delete")
