/*
 * Defines a fixed analytics event by passing constant strings and two nulls to
 * AbstractProfileEvent.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfileClickEvent : AbstractProfileEvent("element_click", "profile", null, null, "header")
