/*
 * Builds a parameterless "success" analytics event that passes only two strings to
 * AbstractProfileEvent.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.activatetv

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfileActivateTvSuccessEvent : AbstractProfileEvent("success", "podkluchit_tv")
