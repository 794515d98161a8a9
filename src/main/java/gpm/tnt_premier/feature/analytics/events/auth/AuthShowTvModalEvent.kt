/*
 * Element-show event with the AUTH_LOGIN label and the MODAL context. It differs from
 * AuthShowTvScreenEvent only in that context value.
 */
package gpm.tnt_premier.feature.analytics.events.auth

import gpm.tnt_premier.feature.analytics.events.AuthEventContext
import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventCategory
import gpm.tnt_premier.feature.analytics.events.EventLabel

class AuthShowTvModalEvent : AbstractAuthEvent(
    category = EventCategory.AUTH.category,
    action = EventAction.ELEMENT_SHOW.action,
    label = EventLabel.AUTH_LOGIN.label,
    context = AuthEventContext.MODAL.context
)
