/*
 * Passes drawer widths to collectors through a mutable shared flow that is exposed only as a
 * read-only SharedFlow.
 */
package one.premier.features.onboardings.impl.presentation

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

import one.premier.features.onboardings.api.presentation.IDrawerWidthProvider

internal class DrawerWidthProviderImpl : IDrawerWidthProvider {
    /**
     * With no replay, emit waits for current subscribers, and late subscribers miss earlier
     * widths.
     */
    private val mutableDrawerWidthFlow = MutableSharedFlow<Int>()
    private val sharedDrawerWidthFlow = mutableDrawerWidthFlow

    override val drawerWidthFlow: SharedFlow<Int>
        get() = sharedDrawerWidthFlow

    override suspend fun emit(width: Int) {
        mutableDrawerWidthFlow.emit(width)
    }
}
