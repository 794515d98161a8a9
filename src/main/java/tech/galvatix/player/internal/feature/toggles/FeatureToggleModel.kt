/*
 * One feature toggle: its name, a description and its on/off state, stored and parsed as JSON by
 * Gson.
 */
package tech.galvatix.player.internal.feature.toggles

data class FeatureToggleModel(val name: String?,
                              val description: String?,
                              val enabled: Boolean = false)
