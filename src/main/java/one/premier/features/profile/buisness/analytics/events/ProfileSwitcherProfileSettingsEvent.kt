/*
 * Analytics event for the child PIN switch. Its action follows the switch state, and its context
 * is fixed.
 */
package one.premier.features.profile.buisness.analytics.events

private const val SWITCHER_ON = "switcher_on"

private const val SWITCHER_OFF = "switcher_off"

private const val PIN_KOD_DETSKII = "pin_kod_detskii"

/**
 * For example, isChecked = false gives the name "profile-switcher_off-nastroiki_profilya".
 */
class ProfileSwitcherProfileSettingsEvent(isChecked: Boolean) : AbstractProfileChildPinEvent(
    action = if (isChecked) SWITCHER_ON else SWITCHER_OFF,
    context = PIN_KOD_DETSKII
)
