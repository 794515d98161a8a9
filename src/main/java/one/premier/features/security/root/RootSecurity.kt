/*
 * Checks whether the device is rooted using the RootBeer library, which is built lazily from the
 * injected Context. Creating an instance starts a one-off IO coroutine that publishes the first
 * result to a shared flow. updateIsRootState runs the check again but does not emit the new
 * result.
 */
package one.premier.features.security.root

import android.content.Context
import com.scottyab.rootbeer.RootBeer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import one.premier.base.injector.Injector

class RootSecurity : IRootSecurity {
    private val rootBeerLazy = lazy { RootBeer(Injector.inject<Context>()) }
    private val rootBeer: RootBeer
        get() = rootBeerLazy.value as RootBeer
    /**
     * The replay of 1 lets collectors that subscribe after the first emission still receive the
     * last state.
     */
    private val rootStateFlow = MutableSharedFlow<Boolean>(1)
    override val isRootDeviceFlow: Flow<Boolean> = rootStateFlow

    init {
        CoroutineScope(Dispatchers.IO).launch {
            rootStateFlow.emit(rootBeer.isRooted)
            this.cancel()
        }
    }

    override suspend fun updateIsRootState(): Boolean = coroutineScope {
        rootBeer.isRooted
    }
}
