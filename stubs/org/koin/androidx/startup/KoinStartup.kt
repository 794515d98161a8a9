// Stand-in for the outside library io.insert-koin:koin-androidx-startup (not served by the
// Maven repository this build uses): the KoinStartup contract; its initializer is the tree's own copy.
package org.koin.androidx.startup

import org.koin.dsl.KoinConfiguration

/**
 * Implemented by the Application: gives the configuration Koin is started with by
 * [KoinInitializer].
 */
interface KoinStartup {
    fun onKoinStartup(): KoinConfiguration
}
