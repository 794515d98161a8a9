/*
 * Thin domain wrapper that delegates initialization to CoilInitializer.
 */
package one.premier.core.coil.impl.domain.initializer

class CoilInitializerInteractor(private val coilInitializer: CoilInitializer) {

    fun init() {
        coilInitializer.init()
    }
}
