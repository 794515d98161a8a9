/*
 * Callback that TogglesAdapter calls with a toggle copy carrying the user's new checked state.
 */
package tech.galvatix.player.internal.feature.toggles

interface TogglesItemListener {
    fun onItemSelect(item: FeatureToggleModel)
}
