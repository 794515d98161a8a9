/*
 * Fixed element_click event in category nastroiki_profilya that passes neither a label nor an
 * elementLocation.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.settings

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfileSettingsClickEvent : AbstractProfileEvent(
    action = "element_click",
    category = "nastroiki_profilya",
)
