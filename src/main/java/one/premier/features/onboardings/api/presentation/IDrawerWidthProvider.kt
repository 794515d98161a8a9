/*
 * Publishes drawer width values through a shared flow, fed by a suspending emit.
 */
package one.premier.features.onboardings.api.presentation

import kotlinx.coroutines.flow.SharedFlow

interface IDrawerWidthProvider {

    val drawerWidthFlow: SharedFlow<Int>

    suspend fun emit(width: Int)
}
