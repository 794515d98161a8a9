/*
 * Builds a fixed analytics event; the null fills the third constructor position before "curtain".
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfileLogoutCancelClickEvent :
    AbstractProfileEvent("button_click", "otmena", null, "curtain")
