/*
 * Holds the base URL and header map that are passed together to RepositoryNetwork.setConfig.
 */
package tech.galvatix.player.internal.feature.content.uma.data.repository.impl

import android.util.ArrayMap

internal data class RepositoryNetworkConfig(
    val baseUrl: String,
    val headers: ArrayMap<String, String>
)
