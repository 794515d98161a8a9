/*
 * Holds the base URL and headers that setConfig passes to the network client.
 */
package tech.galvatix.player.uma.data.repository.impl

import android.util.ArrayMap

internal data class RepositoryNetworkConfig(
    val baseUrl: String,
    val headers: ArrayMap<String, String>,
)
