/*
 * Contract for one-time setup of the image loader.
 */
package one.premier.core.coil.impl.domain.initializer

interface CoilInitializer {
    fun init()
}
