/*
 * Exposes the image-loading feature by forwarding every call to one of two collaborators.
 * Initialization goes to the initializer interactor. Reading and updating the resizer authority,
 * quality and multiplier goes to the resizer interactor, each returned as a Flow. No state is held
 * here, so any call-order rules and results come from those interactors.
 */
package one.premier.core.coil.impl

import kotlinx.coroutines.flow.Flow
import one.premier.core.coil.CoilFeature
import one.premier.core.coil.entity.ResizerAuthority
import one.premier.core.coil.impl.domain.initializer.CoilInitializerInteractor
import one.premier.core.coil.impl.domain.resizer.ResizerInteractor

class CoilFeatureImpl(
    private val initializer: CoilInitializerInteractor,
    private val resizer: ResizerInteractor,
) : CoilFeature {
    override fun init() {
        // Passed straight through; there is no guard here against repeated init calls.
        initializer.init()
    }

    override fun currentResizerAuthority(): Flow<ResizerAuthority> = resizer.currentResizerAuthority()
    override fun resizerAuthorities(): Flow<List<ResizerAuthority>> = resizer.resizerAuthorities()
    /**
     * The Boolean Flow from each update call is the interactor's own result and is not interpreted
     * here.
     */
    override fun updateResizerAuthority(value: ResizerAuthority): Flow<Boolean> = resizer.updateResizerAuthority(value)
    override fun currentResizerQuality(): Flow<Int> = resizer.currentResizerQuality()
    override fun resizerQualities(): Flow<List<Int>> = resizer.resizerQualities()
    override fun updateResizerQuality(value: Int): Flow<Boolean> = resizer.updateResizerQuality(value)
    override fun currentResizerMultiplier(): Flow<Float> = resizer.currentResizerMultiplier()
    override fun resizerMultipliers(): Flow<List<Float>> = resizer.resizerMultipliers()
    override fun updateResizerMultiplier(value: Float): Flow<Boolean> = resizer.updateResizerMultiplier(value)
}
