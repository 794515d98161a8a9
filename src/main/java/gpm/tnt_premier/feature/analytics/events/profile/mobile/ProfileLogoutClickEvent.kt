/*
 * Builds a fixed analytics event; the null keeps "curtain" in the fourth constructor position.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfileLogoutClickEvent : AbstractProfileEvent("button_click", "vyiti", null, "curtain")
