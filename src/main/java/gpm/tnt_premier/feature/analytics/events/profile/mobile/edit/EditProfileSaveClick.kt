/*
 * Builds a parameterless analytics event from three constant strings passed to
 * AbstractProfileEvent.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.edit

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class EditProfileSaveClick : AbstractProfileEvent("button_click", "nastroiki_profilya", "sohranit")
