/*
 * Builds a parameterless analytics event from three constant strings passed to
 * AbstractProfileEvent.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.add

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfileAddContinueClickEvent :
    AbstractProfileEvent("button_click", "profile_dobavlen", "prodolzhit")
