/*
 * Declares resizer settings: flows giving the current authority, quality and multiplier, update
 * calls whose flows emit a Boolean, and flows listing the available values for each setting.
 */
package one.premier.core.coil

import kotlinx.coroutines.flow.Flow
import one.premier.core.coil.entity.ResizerAuthority

interface CoilFeature {

    fun init()

    fun currentResizerAuthority(): Flow<ResizerAuthority>

    fun currentResizerQuality(): Flow<Int>

    fun currentResizerMultiplier(): Flow<Float>

    fun updateResizerAuthority(value: ResizerAuthority): Flow<Boolean>

    fun updateResizerQuality(value: Int): Flow<Boolean>

    fun updateResizerMultiplier(value: Float): Flow<Boolean>

    fun resizerAuthorities(): Flow<List<ResizerAuthority>>

    fun resizerQualities(): Flow<List<Int>>

    fun resizerMultipliers(): Flow<List<Float>>
}
