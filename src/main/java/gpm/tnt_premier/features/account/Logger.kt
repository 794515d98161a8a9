/*
 * Provides a shared logger tagged "Gid", created on first access from the LoggingFeature found in
 * Koin.
 */
package gpm.tnt_premier.features.account

import one.premier.logging.LoggingFeature
import one.premier.logging.entity.Logger
import org.koin.java.KoinJavaComponent

val gidLogger: Logger by lazy {
    val loggingFeature: LoggingFeature by KoinJavaComponent.getKoin().inject()
    loggingFeature.createLogger("Gid")
}
