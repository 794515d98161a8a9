/*
 * Element-show event for the GID_SSO_PAGE label. It passes no context or location, so it sets only
 * category, action and label.
 */
package gpm.tnt_premier.feature.analytics.events.auth

import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventCategory
import gpm.tnt_premier.feature.analytics.events.EventLabel

class AuthGidSsoEvent : AbstractAuthEvent(
    category = EventCategory.AUTH.category,
    action = EventAction.ELEMENT_SHOW.action,
    label = EventLabel.GID_SSO_PAGE.label,
)
