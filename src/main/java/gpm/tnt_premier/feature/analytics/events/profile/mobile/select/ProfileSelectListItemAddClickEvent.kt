/*
 * Fixed element_click event in category smenit_profile with label dobavit; unlike the pincode
 * events, it passes no elementLocation.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.select

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfileSelectListItemAddClickEvent : AbstractProfileEvent(
    action = "element_click",
    category = "smenit_profile",
    label = "dobavit",
)
