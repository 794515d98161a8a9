/*
 * Keeps one resizer setting per subclass and publishes it as a flow, falling back to a lazily read
 * default until set is called. set clears Glide's caches, stores the value and then emits it.
 * Collectors of get() see the current value first and then each change, with consecutive repeats
 * removed.
 */
package one.premier.base.imageloader.glide.businesslayer

import android.content.Context
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import one.premier.base.imageloader.businesslayer.providers.IResizerBaseProvider
import one.premier.base.injector.Injector

internal abstract class AbstractResizerProvider<TYPE>: IResizerBaseProvider<TYPE> {

    /**
     * Null until the first set; value() returns the lazily built default instead.
     */
    protected var value: TYPE? = null

    private val defaultValueLazy = lazy { initializeDefaultValue() }
    private val mutableFlowLazy: Lazy<MutableSharedFlow<TYPE>> = lazy { mutableSharedFlow<TYPE>() }

    protected val defaultValue: TYPE
        get() = defaultValueLazy.value

    protected val multiplierValueMutableFlow: MutableSharedFlow<TYPE>
        get() = mutableFlowLazy.value

    protected fun value(): TYPE = value ?: defaultValue
    protected abstract fun initializeDefaultValue(): TYPE

    protected suspend fun clearGlideCache() {
        Glide.get(Injector.inject<Context>()).clearMemory()
        withContext(Dispatchers.IO) { Glide.get(Injector.inject<Context>()).clearDiskCache() }
    }

    /**
     * The start value is read each time a collector starts, so it reflects the current setting.
     */
    private val flowLazy: Lazy<Flow<TYPE>> = lazy {
        // After a set, the shared flow replays the value just emitted here, so
        // distinctUntilChanged drops that repeat.
        multiplierValueMutableFlow.onStart { emit(value()) }.distinctUntilChanged()
    }

    override fun get(): Flow<TYPE> = multiplierValueFlow

    protected val multiplierValueFlow: Flow<TYPE>
        get() = flowLazy.value

    override suspend fun set(value: TYPE) {
        // Caches are cleared before the value changes, and the disk clear runs on the IO
        // dispatcher.
        clearGlideCache()
        this.value = value
        multiplierValueMutableFlow.tryEmit(value())
    }

    protected fun <T> mutableSharedFlow(): MutableSharedFlow<T> {
        // One replay slot with DROP_OLDEST lets tryEmit always succeed and keeps only the latest
        // value.
        return MutableSharedFlow(
            replay = 1,
            extraBufferCapacity = 0,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }
}
