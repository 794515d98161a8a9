/*
 * Builds a parameterless analytics event from three fixed strings passed to AbstractProfileEvent.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfileDownloadsSettingsClickEvent : AbstractProfileEvent("element_click", "zagruzki", "nastroiki")
