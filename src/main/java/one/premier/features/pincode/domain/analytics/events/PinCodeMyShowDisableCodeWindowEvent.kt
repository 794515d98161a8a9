/*
 * Event with no parameters, carrying only the name pin_code_my_show_disable_code_window.
 */
package one.premier.features.pincode.domain.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class PinCodeMyShowDisableCodeWindowEvent : AbstractEvent("pin_code_my_show_disable_code_window")
