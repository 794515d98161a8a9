/*
 * A profile element-click event with a fixed action and label and no context.
 */
package gpm.tnt_premier.feature.analytics.events.profile.tv

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class TvProfileSelectEvent : AbstractProfileEvent(
    action = "element_click",
    label = "profile"
)
