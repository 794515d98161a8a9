/*
 * Fixed element_click event in category nastroiki with label kachestvo_video, the same string used
 * as category by the videoquality events.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.settings

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfileSettingsVideoQualityClickEvent : AbstractProfileEvent(
    action = "element_click",
    category = "nastroiki",
    label = "kachestvo_video"
)
