/*
 * Exposes client network info as observable state, a refresh trigger with a force flag, and a
 * suspending one-shot read.
 */
package one.premier.feature.network.info

import kotlinx.coroutines.flow.StateFlow
import one.premier.feature.network.info.entity.NetworkInfo
import one.premier.feature.network.info.entity.NetworkInfoState

interface NetworkInfoFeature {

    val state: StateFlow<NetworkInfoState>

    fun refresh(force: Boolean = false)

    suspend fun getNetworkInfo(): NetworkInfo?
}
