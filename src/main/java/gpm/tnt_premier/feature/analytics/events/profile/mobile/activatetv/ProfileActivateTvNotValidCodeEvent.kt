/*
 * Builds a parameterless "rejected" analytics event from three constant strings given to
 * AbstractProfileEvent.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.activatetv

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfileActivateTvNotValidCodeEvent :
    AbstractProfileEvent("rejected", "podkluchit_tv", "nevernyi_kod")
