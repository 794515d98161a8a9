/*
 * Contract for reading the toggle list, storing test toggles and querying two named features.
 */
package tech.galvatix.player.internal.feature.toggles

internal interface IFeatureToggleRepository {
    fun getToggles(): List<FeatureToggleModel>
    fun getDefaultToggles(): List<FeatureToggleModel>
    fun setTestToggles(toggles: List<FeatureToggleModel>)
    fun isRedesignTv(): Boolean
    fun isMss(): Boolean
}
