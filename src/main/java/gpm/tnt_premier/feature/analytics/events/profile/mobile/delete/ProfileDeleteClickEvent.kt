/*
 * Profile event for a click on "udalit_profile" in "nastroiki_profilya", with every field fixed.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.delete

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfileDeleteClickEvent : AbstractProfileEvent(
    action = "element_click",
    elementLocation = "nastroiki_profilya",
    label = "udalit_profile"
)
