/*
 * Event with no parameters, carrying only the name pin_code_content_confirm_not_remember.
 */
package one.premier.features.pincode.domain.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class PinCodeContentConfirmNotRememberEvent : AbstractEvent("pin_code_content_confirm_not_remember")
