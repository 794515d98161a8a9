/*
 * Auth element-click event whose category, action, label and context are all fixed, taking no
 * arguments.
 */
package gpm.tnt_premier.feature.analytics.events.content

import gpm.tnt_premier.feature.analytics.events.auth.AbstractAuthEvent

class UnauthorizedOpenChannelEvent() : AbstractAuthEvent(
    category = "auth",
    action = "element_click",
    label = "voiti",
    context = "polka",
)
