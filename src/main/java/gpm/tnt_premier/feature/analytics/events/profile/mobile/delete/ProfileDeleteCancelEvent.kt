/*
 * Builds an analytics event from four constant strings passed to AbstractProfileEvent.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.delete

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfileDeleteCancelEvent(restriction: String) :
    AbstractProfileEvent("element_click", "udalit_profile", "otmena", "curtain")
