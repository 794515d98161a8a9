/*
 * Exposes the advertising marker as a read-only StateFlow of strings.
 */
package one.premier.features.player.statanalytics.handheld.providers

import kotlinx.coroutines.flow.StateFlow

interface AdvertisingProvider {
    val advertisingFlow: StateFlow<String>
}
