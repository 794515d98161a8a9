/*
 * Storage contract for the resizer's authority, quality and multiplier, exposed as observable
 * flows with suspend writers.
 */
package one.premier.core.coil.impl.domain.resizer

import kotlinx.coroutines.flow.Flow
import one.premier.core.coil.entity.ResizerAuthority
import one.premier.core.coil.entity.ResizerConfig

interface ResizerRepository {
    fun currentResizerAuthority(): Flow<ResizerAuthority>
    fun currentResizerQuality(): Flow<Int>
    fun currentResizerMultiplier(): Flow<Float>
    suspend fun updateResizerAuthority(value: ResizerAuthority)
    suspend fun updateResizerQuality(value: Int)
    suspend fun updateResizerMultiplier(value: Float)
    /**
     * Unlike the other reads, this returns a snapshot synchronously without suspending.
     */
    fun currentResizerConfig(): ResizerConfig
    fun resizerAuthorities(): Flow<List<ResizerAuthority>>
    fun resizerQualities(): Flow<List<Int>>
    fun resizerMultipliers(): Flow<List<Float>>
}
