/*
 * Auth button click with the AUTH_LOGIN label and WATCHED context, all taken from the shared
 * category, action and label enums.
 */
package gpm.tnt_premier.feature.analytics.events.auth

import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventCategory
import gpm.tnt_premier.feature.analytics.events.EventLabel

class AuthButtonClickWatchedEvent : AbstractAuthEvent(
    category = EventCategory.AUTH.category,
    action = EventAction.BUTTON_CLICK.action,
    label = EventLabel.AUTH_LOGIN.label,
    context = EventLabel.WATCHED.label,
)
