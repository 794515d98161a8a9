/*
 * Event with no parameters, carrying only the name pin_code_click_change_profile.
 */
package one.premier.features.pincode.domain.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class PinCodeClickChangeProfileEvent : AbstractEvent("pin_code_click_change_profile")
