/*
 * Keeps the resizer settings (size multiplier, quality and image authority) in memory as state
 * flows. It exposes each setting both as a live flow and as a fixed list of choices from
 * ResizerDefaults. Every update clears Coil's disk and memory caches on the IO dispatcher before
 * it publishes the new value, so images cached under the old settings are not served again.
 * currentResizerConfig reads the three current values into one ResizerConfig for callers that
 * cannot collect flows.
 */
package one.premier.core.coil.impl.data.resizer

import android.content.Context
import coil3.SingletonImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import one.premier.core.coil.entity.ResizerAuthority
import one.premier.core.coil.entity.ResizerConfig
import one.premier.core.coil.impl.data.resizer.entity.ResizerDefaults
import one.premier.core.coil.impl.domain.resizer.ResizerRepository

internal class ResizerRepositoryImpl(
    private val context: Context
) : ResizerRepository {

    /**
     * Starts at 1.0f, which keeps the pixel width unchanged when the converter computes the size
     * parameter.
     */
    private val multiplierFlow = MutableStateFlow(1.0f)
    override fun currentResizerMultiplier(): Flow<Float> = multiplierFlow
    /**
     * Builds a new flow on every call, holding the fixed default list.
     */
    override fun resizerMultipliers(): Flow<List<Float>> = MutableStateFlow(ResizerDefaults.multiplierValues())
    override suspend fun updateResizerMultiplier(value: Float) {
        // The caches are cleared first, so until clearing finishes, readers still see the previous
        // multiplier.
        clearCoilCaches()
        multiplierFlow.value = value
    }

    /**
     * -1 means no quality parameter is added, because the converter only adds quality when it is
     * above 0.
     */
    private val qualityFlow = MutableStateFlow(-1)
    override fun currentResizerQuality(): Flow<Int> = qualityFlow
    override fun resizerQualities(): Flow<List<Int>> = MutableStateFlow(ResizerDefaults.qualityValues())
    override suspend fun updateResizerQuality(value: Int) {
        clearCoilCaches()
        qualityFlow.value = value
    }

    /**
     * A blank scheme and authority keep each URL's own values, since the converter only overrides
     * with non-blank config values.
     */
    private val authorityFlow = MutableStateFlow(ResizerAuthority("", ""))
    override fun currentResizerAuthority(): Flow<ResizerAuthority> = authorityFlow
    override fun resizerAuthorities(): Flow<List<ResizerAuthority>> = MutableStateFlow(ResizerDefaults.authorityValues())
    override suspend fun updateResizerAuthority(value: ResizerAuthority) {
        clearCoilCaches()
        authorityFlow.value = value
    }

    /**
     * Reads each flow's value separately, so a snapshot taken during an update may mix old and new
     * settings.
     */
    override fun currentResizerConfig(): ResizerConfig {
        val authority = authorityFlow.value
        return ResizerConfig(
            quality = qualityFlow.value,
            multiplier = multiplierFlow.value,
            scheme = authority.scheme,
            authority = authority.authority,
        )
    }

    private suspend fun clearCoilCaches() {
        withContext(Dispatchers.IO) {
            val imageLoader = SingletonImageLoader.get(context)
            // A loader built without a disk or memory cache returns null here, and that clear is
            // skipped.
            imageLoader.diskCache?.clear()
            imageLoader.memoryCache?.clear()
        }
    }

}
