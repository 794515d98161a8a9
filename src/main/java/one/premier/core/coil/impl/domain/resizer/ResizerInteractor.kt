/*
 * Domain facade over ResizerRepository. Reads pass the repository's flows through unchanged.
 * Writes wrap the suspend updates in flows so callers can collect a completion signal.
 */
package one.premier.core.coil.impl.domain.resizer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import one.premier.core.coil.entity.ResizerAuthority

class ResizerInteractor(
    private val repository: ResizerRepository
) {
    fun currentResizerAuthority(): Flow<ResizerAuthority> = repository.currentResizerAuthority()
    fun currentResizerQuality(): Flow<Int> = repository.currentResizerQuality()
    fun currentResizerMultiplier(): Flow<Float> = repository.currentResizerMultiplier()
    fun resizerAuthorities(): Flow<List<ResizerAuthority>> = repository.resizerAuthorities()
    fun resizerQualities(): Flow<List<Int>> = repository.resizerQualities()
    fun resizerMultipliers(): Flow<List<Float>> = repository.resizerMultipliers()
    /**
     * The flow is cold, so nothing is written until it is collected, and every collection writes
     * again. true is emitted only after the update returns. If the update throws, the exception
     * reaches the collector and nothing is emitted.
     */
    fun updateResizerAuthority(value: ResizerAuthority): Flow<Boolean> = flow { repository.updateResizerAuthority(value); emit(true) }
    fun updateResizerQuality(value: Int): Flow<Boolean> = flow { repository.updateResizerQuality(value); emit(true) }
    fun updateResizerMultiplier(value: Float): Flow<Boolean> = flow { repository.updateResizerMultiplier(value); emit(true) }
}
