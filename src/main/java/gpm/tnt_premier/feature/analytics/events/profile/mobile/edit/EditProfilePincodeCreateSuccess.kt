/*
 * Builds a parameterless success analytics event from two constant strings passed to
 * AbstractProfileEvent.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.edit

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class EditProfilePincodeCreateSuccess :
    AbstractProfileEvent("success", "pin_kod")
