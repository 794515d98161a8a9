/*
 * Analytics event sent with the fixed action "success" and the context DETSKII_PIN_KOD_OTKLUCHEN.
 */
package one.premier.features.profile.buisness.analytics.events

private const val SUCCESS = "success"

private const val DETSKII_PIN_KOD_OTKLUCHEN = "detskii_pin_kod_otkluchen"

class ProfileSuccessProfileSettingsEvent : AbstractProfileChildPinEvent(action = SUCCESS, context = DETSKII_PIN_KOD_OTKLUCHEN)
