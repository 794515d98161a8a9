/*
 * Builds a parameterless analytics event from three constant strings passed to
 * AbstractProfileEvent.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.activatetv

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfileActivateTvButtonClickEvent :
    AbstractProfileEvent("button_click", "podkluchit_tv", "podkluchit")
