/*
 * Supplies a package-wide logger tagged feature-network-info, fetched from Koin on first access,
 * so Koin must already be running.
 */
package one.premier.feature.network.info.impl

import one.premier.feature.logging.impl.domain.LoggerFactoryRepository
import one.premier.logging.entity.Logger
import org.koin.java.KoinJavaComponent

val logger: Logger by lazy {
    KoinJavaComponent.get<LoggerFactoryRepository>(LoggerFactoryRepository::class.java)
        .getLogger("feature-network-info")
}
