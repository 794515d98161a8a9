/*
 * Maps isChecked to action switcher_on or switcher_off in category kachestvo_video, and fixes the
 * label as ispolzovat_dlya_vseh_zagruzok for both states.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.settings.videoquality

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfileSettingsVideoQualityChangeEvent(isChecked: Boolean) : AbstractProfileEvent(
    action = if (isChecked) "switcher_on" else "switcher_off",
    category = "kachestvo_video",
    label = "ispolzovat_dlya_vseh_zagruzok",
)
