/*
 * Auth button click with the AUTH_LOGIN label and AKTIVIROVAT as context. All four values come
 * from the shared enums rather than literals.
 */
package gpm.tnt_premier.feature.analytics.events.auth

import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventCategory
import gpm.tnt_premier.feature.analytics.events.EventLabel

class AuthButtonClickActivatePromoCodeEvent : AbstractAuthEvent(
    category = EventCategory.AUTH.category,
    action = EventAction.BUTTON_CLICK.action,
    label = EventLabel.AUTH_LOGIN.label,
    context = EventLabel.AKTIVIROVAT.label,
)
