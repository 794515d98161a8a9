/*
 * Auth button click with the AUTH_LOGIN label and RATE as context. Every value comes from the
 * shared enums, so changing those enums changes this event.
 */
package gpm.tnt_premier.feature.analytics.events.auth

import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventCategory
import gpm.tnt_premier.feature.analytics.events.EventLabel

class AuthButtonClickRateEvent : AbstractAuthEvent(
    category = EventCategory.AUTH.category,
    action = EventAction.BUTTON_CLICK.action,
    label = EventLabel.AUTH_LOGIN.label,
    context = EventLabel.RATE.label,
)
