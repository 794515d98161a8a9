/*
 * Profile event for a click on "ne_pomnu_pin_kod" in "nastroiki_profilya", with every field fixed.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.edit

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class EditProfileForgetPincodeClick : AbstractProfileEvent(
    action = "element_click",
    elementLocation = "nastroiki_profilya",
    label = "ne_pomnu_pin_kod"
)
