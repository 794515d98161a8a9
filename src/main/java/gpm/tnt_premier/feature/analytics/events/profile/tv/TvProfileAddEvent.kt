/*
 * A profile element-click event that takes no arguments, so every instance carries the same
 * action, label and context.
 */
package gpm.tnt_premier.feature.analytics.events.profile.tv

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class TvProfileAddEvent : AbstractProfileEvent(
    action = "element_click",
    label = "smenit_profile",
    context = "dobavit"
)
