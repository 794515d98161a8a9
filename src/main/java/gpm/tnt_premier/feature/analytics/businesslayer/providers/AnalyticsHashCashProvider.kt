/*
 * Holds a nullable analytics hash, which stays null until putAnalyticsHash first stores a value.
 */
package gpm.tnt_premier.feature.analytics.businesslayer.providers

internal class AnalyticsHashCashProvider {
    var analyticsHash: String? = null
        private set

    fun putAnalyticsHash(uuid: String) {
        analyticsHash = uuid
    }
}
