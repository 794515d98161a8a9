/*
 * The action is always element_click in category kachestvo_video, and the caller's context string
 * is passed through unchanged as the label.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.settings.videoquality

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfileSettingsVideoQualityCheckerChangeEvent(context: String): AbstractProfileEvent(
    action = "element_click",
    category = "kachestvo_video",
    label = context
)
