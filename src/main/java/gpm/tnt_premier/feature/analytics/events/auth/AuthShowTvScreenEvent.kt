/*
 * Element-show event with the AUTH_LOGIN label and PROFILE context. Otherwise it is identical to
 * AuthShowTvModalEvent, which uses MODAL.
 */
package gpm.tnt_premier.feature.analytics.events.auth

import gpm.tnt_premier.feature.analytics.events.AuthEventContext
import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventCategory
import gpm.tnt_premier.feature.analytics.events.EventLabel

class AuthShowTvScreenEvent : AbstractAuthEvent(
    category = EventCategory.AUTH.category,
    action = EventAction.ELEMENT_SHOW.action,
    label = EventLabel.AUTH_LOGIN.label,
    context = AuthEventContext.PROFILE.context
)
