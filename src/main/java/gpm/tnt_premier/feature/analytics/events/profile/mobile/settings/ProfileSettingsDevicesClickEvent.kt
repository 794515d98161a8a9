/*
 * Fixed element_click event in category nastroiki with label ustroistva_dlya_zagruzki and no
 * elementLocation argument.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.settings

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfileSettingsDevicesClickEvent : AbstractProfileEvent(
    action = "element_click",
    category = "nastroiki",
    label = "ustroistva_dlya_zagruzki"
)
